/*
 * Binds RepairsActivity's views by id and wires up its clicks. Each view is looked up in the
 * source view, which is the window's decor view by default, and cast to the type of its field. The
 * scan, fault-type and submit views get debouncing listeners that all forward to onViewClicked.
 * Those three views are kept in fields so unbind can later remove their listeners. Unbind also
 * nulls every bound field, and it may run only once.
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

public class RepairsActivity_ViewBinding implements Unbinder {
    private RepairsActivity target;
    private View btnScanView;
    private View llFaultTypeView;
    private View btnSubmitView;

    @UiThread
    public RepairsActivity_ViewBinding(RepairsActivity target) {
        // The decor view is used as the source so that lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairsActivity_ViewBinding(final RepairsActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws, and the quoted field name is included
        // in the message.
        target.mTbWarranty = Utils.findRequiredViewAsType(source, R.id.tb_warranty, "field 'mTbWarranty'", TitleBar.class);
        target.mEtScanQr = Utils.findRequiredViewAsType(source, R.id.et_scan_qr, "field 'mEtScanQr'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_scan, "field 'mBtnScan' and method 'onViewClicked'");
        target.mBtnScan = Utils.castView(view, R.id.btn_scan, "field 'mBtnScan'", Button.class);
        btnScanView = view;
        // Ignores a click that follows another in quick succession, so a double tap on the button
        // does not call onViewClicked twice.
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
        view = Utils.findRequiredView(source, R.id.ll_fault_type, "field 'mLlFaultType' and method 'onViewClicked'");
        target.mLlFaultType = Utils.castView(view, R.id.ll_fault_type, "field 'mLlFaultType'", LinearLayout.class);
        llFaultTypeView = view;
        // The fault-type row forwards to the same handler, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvFaultType = Utils.findRequiredViewAsType(source, R.id.tv_fault_type, "field 'mTvFaultType'", TextView.class);
        target.mEtWentimiaoshu = Utils.findRequiredViewAsType(source, R.id.et_wentimiaoshu, "field 'mEtWentimiaoshu'", EditText.class);
        target.mRvWentifankui = Utils.findRequiredViewAsType(source, R.id.rv_wentifankui, "field 'mRvWentifankui'", RecyclerView.class);
        target.mEtLainxirenName = Utils.findRequiredViewAsType(source, R.id.et_lainxiren_name, "field 'mEtLainxirenName'", EditText.class);
        target.mEtLianxirenFangshi = Utils.findRequiredViewAsType(source, R.id.et_lianxiren_fangshi, "field 'mEtLianxirenFangshi'", EditText.class);
        target.mEtLianxirenSite = Utils.findRequiredViewAsType(source, R.id.et_lianxiren_site, "field 'mEtLianxirenSite'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        // Submit is debounced as well, which keeps a quick double tap from starting two submits.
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
        RepairsActivity target = this.target;
        // The target is nulled on the next line, so a second unbind call fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbWarranty = null;
        target.mEtScanQr = null;
        target.mBtnScan = null;
        target.mTvProductModel = null;
        target.mTvProductionData = null;
        target.mTvActivatedata = null;
        target.mTvWarrantyPeriod = null;
        target.mLlFaultType = null;
        target.mTvFaultType = null;
        target.mEtWentimiaoshu = null;
        target.mRvWentifankui = null;
        target.mEtLainxirenName = null;
        target.mEtLianxirenFangshi = null;
        target.mEtLianxirenSite = null;
        target.mBtnSubmit = null;

        // Removing the listeners drops their references to the activity.
        btnScanView.setOnClickListener(null);
        btnScanView = null;
        llFaultTypeView.setOnClickListener(null);
        llFaultTypeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
