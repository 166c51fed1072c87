/*
 * Connects ImagePreViewActivity's three @BindView fields to the views in its layout and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root it is given.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;

public class ImagePreViewActivity_ViewBinding implements Unbinder {
  private ImagePreViewActivity target;

  @UiThread
  public ImagePreViewActivity_ViewBinding(ImagePreViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreViewActivity_ViewBinding(ImagePreViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class, so the layout
    // must contain all three views.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'mViewPager'", ViewPager.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'mSizeTv'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreViewActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSizeTv = null;
    target.mTitleBar = null;
  }
}
