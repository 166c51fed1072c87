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

public class ProductActivationActivity_ViewBinding implements Unbinder {
  private ProductActivationActivity target;

  private View view2131297003;

  private View view2131297004;

  @UiThread
  public ProductActivationActivity_ViewBinding(ProductActivationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivationActivity_ViewBinding(final ProductActivationActivity target, View source) {
    this.target = target;

    View view;
    target.mTBAuthenticity = Utils.findRequiredViewAsType(source, R.id.TB_authenticity, "field 'mTBAuthenticity'", TitleBar.class);
    target.mEtActivateCode = Utils.findRequiredViewAsType(source, R.id.et_activate_code, "field 'mEtActivateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_saomiao_activate, "field 'mBtnSaomiaoActivate' and method 'onViewClicked'");
    target.mBtnSaomiaoActivate = Utils.castView(view, R.id.btn_saomiao_activate, "field 'mBtnSaomiaoActivate'", Button.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activate, "field 'mBtnActivate' and method 'onViewClicked'");
    target.mBtnActivate = Utils.castView(view, R.id.btn_activate, "field 'mBtnActivate'", Button.class);
    view2131297004 = view;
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
    ProductActivationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTBAuthenticity = null;
    target.mEtActivateCode = null;
    target.mBtnSaomiaoActivate = null;
    target.mBtnActivate = null;

    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
  }
}
