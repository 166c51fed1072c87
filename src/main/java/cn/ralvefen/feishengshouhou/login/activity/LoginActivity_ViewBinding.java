/*
 * Connects LoginActivity's annotated fields and its click handler to the views of a layout. The
 * constructor finds each view by id under the source view, casts it to the field's type and stores
 * it on the target. The seven clickable views also get a listener that forwards to onViewClicked,
 * and each is kept in a field here. unbind() reverses this: it nulls the target's fields, detaches
 * those listeners and drops its own references, and it may run only once per binding.
 */
package cn.ralvefen.feishengshouhou.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.feishengshouhou.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call is detected.
   */
  private LoginActivity target;

  /**
   * This field and the six below each keep one clickable view, so unbind() can remove its
   * listener; they are never written to the activity.
   */
  private View view2131296488;

  private View view2131296496;

  private View view2131296489;

  private View view2131296702;

  private View view2131296333;

  private View view2131296329;

  private View view2131296416;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be set;
    // a required id missing from the layout makes the lookup throw, with the description string
    // naming the field and method.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps, lookup then castView, because the same View is also stored
    // for its listener. Fields without a click use the one-step findRequiredViewAsType instead.
    view = Utils.findRequiredView(source, R.id.ll_language, "field 'mLlLanguage' and method 'onViewClicked'");
    target.mLlLanguage = Utils.castView(view, R.id.ll_language, "field 'mLlLanguage'", LinearLayout.class);
    view2131296488 = view;
    // The debouncing listener drops taps that arrive before the previous tap has been handled and
    // reset, so a quick double tap on the login or register button does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onViewClicked switches on its id, so every clickable view shares
        // one handler.
        target.onViewClicked(p0);
      }
    });
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    target.mIvRegister = Utils.findRequiredViewAsType(source, R.id.iv_register, "field 'mIvRegister'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_register, "field 'mLlRegister' and method 'onViewClicked'");
    target.mLlRegister = Utils.castView(view, R.id.ll_register, "field 'mLlRegister'", LinearLayout.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    target.mIvLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'mIvLogin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'mLlLogin' and method 'onViewClicked'");
    target.mLlLogin = Utils.castView(view, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", EditText.class);
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetcode' and method 'onViewClicked'");
    target.mTvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'mTvGetcode'", TextView.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRegisterPsd = Utils.findRequiredViewAsType(source, R.id.et_register_psd, "field 'mEtRegisterPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRegisterContent = Utils.findRequiredViewAsType(source, R.id.ll_register_content, "field 'mLlRegisterContent'", LinearLayout.class);
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPsd = Utils.findRequiredViewAsType(source, R.id.et_login_psd, "field 'mEtLoginPsd'", EditText.class);
    target.mLlLoginContent = Utils.findRequiredViewAsType(source, R.id.ll_login_content, "field 'mLlLoginContent'", LinearLayout.class);
    target.mLlChangePsd = Utils.findRequiredViewAsType(source, R.id.ll_change_psd, "field 'mLlChangePsd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'mForgetTv' and method 'onViewClicked'");
    target.mForgetTv = Utils.castView(view, R.id.forget_tv, "field 'mForgetTv'", TextView.class);
    view2131296416 = view;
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
    LoginActivity target = this.target;
    // A second unbind() finds target already null and throws; target is cleared before the fields
    // so the check holds even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views, so they are null after unbind.
    target.mLlLanguage = null;
    target.mTvRegister = null;
    target.mIvRegister = null;
    target.mLlRegister = null;
    target.mTvLogin = null;
    target.mIvLogin = null;
    target.mLlLogin = null;
    target.mEtRegisterPhone = null;
    target.mEtRegisterCode = null;
    target.mTvGetcode = null;
    target.mEtRegisterPsd = null;
    target.mBtnRegister = null;
    target.mLlRegisterContent = null;
    target.mEtLoginPhone = null;
    target.mEtLoginPsd = null;
    target.mLlLoginContent = null;
    target.mLlChangePsd = null;
    target.mBtnLogin = null;
    target.mForgetTv = null;

    // Removes each listener before dropping the view reference; each anonymous listener captures
    // target, so the views would otherwise keep the activity reachable.
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
