/*
 * Fills MessageDetailsActivity's four @BindView fields from its layout and sets them back to null
 * on unbind. The single-argument constructor searches the activity window's decor view, and the
 * two-argument form takes any root view.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    this.target = target;

    // Each call throws if the id is missing or the view found is not of the given class, so the
    // layout must provide a TitleBar, two TextViews and a WebView under these ids.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mMsdTitleTv = Utils.findRequiredViewAsType(source, R.id.msd_title_tv, "field 'mMsdTitleTv'", TextView.class);
    target.mMsdTimeTv = Utils.findRequiredViewAsType(source, R.id.msd_time_tv, "field 'mMsdTimeTv'", TextView.class);
    target.mWeiView = Utils.findRequiredViewAsType(source, R.id.weiView, "field 'mWeiView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // Only the first unbind succeeds. It clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMsdTitleTv = null;
    target.mMsdTimeTv = null;
    target.mWeiView = null;
  }
}
