/*
 * Wires SettingActivity's title bar and its three setting rows to views found in the window or a
 * given root view. Clicks on the rows go through ButterKnife's DebouncingOnClickListener, which
 * drops repeat clicks that come too close together, and then reach target.onViewClicked. The
 * clicked views are kept in fields so unbind can remove their listeners after nulling the target's
 * fields; a second unbind throws.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Holds the password row so unbind can remove its listener; the two fields below do the same for
   * the about and logout rows.
   */
  private View view2131297023;

  private View view2131297024;

  private View view2131297025;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // findRequiredView throws if the id is not in the layout, and the message names both the field
    // and the method. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.setting_password_tv, "field 'mSettingPasswordTv' and method 'onViewClicked'");
    target.mSettingPasswordTv = Utils.castView(view, R.id.setting_password_tv, "field 'mSettingPasswordTv'", TextView.class);
    view2131297023 = view;
    // Passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_tv, "field 'mSettingAboutTv' and method 'onViewClicked'");
    target.mSettingAboutTv = Utils.castView(view, R.id.setting_about_tv, "field 'mSettingAboutTv'", TextView.class);
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout_tv, "field 'mSettingLogoutTv' and method 'onViewClicked'");
    target.mSettingLogoutTv = Utils.castView(view, R.id.setting_logout_tv, "field 'mSettingLogoutTv'", TextView.class);
    view2131297025 = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSettingPasswordTv = null;
    target.mSettingAboutTv = null;
    target.mSettingLogoutTv = null;

    // Removing the listeners drops the views' references to listeners that hold the activity.
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
  }
}
