/*
 * Binds SearchBusinessActivity's title bar, search field and RecyclerView to views looked up by
 * id, and nulls those fields again on unbind. The one-argument constructor passes the window's
 * decor view to the two-argument one, so the activity's layout must already be set when it runs.
 * findRequiredViewAsType throws if an id is missing or the view has another type.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;

public class SearchBusinessActivity_ViewBinding implements Unbinder {
  private SearchBusinessActivity target;

  @UiThread
  public SearchBusinessActivity_ViewBinding(SearchBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBusinessActivity_ViewBinding(SearchBusinessActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBusinessActivity target = this.target;
    // A second unbind throws here rather than nulling fields on a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
  }
}
