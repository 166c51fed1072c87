/*
 * onCreateView inflates getLayoutId's layout without attaching it, since the container adds it,
 * and binds ButterKnife fields to that view. Toasts use the host screen as context. The
 * waiting-dialog calls are forwarded to the host only when it is a BaseCommonActivity; otherwise
 * they do nothing.
 */
package cn.ralvefen.commonlibrary.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.utils.ToastUtil;

/**
 * Base page: inflates the layout given by getLayoutId and binds its views. The waiting dialog is
 * the host screen's.
 */
public abstract class BaseCommonFragment extends Fragment {

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void showToast(@StringRes int strRes) {
        // Call only while attached: getActivity() is null otherwise, and getString on it would
        // throw.
        ToastUtil.show(getActivity(), strRes);
    }

    public void showToast(String string) {
        ToastUtil.show(getActivity(), string);
    }

    public void showOneToast(@StringRes int strRes) {
        ToastUtil.showOne(getActivity(), strRes);
    }

    public void showOneToast(String string) {
        ToastUtil.showOne(getActivity(), string);
    }

    public void showWaitingDialog(String message, boolean cancelable) {
        // The instanceof check also fails for a null host, so a detached page silently skips the
        // dialog.
        if (getActivity() instanceof BaseCommonActivity) {
            ((BaseCommonActivity) getActivity()).showWaitingDialog(message, cancelable);
        }
    }

    public void dismissWaitingDialog() {
        if (getActivity() instanceof BaseCommonActivity) {
            ((BaseCommonActivity) getActivity()).dismissWaitingDialog();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
