/*
 * Base screen with RxLifecycle support. onCreate runs beforeSetContentView, then sets
 * getLayoutID's layout, then binds ButterKnife fields, in that order: window features must be
 * requested before the content is set, and binding needs the views to exist. A single waiting
 * dialog is created lazily, reused for later messages and dismissed in onDestroy.
 */
package cn.ralvefen.commonlibrary.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base screen: sets the layout given by getLayoutID, binds its views and offers toast, waiting
 * dialog and start helpers.
 */
public abstract class BaseCommonActivity extends RxAppCompatActivity {

    private ProgressDialog mWaitingDialog;

    protected abstract int getLayoutID();

    /**
     * Runs after super.onCreate and before the layout is set.
     */
    protected void beforeSetContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContentView();
        setContentView(getLayoutID());
        // Binding has to follow setContentView so the annotated views can be found; binding
        // earlier would fail for required views.
        ButterKnife.bind(this);
    }

    protected void setTranslucentStatus() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void showToast(@StringRes int strRes) {
        ToastUtil.show(this, strRes);
    }

    public void showToast(String string) {
        ToastUtil.show(this, string);
    }

    public void showOneToast(@StringRes int strRes) {
        ToastUtil.showOne(this, strRes);
    }

    public void showOneToast(String string) {
        ToastUtil.showOne(this, string);
    }

    public void showWaitingDialog(String message, boolean cancelable) {
        // One dialog per screen: calling again while it shows only updates the message and
        // cancelable flag, with no second dialog stacked on top.
        if (mWaitingDialog == null) {
            mWaitingDialog = new ProgressDialog(this);
        }
        mWaitingDialog.setMessage(message);
        mWaitingDialog.setCancelable(cancelable);
        if (!mWaitingDialog.isShowing()) {
            mWaitingDialog.show();
        }
    }

    public void showWaitingDialog(@StringRes int strRes, boolean cancelable) {
        showWaitingDialog(getString(strRes), cancelable);
    }

    public void dismissWaitingDialog() {
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Convenience starters that build an explicit Intent for the given screen class with no
     * extras.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the window goes away keeps the dialog from staying attached to a
        // destroyed screen, which Android reports as a leaked window.
        dismissWaitingDialog();
        super.onDestroy();
    }
}
