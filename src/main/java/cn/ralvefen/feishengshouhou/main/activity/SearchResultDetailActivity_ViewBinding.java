/*
 * Binds the views of SearchResultDetailActivity for ButterKnife. It looks up each annotated view
 * by id under a root view, stores it in the activity's field, and wires the evaluate button to
 * onViewClicked. The one-argument constructor uses the window's decor view as that root. unbind
 * clears the target, every field it set and the click listener, and it may run only once.
 */
package cn.ralvefen.feishengshouhou.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;

public class SearchResultDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private SearchResultDetailActivity target;

  /**
   * Kept separately so unbind can remove the click listener after the activity's button field has
   * already been cleared.
   */
  private View mBtmLijipingjiaView;

  @UiThread
  public SearchResultDetailActivity_ViewBinding(SearchResultDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultDetailActivity_ViewBinding(final SearchResultDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type. The string names the field in that error.
    target.mTbSearchResult = Utils.findRequiredViewAsType(source, R.id.tb_search_result, "field 'mTbSearchResult'", TitleBar.class);
    target.mRvTimeLine = Utils.findRequiredViewAsType(source, R.id.rv_time_line, "field 'mRvTimeLine'", RecyclerView.class);
    target.mTvDindanliushuihao = Utils.findRequiredViewAsType(source, R.id.tv_dindanliushuihao, "field 'mTvDindanliushuihao'", TextView.class);
    target.mTvBaoxiuriqi = Utils.findRequiredViewAsType(source, R.id.tv_baoxiuriqi, "field 'mTvBaoxiuriqi'", TextView.class);
    target.mTvChangpingmingcheng = Utils.findRequiredViewAsType(source, R.id.tv_changpingmingcheng, "field 'mTvChangpingmingcheng'", TextView.class);
    target.mTvChangpingxinghao = Utils.findRequiredViewAsType(source, R.id.tv_changpingxinghao, "field 'mTvChangpingxinghao'", TextView.class);
    target.mTvChuchangriqi = Utils.findRequiredViewAsType(source, R.id.tv_chuchangriqi, "field 'mTvChuchangriqi'", TextView.class);
    target.mTvJihuoriqi = Utils.findRequiredViewAsType(source, R.id.tv_jihuoriqi, "field 'mTvJihuoriqi'", TextView.class);
    target.mTvBaoxiuqixian = Utils.findRequiredViewAsType(source, R.id.tv_baoxiuqixian, "field 'mTvBaoxiuqixian'", TextView.class);
    // The button is first fetched as a plain View because it serves both the field and the click
    // binding. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.btm_lijipingjia, "field 'mBtmLijipingjia' and method 'onViewClicked'");
    target.mBtmLijipingjia = Utils.castView(view, R.id.btm_lijipingjia, "field 'mBtmLijipingjia'", Button.class);
    mBtmLijipingjiaView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbSearchResult = null;
    target.mRvTimeLine = null;
    target.mTvDindanliushuihao = null;
    target.mTvBaoxiuriqi = null;
    target.mTvChangpingmingcheng = null;
    target.mTvChangpingxinghao = null;
    target.mTvChuchangriqi = null;
    target.mTvJihuoriqi = null;
    target.mTvBaoxiuqixian = null;
    target.mBtmLijipingjia = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // button would otherwise keep.
    mBtmLijipingjiaView.setOnClickListener(null);
    mBtmLijipingjiaView = null;
  }
}
