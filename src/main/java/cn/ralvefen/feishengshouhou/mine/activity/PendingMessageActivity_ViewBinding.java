/*
 * Wires the pending-message screen's layout to the fields of PendingMessageActivity. The
 * constructor looks up each view by id under the given root and stores it on the activity, and
 * unbind later clears all of them. The jisong_tv view is both stored as a field and given a click
 * listener that calls the activity's onViewClicked. This object keeps its own reference to that
 * view so unbind can detach the listener. The constructor must run on the UI thread once the
 * layout is in place, and unbind may run only once per binding.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.mine.view.RatingBar;

public class PendingMessageActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PendingMessageActivity target;

  /**
   * Held only so unbind can remove the click listener set on jisong_tv; the activity's own field
   * for the same view is cleared separately.
   */
  private View jisongTvView;

  @UiThread
  public PendingMessageActivity_ViewBinding(PendingMessageActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must already be
    // somewhere in the activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendingMessageActivity_ViewBinding(final PendingMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type. A layout change that drops one of these ids therefore fails the whole
    // screen at bind time instead of leaving a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPendingMessageChucuoTv = Utils.findRequiredViewAsType(source, R.id.pending_message_chucuo_tv, "field 'mPendingMessageChucuoTv'", TextView.class);
    target.mPendingMessageComtextTv = Utils.findRequiredViewAsType(source, R.id.pending_message_comtext_tv, "field 'mPendingMessageComtextTv'", TextView.class);
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'mImageRecyclerView'", RecyclerView.class);
    target.mGuzhangNameTv = Utils.findRequiredViewAsType(source, R.id.guzhang_name_tv, "field 'mGuzhangNameTv'", TextView.class);
    // Looked up without a type first because the same view serves both the field and the click
    // handler; the cast to TextView happens on the next line.
    view = Utils.findRequiredView(source, R.id.jisong_tv, "field 'mJisongTv' and method 'onViewClicked'");
    target.mJisongTv = Utils.castView(view, R.id.jisong_tv, "field 'mJisongTv'", TextView.class);
    jisongTvView = view;
    // The debouncing listener ignores repeat clicks that arrive while an earlier one is still
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mAddressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'mAddressLl'", LinearLayout.class);
    target.mJihuiShoujianrenTv = Utils.findRequiredViewAsType(source, R.id.jihui_shoujianren_tv, "field 'mJihuiShoujianrenTv'", TextView.class);
    target.mJihuiPhoneTv = Utils.findRequiredViewAsType(source, R.id.jihui_phone_tv, "field 'mJihuiPhoneTv'", TextView.class);
    target.mJihuiAddressTv = Utils.findRequiredViewAsType(source, R.id.jihui_address_tv, "field 'mJihuiAddressTv'", TextView.class);
    target.mBaoxiuWuliuNameTv = Utils.findRequiredViewAsType(source, R.id.baoxiu_wuliu_name_tv, "field 'mBaoxiuWuliuNameTv'", TextView.class);
    target.mBaoxiuWuliuNumberTv = Utils.findRequiredViewAsType(source, R.id.baoxiu_wuliu_number_tv, "field 'mBaoxiuWuliuNumberTv'", TextView.class);
    target.mBaoxiuComtextTv = Utils.findRequiredViewAsType(source, R.id.baoxiu_comtext_tv, "field 'mBaoxiuComtextTv'", TextView.class);
    target.mBaoxiuRecyclerView = Utils.findRequiredViewAsType(source, R.id.baoxiu_recycler_view, "field 'mBaoxiuRecyclerView'", RecyclerView.class);
    target.mJihuiMessNameTv = Utils.findRequiredViewAsType(source, R.id.jihui_mess_name_tv, "field 'mJihuiMessNameTv'", TextView.class);
    target.mJihuiMessNumberTv = Utils.findRequiredViewAsType(source, R.id.jihui_mess_number_tv, "field 'mJihuiMessNumberTv'", TextView.class);
    // Unlike its neighbours, this view is found without a type check, so any view class placed at
    // jihui_name_tv is accepted.
    target.mJihuiNameTv = Utils.findRequiredView(source, R.id.jihui_name_tv, "field 'mJihuiNameTv'");
    target.mJihuiMessageLl = Utils.findRequiredViewAsType(source, R.id.jihui_message_ll, "field 'mJihuiMessageLl'", LinearLayout.class);
    target.mZhiliangStar = Utils.findRequiredViewAsType(source, R.id.zhiliang_star, "field 'mZhiliangStar'", RatingBar.class);
    target.mSuduStar = Utils.findRequiredViewAsType(source, R.id.sudu_star, "field 'mSuduStar'", RatingBar.class);
    target.mTaiduStar = Utils.findRequiredViewAsType(source, R.id.taidu_star, "field 'mTaiduStar'", RatingBar.class);
    target.mSendBaoxiuMessLl = Utils.findRequiredViewAsType(source, R.id.send_baoxiu_mess_ll, "field 'mSendBaoxiuMessLl'", LinearLayout.class);
    target.mPingjiaComtextTv = Utils.findRequiredViewAsType(source, R.id.pingjia_comtext_tv, "field 'mPingjiaComtextTv'", TextView.class);
    target.mPingjiaMssLl = Utils.findRequiredViewAsType(source, R.id.pingjia_mss_ll, "field 'mPingjiaMssLl'", LinearLayout.class);
    target.pingJiaRecyclerView = Utils.findRequiredViewAsType(source, R.id.pingjia_recycler_view, "field 'pingJiaRecyclerView'", RecyclerView.class);
    target.llRepairRecord = Utils.findRequiredViewAsType(source, R.id.ll_repair_record, "field 'llRepairRecord'", LinearLayout.class);
    target.tvKeHuZiSong = Utils.findRequiredViewAsType(source, R.id.tv_kehuzisong, "field 'tvKeHuZiSong'", TextView.class);
    target.llWuLiu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuLiu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingMessageActivity target = this.target;
    // Copying target to a local and nulling the field first means a second call finds null and
    // throws, instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each reference the constructor gave the activity, so its fields no longer point at
    // views after unbinding.
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mPendingMessageChucuoTv = null;
    target.mPendingMessageComtextTv = null;
    target.mImageRecyclerView = null;
    target.mGuzhangNameTv = null;
    target.mJisongTv = null;
    target.mAddressLl = null;
    target.mJihuiShoujianrenTv = null;
    target.mJihuiPhoneTv = null;
    target.mJihuiAddressTv = null;
    target.mBaoxiuWuliuNameTv = null;
    target.mBaoxiuWuliuNumberTv = null;
    target.mBaoxiuComtextTv = null;
    target.mBaoxiuRecyclerView = null;
    target.mJihuiMessNameTv = null;
    target.mJihuiMessNumberTv = null;
    target.mJihuiNameTv = null;
    target.mJihuiMessageLl = null;
    target.mZhiliangStar = null;
    target.mSuduStar = null;
    target.mTaiduStar = null;
    target.mSendBaoxiuMessLl = null;
    target.mPingjiaComtextTv = null;
    target.mPingjiaMssLl = null;
    target.pingJiaRecyclerView = null;
    target.llRepairRecord = null;
    target.tvKeHuZiSong = null;
    target.llWuLiu = null;

    // Detaching the listener stops a late click from calling onViewClicked on an activity that has
    // already been unbound.
    jisongTvView.setOnClickListener(null);
    jisongTvView = null;
  }
}
