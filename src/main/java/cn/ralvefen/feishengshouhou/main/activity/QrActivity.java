/*
 * QR scanning screen opened for a result by the activation and shipment screens. The ZXingView
 * starts the camera and recognition in onStart, stops both in onStop after turning the flashlight
 * off, and is released in onDestroy. When a code is decoded, the view calls onScanQRCodeSuccess
 * through the delegate set in initQR, which vibrates, returns the text under EXTRA_RESULT with
 * RESULT_OK, and finishes. The title bar's right button toggles the flashlight, tracked by
 * isFlash.
 */
package cn.ralvefen.feishengshouhou.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;

/*
 * 二维码扫描页
 * */
public class QrActivity extends BaseActivity implements QRCodeView.Delegate {
    /**
     * Intent key under which the decoded text is returned; both calling screens read it in
     * onActivityResult.
     */
    public static final String EXTRA_RESULT = "extra_result";

    @BindView(R.id.zxingview)
    ZXingView mZxingview;
    @BindView(R.id.tb_qr)
    TitleBar mTbQr;
    // 重写自动触发的方法
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        Intent mIntent = new Intent();
        mIntent.putExtra(EXTRA_RESULT, result);
        // setResult must come before finish so the calling activity receives RESULT_OK and the
        // text in onActivityResult.
        setResult(RESULT_OK, mIntent);
        finish();
        result.toString();
    }
    @Override
    public void onScanQRCodeOpenCameraError() {
    }
    // 相机的Flash灯开关
    private boolean isFlash = false;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_qr;
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Camera and recognition restart on every onStart, so scanning resumes when the screen
        // returns; onStop stops both.
        mZxingview.startCamera();
        mZxingview.startSpot();
    }
    @Override
    protected void onStop() {
        // The light is turned off and the flag cleared before the camera stops, so the flag still
        // matches the light.
        mZxingview.closeFlashlight();
        isFlash = false;
        mZxingview.stopCamera();
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        // The scan view is released before the activity's own teardown.
        mZxingview.onDestroy();
        super.onDestroy();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        设置自定以右上角按钮布局
        mTbQr.leftExit(this);
        mTbQr.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFlash tracks taps on this button and onStop's turning the light off. It is not
                // read back from the camera.
                if (isFlash) {
                    mZxingview.closeFlashlight();
                    isFlash = false;
                } else {
                    mZxingview.openFlashlight();
                    isFlash = true;
                }
            }
        });
        initQR();
    }
    private void initQR() {
        // Without this delegate, decoded results never reach onScanQRCodeSuccess.
        mZxingview.setDelegate(this);//设置代理
    }
    // 扫描声音振动的提醒
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // A 100 millisecond vibration signals the successful scan.
        vibrator.vibrate(100);
    }
}
