package cn.ralvefen.feishengshouhou.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;

public class AuthenticityActivity_ViewBinding implements Unbinder {
  private AuthenticityActivity target;

  private View view2131297001;

  private View view2131297002;

  @UiThread
  public AuthenticityActivity_ViewBinding(AuthenticityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticityActivity_ViewBinding(final AuthenticityActivity target, View source) {
    this.target = target;

    View view;
    target.mTBAuthenticity = Utils.findRequiredViewAsType(source, R.id.TB_authenticity, "field 'mTBAuthenticity'", TitleBar.class);
    target.mEtActivateCode = Utils.findRequiredViewAsType(source, R.id.et_activate_code, "field 'mEtActivateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_saomiao_activate, "field 'mBtnSaomiaoActivate' and method 'onViewClicked'");
    target.mBtnSaomiaoActivate = Utils.castView(view, R.id.btn_saomiao_activate, "field 'mBtnSaomiaoActivate'", Button.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activate, "field 'mBtnActivate' and method 'onViewClicked'");
    target.mBtnActivate = Utils.castView(view, R.id.btn_activate, "field 'mBtnActivate'", Button.class);
    view2131297002 = view;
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
    AuthenticityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTBAuthenticity = null;
    target.mEtActivateCode = null;
    target.mBtnSaomiaoActivate = null;
    target.mBtnActivate = null;

    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
  }
}
