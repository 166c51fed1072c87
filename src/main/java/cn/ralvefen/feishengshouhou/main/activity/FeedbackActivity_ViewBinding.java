/*
 * Looks up the views of a feedback screen inside a given root view, stores them in the activity's
 * fields, and sends clicks on the scan button, the feedback-type row and the submit button to the
 * activity's one onViewClicked handler. The constructors run on the UI thread after the layout is
 * in place. unbind reverses that work: it clears every field that was set and detaches the three
 * click listeners whose views are kept here. The target reference also serves as the bound flag,
 * so a second unbind throws.
 */
package cn.ralvefen.feishengshouhou.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, so a null value means the bindings were
     * already cleared.
     */
    private FeedbackActivity target;

    /**
     * The three clickable views are kept only so that unbind can remove their listeners. Each
     * field matches one of the three listener blocks below, in the same order.
     */
    private View view2131296335;
    private View view2131296485;
    private View view2131296336;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the hierarchy or the view has a
        // different type. The quoted text names the field in that error.
        target.mTbWarranty = Utils.findRequiredViewAsType(source, R.id.tb_warranty, "field 'mTbWarranty'", TitleBar.class);
        target.mEtScanQr = Utils.findRequiredViewAsType(source, R.id.et_scan_qr, "field 'mEtScanQr'", EditText.class);
        View view;
        // Found as a plain View first, so the same object can be cast into the field, kept for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_scan, "field 'mBtnScan' and method 'onViewClicked'");
        target.mBtnScan = Utils.castView(view, R.id.btn_scan, "field 'mBtnScan'", Button.class);
        view2131296335 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All three
        // handlers call the same onViewClicked with the clicked view, so that method must tell the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvProductModel = Utils.findRequiredViewAsType(source, R.id.tv_product_model, "field 'mTvProductModel'", TextView.class);
        target.mTvProductionData = Utils.findRequiredViewAsType(source, R.id.tv_production_data, "field 'mTvProductionData'", TextView.class);
        target.mTvActivatedata = Utils.findRequiredViewAsType(source, R.id.tv_activate_data, "field 'mTvActivatedata'", TextView.class);
        target.mTvWarrantyPeriod = Utils.findRequiredViewAsType(source, R.id.tv_warranty_period, "field 'mTvWarrantyPeriod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_feedback_type, "field 'mLlFeedbackType' and method 'onViewClicked'");
        target.mLlFeedbackType = Utils.castView(view, R.id.ll_feedback_type, "field 'mLlFeedbackType'", LinearLayout.class);
        view2131296485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvFeedbackType = Utils.findRequiredViewAsType(source, R.id.tv_feedback_type, "field 'mTvFeedbackType'", TextView.class);
        target.mEtWentimiaoshu = Utils.findRequiredViewAsType(source, R.id.et_wentimiaoshu, "field 'mEtWentimiaoshu'", EditText.class);
        target.mRvWentifankui = Utils.findRequiredViewAsType(source, R.id.rv_wentifankui, "field 'mRvWentifankui'", RecyclerView.class);
        target.mEtLainxirenName = Utils.findRequiredViewAsType(source, R.id.et_lainxiren_name, "field 'mEtLainxirenName'", EditText.class);
        target.mEtLianxirenFangshi = Utils.findRequiredViewAsType(source, R.id.et_lianxiren_fangshi, "field 'mEtLianxirenFangshi'", EditText.class);
        target.mEtLianxirenSite = Utils.findRequiredViewAsType(source, R.id.et_lianxiren_site, "field 'mEtLianxirenSite'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view2131296336 = view;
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
        FeedbackActivity target = this.target;
        // Fails fast on a second call instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbWarranty = null;
        target.mEtScanQr = null;
        target.mBtnScan = null;
        target.mTvProductModel = null;
        target.mTvProductionData = null;
        target.mTvActivatedata = null;
        target.mTvWarrantyPeriod = null;
        target.mLlFeedbackType = null;
        target.mTvFeedbackType = null;
        target.mEtWentimiaoshu = null;
        target.mRvWentifankui = null;
        target.mEtLainxirenName = null;
        target.mEtLianxirenFangshi = null;
        target.mEtLianxirenSite = null;
        target.mBtnSubmit = null;

        // Removing the listeners drops the anonymous handlers, which hold the final target, from
        // the views before the references are cleared.
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131296485.setOnClickListener(null);
        view2131296485 = null;
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
    }
}
