/*
 * Connects AppraiseActivity's annotated fields to views under a given root and routes taps on the
 * submit text to onViewClicked. The constructor must run after the layout is set, because every
 * lookup is required. unbind reverses this once, clearing the fields and the click listener so the
 * views are no longer held.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.mine.view.RatingBar;

public class AppraiseActivity_ViewBinding implements Unbinder {
  private AppraiseActivity target;

  private View mJisongTvView;

  @UiThread
  public AppraiseActivity_ViewBinding(AppraiseActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiseActivity_ViewBinding(final AppraiseActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view is of another type, naming the field
    // in the message.
    target.mTbFeedback = Utils.findRequiredViewAsType(source, R.id.tb_feedback, "field 'mTbFeedback'", TitleBar.class);
    target.mSuduStar = Utils.findRequiredViewAsType(source, R.id.sudu_star, "field 'mSuduStar'", RatingBar.class);
    target.mTaiduStar = Utils.findRequiredViewAsType(source, R.id.taidu_star, "field 'mTaiduStar'", RatingBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The view is fetched once and then cast, because it serves both as the field and as the owner
    // of the click listener.
    view = Utils.findRequiredView(source, R.id.jisong_tv, "field 'mJisongTv' and method 'onViewClicked'");
    target.mJisongTv = Utils.castView(view, R.id.jisong_tv, "field 'mJisongTv'", TextView.class);
    mJisongTvView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is reset, so
    // one submit is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mZhiliangStar = Utils.findRequiredViewAsType(source, R.id.zhiliang_star, "field 'mZhiliangStar'", RatingBar.class);
    target.mContextEdit = Utils.findRequiredViewAsType(source, R.id.context_edit, "field 'mContextEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbFeedback = null;
    target.mSuduStar = null;
    target.mTaiduStar = null;
    target.mRecyclerView = null;
    target.mJisongTv = null;
    target.mZhiliangStar = null;
    target.mContextEdit = null;

    // The listener refers to target, so clearing it and the stored view stops the view from
    // keeping the activity reachable.
    mJisongTvView.setOnClickListener(null);
    mJisongTvView = null;
  }
}
