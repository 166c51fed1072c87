/*
 * Product shipment screen: a code is taken from a QR scan and sent to the server to record a
 * shipment. The button runs an EasyPermissions check for camera and storage, then opens QrActivity
 * for a result. In onActivityResult a wait dialog opens, long scan text is cut to 30 characters,
 * and only a 30-character code is sent through MainHttp.shipments. Any other length gets an error
 * toast at once. The returned data.type picks a centered success toast or the delivery error
 * dialog, and a failed request shows its message as a toast.
 */
package cn.ralvefen.feishengshouhou.main.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.main.MainHttp;
import cn.ralvefen.feishengshouhou.main.bean.ShipmentsBean;
import cn.ralvefen.feishengshouhou.until.ToastUntil;
import cn.ralvefen.feishengshouhou.widget.DeliveryErrorDialog;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 产品出货页
 * */
public class ProductShipmentActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.tb_shipment)
    TitleBar mTbShipment;
    @BindView(R.id.btn_activate)
    Button mBtnActivate;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;//打开权限成功回调
    /**
     * Matched in onActivityResult to pick out the QrActivity result.
     */
    private static final int REQUEST_QR_CODE = 10001;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_product_shipment;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTbShipment.leftExit(this);
    }
    @OnClick(R.id.btn_activate)
    public void onViewClicked() {
        // The single button handler only starts the permission check; every shipment code in this
        // class comes from a scan.
        requestCodeQRCodePermissions();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets EasyPermissions rerun the annotated method after a grant and call the
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
    /**
     * 跳转到扫描二维码界面
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        // Both permissions must be held; if either is missing, the whole set is requested with the
        // qr_permissions_tip rationale.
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
     * 显示出货失败的提示框
     */
    private void showDeliveryErrorDialog(String content) {
        DeliveryErrorDialog deliveryErrorDialog = new DeliveryErrorDialog(this, content);
        // The dialog cannot be dismissed by touching outside it.
        deliveryErrorDialog.setCanceledOnTouchOutside(false);
        deliveryErrorDialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the scan result is handled; a cancelled scan or a missing intent does nothing.
        if (requestCode == REQUEST_QR_CODE) {
            if (resultCode == RESULT_OK && intent != null) {
                // The wait dialog opens before validation, so the invalid-code branch and both
                // network callbacks each dismiss it.
                showWaitingDialog(R.string.qingshaodeng, false);
                String result = intent.getStringExtra(QrActivity.EXTRA_RESULT);
//                超出激活码的长度就对这个数据进行裁剪
                if (result.length() > 30) {
                    // Keeps indexes 0 to 14 and 16 to 30: a 45-character scan drops index 15 and
                    // the last 14 characters, giving 30.
                    result = result.substring(0, 15) + result.substring(16, 31);
                }
                // Only exactly 30 characters are sent: a 25-character scan skips the cut above,
                // fails this check and gets the error toast below.
                if (result != null && result.length() == 30) {
                    MainHttp.get().shipments(result, new Bean01Callback<ShipmentsBean>() {
                        @Override
                        public void onSuccess(ShipmentsBean shipmentsBean) {
                            dismissWaitingDialog();
                            // Type 1 is success; types 2 through 7 all show the error dialog with
                            // the server's msg; any other value only closes the wait dialog.
                            switch (shipmentsBean.data.type) {
                                case 1:
                                    ToastUntil toast = ToastUntil.makeText(ProductShipmentActivity.this, getResources().getString(R.string.chuhuochenggong), Toast.LENGTH_SHORT);
                                    //显示toast的位置
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    //toast显示
                                    toast.show();
                                    break;
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    showDeliveryErrorDialog(shipmentsBean.msg);
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(String message, Throwable e) {
                            dismissWaitingDialog();
                            // The failure message itself is used as the toast text.
                            showOneToast(message);
                        }
                    });
                } else {
                    // Closed here as well, because no request was made whose callbacks would close
                    // it.
                    dismissWaitingDialog();
                    showOneToast(R.string.cuowudejishenma);
                }


            }
        }
    }

}
