/*
 * Collects a product feedback report: the user types or scans a machine code, which loads product
 * details, then ticks feedback types in a dialog, attaches pictures and edits contact fields
 * prefilled from the user profile. The dialog's live data holds the ticks, mFormerTypeList holds a
 * deep-copied snapshot of the last confirmed state, and mTypeList holds the fids of the confirmed
 * subtypes. On submit the fields are checked in a fixed order and a waiting dialog opens. Pictures
 * are compressed on an IO thread and uploaded, and their returned paths are posted with the
 * report. Without pictures the report is posted directly. Picture slots are counted in max_count,
 * which the adapter callbacks and the picker result both change.
 */
package cn.ralvefen.feishengshouhou.main.activity;

import android.Manifest;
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

import com.licheedev.myutils.LogPlus;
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

/**
 *
 * 问题反馈页面
 *
 */

public class FeedbackActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tb_warranty)
    TitleBar mTbWarranty;
    @BindView(R.id.tv_product_model)
    TextView mTvProductModel;
    @BindView(R.id.tv_production_data)
    TextView mTvProductionData;
    @BindView(R.id.tv_activate_data)
    TextView mTvActivatedata;
    @BindView(R.id.tv_warranty_period)
    TextView mTvWarrantyPeriod;
    @BindView(R.id.tv_feedback_type)
    TextView mTvFeedbackType;
    @BindView(R.id.btn_scan)
    Button mBtnScan;
    @BindView(R.id.et_scan_qr)
    EditText mEtScanQr;
    @BindView(R.id.et_wentimiaoshu)
    EditText mEtWentimiaoshu;
    @BindView(R.id.et_lainxiren_name)
    EditText mEtLainxirenName;
    @BindView(R.id.et_lianxiren_fangshi)
    EditText mEtLianxirenFangshi;
    @BindView(R.id.et_lianxiren_site)
    EditText mEtLianxirenSite;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.rv_wentifankui)
    RecyclerView mRvWentifankui;
    @BindView(R.id.ll_feedback_type)
    LinearLayout mLlFeedbackType;


    /**
     * Remaining picture slots: it starts at 3, drops by the number of pictures returned from the
     * picker and rises by one on each adapter delete. It is also the grid's column count at setup.
     */
    private int max_count=3;
    /**
     * Scratch list of local picture paths, rebuilt from the adapter on each submit.
     */
    private List<String> mImgUrls;
    /**
     * Its toString with the brackets removed becomes the type parameter; for example [3, 7] is
     * sent as "3, 7".
     */
    private List<String> mTypeList;
    /**
     * getFormerData copies this snapshot again, so the dialog never shares objects with it and
     * edits in the dialog cannot alter it.
     */
    private List<TypeBean.DataBean> mFormerTypeList;
    private PicSelectAdapter mPicSelectAdapter;
    private SelectorTypeDialog mSelectorFeedbackTypeDialog;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    private static final int REQUEST_QR_CODE = 10001;
    private int IMAGE_PICKER = 0;



    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used from the next line onward, so they must be available once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        mTbWarranty.leftExit(this);
        initData();
        initRecycler();
        initEditText();
        setView();
    }

    /**
     * 反馈信息(姓名,联系方式)
     */
    private void setView() {
        // Each contact field gets its stored value, and the cursor moves to the end only when the
        // value is non-empty, since length() on a null value would throw.
        String nickname = UserHelper.get().getNickname();
        mEtLainxirenName.setText(nickname);
        if (!TextUtils.isEmpty(nickname))
            mEtLainxirenName.setSelection(nickname.length());

        String address = UserHelper.get().getAddress();
        mEtLianxirenSite.setText(address);
        if (!TextUtils.isEmpty(address))
            mEtLianxirenSite.setSelection(address.length());

        String phone = UserHelper.get().getTestMobile();
        mEtLianxirenFangshi.setText(phone);
        if (!TextUtils.isEmpty(phone))
            mEtLianxirenFangshi.setSelection(phone.length());
    }

    private void initData() {
        mTypeList = new ArrayList<>();
        mFormerTypeList = new ArrayList<>();
        mImgUrls= new ArrayList<>();

        // A single dialog instance is reused for every opening of the type picker.
        mSelectorFeedbackTypeDialog = new SelectorTypeDialog(this);
        mSelectorFeedbackTypeDialog.setOnClickChildListener(new SelectorTypeDialog.OnClickChildListener() {
            @Override
            public void onClickCancel() {
                mSelectorFeedbackTypeDialog.dismiss();
            }

            // The dialog is reloaded with a fresh copy of the new snapshot, so ticks made later
            // while it is open change only the copy until the next confirm.
            @Override
            public void onClickConfirm() {
                //点击确定
                cloneData();
                //填充数据
                mSelectorFeedbackTypeDialog.setData(getFormerData());
                //隐藏弹窗
                mSelectorFeedbackTypeDialog.dismiss();
                //设置类型列表
                setTypeList();

            }

            // Every dismiss, whether from cancel or a tap outside, restores the last confirmed
            // snapshot, which drops unconfirmed ticks. After a confirm this simply reloads the
            // state that was just saved.
            @Override
            public void onDismiss() {
                mSelectorFeedbackTypeDialog.setData(getFormerData());
            }
        });

        // The first server response also becomes the initial snapshot, so closing the dialog
        // before any confirm restores the server's original selection.
        MainHttp.get().getTypeFeedback(new Bean01Callback<TypeBean>() {
            @Override
            public void onSuccess(TypeBean typeBean) {
                mSelectorFeedbackTypeDialog.setData(typeBean.data);
                cloneData();
            }

            @Override
            public void onFailure(String message, Throwable tr) {
                showOneToast(message);
            }
        });
        // Runs before the request returns. mTypeList is still empty here, so the label shows the
        // prompt.
        checkTypeList();


    }

    /**
     * Replaces the snapshot with clones of every item the dialog currently holds.
     */
    public void cloneData() {
        mFormerTypeList.clear();
        for (TypeBean.DataBean mBean : mSelectorFeedbackTypeDialog.getData()) {
            mFormerTypeList.add(mBean.clone());
        }
    }
    public List<TypeBean.DataBean> getFormerData() {
        List<TypeBean.DataBean> mList = new ArrayList<>();
        for (TypeBean.DataBean mBean : mFormerTypeList) {
            mList.add(mBean.clone());
        }
        return  mList;
    }
    /**
     * Scans every subset of every group. Each ticked child adds its fid and one label line, using
     * type_name when getLanguageStatus() is true and type_en_name otherwise.
     */
    private void setTypeList() {
        mTypeList.clear();
        StringBuilder stringBuilder = new StringBuilder();
        for (TypeBean.DataBean mBean : mSelectorFeedbackTypeDialog.getData()) {
            for (TypeBean.DataBean.SubsetBean mChildBean : mBean.subset) {
               if (mChildBean.isSelected){
                   mTypeList.add(mChildBean.fid);
                   if (UserHelper.get().getLanguageStatus()){
                       stringBuilder.append(mChildBean.type_name).append("\n");
                   }else {
                       stringBuilder.append(mChildBean.type_en_name).append("\n");
                   }
               }
            }
        }
        // This sets the label to the prompt or to blank, and the block below then overwrites the
        // blank with the joined names.
        checkTypeList();
        //已选择的
        if (mTypeList.size()!=0){
            String descrip = stringBuilder.toString();
            // Drops the final newline, so "A\nB\n" becomes "A\nB". A non-empty mTypeList
            // guarantees at least one appended line.
            descrip=descrip.substring(0, descrip.length()-1);
            mTvFeedbackType.setText(descrip);
        }

    }

    private void checkTypeList() {
        if (mTypeList.size()!=0){
            //已选择的
            mTvFeedbackType.setText("");
        }else {
            //未选择的
            mTvFeedbackType.setText(getString(R.string.qingxuanzefankuileixing));
        }
    }

    private void initRecycler() {
        mPicSelectAdapter = new PicSelectAdapter(this);
        mPicSelectAdapter.setClickListener(new PicSelectAdapter.ClickListener() {
            @Override
            public void add(int position) {
                // The picker allows only the remaining slots; after 2 of 3 pictures are picked,
                // the next picker allows 1.
                ImagePicker.getInstance().setSelectLimit(max_count);
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                // The chosen pictures come back through onActivityResult under IMAGE_PICKER.
                startActivityForResult(intent, IMAGE_PICKER);
            }

            @Override
            public void delete() {
                // Deleting a picture frees one slot for the next picker.
                max_count= max_count +1;
            }
        });

        mPicSelectAdapter.setNewData(new ArrayList<ImageItem>());
        // The column count is read from max_count, which is 3 at this point.
        mRvWentifankui.setLayoutManager(new GridLayoutManager(getActivity(), max_count));
        mRvWentifankui.setAdapter(mPicSelectAdapter);
    }
    private void initEditText() {

        mEtScanQr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    switch (actionId){
                        case EditorInfo.IME_ACTION_DONE:
                            // Pressing Done looks up the product using the trimmed code.
                            getProductInfo(v.getText().toString().trim());
                        default:
                    }
                    // Returning false leaves the action unconsumed, so the editor's default Done
                    // handling still runs.
                    return false;
                }

            });
        mEtScanQr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * On success the four product views take the response values. On failure only a message is
     * shown and the previous values stay.
     */
    private void getProductInfo(String s) {
        MainHttp.get().getProductInfo(s.toString(), new Bean01Callback<ProductInfo>() {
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

    /**
     * A single handler serves the type row, the scan button and the submit button, selected by
     * view id.
     */
    @OnClick({R.id.ll_feedback_type,R.id.btn_scan, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_feedback_type:
                mSelectorFeedbackTypeDialog.show();
                break;
            case R.id.btn_scan:
                requestCodeQRCodePermissions();

                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * Because of the annotation, this method runs again after the user grants both permissions,
     * and that second run reaches the branch that opens the scanner.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, ResUtil.getString(R.string.qr_permissions_tip),
                    REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            // Have permission, do the thing!
            startActivityForResult(QrActivity.class, REQUEST_QR_CODE);
        }
    }
    private void submit() {
        String scanQr = mEtScanQr.getText().toString();
        String wentimiaoshu = mEtWentimiaoshu.getText().toString();
        String name = mEtLainxirenName.getText().toString();
        String fangshi = mEtLianxirenFangshi.getText().toString();
        String site = mEtLianxirenSite.getText().toString();
        // Rebuilt from the adapter's current items so that deleted pictures are not sent.
        mImgUrls.clear();

        for (ImageItem mImageItem : mPicSelectAdapter.getData()) {
            mImgUrls.add(mImageItem.path);
        }
        Log.e("print", "submit: "+mImgUrls.size() );
        // Checks run in order: code, type, description, name, contact method, address. Only the
        // first missing item gets a message, and pictures are optional.
        if (TextUtils.isEmpty(scanQr)) {
            showOneToast(R.string.saomiaojishengma) ;
        } else if (mTypeList == null || mTypeList.size() == 0) {
            showOneToast(R.string.qingxuanzefankuileixing);
        } else if (TextUtils.isEmpty(wentimiaoshu)) {
            showOneToast(R.string.shuruwentimiaoshu);
        } else if (TextUtils.isEmpty(name)) {
            showOneToast(R.string.shurulianxiren);
        } else if (TextUtils.isEmpty(fangshi)) {
            showOneToast(R.string.qingshuruzhengquedelianxifangshi);
        } else if (TextUtils.isEmpty(site)) {
            showOneToast(R.string.shurulianxidizhi);
        } else {
            // Every later completion path, whether success or failure, closes this waiting dialog.
            showWaitingDialog(R.string.qingshaodeng, false);
            compressImage(mImgUrls,scanQr,wentimiaoshu,name,fangshi,site);

        }
    }


    public void compressImage(List<String> mImgUrlList,String scanQr,String wentimiaoshu,String name,String fangshi,String site) {
        if (mImgUrls==null||mImgUrls.size()==0){
            // With no pictures the report is posted at once with a null picture string. For
            // example, the list [3, 7] becomes "3, 7".
            String mTypeStr = mTypeList.toString().substring(1, mTypeList.toString().length() - 1);
            tijiao(null,mTypeStr,scanQr,wentimiaoshu,name,fangshi,site);
        }else {

            // The list is emitted as a single item. observeOn(io) moves the blocking Luban
            // compression onto an IO thread, and the second observeOn returns the result to the
            // main thread for the upload.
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
                    public void accept(List<File> files) throws Exception {
                        MainHttp.get().saveImages(files, new Bean01Callback<ImageAllBean>() {
                            @Override
                            public void onSuccess(ImageAllBean imageAllBean) {
                                // The returned relative paths are joined with commas and the
                                // trailing comma is removed, so ["a.jpg","b.jpg"] becomes
                                // "a.jpg,b.jpg".
                                List<String> Slist = imageAllBean.getData().getRelative();
                                StringBuilder sb=new StringBuilder();
                                for(int i=0;i<Slist.size();i++){
                                    sb.append(Slist.get(i)+",");
                                }
                                String mImgUrlStr = sb.substring(0, sb.length() - 1);
                                LogPlus.e("data",mImgUrlStr);
                                String mTypeStr = mTypeList.toString().substring(1, mTypeList.toString().length() - 1);
                                tijiao(mImgUrlStr,mTypeStr,scanQr,wentimiaoshu,name,fangshi,site);
                            }


                            @Override
                            public void onFailure(String message, Throwable tr) {
                                dismissWaitingDialog();
                                showOneToast(message);
                            }

                        });

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A picture that can't be compressed ends the submit like a failed upload.
                        dismissWaitingDialog();
                        showOneToast(throwable.getMessage());
                    }
                });
        }

    }

    /**
     * Sends the report. An empty picture string is passed as null. On success it shows a centered
     * toast and closes the screen, and on failure it keeps the screen open so the user can retry.
     */
    private void tijiao(String mImgUrlStr, String mTypeStr,String scanQr,String wentimiaoshu,String name,String fangshi,String site) {

        MainHttp.get().feedback(scanQr,mTypeStr, wentimiaoshu, name, fangshi, TextUtils.isEmpty(mImgUrlStr) ? null : mImgUrlStr, site, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissWaitingDialog();
                ToastUntil toast = ToastUntil.makeText(FeedbackActivity.this, getResources().getString(R.string.tijiaochenggon), Toast.LENGTH_SHORT);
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
        if (requestCode

                ==

                IMAGE_PICKER) {
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null) {
                    // Slots shrink by the number of pictures returned, so 3 slots minus 2 pictures
                    // leaves 1, and each picture is appended to the adapter.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                   max_count = max_count -images.size();
                    for (int i = 0; i < images.size(); i++) {
                        mPicSelectAdapter.addData(images.get(i));

                    }

                }
            }
        }
        if (requestCode == REQUEST_QR_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                // Reads the scanner's result under the key "extra_result".
                String qrCode = data.getStringExtra("extra_result");
                String order;
                // long codes: keep the first 15 characters and the 15 after the separator at index 15
                if (qrCode.length()>30){
                    // A 40-character code keeps indexes 0–14 and 16–30, giving 30 characters:
                    // index 15 is skipped and everything from index 31 on is dropped. The length
                    // check above 30 ensures index 31 exists as an end bound.
                    String head = qrCode.substring(0,15);
                    String banci = qrCode.substring(16,31);
                    order = head + banci;
                }else {
                    order = qrCode;
                }
                // Setting the text does not fire the Done action, so the product lookup is called
                // directly.
                mEtScanQr.setText(order);
                getProductInfo(order);
            }
        }


    }
}
