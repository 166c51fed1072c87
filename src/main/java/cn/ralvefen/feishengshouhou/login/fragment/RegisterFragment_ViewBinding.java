/*
 * Connects RegisterFragment's annotated fields to views found in a given root view and routes
 * clicks on four of them to onViewClicked. The constructor fills the fields and attaches
 * listeners; unbind reverses this and may run only once, since it clears target first and throws
 * on a second call. References to the four clickable views are kept in separate members because
 * the target's fields are nulled before the listeners are removed.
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

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null marks the bindings as already
   * released.
   */
  private RegisterFragment target;

  /**
   * Held so unbind can detach click listeners without going through the target's fields, which it
   * has already nulled by then.
   */
  private View llRegisterPhoneView;
  private View llRegisterEmailView;
  private View tvGetcodeView;
  private View btnRegisterView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an error quoting the description string when the id is missing from
    // source or the view has the wrong type.
    target.mTvRegisterPhone = Utils.findRequiredViewAsType(source, R.id.tv_register_phone, "field 'mTvRegisterPhone'", TextView.class);
    target.mIvRegisterPhone = Utils.findRequiredViewAsType(source, R.id.iv_register_phone, "field 'mIvRegisterPhone'", ImageView.class);
    // Views that are both a field and a click target are found once, cast for the field, and kept
    // in the matching member for unbind.
    view = Utils.findRequiredView(source, R.id.ll_register_phone, "field 'mLlRegisterPhone' and method 'onViewClicked'");
    target.mLlRegisterPhone = Utils.castView(view, R.id.ll_register_phone, "field 'mLlRegisterPhone'", LinearLayout.class);
    llRegisterPhoneView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one is
    // handled, then passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRegisterEmail = Utils.findRequiredViewAsType(source, R.id.tv_register_email, "field 'mTvRegisterEmail'", TextView.class);
    target.mIvRegisterEmail = Utils.findRequiredViewAsType(source, R.id.iv_register_email, "field 'mIvRegisterEmail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_register_email, "field 'mLlRegisterEmail' and method 'onViewClicked'");
    target.mLlRegisterEmail = Utils.castView(view, R.id.ll_register_email, "field 'mLlRegisterEmail'", LinearLayout.class);
    llRegisterEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvInputAccount = Utils.findRequiredViewAsType(source, R.id.iv_input_account, "field 'mIvInputAccount'", ImageView.class);
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", EditText.class);
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetcode' and method 'onViewClicked'");
    target.mTvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'mTvGetcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRegisterPsd = Utils.findRequiredViewAsType(source, R.id.et_register_psd, "field 'mEtRegisterPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRegisterContent = Utils.findRequiredViewAsType(source, R.id.ll_register_content, "field 'mLlRegisterContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call fails here instead of nulling fields and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRegisterPhone = null;
    target.mIvRegisterPhone = null;
    target.mLlRegisterPhone = null;
    target.mTvRegisterEmail = null;
    target.mIvRegisterEmail = null;
    target.mLlRegisterEmail = null;
    target.mIvInputAccount = null;
    target.mEtRegisterPhone = null;
    target.mEtRegisterCode = null;
    target.mTvGetcode = null;
    target.mEtRegisterPsd = null;
    target.mBtnRegister = null;
    target.mLlRegisterContent = null;

    // Listeners are removed so the views no longer hold a callback into the fragment.
    llRegisterPhoneView.setOnClickListener(null);
    llRegisterPhoneView = null;
    llRegisterEmailView.setOnClickListener(null);
    llRegisterEmailView = null;
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
