/*
 * Lets the user view and edit their profile. initTitleBar fills the name, sex, contact and address
 * fields and the round avatar from a user bean passed in the starting intent, and the title bar's
 * right button runs saveUpdata. saveUpdata validates the three text fields and finishes without a
 * request when nothing differs from the bean; otherwise it sends the edits through MineHttp and
 * finishes on success. The avatar row offers camera or album, both launching the image picker for
 * a result, and onActivityResult compresses the picked image, uploads it and shows the returned
 * head image. The sex field is shared by the loading, dialog and save paths.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.mine.MineHttp;
import cn.ralvefen.feishengshouhou.mine.bean.ImageBean;
import cn.ralvefen.feishengshouhou.mine.bean.UserInfoBnan;
import cn.ralvefen.feishengshouhou.mine.view.GlideImageLoader;
import cn.ralvefen.feishengshouhou.mine.view.SelectDialog;
import cn.ralvefen.feishengshouhou.until.FileUtil;
import cn.ralvefen.feishengshouhou.until.ImageUitls;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * 个人信息Activity
 */
public class PersonalDataActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.personal_name_ed)
    EditText mPersonalNameEd;
    @BindView(R.id.personal_phone_ed)
    EditText mPersonalPhoneEd;
    @BindView(R.id.personal_address_ed)
    EditText mPersonalAddressEd;
    @BindView(R.id.head_image)
    ImageView mHeadImage;
    @BindView(R.id.head_bianji_image_ll)
    LinearLayout mHeadBianjiImageLl;
    @BindView(R.id.personal_sex_tv)
    TextView mPersonalSexTv;
    /**
     * One request code serves both the camera and the album launch, so onActivityResult handles
     * the two the same way.
     */
    private static final int IMAGE_PICKER = 10001;
    private static final int REQUEST_CODE_SELECT = 20001;

    /**
     * User data handed in by the caller; it fills the fields when the screen opens and is the
     * baseline saveUpdata compares against to skip unchanged saves.
     */
    private UserInfoBnan.DataBean mBean;

    /**
     * Sex code sent on save, where 1 and 2 match the two dialog choices; it stays 0 if the bean
     * holds any other code and the user never picks one.
     */
    private int sex;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_personaldata;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the views from the intent's bean, so the bound view fields must already be set
        // when this is called.
        initTitleBar();

        FileUtil.createBaseFolders();
        // Configures the shared ImagePicker instance before any picker launch from the avatar
        // dialog can happen.
        initImagePicker();
    }

    private void initTitleBar() {
        // The caller must put a Bundle under "bundle" holding the bean under "bean"; if either is
        // absent, this line or the avatar load below throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mBean = (UserInfoBnan.DataBean) bundle.getSerializable("bean");
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveUpdata();
            }
        });
        Glide.with(getActivity())
                .load(mBean.getHeadimg())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleCrop()))
                .into(mHeadImage);
        mPersonalNameEd.setText(mBean.getNickname());
        // Only codes 1 and 2 set sex and the label; any other code leaves sex at 0 and the label
        // as it was laid out.
        switch (Integer.valueOf(mBean.getSex())) {
            case 1:
                sex = Integer.valueOf(mBean.getSex());
                mPersonalSexTv.setText(getString(R.string.nan));
                break;
            case 2:
                sex = Integer.valueOf(mBean.getSex());
                mPersonalSexTv.setText(getString(R.string.nv));
                break;
        }
        mPersonalPhoneEd.setText(mBean.getContact_info());
        // When getLanguageStatus is true, the contact field gets a phone keypad and at most 11
        // characters; otherwise it takes free text up to 50 characters.
        if (UserHelper.get().getLanguageStatus()) {
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            mPersonalPhoneEd.setInputType(InputType.TYPE_CLASS_PHONE);
            mPersonalPhoneEd.setFilters(filters);
        } else {
            InputFilter[] filters = {new InputFilter.LengthFilter(50)};
            mPersonalPhoneEd.setInputType(InputType.TYPE_CLASS_TEXT);
            mPersonalPhoneEd.setFilters(filters);
        }
        mPersonalAddressEd.setText(mBean.getAddress());
    }

    private void saveUpdata() {
        final String name = mPersonalNameEd.getText().toString();
        final String phone = mPersonalPhoneEd.getText().toString();
        final String address = mPersonalAddressEd.getText().toString();
        // Checks run in the order name, contact, address, and only the first empty field is
        // reported.
        if (TextUtils.isEmpty(name)) {
            showOneToast(getResources().getString(R.string.qingshuruxingm));
        } else if (TextUtils.isEmpty(phone)) {
            showOneToast(getResources().getString(R.string.qingshuruliaxifangshi));
        } else if (TextUtils.isEmpty(address)) {
            showOneToast(getResources().getString(R.string.qingshurulianshidizhi));
        } else if (name.equals(mBean.getNickname())
                && sex == Integer.valueOf(mBean.getSex())
                && phone.equals(mBean.getContact_info())
                && address.equals(mBean.getAddress())) {
            finish();
        } else {
            // The waiting dialog stays up until one of the two callbacks below dismisses it.
            showWaitingDialog(getResources().getString(R.string.xiugaizhong), false);
            MineHttp.get()
                    .upDataPersonageMessage(UserHelper.get().getToken(),
                            name,
                            sex,
                            phone,
                            address,
                            new Bean01Callback<UserInfoBnan>() {
                                @Override
                                public void onSuccess(UserInfoBnan userInfoBnan) {
                                    dismissWaitingDialog();
                                    // Only name, address and contact are written to UserHelper;
                                    // sex is sent to the server but not stored locally here.
                                    UserHelper.get().setNickName(name);
                                    UserHelper.get().setAddress(address);
                                    UserHelper.get().saveMobile(phone);
                                    finish();

                                }

                                @Override
                                public void onFailure(String message, Throwable tr) {
                                    dismissWaitingDialog();
                                    // On failure the screen stays open with the edits still in
                                    // place, so the user can try again.
                                    showOneToast(message);
                                }
                            });

        }
    }

    /**
     * Both views route here, and the view id decides which dialog opens.
     */
    @OnClick({R.id.head_bianji_image_ll, R.id.personal_sex_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_bianji_image_ll:
                showHeadImageDialog();
                break;
            case R.id.personal_sex_tv:
                showSexDialog();
                break;
        }
    }

    private void showSexDialog() {
        SelectDialog sexDialog = new SelectDialog(this);
        sexDialog.setTvItemTopText(getString(R.string.nan));
        sexDialog.setTvItemBottomText(getString(R.string.nv));
        sexDialog.setOnClickSelectListener(new SelectDialog.OnClickSelectListener() {
            @Override
            public void onClickItemTop() {
                mPersonalSexTv.setText(getString(R.string.nan));
                // Codes 1 and 2 are what saveUpdata sends and compares against the bean's sex.
                sex = 1;
            }

            @Override
            public void onClickItemBottom() {
                mPersonalSexTv.setText(getString(R.string.nv));
                sex = 2;
            }
        });

        sexDialog.show();
    }

    private void showHeadImageDialog() {
        SelectDialog mUploadAvatarDialog = new SelectDialog(this);
        mUploadAvatarDialog.setTvItemTopText(getString(R.string.paizhao));
        mUploadAvatarDialog.setTvItemBottomText(getString(R.string.congxiancexuanz));
        mUploadAvatarDialog.setOnClickSelectListener(new SelectDialog.OnClickSelectListener() {
            @Override
            public void onClickItemTop() {
                takePhoto();
            }

            @Override
            public void onClickItemBottom() {
                openAlbum();
            }
        });

        mUploadAvatarDialog.show();
    }

    /**
     * 从相册选择
     */
    private void openAlbum() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", true);    // 是否是直接打开相机
        // Uses the same request code as openAlbum, so a camera result goes through the same branch
        // of onActivityResult.
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other result code, such as a cancelled picker, are ignored without a
        // message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // A matching result code with missing data or a different request code shows the
            // no-data toast instead.
            if (data != null && requestCode == IMAGE_PICKER) {
                final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);   // 获取被选中的图片数据
                String imagePath = images.get(0).path;
                ImageUitls imageUitls = new ImageUitls(this);
                // Only the first compressed path is uploaded; the select limit of 1 set in
                // initImagePicker makes the first image the only one.
                ArrayList<String> strings = imageUitls.compressImg(images);
                File file = new File(strings.get(0));
                showWaitingDialog(getResources().getString(R.string.xiugaizhong),false);
                MineHttp.get().upDataImage(UserHelper.get().getToken(), file, new Bean01Callback<ImageBean>() {
                    @Override
                    public void onSuccess(ImageBean imageBean) {
                        dismissWaitingDialog();
                        // Shows the image URL returned by the server rather than the local file,
                        // so the avatar reflects what was stored.
                        Glide.with(PersonalDataActivity.this)
                                .load(imageBean.getData().getHeadimg())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleCrop()))
                                .into(mHeadImage);

                    }

                    @Override
                    public void onFailure(String message, Throwable tr) {
                        dismissWaitingDialog();
                        showOneToast(message);
                    }
                });
            } else {
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initImagePicker() {
        // The picker is a shared singleton, so these settings stay in effect for any later launch
        // until something changes them.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        // A limit of 1 matches onActivityResult, which reads only the first selected item.
        imagePicker.setSelectLimit(1);    //最多选择1张
        imagePicker.setCrop(false);        //不进行裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(600); //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(600);//裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);    //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);    //保存文件的高度。单位像素
    }

}
