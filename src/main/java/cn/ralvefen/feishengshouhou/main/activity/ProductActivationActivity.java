/*
 * Product activation screen: the user either sends the code typed in the field or scans a QR code
 * to fill that field, and the server's answer decides the feedback. Tapping activate opens a
 * blocking wait dialog, sends the text through MainHttp.activation and branches on the returned
 * data.type to show a centered toast, a failure dialog, or a not-in-database dialog with website
 * and dial actions. Scanning first checks camera and storage permissions through EasyPermissions,
 * then opens QrActivity for a result. onActivityResult shortens long scan text to 30 characters
 * and puts it in the field, and a second tap on activate sends it.
 */
package cn.ralvefen.feishengshouhou.main.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.main.MainHttp;
import cn.ralvefen.feishengshouhou.main.bean.ActivationBean;
import cn.ralvefen.feishengshouhou.main.bean.AuthenticityBean;
import cn.ralvefen.feishengshouhou.until.ToastUntil;
import cn.ralvefen.feishengshouhou.widget.ActivationFailedDialog;
import cn.ralvefen.feishengshouhou.widget.NotDataBankDialog;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/*
 * 产品激活页
 * */
public class ProductActivationActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.TB_authenticity)
    TitleBar mTBAuthenticity;
    @BindView(R.id.et_activate_code)
    EditText mEtActivateCode;
    @BindView(R.id.btn_saomiao_activate)
    Button mBtnSaomiaoActivate;
    @BindView(R.id.btn_activate)
    Button mBtnActivate;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;//打开权限成功回调
    /**
     * Matched in onActivityResult to pick out the result coming back from QrActivity.
     */
    private static final int REQUEST_QR_CODE = 10001;//扫描二维码请求码
    @Override
    protected int getLayoutID() {
        return R.layout.activity_product_activation;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTBAuthenticity.leftExit(this);
    }
    /**
     * Both buttons share this handler; the view id chooses between starting a scan and sending the
     * current field text.
     */
    @OnClick({R.id.btn_saomiao_activate, R.id.btn_activate})
    public void onViewClicked(View textView) {
        switch (textView.getId()) {
            case R.id.btn_saomiao_activate://扫描激活
                requestCodeQRCodePermissions();
                break;
            case R.id.btn_activate://激活
                // The wait dialog opens before the request, and each callback dismisses it first,
                // so it closes whether the call succeeds or fails.
                showWaitingDialog(R.string.jihuozhong, false);
                // The field text is sent as typed, with no length check here, so an empty field is
                // sent too; the shipment screen instead requires exactly 30 characters.
                MainHttp.get().activation(mEtActivateCode.getText().toString(), new Bean01Callback<ActivationBean>() {

                    @Override
                    public void onSuccess(ActivationBean activationBean) {
                        dismissWaitingDialog();
                        // A response with null data only closes the wait dialog, and type values
                        // outside 1 to 7 fall through the switch with no feedback.
                        if (activationBean.data != null) {
                            switch (activationBean.data.type) {
                                case 1://激活成功
                                    ToastUntil toast = ToastUntil.makeText(ProductActivationActivity.this,
                                            getResources().getString(R.string.jihuochenggong),
                                            Toast.LENGTH_SHORT);
                                    //显示toast的位置
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    //toast显示
                                    toast.show();
                                    break;
                                // These five types share the generic failure dialog, which shows
                                // the server's msg text.
                                case 2:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    showActivationFailedDialog(activationBean.msg);
                                    break;
                                case 3://产品不在数据库
                                    // Type 3 also passes the data object, so the dialog's buttons
                                    // can later read its company_url and kf_phone_domestic.
                                    showNotDataBankDialog(activationBean.data, activationBean.msg);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message, Throwable e) {
                        // Only the wait dialog is closed; no message is shown for a failed
                        // request.
                        dismissWaitingDialog();

                    }
                });

                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result to EasyPermissions lets it rerun the @AfterPermissionGranted
        // method and call the two callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * Empty; after a grant the scan starts through the annotated rerun of
     * requestCodeQRCodePermissions.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
    /**
     * On denial nothing happens, so the scan screen is not opened.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
    /**
     * 跳转到扫描二维码界面
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        // Both permissions must be held; if either is missing, the whole set is requested and the
        // qr_permissions_tip string is shown as the rationale.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, ResUtil.getString(R.string.qr_permissions_tip),
                    REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            // Have permission, do the thing!
            startActivityForResult(QrActivity.class, REQUEST_QR_CODE);
        }
    }
    /**
     * 显示激活失败的提示框
     */
    private void showActivationFailedDialog(String msg) {
        ActivationFailedDialog activationFailedDialog = new ActivationFailedDialog(this, msg);
        // Touches outside the dialog do not dismiss it, so the user must use its own buttons.
        activationFailedDialog.setCanceledOnTouchOutside(false);
        activationFailedDialog.show();
    }
    /**
     * 展示产品不在数据库对话框
     */
    private void showNotDataBankDialog(final AuthenticityBean.DataBean data, String msg) {
        // data is final so the anonymous listener below can read its fields when a button is
        // tapped.
        NotDataBankDialog notDataBankDialog = new NotDataBankDialog(this, msg);
        notDataBankDialog.setCanceledOnTouchOutside(false);
        notDataBankDialog.setOnClickChildListener(new NotDataBankDialog.OnClickChildListener() {
            @Override
            public void onClickOfficial() {
//                打开官网
                Uri uri = Uri.parse("http://" + data.company_url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            @Override
            public void onClickHelp() {
//                点击拨打电话
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.kf_phone_domestic));
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(dialIntent);
            }
        });
        notDataBankDialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the scan result is handled; a cancelled scan or a missing intent leaves the field
        // unchanged.
        if (requestCode == REQUEST_QR_CODE) {
            if (resultCode == RESULT_OK && intent != null) {
                String result = intent.getStringExtra(QrActivity.EXTRA_RESULT);
                String code;
//                超出激活码的长度就对这个数据进行裁剪
                if (result.length() > 30) {
                    // Longer results keep indexes 0 to 14 and 16 to 30, dropping index 15 and
                    // everything past 30: a 40-character scan becomes 15 + 15 = 30 characters.
                    // Results of 30 or fewer characters are kept whole.
                    code = result.substring(0, 15) + result.substring(16, 31);
                } else {
                    code = result;
                }
                mEtActivateCode.setText(code);
                if (result != null) {
                    // Moves the cursor to the end of the inserted code.
                    mEtActivateCode.setSelection(code.length());
                }
            }
        }
    }
}
