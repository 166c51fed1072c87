package cn.ralvefen.feishengshouhou.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;

public class ProductShipmentActivity_ViewBinding implements Unbinder {
  private ProductShipmentActivity target;

  private View view2131297005;

  @UiThread
  public ProductShipmentActivity_ViewBinding(ProductShipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductShipmentActivity_ViewBinding(final ProductShipmentActivity target, View source) {
    this.target = target;

    View view;
    target.mTbShipment = Utils.findRequiredViewAsType(source, R.id.tb_shipment, "field 'mTbShipment'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_activate, "field 'mBtnActivate' and method 'onViewClicked'");
    target.mBtnActivate = Utils.castView(view, R.id.btn_activate, "field 'mBtnActivate'", Button.class);
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductShipmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbShipment = null;
    target.mBtnActivate = null;

    view2131297005.setOnClickListener(null);
    view2131297005 = null;
  }
}
