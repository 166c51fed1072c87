/*
 * ButterKnife view binding for LoginFragment: the constructor looks up each annotated view in the
 * fragment's root, assigns it to the matching field, and hooks the three clickable views to
 * onViewClicked. unbind reverses this by clearing the fields and listeners, and may run only once.
 */
package cn.ralvefen.feishengshouhou.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.feishengshouhou.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Holds the login button so unbind can remove its listener.
   */
  private View view2131296329;

  /**
   * Holds the phone tab so unbind can remove its listener.
   */
  private View view2131296492;

  /**
   * Holds the email tab so unbind can remove its listener.
   */
  private View view2131296491;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the view is missing or of another
    // type, so a layout mismatch shows up at bind time.
    target.mTvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'mTvLoginPhone'", TextView.class);
    target.mIvLoginPhone = Utils.findRequiredViewAsType(source, R.id.iv_login_phone, "field 'mIvLoginPhone'", ImageView.class);
    target.mTvLoginEmail = Utils.findRequiredViewAsType(source, R.id.tv_login_email, "field 'mTvLoginEmail'", TextView.class);
    target.mIvLoginEmail = Utils.findRequiredViewAsType(source, R.id.iv_login_email, "field 'mIvLoginEmail'", ImageView.class);
    target.mIvInputAccount = Utils.findRequiredViewAsType(source, R.id.iv_input_account, "field 'mIvInputAccount'", ImageView.class);
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPsd = Utils.findRequiredViewAsType(source, R.id.et_login_psd, "field 'mEtLoginPsd'", EditText.class);
    // Clickable views are looked up once, cast for the field, and kept for unbind; the message
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2131296329 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, which filters rapid double taps on login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_login_content is bound as a field only and gets no listener.
    target.mLlLoginContent = Utils.findRequiredViewAsType(source, R.id.ll_login_content, "field 'mLlLoginContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_login_phone, "field 'mLlLoginPhone' and method 'onViewClicked'");
    target.mLlLoginPhone = Utils.castView(view, R.id.ll_login_phone, "field 'mLlLoginPhone'", LinearLayout.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_email, "field 'mLlLoginEmail' and method 'onViewClicked'");
    target.mLlLoginEmail = Utils.castView(view, R.id.ll_login_email, "field 'mLlLoginEmail'", LinearLayout.class);
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views that are about to be destroyed.
    target.mTvLoginPhone = null;
    target.mIvLoginPhone = null;
    target.mTvLoginEmail = null;
    target.mIvLoginEmail = null;
    target.mIvInputAccount = null;
    target.mEtLoginPhone = null;
    target.mEtLoginPsd = null;
    target.mBtnLogin = null;
    target.mLlLoginContent = null;
    target.mLlLoginPhone = null;
    target.mLlLoginEmail = null;

    // Removing the listeners stops these views from calling back into the fragment after
    // unbinding.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
  }
}
