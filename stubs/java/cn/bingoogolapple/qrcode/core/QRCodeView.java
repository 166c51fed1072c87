// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core). The camera is a device: this is
// a dark preview box whose camera calls only record and show the state; scan results reach the
// activity through its Delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    private boolean mCameraOn, mSpotting, mFlashOn;
    private final TextView mState;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF202020);
        mState = new TextView(context);
        mState.setTextColor(Color.LTGRAY);
        addView(mState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showState();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        mCameraOn = true;
        showState();
    }

    public void stopCamera() {
        mCameraOn = false;
        mSpotting = false;
        mFlashOn = false;
        showState();
    }

    /**
     * Unlike the library, which decodes camera frames and passes each result to the delegate, this
     * only changes the label; nothing in this stub calls the delegate.
     */
    public void startSpot() {
        mSpotting = mCameraOn;
        showState();
    }

    public void openFlashlight() {
        mFlashOn = mCameraOn;
        showState();
    }

    public void closeFlashlight() {
        mFlashOn = false;
        showState();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    private void showState() {
        mState.setText(!mCameraOn ? "相机已关闭" : (mSpotting ? "正在扫描" : "相机已打开") + (mFlashOn ? " · 闪光灯开" : ""));
    }
}
