/*
 * Binds a SelectorTypeDialog's cancel and confirm texts and its two RecyclerViews to the dialog's
 * fields. Clicks on both texts go to onViewClicked through debouncing listeners, and unbind nulls
 * the fields and detaches those listeners. Every lookup is required, so a layout lacking any of
 * the four ids throws during binding.
 */
package cn.ralvefen.feishengshouhou.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.feishengshouhou.R;

public class SelectorTypeDialog_ViewBinding implements Unbinder {
  private SelectorTypeDialog target;

  private View view2131297021;

  private View view2131297022;

  @UiThread
  public SelectorTypeDialog_ViewBinding(SelectorTypeDialog target) {
    // Searches the dialog window's decor view, so the dialog's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectorTypeDialog_ViewBinding(final SelectorTypeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists are bound only as fields, with no listener, so unbind has nothing to detach
    // for them.
    target.mRvChildType = Utils.findRequiredViewAsType(source, R.id.rv_child_type, "field 'mRvChildType'", RecyclerView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorTypeDialog target = this.target;
    // target is nulled on the first call, so unbinding a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mRvChildType = null;
    target.mRvType = null;

    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
  }
}
