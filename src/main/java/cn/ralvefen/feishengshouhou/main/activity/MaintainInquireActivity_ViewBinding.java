/*
 * Connects MaintainInquireActivity's annotated fields to views in its layout, routes clicks on six
 * of them to onViewClicked, and undoes both in unbind. The one-argument constructor uses the
 * window's decor view as the search root. The two-argument constructor finds and casts each id,
 * and fails with the quoted field description if a view is missing or has the wrong type. Views
 * with click handlers are kept in fields so unbind can remove their listeners. unbind works only
 * once, because it clears target first.
 */
package cn.ralvefen.feishengshouhou.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;

public class MaintainInquireActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private MaintainInquireActivity target;

  private View view2131296335;

  private View view2131296494;

  private View view2131296495;

  private View view2131296501;

  private View view2131296502;

  private View view2131296332;

  @UiThread
  public MaintainInquireActivity_ViewBinding(MaintainInquireActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainInquireActivity_ViewBinding(final MaintainInquireActivity target, View source) {
    this.target = target;

    View view;
    target.mTbMaintain = Utils.findRequiredViewAsType(source, R.id.tb_maintain, "field 'mTbMaintain'", TitleBar.class);
    target.mEtScanQr = Utils.findRequiredViewAsType(source, R.id.et_scan_qr, "field 'mEtScanQr'", EditText.class);
    // When a view needs both a field and a click handler, it is found once and then cast, and that
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'mBtnScan' and method 'onViewClicked'");
    target.mBtnScan = Utils.castView(view, R.id.btn_scan, "field 'mBtnScan'", Button.class);
    view2131296335 = view;
    // DebouncingOnClickListener suppresses a rapid second click, so a quick double tap does not
    // run onViewClicked twice, for example opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtMaintainOdd = Utils.findRequiredViewAsType(source, R.id.et_maintain_odd, "field 'mEtMaintainOdd'", EditText.class);
    target.mTvPurchaseodd = Utils.findRequiredViewAsType(source, R.id.tv_purchase_odd, "field 'mTvPurchaseodd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_purchase_odd, "field 'mLlPurchaseOdd' and method 'onViewClicked'");
    target.mLlPurchaseOdd = Utils.castView(view, R.id.ll_purchase_odd, "field 'mLlPurchaseOdd'", LinearLayout.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPurchaseOver = Utils.findRequiredViewAsType(source, R.id.tv_purchase_over, "field 'mTvPurchaseOver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_purchase_over, "field 'mLlPurchaseOver' and method 'onViewClicked'");
    target.mLlPurchaseOver = Utils.castView(view, R.id.ll_purchase_over, "field 'mLlPurchaseOver'", LinearLayout.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRepairsOdd = Utils.findRequiredViewAsType(source, R.id.tv_repairs_odd, "field 'mTvRepairsOdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_repairs_odd, "field 'mLlRepairsOdd' and method 'onViewClicked'");
    target.mLlRepairsOdd = Utils.castView(view, R.id.ll_repairs_odd, "field 'mLlRepairsOdd'", LinearLayout.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRepairsOver = Utils.findRequiredViewAsType(source, R.id.tv_repairs_over, "field 'mTvRepairsOver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_repairs_over, "field 'mLlRepairsOver' and method 'onViewClicked'");
    target.mLlRepairsOver = Utils.castView(view, R.id.ll_repairs_over, "field 'mLlRepairsOver'", LinearLayout.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'mBtnQuery' and method 'onViewClicked'");
    target.mBtnQuery = Utils.castView(view, R.id.btn_query, "field 'mBtnQuery'", Button.class);
    view2131296332 = view;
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
    MaintainInquireActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null so the activity no longer holds its views.
    target.mTbMaintain = null;
    target.mEtScanQr = null;
    target.mBtnScan = null;
    target.mEtMaintainOdd = null;
    target.mTvPurchaseodd = null;
    target.mLlPurchaseOdd = null;
    target.mTvPurchaseOver = null;
    target.mLlPurchaseOver = null;
    target.mTvRepairsOdd = null;
    target.mLlRepairsOdd = null;
    target.mTvRepairsOver = null;
    target.mLlRepairsOver = null;
    target.mBtnQuery = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}
