/*
 * Binds QuanbuFragment's RecyclerView, EmptyView and TwinklingRefreshLayout from a given root
 * view, throwing if an id is missing or the view has another type, and nulls them on unbind. No
 * listeners are set here, so unbind only clears fields. A second unbind throws because the target
 * is already cleared.
 */
package cn.ralvefen.feishengshouhou.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.feishengshouhou.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class QuanbuFragment_ViewBinding implements Unbinder {
  private QuanbuFragment target;

  @UiThread
  public QuanbuFragment_ViewBinding(QuanbuFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mTwinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinkling_refresh, "field 'mTwinklingRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanbuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mTwinklingRefresh = null;
  }
}
