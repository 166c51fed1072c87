/*
 * Connects EvaluateActivity's view fields to views found by id in a given view tree and routes
 * debounced taps on tv_evaluate to onViewClicked. The constructor fills the fields and stores the
 * clickable view, and unbind later nulls the fields and detaches that view's listener.
 */
package cn.ralvefen.feishengshouhou.main.activity;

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

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Kept here so unbind can still reach the clickable view after it has nulled the activity's own
   * field for it.
   */
  private View tvEvaluateView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    target.mTbEvaluate = Utils.findRequiredViewAsType(source, R.id.tb_evaluate, "field 'mTbEvaluate'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditContext = Utils.findRequiredViewAsType(source, R.id.edit_context, "field 'mEditContext'", EditText.class);
    View view;
    // Looked up as a plain View first because the same view supplies both the field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'mTvEvaluate' and method 'onViewClicked'");
    target.mTvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'mTvEvaluate'", TextView.class);
    tvEvaluateView = view;
    // The debouncing listener filters rapid repeated taps so that one burst of taps does not run
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRatingbarQuality = Utils.findRequiredViewAsType(source, R.id.ratingbar_quality, "field 'mRatingbarQuality'", RatingBar.class);
    target.mRatingbarSpeed = Utils.findRequiredViewAsType(source, R.id.ratingbar_speed, "field 'mRatingbarSpeed'", RatingBar.class);
    target.mRatingbarAttitude = Utils.findRequiredViewAsType(source, R.id.ratingbar_attitude, "field 'mRatingbarAttitude'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second unbind fails here instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbEvaluate = null;
    target.mRecyclerView = null;
    target.mEditContext = null;
    target.mTvEvaluate = null;
    target.mRatingbarQuality = null;
    target.mRatingbarSpeed = null;
    target.mRatingbarAttitude = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
  }
}
