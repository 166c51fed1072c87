/*
 * Lets the user search repair records by product serial, repair order number and two optional date
 * ranges, then opens SearchResultActivity with the matching list. The serial is either typed or
 * filled in from the QR scan screen. That screen opens only once camera and storage permissions
 * are held, and onActivityResult trims its result to 30 characters. Each of the four date pickers
 * stores a year/month/day triple in activity fields and writes a formatted label. query reads
 * both, and treats a zero year as an unset bound. Pressing done on the serial field requests
 * product info; if that fails, the returned message is shown as a toast.
 */
package cn.ralvefen.feishengshouhou.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.TimeUtil;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.main.MainHttp;
import cn.ralvefen.feishengshouhou.main.bean.ProductInfo;
import cn.ralvefen.feishengshouhou.main.bean.RepairListBean;
import cn.ralvefen.feishengshouhou.widget.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MaintainInquireActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    /**
     * These fields are filled by MaintainInquireActivity_ViewBinding from the ids in their
     * annotations and set back to null by its unbind.
     */
    @BindView(R.id.tb_maintain)
    TitleBar mTbMaintain;
    @BindView(R.id.et_scan_qr)
    EditText mEtScanQr;
    @BindView(R.id.btn_scan)
    Button mBtnScan;
    @BindView(R.id.et_maintain_odd)
    EditText mEtMaintainOdd;
    @BindView(R.id.tv_purchase_odd)
    TextView mTvPurchaseodd;
    @BindView(R.id.ll_purchase_odd)
    LinearLayout mLlPurchaseOdd;
    @BindView(R.id.tv_purchase_over)
    TextView mTvPurchaseOver;
    @BindView(R.id.ll_purchase_over)
    LinearLayout mLlPurchaseOver;
    @BindView(R.id.tv_repairs_odd)
    TextView mTvRepairsOdd;
    @BindView(R.id.ll_repairs_odd)
    LinearLayout mLlRepairsOdd;
    @BindView(R.id.tv_repairs_over)
    TextView mTvRepairsOver;
    @BindView(R.id.ll_repairs_over)
    LinearLayout mLlRepairsOver;
    @BindView(R.id.btn_query)
    Button mBtnQuery;

    @Override
    protected int getLayoutID() {
        // Layout that must contain every id used by the @BindView fields and the @OnClick handler;
        // a missing id makes binding fail.
        return R.layout.activity_maintain_inquire;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate because it uses the bound views, and they must be set by
        // then.
        mTbMaintain.leftExit(this);

        initEditText();
    }

    @OnClick({R.id.btn_scan, R.id.ll_purchase_odd, R.id.ll_purchase_over, R.id.ll_repairs_odd, R.id.ll_repairs_over, R.id.btn_query})
    public void onViewClicked(View view) {
        // Dispatches by view id. The scan button goes through the permission check first, each
        // date row opens its own picker, and the query button validates the input and sends the
        // search.
        switch (view.getId()) {
            case R.id.btn_scan:
                requestCodeQRCodePermissions();
                break;
            case R.id.ll_purchase_odd:
                showBuyStartDatePickerDialog();
                break;
            case R.id.ll_purchase_over:
                showBuyEndDatePickerDialog();
                break;
            case R.id.ll_repairs_odd:
                showRepairStartDatePickerDialog();
                break;
            case R.id.ll_repairs_over:
                showRepairEndDatePickerDialog();
                break;
            case R.id.btn_query:
                query();
                break;
        }
    }

    private void initEditText() {
        mEtScanQr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME done action triggers the lookup. Returning false leaves the event
                // unconsumed, so the keyboard's default handling for that action still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    getProductInfo(v.getText().toString());
                }
                return false;
            }
        });

        mEtScanQr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 产品信息
     *
     * @param productSn 产品序列号
     */
    private void getProductInfo(String productSn) {
        // Requests product details for the given serial; on failure the callback's message is
        // shown as a toast.
        MainHttp.get().getProductInfo(productSn, new Bean01Callback<ProductInfo>() {
            @Override
            public void onSuccess(ProductInfo productInfo) {

            }

            @Override
            public void onFailure(String message, Throwable tr) {
                showToast(message);
            }
        });
    }

    /**
     * An empty text field is sent as an empty string, while an unpicked date bound is sent as
     * null. The request is made only after the serial length and both date ranges pass.
     */
    private void query() {
        String productNumber = mEtScanQr.getText().toString();
        String orderNumber = mEtMaintainOdd.getText().toString();

        //产品序列号字符串的时候由直接扫描和手动输入两种情况，所以在这里判断一下输入是否正确
        if (productNumber.length() != 0 && productNumber.length() != 30) {
            // A nonempty serial must be exactly 30 characters, the length a long scan is cut to in
            // onActivityResult. For example, 29 or 31 typed characters stop here, while an empty
            // field passes.
            showOneToast(R.string.qingshuruzhengquedejishenma);
        } else {
            String buyDateStart = null, buyDateEnd = null, repairDateStart = null, repairDateEnd = null;
            // A zero year means this bound was never picked, because the int fields start at 0 and
            // only onClickSubmit sets them. The label text is read only when the bound is set.
            if (mBuyStartYear != 0) {
                buyDateStart = mTvPurchaseodd.getText().toString();
            }
            if (mBuyEndYear != 0) {
                buyDateEnd = mTvPurchaseOver.getText().toString();
            }
            if (mRepairStartYear != 0) {
                repairDateStart = mTvRepairsOdd.getText().toString();
            }
            if (mRepairEndYear != 0) {
                repairDateEnd = mTvRepairsOver.getText().toString();
            }

            // A range is checked for order only when both of its ends are picked.
            long dateBuyStart = TimeUtil.getUnixTime(mBuyStartYear, mBuyStartMonth, mBuyStartDay);
            long dateBuyEnd = TimeUtil.getUnixTime(mBuyEndYear, mBuyEndMonth, mBuyEndDay);
            long dateRepairStart = TimeUtil.getUnixTime(mRepairStartYear, mRepairStartMonth, mRepairStartDay);
            long dateRepairEnd = TimeUtil.getUnixTime(mRepairEndYear, mRepairEndMonth, mRepairEndDay);

            //判断逻辑 两组不能让时间反着来
            if (buyDateStart != null && buyDateEnd != null && dateBuyStart > dateBuyEnd) {
                // Equal start and end dates pass, because only a start that is strictly later is
                // rejected. The purchase range is checked before the repair range, so at most one
                // of these toasts appears.
                showOneToast(R.string.goumairiqishijianduanbudui);
            } else if (repairDateStart != null && repairDateEnd != null && dateRepairStart > dateRepairEnd) {
                showOneToast(R.string.baoxiuriqishijianduanbudui);
            } else {
                // The waiting dialog is dismissed first in both callbacks, before any toast or
                // navigation.
                showWaitingDialog(R.string.qingshaodeng, false);

                MainHttp.get().gerRepairList(orderNumber, productNumber, buyDateStart, buyDateEnd, repairDateStart, repairDateEnd, new Bean01Callback<RepairListBean>() {
                    @Override
                    public void onSuccess(RepairListBean repairListBean) {
                        dismissWaitingDialog();
                        // A null or empty data list counts as no result. Otherwise the list goes
                        // to SearchResultActivity through its newIntent factory.
                        if (repairListBean.data == null || repairListBean.data.size() == 0) {
                            showOneToast(R.string.meiyouchaxunjieguo);
                        } else {
                            startActivity(SearchResultActivity.newIntent(MaintainInquireActivity.this, repairListBean.data));
                        }
                    }

                    @Override
                    public void onFailure(String message, Throwable tr) {
                        dismissWaitingDialog();
                        showOneToast(message);
                    }
                });

            }
        }
    }

    /**
     * 将权限请求结果交给EasyPermissions处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding here is what lets @AfterPermissionGranted work. Once every requested
        // permission is granted, EasyPermissions calls requestCodeQRCodePermissions again, and
        // that call then opens the scanner.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * 请求调用相机和外部存储权限
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        // Both permissions are required. If either one is missing, the rationale string is shown
        // with the system request; otherwise QrActivity starts for a result under REQUEST_QR_CODE.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, ResUtil.getString(R.string.qr_permissions_tip), REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            // 已有权限，打开扫码页面
            startActivityForResult(QrActivity.class, REQUEST_QR_CODE);
        }

    }

    /**
     * Year, month and day for each of the four bounds, where a year of 0 marks the bound unset.
     * The values last for the activity's life, so a reopened picker starts at the last submitted
     * date.
     */
    private int mBuyStartYear, mBuyStartMonth, mBuyStartDay;
    private int mBuyEndYear, mBuyEndMonth, mBuyEndDay;
    private int mRepairStartYear, mRepairStartMonth, mRepairStartDay;
    private int mRepairEndYear, mRepairEndMonth, mRepairEndDay;

    private void showBuyStartDatePickerDialog() {
        // A new dialog is built on every tap. It is final so its listener can dismiss it.
        final DatePickerDialog mBuyStartDatePickerDialog = new DatePickerDialog(this);
        // Touching outside the dialog does not close it; its cancel and submit callbacks dismiss
        // it.
        mBuyStartDatePickerDialog.setCanceledOnTouchOutside(false);
        if (mBuyStartYear == 0) {
            mBuyStartDatePickerDialog.initWheelDatePickerYear(Calendar.getInstance().get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, so 1 is added. For example, a March date gives 2 + 1 =
            // 3.
            mBuyStartDatePickerDialog.initWheelDatePickerMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
            mBuyStartDatePickerDialog.initWheelDatePickerDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        } else {
            mBuyStartDatePickerDialog.initWheelDatePickerYear(mBuyStartYear);
            mBuyStartDatePickerDialog.initWheelDatePickerMonth(mBuyStartMonth);
            mBuyStartDatePickerDialog.initWheelDatePickerDay(mBuyStartDay);
        }
        mBuyStartDatePickerDialog.setOnClickListener(new DatePickerDialog.OnClickListener() {
            @Override
            public void onClickCancel() {
                mBuyStartDatePickerDialog.dismiss();
            }

            @Override
            public void onClickSubmit(int mYear, int mMonth, int mDay) {
                // Cancel leaves the stored date and label as they were. Submit overwrites both
                // together, so the label and the fields that query reads stay in step.
                mBuyStartYear = mYear;
                mBuyStartMonth = mMonth;
                mBuyStartDay = mDay;
                mTvPurchaseodd.setText(getString(R.string.nian_yue_ri, mBuyStartYear, mBuyStartMonth, mBuyStartDay));
                mBuyStartDatePickerDialog.dismiss();
            }
        });
        mBuyStartDatePickerDialog.show();
    }

    private void showBuyEndDatePickerDialog() {
        // Same flow as the purchase start picker, but it reads and writes the purchase end fields
        // and mTvPurchaseOver.
        final DatePickerDialog mBuyEndDatePickerDialog = new DatePickerDialog(this);
        mBuyEndDatePickerDialog.setCanceledOnTouchOutside(false);
        if (mBuyEndYear == 0) {
            mBuyEndDatePickerDialog.initWheelDatePickerYear(Calendar.getInstance().get(Calendar.YEAR));
            mBuyEndDatePickerDialog.initWheelDatePickerMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
            mBuyEndDatePickerDialog.initWheelDatePickerDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        } else {
            mBuyEndDatePickerDialog.initWheelDatePickerYear(mBuyEndYear);
            mBuyEndDatePickerDialog.initWheelDatePickerMonth(mBuyEndMonth);
            mBuyEndDatePickerDialog.initWheelDatePickerDay(mBuyEndDay);
        }
        mBuyEndDatePickerDialog.setOnClickListener(new DatePickerDialog.OnClickListener() {
            @Override
            public void onClickCancel() {
                mBuyEndDatePickerDialog.dismiss();
            }

            @Override
            public void onClickSubmit(int mYear, int mMonth, int mDay) {
                mBuyEndYear = mYear;
                mBuyEndMonth = mMonth;
                mBuyEndDay = mDay;
                mTvPurchaseOver.setText(getString(R.string.nian_yue_ri, mBuyEndYear, mBuyEndMonth, mBuyEndDay));
                mBuyEndDatePickerDialog.dismiss();
            }
        });
        mBuyEndDatePickerDialog.show();
    }

    private void showRepairStartDatePickerDialog() {
        // Same flow as the purchase start picker, for the repair start fields and mTvRepairsOdd.
        final DatePickerDialog mRepairStartDatePickerDialog = new DatePickerDialog(this);
        mRepairStartDatePickerDialog.setCanceledOnTouchOutside(false);
        if (mRepairStartYear == 0) {
            mRepairStartDatePickerDialog.initWheelDatePickerYear(Calendar.getInstance().get(Calendar.YEAR));
            mRepairStartDatePickerDialog.initWheelDatePickerMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
            mRepairStartDatePickerDialog.initWheelDatePickerDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        } else {
            mRepairStartDatePickerDialog.initWheelDatePickerYear(mRepairStartYear);
            mRepairStartDatePickerDialog.initWheelDatePickerMonth(mRepairStartMonth);
            mRepairStartDatePickerDialog.initWheelDatePickerDay(mRepairStartDay);
        }
        mRepairStartDatePickerDialog.setOnClickListener(new DatePickerDialog.OnClickListener() {
            @Override
            public void onClickCancel() {
                mRepairStartDatePickerDialog.dismiss();
            }

            @Override
            public void onClickSubmit(int mYear, int mMonth, int mDay) {
                mRepairStartYear = mYear;
                mRepairStartMonth = mMonth;
                mRepairStartDay = mDay;
                mTvRepairsOdd.setText(getString(R.string.nian_yue_ri, mRepairStartYear, mRepairStartMonth, mRepairStartDay));
                mRepairStartDatePickerDialog.dismiss();
            }
        });
        mRepairStartDatePickerDialog.show();
    }

    private void showRepairEndDatePickerDialog() {
        // Same flow as the purchase start picker, for the repair end fields and mTvRepairsOver.
        final DatePickerDialog mRepairEndDatePickerDialog = new DatePickerDialog(this);
        mRepairEndDatePickerDialog.setCanceledOnTouchOutside(false);
        if (mRepairEndYear == 0) {
            mRepairEndDatePickerDialog.initWheelDatePickerYear(Calendar.getInstance().get(Calendar.YEAR));
            mRepairEndDatePickerDialog.initWheelDatePickerMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
            mRepairEndDatePickerDialog.initWheelDatePickerDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        } else {
            mRepairEndDatePickerDialog.initWheelDatePickerYear(mRepairEndYear);
            mRepairEndDatePickerDialog.initWheelDatePickerMonth(mRepairEndMonth);
            mRepairEndDatePickerDialog.initWheelDatePickerDay(mRepairEndDay);
        }
        mRepairEndDatePickerDialog.setOnClickListener(new DatePickerDialog.OnClickListener() {
            @Override
            public void onClickCancel() {
                mRepairEndDatePickerDialog.dismiss();
            }

            @Override
            public void onClickSubmit(int mYear, int mMonth, int mDay) {
                mRepairEndYear = mYear;
                mRepairEndMonth = mMonth;
                mRepairEndDay = mDay;
                mTvRepairsOver.setText(getString(R.string.nian_yue_ri, mRepairEndYear, mRepairEndMonth, mRepairEndDay));
                mRepairEndDatePickerDialog.dismiss();
            }
        });
        mRepairEndDatePickerDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_QR_CODE results are handled. A cancelled scan or a null intent leaves the
        // serial field as it was.
        switch (requestCode) {
            case REQUEST_QR_CODE:   // 二维码扫描的结果
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String result = data.getStringExtra("extra_result");
                    String code = result;
                    // A result longer than 30 characters keeps indices 0–14 and 16–30, dropping
                    // the character at index 15 and anything past index 30. For example, a
                    // 31-character result becomes 15 + 15 = 30 characters, which passes query's
                    // length check. Results of 30 characters or fewer are used as they are.
                    if (result.length() > 30) {
                        String code1 = result.substring(0, 15);
                        String code2 = result.substring(16, 31);
                        code = code1 + code2;
                    }
                    // This only fills the field. It neither starts a query nor calls
                    // getProductInfo, since the text watcher does nothing and no editor action
                    // fires.
                    mEtScanQr.setText(code);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request code for the scan screen, checked in onActivityResult.
     */
    private static final int REQUEST_QR_CODE = 10001;

}
