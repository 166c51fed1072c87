/*
 * Connects FeedBackDetailsActivity's annotated view fields to views in its layout, and releases
 * them again. The constructor looks up each id under a source view and stores the result in the
 * matching field. It also attaches a debouncing click listener to the submit button that calls
 * onViewClicked. unbind clears every field and the listener, and it can run only once per binding.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;

public class FeedBackDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which lets a second unbind
   * call be detected.
   */
  private FeedBackDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from the button after the field is cleared.
   */
  private View viewBtnTijiaopingjia;

  @UiThread
  public FeedBackDetailsActivity_ViewBinding(FeedBackDetailsActivity target) {
    // With no source view, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackDetailsActivity_ViewBinding(final FeedBackDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the given class. The string names the field in that error.
    target.mTbDetails = Utils.findRequiredViewAsType(source, R.id.tb_details, "field 'mTbDetails'", TitleBar.class);
    target.mTvDanhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'mTvDanhao'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvTijiaoshijian = Utils.findRequiredViewAsType(source, R.id.tv_tijiaoshijian, "field 'mTvTijiaoshijian'", TextView.class);
    target.mTvLianxiren = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren, "field 'mTvLianxiren'", TextView.class);
    target.mTvLianxifangshi = Utils.findRequiredViewAsType(source, R.id.tv_lianxifangshi, "field 'mTvLianxifangshi'", TextView.class);
    target.mTvChangpingmingcheng = Utils.findRequiredViewAsType(source, R.id.tv_changpingmingcheng, "field 'mTvChangpingmingcheng'", TextView.class);
    target.mTvChangpingxinghao = Utils.findRequiredViewAsType(source, R.id.tv_changpingxinghao, "field 'mTvChangpingxinghao'", TextView.class);
    target.mTvChuchangriqi = Utils.findRequiredViewAsType(source, R.id.tv_chuchangriqi, "field 'mTvChuchangriqi'", TextView.class);
    target.mTvJihuoriqi = Utils.findRequiredViewAsType(source, R.id.tv_jihuoriqi, "field 'mTvJihuoriqi'", TextView.class);
    target.mTvBaoxiuqixian = Utils.findRequiredViewAsType(source, R.id.tv_baoxiuqixian, "field 'mTvBaoxiuqixian'", TextView.class);
    target.mTvFankuileixing = Utils.findRequiredViewAsType(source, R.id.tv_fankuileixing, "field 'mTvFankuileixing'", TextView.class);
    target.mTvFankuiText = Utils.findRequiredViewAsType(source, R.id.tv_fankui_text, "field 'mTvFankuiText'", TextView.class);
    target.mRvFankui = Utils.findRequiredViewAsType(source, R.id.rv_fankui, "field 'mRvFankui'", RecyclerView.class);
    target.mTvHuifuText = Utils.findRequiredViewAsType(source, R.id.tv_huifu_text, "field 'mTvHuifuText'", TextView.class);
    target.mRvPingfen = Utils.findRequiredViewAsType(source, R.id.rv_pingfen, "field 'mRvPingfen'", RecyclerView.class);
    // The button is looked up once and then used both for its field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_tijiaopingjia, "field 'mBtnTijiaopingjia' and method 'onViewClicked'");
    target.mBtnTijiaopingjia = Utils.castView(view, R.id.btn_tijiaopingjia, "field 'mBtnTijiaopingjia'", Button.class);
    viewBtnTijiaopingjia = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too quickly, which limits how
    // often the rating request can be sent from this button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLlHuifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'mLlHuifu'", LinearLayout.class);
    target.mTvPinlun = Utils.findRequiredViewAsType(source, R.id.tv_pinlun, "field 'mTvPinlun'", TextView.class);
    target.mFlBtn = Utils.findRequiredViewAsType(source, R.id.fl_btn, "field 'mFlBtn'", FrameLayout.class);
    target.mLlPinfen = Utils.findRequiredViewAsType(source, R.id.ll_pinfen, "field 'mLlPinfen'", LinearLayout.class);
    target.mTvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'mTvPingjia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackDetailsActivity target = this.target;
    // A second unbind call fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbDetails = null;
    target.mTvDanhao = null;
    target.mTvState = null;
    target.mTvTijiaoshijian = null;
    target.mTvLianxiren = null;
    target.mTvLianxifangshi = null;
    target.mTvChangpingmingcheng = null;
    target.mTvChangpingxinghao = null;
    target.mTvChuchangriqi = null;
    target.mTvJihuoriqi = null;
    target.mTvBaoxiuqixian = null;
    target.mTvFankuileixing = null;
    target.mTvFankuiText = null;
    target.mRvFankui = null;
    target.mTvHuifuText = null;
    target.mRvPingfen = null;
    target.mBtnTijiaopingjia = null;
    target.mLlHuifu = null;
    target.mTvPinlun = null;
    target.mFlBtn = null;
    target.mLlPinfen = null;
    target.mTvPingjia = null;

    // Without this step the listener, which holds the activity, would stay on the button after
    // unbind.
    viewBtnTijiaopingjia.setOnClickListener(null);
    viewBtnTijiaopingjia = null;
  }
}
