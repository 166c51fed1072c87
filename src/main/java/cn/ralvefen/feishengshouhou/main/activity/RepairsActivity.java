/*
 * Collects a repair request. The user scans or types a product code, which loads the product's
 * model, dates and warranty; picks fault types in a dialog; describes the fault; attaches photos
 * up to the count held in max_count; and confirms contact details prefilled from UserHelper. On
 * submit the form is checked field by field. The photos are then compressed with Luban on an IO
 * thread and uploaded with saveImages. Their returned relative paths are joined with commas and
 * sent with the other fields through MainHttp.repair. The dialog holds the live tick state, and
 * mFormerTypeList holds the last confirmed copy, which is restored whenever edits are not
 * confirmed.
 */
package cn.ralvefen.feishengshouhou.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.base.BaseBean;
import cn.ralvefen.feishengshouhou.main.MainHttp;
import cn.ralvefen.feishengshouhou.main.adapter.PicSelectAdapter;
import cn.ralvefen.feishengshouhou.main.bean.ProductInfo;
import cn.ralvefen.feishengshouhou.main.bean.TypeBean;
import cn.ralvefen.feishengshouhou.mine.bean.ImageAllBean;
import cn.ralvefen.feishengshouhou.until.ToastUntil;
import cn.ralvefen.feishengshouhou.until.UserHelper;
import cn.ralvefen.feishengshouhou.widget.SelectorTypeDialog;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

public class RepairsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tb_warranty)
    TitleBar mTbWarranty;
    @BindView(R.id.et_scan_qr)
    EditText mEtScanQr;
    @BindView(R.id.btn_scan)
    Button mBtnScan;
    @BindView(R.id.tv_product_model)
    TextView mTvProductModel;
    @BindView(R.id.tv_production_data)
    TextView mTvProductionData;
    @BindView(R.id.tv_activate_data)
    TextView mTvActivatedata;
    @BindView(R.id.tv_warranty_period)
    TextView mTvWarrantyPeriod;
    @BindView(R.id.ll_fault_type)
    LinearLayout mLlFaultType;
    @BindView(R.id.tv_fault_type)
    TextView mTvFaultType;
    @BindView(R.id.et_wentimiaoshu)
    EditText mEtWentimiaoshu;
    @BindView(R.id.rv_wentifankui)
    RecyclerView mRvWentifankui;
    @BindView(R.id.et_lainxiren_name)
    EditText mEtLainxirenName;
    @BindView(R.id.et_lianxiren_fangshi)
    EditText mEtLianxirenFangshi;
    @BindView(R.id.et_lianxiren_site)
    EditText mEtLianxirenSite;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    private SelectorTypeDialog mSelectorFaultTypeDialog;
    /**
     * Holds the fid of every selected subtype as of the last confirm. Whether it is empty decides
     * both the placeholder text and whether submit may go ahead.
     */
    private List<String> mTypeList;
    /**
     * Clones of the dialog's data, taken when the types first load and on each confirm. They are
     * fed back into the dialog on dismiss, so ticks that were never confirmed are discarded.
     */
    private List<TypeBean.DataBean> mFormerTypeList;
    private PicSelectAdapter mPicSelectAdapter;
    /**
     * Local paths of the picked images, rebuilt from the adapter on every submit.
     */
    private List<String> mImgUrls;
    private static final int REQUEST_QR_CODE = 10001;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    /**
     * Number of images the picker may still return. onActivityResult lowers it by the number
     * picked, and each adapter delete raises it by one. It is also the grid's column count when
     * the grid is built, which is 3.
     */
    private int max_count = 3;
    /**
     * Request code for the image picker, checked in onActivityResult.
     */
    private int IMAGE_PICKER = 0X00;
    private String mTypeStr;
    /**
     * Comma-joined relative paths returned by the upload. A new one is created on each
     * compressImage call, so a retried submit starts empty.
     */
    private StringBuilder mStringBuilder;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_repairs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTbWarranty.leftExit(this);
        // The bound view fields are used from here on, so they must already be set when
        // super.onCreate returns.
        initData();
        initRecycler();
        initEditText();
        setView();
    }

    /**
     * Prefills the contact name, address and phone from UserHelper and puts the cursor after each
     * value. The emptiness checks keep setSelection from running on a null or empty value.
     */
    private void setView() {
        String userName = UserHelper.get().getNickname();
        mEtLainxirenName.setText(userName);
        if (!TextUtils.isEmpty(userName)) {
            mEtLainxirenName.setSelection(userName.length());
        }
        String address = UserHelper.get().getAddress();
        mEtLianxirenSite.setText(address);
        if (!TextUtils.isEmpty(address)) {
            mEtLianxirenSite.setSelection(address.length());
        }
        String phone = UserHelper.get().getTestMobile();
        mEtLianxirenFangshi.setText(phone);
        if (!TextUtils.isEmpty(phone)) {
            mEtLianxirenFangshi.setSelection(phone.length());
        }
    }

    private void initData() {
        mTypeList = new ArrayList<>();
        mFormerTypeList = new ArrayList<>();
        mImgUrls = new ArrayList<>();
        mSelectorFaultTypeDialog = new SelectorTypeDialog(this);
        // On confirm, the dialog state is snapshotted, the dialog gets fresh clones of that
        // snapshot, and the subtype list is rebuilt. On dismiss, the snapshot is restored, so
        // ticks made before a cancel are dropped.
        mSelectorFaultTypeDialog.setOnClickChildListener(new SelectorTypeDialog.OnClickChildListener() {
            @Override
            public void onClickCancel() {
                mSelectorFaultTypeDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                cloneData();
                // Fresh clones are handed over so the dialog's later ticks change its own copies
                // and not the stored snapshot.
                mSelectorFaultTypeDialog.setData(getFormerData());
                mSelectorFaultTypeDialog.dismiss();
                setTypeList();
            }

            @Override
            public void onDismiss() {
                mSelectorFaultTypeDialog.setData(getFormerData());
            }
        });

        // Loads the fault types asynchronously. On success the dialog receives them and the first
        // snapshot is taken, so a dismiss before any confirm restores the untouched list.
        MainHttp.get().getTypeRepair(new Bean01Callback<TypeBean>() {
            @Override
            public void onSuccess(TypeBean typeBean) {
                mSelectorFaultTypeDialog.setData(typeBean.data);
                cloneData();
            }

            @Override
            public void onFailure(String message, Throwable tr) {
                showOneToast(message);
            }
        });
        // Runs before the request returns, while mTypeList is still empty, so the prompt text is
        // shown.
        checkTypeList();
    }

    /**
     * 复制数据
     */
    public void cloneData() {
        // Clears first so that repeated confirms replace the snapshot instead of appending
        // duplicates to it.
        mFormerTypeList.clear();
        for (TypeBean.DataBean mBean : mSelectorFaultTypeDialog.getData()) {
            mFormerTypeList.add(mBean.clone());
        }
    }

    /**
     * 获取上一次的数据
     */
    public List<TypeBean.DataBean> getFormerData() {
        // Returns new clones on every call, so whoever receives the list can change it without
        // touching mFormerTypeList.
        List<TypeBean.DataBean> mList = new ArrayList<>();
        for (TypeBean.DataBean mBean : mFormerTypeList) {
            mList.add(mBean.clone());
        }
        return mList;
    }

    /**
     * Walks every top-level type and each of its subset entries. For every selected entry it
     * records the fid and appends a label line, using type_name when getLanguageStatus is true and
     * type_en_name otherwise.
     */
    private void setTypeList() {
        mTypeList.clear();
        StringBuilder stringBuilder = new StringBuilder();
        for (TypeBean.DataBean mBean : mSelectorFaultTypeDialog.getData()) {
            for (TypeBean.DataBean.SubsetBean mChildBean : mBean.subset) {
                if (mChildBean.isSelected) {
                    mTypeList.add(mChildBean.fid);
                    if (UserHelper.get().getLanguageStatus()) {
                        stringBuilder.append(mChildBean.type_name).append("\n");
                    } else {
                        stringBuilder.append(mChildBean.type_en_name).append("\n");
                    }
                }
            }
        }
        // Resets the text to the prompt, or to blank, before the joined names are written below.
        checkTypeList();
        if (mTypeList.size() != 0) {
            String descrip = stringBuilder.toString();
            // Drops the trailing newline; for example "A\nB\n" becomes "A\nB". This only runs when
            // at least one entry was selected, so the string is never empty here.
            descrip = descrip.substring(0, descrip.length() - 1);
            mTvFaultType.setText(descrip);
        }
    }

    /**
     * Shows the prompt while nothing is selected and otherwise blanks the text so setTypeList can
     * fill it.
     */
    private void checkTypeList() {
        if (mTypeList.size() == 0) {
            mTvFaultType.setText(getString(R.string.xuanzeguzhangleixing));
        } else {
            mTvFaultType.setText("");
        }
    }

    private void initRecycler() {
        mPicSelectAdapter = new PicSelectAdapter(this);
        mPicSelectAdapter.setClickListener(new PicSelectAdapter.ClickListener() {
            @Override
            public void add(int pos) {
                // The limit is set to the remaining count each time, so several picks in a row
                // together stay within the starting three.
                ImagePicker.getInstance().setSelectLimit(max_count);
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
            }

            @Override
            public void delete() {
                // A removed image frees one slot for the next pick.
                max_count++;
            }
        });
        mPicSelectAdapter.setNewData(new ArrayList<ImageItem>());
        mRvWentifankui.setLayoutManager(new GridLayoutManager(getActivity(), max_count));
        mRvWentifankui.setAdapter(mPicSelectAdapter);


    }

    private void initEditText() {
        mEtScanQr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false keeps the keyboard's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Pressing Done looks up the trimmed code, the same lookup a scan result
                    // triggers.
                    getProductInfo(v.getText().toString().trim());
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
     * 根据产品id获取产品信息
     */
    private void getProductInfo(String s) {
        // Fills the four product fields from the response data. On failure only the message is
        // shown, and earlier values stay on screen.
        MainHttp.get().getProductInfo(s, new Bean01Callback<ProductInfo>() {
            @Override
            public void onSuccess(ProductInfo productInfo) {
                mTvProductModel.setText(productInfo.data.goods_guige);
                mTvProductionData.setText(productInfo.data.output_time);
                mTvActivatedata.setText(productInfo.data.activate_time);
                mTvWarrantyPeriod.setText(productInfo.data.baoxiu_date);
            }

            @Override
            public void onFailure(String message, Throwable tr) {
                showOneToast(message);
            }
        });
    }

    @OnClick({R.id.btn_scan, R.id.ll_fault_type, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scan:
                // Camera access is checked first, and the scanner opens only once it is granted.
                requestCodeQRCodePermissions();
                break;
            case R.id.ll_fault_type:
                // The dialog shows the state left by the last confirm or dismiss.
                mSelectorFaultTypeDialog.show();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied. When everything is granted it also reruns the method annotated with
        // request code 1.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        // Needs both camera and storage read access. When either is missing it asks with a
        // rationale; after a grant, EasyPermissions calls this method again and the else branch
        // opens QrActivity.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, ResUtil.getString(R.string.qr_permissions_tip), REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            startActivityForResult(QrActivity.class, REQUEST_QR_CODE);
        }
    }

    private void submit() {
        final String scanQr = mEtScanQr.getText().toString();
        final String wentimiaoshu = mEtWentimiaoshu.getText().toString();
        final String name = mEtLainxirenName.getText().toString();
        final String fangshi = mEtLianxirenFangshi.getText().toString();
        final String site = mEtLianxirenSite.getText().toString();
        mImgUrls.clear();
        // Strips the brackets from List.toString. For example, ids 3 and 7 give "[3, 7]", which
        // becomes "3, 7", and an empty list gives "". ApiRepair later sends this value.
        mTypeStr = mTypeList.toString().substring(1, mTypeList.toString().length() - 1);
        for (ImageItem mImageItem : mPicSelectAdapter.getData()) {
            mImgUrls.add(mImageItem.path);
        }
        // Checks run in order: code, fault type, description, name, phone, address. The first
        // empty one shows its message and nothing is sent.
        if (TextUtils.isEmpty(scanQr)) {
            showOneToast(R.string.saomiaojishengma);
        } else if (mTypeList != null && mTypeList.size() != 0) {
            if (TextUtils.isEmpty(wentimiaoshu)) {
                showOneToast(R.string.shuruwentimiaoshu);
            } else if (TextUtils.isEmpty(name)) {
                showOneToast(R.string.shurulianxiren);
            } else if (TextUtils.isEmpty(fangshi)) {
                showOneToast(R.string.qingshuruzhengquedelianxifangshi);
            } else if (TextUtils.isEmpty(site)) {
                showOneToast(R.string.shurulianxidizhi);
            } else {
                // The dialog stays up until the compression, the upload or ApiRepair reports back.
                showWaitingDialog(R.string.qingshaodeng, false);
                compressImage(mImgUrls, scanQr, wentimiaoshu, name, fangshi, site);
            }
        } else {
            showOneToast(R.string.qingxuanzeguzhangleixing);
        }
    }

    /**
     * 压缩图片
     */
    public void compressImage(final List<String> mImgUrlList, final String scanQr, final String wentimiaoshu, final String name, final String fangshi, final String site) {
        mStringBuilder = new StringBuilder();
        // Luban compresses every path synchronously on an IO thread. The result is handled on the
        // main thread, either by calling repair directly or by uploading first.
        Flowable.just(mImgUrlList)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<String> list) throws Exception {
                        return Luban.with(getActivity()).load(list).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(final List<File> files) throws Exception {
                        Log.d("xsw", "accept: " + files);
                        // An empty file list means no photos were picked, so repair is called with
                        // the empty builder and sends an empty image string.
                        if (files.size() == 0 || files.equals("")) {
                            ApiRepair(scanQr, wentimiaoshu, name, fangshi, mStringBuilder, site);
                        } else {
                            MainHttp.get().saveImages(files, new Bean01Callback<ImageAllBean>() {
                                @Override
                                public void onSuccess(ImageAllBean imageAllBean) {
                                    // Joins the relative paths with commas and no trailing comma;
                                    // for example, a.jpg and b.jpg become "a.jpg,b.jpg".
                                    List<String> relative = imageAllBean.getData().getRelative();
                                    int i = 0;
                                    for (String mRelativeUrl : relative) {
                                        if (i != relative.size() - 1) {
                                            mStringBuilder.append(relative.get(i)).append(",");
                                        } else {
                                            mStringBuilder.append(relative.get(i));
                                        }
                                        i++;
                                    }
                                    ApiRepair(scanQr, wentimiaoshu, name, fangshi, mStringBuilder, site);
                                }

                                @Override
                                public void onFailure(String message, Throwable tr) {
                                    // A failed upload closes the waiting dialog and leaves the
                                    // form filled so the user can submit again.
                                    dismissWaitingDialog();
                                    showOneToast(message);
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A photo that can't be compressed ends the submit like a failed upload.
                        dismissWaitingDialog();
                        showOneToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends mTypeStr as set by submit, along with the joined image paths. On success the waiting
     * dialog closes, a centered toast is shown and the activity finishes. On failure the form
     * stays open.
     */
    private void ApiRepair(String scanQr, String wentimiaoshu, String name, String fangshi, StringBuilder stringBuilder, String site) {
        MainHttp.get().repair(scanQr, mTypeStr, wentimiaoshu, name, fangshi, stringBuilder.toString(), site, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissWaitingDialog();
                ToastUntil toast = ToastUntil.makeText(RepairsActivity.this, getResources().getString(R.string.tijiaochenggon), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                finish();
            }

            @Override
            public void onFailure(String message, Throwable tr) {
                dismissWaitingDialog();
                showOneToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lowers max_count by the number of images picked and appends each one to the adapter's
        // list.
        if (requestCode == IMAGE_PICKER && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                max_count = max_count - images.size();
                for (int i = 0; i < images.size(); i++) {
                    mPicSelectAdapter.addData(images.get(i));
                }
            }
        }
        // A scan result of more than 30 characters is shortened to characters 0 to 14 plus 16 to
        // 30. For example, 32 characters become 30, with index 15 and index 31 dropped. Shorter
        // results are used as they are.
        if (requestCode == REQUEST_QR_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String newcode="";
                String s = data.getStringExtra("extra_result");
                if(s.length()>30){
                    String first=s.substring(0, 15);
                    String second=s.substring(16, 31);
                    newcode=first+second;
                }else{
                    newcode=s;
                }
                mEtScanQr.setText(newcode);
                if(s!=null){
                    mEtScanQr.setSelection(newcode.length());
                }
                // After filling the field, the product is looked up just as when Done is pressed.
                getProductInfo(newcode);
            }
        }
    }
}
