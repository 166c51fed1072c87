/*
 * Binds MineFragment's views from a given root view: five views that only display data and five
 * clickable ones (mine_bianji_ll, mine_dingdan_tv, tv_zhiliangfankui, mine_setting_tv and
 * message_fl). Each clickable view gets a DebouncingOnClickListener that forwards to the
 * fragment's onViewClicked, and the view is stored in a field. unbind nulls every bound field on
 * the fragment, then removes the listeners through the stored views, and throws if called a second
 * time.
 */
package cn.ralvefen.feishengshouhou.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.feishengshouhou.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of the five stored views is the one that gets a click listener below; it is kept so
   * unbind can detach that listener.
   */
  private View view2131297014;

  private View view2131297015;

  private View view2131297016;

  private View view2131297017;

  private View view2131297018;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // These five views only display data and get no listener.
    target.mMineTitleImage = Utils.findRequiredViewAsType(source, R.id.mine_title_image, "field 'mMineTitleImage'", ImageView.class);
    target.mMineNameTv = Utils.findRequiredViewAsType(source, R.id.mine_name_tv, "field 'mMineNameTv'", TextView.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'mMessageTv'", TextView.class);
    target.mMineIdTv = Utils.findRequiredViewAsType(source, R.id.mine_id_tv, "field 'mMineIdTv'", TextView.class);
    target.mMineBianjiTv = Utils.findRequiredViewAsType(source, R.id.mine_bianji_tv, "field 'mMineBianjiTv'", TextView.class);
    // Required: if mine_bianji_ll is missing from the layout, this throws with a message naming
    // the field and method.
    view = Utils.findRequiredView(source, R.id.mine_bianji_ll, "field 'mMineBianjiLl' and method 'onViewClicked'");
    target.mMineBianjiLl = Utils.castView(view, R.id.mine_bianji_ll, "field 'mMineBianjiLl'", LinearLayout.class);
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_dingdan_tv, "field 'mMineDingdanTv' and method 'onViewClicked'");
    target.mMineDingdanTv = Utils.castView(view, R.id.mine_dingdan_tv, "field 'mMineDingdanTv'", TextView.class);
    view2131297015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound to two handlers, as the message lists, so its listener below calls both.
    view = Utils.findRequiredView(source, R.id.tv_zhiliangfankui, "field 'mTvZhiliangfankui', method 'onViewClicked', and method 'onViewClicked'");
    target.mTvZhiliangfankui = Utils.castView(view, R.id.tv_zhiliangfankui, "field 'mTvZhiliangfankui'", TextView.class);
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked runs first and the View overload second, on every click
        // that gets past the debounce.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_tv, "field 'mMineSettingTv' and method 'onViewClicked'");
    target.mMineSettingTv = Utils.castView(view, R.id.mine_setting_tv, "field 'mMineSettingTv'", TextView.class);
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // message_fl is a FrameLayout, unlike the text rows, so castView checks for that type.
    view = Utils.findRequiredView(source, R.id.message_fl, "field 'mMessageFl' and method 'onViewClicked'");
    target.mMessageFl = Utils.castView(view, R.id.message_fl, "field 'mMessageFl'", FrameLayout.class);
    view2131297018 = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineTitleImage = null;
    target.mMineNameTv = null;
    target.mMessageTv = null;
    target.mMineIdTv = null;
    target.mMineBianjiTv = null;
    target.mMineBianjiLl = null;
    target.mMineDingdanTv = null;
    target.mTvZhiliangfankui = null;
    target.mMineSettingTv = null;
    target.mMessageFl = null;

    // Listeners are removed after the fragment's fields are nulled; the views can still be reached
    // through these stored fields.
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131297015.setOnClickListener(null);
    view2131297015 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
  }
}
