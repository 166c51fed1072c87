/*
 * Lets the user type or scan a product code and asks the server whether the product is genuine.
 * The scan button first obtains camera and storage permissions and then opens QrActivity. Its
 * result is trimmed and written into the code field, so scanning only fills the field and the
 * separate check button sends the query. The data.type in the reply picks which dialog shows the
 * server message, and two of those dialogs can open the dialer or a browser with values from the
 * reply.
 */
package cn.ralvefen.feishengshouhou.main.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.main.MainHttp;
import cn.ralvefen.feishengshouhou.main.bean.AuthenticityBean;
import cn.ralvefen.feishengshouhou.widget.MultipleQueriesDialog;
import cn.ralvefen.feishengshouhou.widget.NotDataBankDialog;
import cn.ralvefen.feishengshouhou.widget.QualityGoodsDialog;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 查看产品真伪
 */
public class AuthenticityActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.TB_authenticity)
    TitleBar mTBAuthenticity;
    @BindView(R.id.et_activate_code)
    EditText mEtActivateCode;
    @BindView(R.id.btn_saomiao_activate)
    Button mBtnSaomiaoActivate;
    @BindView(R.id.btn_activate)
    Button mBtnActivate;

    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    /**
     * Request code for the scanner, matched in onActivityResult.
     */
    private static final int REQUEST_QR_CODE = 10001;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_authenticity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTBAuthenticity.leftExit(this);

    }


    @OnClick({R.id.btn_saomiao_activate, R.id.btn_activate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_saomiao_activate:
                requestCodeQRCodePermissions();

                break;
            case R.id.btn_activate:
                // Sends whatever is in the field, even an empty string; on failure the message is
                // shown as a toast.
                MainHttp.get().queryAuthenticity(mEtActivateCode.getText().toString(), new Bean01Callback<AuthenticityBean>() {
                    @Override
                    public void onSuccess(AuthenticityBean authenticityBean) {

                        // With no data nothing is shown, and a type other than 1 to 4 is ignored
                        // as well.
                        if (authenticityBean.data != null) {

                            switch (authenticityBean.data.type) {
                                // Types 1 and 2 open the same dialog and differ only in the server
                                // msg shown.
                                case 1:
                                    showQualityGoodsDialog(authenticityBean.msg);
                                    break;
                                case 2:
                                    showQualityGoodsDialog(authenticityBean.msg);
                                    break;
                                // Type 3 needs the whole data bean because its buttons use
                                // company_url and kf_phone_domestic.
                                case 3:

                                    showNotDataBankDialog(authenticityBean.data, authenticityBean.msg);
                                    break;
                                // Type 4 passes only the domestic service number, which is dialed
                                // when the dialog's callback fires.
                                case 4:
                                    showMultipleQueriesDialog(authenticityBean.msg, authenticityBean.data.kf_phone_domestic);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message, Throwable tr) {
                        showToast(message);
                    }
                });

                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to EasyPermissions, which dispatches to the callbacks below and
        // to the annotated request method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the annotated request method is invoked again after all permissions are
     * granted, and it opens the scanner.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 请求Camera权限回调
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        // Both camera and external storage must be held. If either is missing, both are requested
        // with the tip text; the scanner opens from here only when both are already granted.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, ResUtil.getString(R.string.qr_permissions_tip), REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            startActivityForResult(QrActivity.class, REQUEST_QR_CODE);
        }
    }

    private void showMultipleQueriesDialog(String msg, String phone) {
        Log.i("AuthenticityActivity", "showMultipleQueriesDialog: " + msg);
        MultipleQueriesDialog dialog = new MultipleQueriesDialog(this, msg);
        dialog.show();
        dialog.setCallBack(new MultipleQueriesDialog.CallBack() {
            @Override
            public void callBack() {
                // ACTION_DIAL only puts the number into the dialer and does not place the call, so
                // no call permission is needed.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(dialIntent);
            }
        });
    }

    /**
     * 上架产品不在系统弹出框
     */
    private void showNotDataBankDialog(AuthenticityBean.DataBean data, String msg) {

        NotDataBankDialog dialog = new NotDataBankDialog(this, msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickChildListener(new NotDataBankDialog.OnClickChildListener() {
            @Override
            public void onClickOfficial() {
                Uri uri = Uri.parse("http://" + data.company_url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void onClickHelp() {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.kf_phone_domestic));
                startActivity(dialIntent);
            }
        });
        dialog.show();
    }

    /**
     * 检测上架产品是正版弹出框
     */
    private void showQualityGoodsDialog(String msg) {
        QualityGoodsDialog dialog = new QualityGoodsDialog(this, msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the scanner request is handled; any other result leaves
        // the field unchanged.
        if (requestCode == REQUEST_QR_CODE && resultCode == RESULT_OK) {
            if (data != null) {

                String stringExtra = data.getStringExtra("extra_result");
                String result = null;
                // Text longer than 30 characters is cut to 30. Characters 0 to 14 and 16 to 30 are
                // kept, so the character at index 15 is dropped and anything from index 31 on is
                // discarded; a 40-character scan, for example, yields 30 characters. Shorter text
                // is used unchanged.
                if (stringExtra.length() > 30) {
                    result = stringExtra.substring(0, 15) + stringExtra.substring(16, 31);
                } else {
                    result = stringExtra;
                }


                mEtActivateCode.setText(result);


            }
        }
    }
}
