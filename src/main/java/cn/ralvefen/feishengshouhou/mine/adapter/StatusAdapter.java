/*
 * Shows StatusBean.DataBean items in the adapter_pending layout, the same row layout
 * ShippedAdapter uses, filling the name line and time line from each item's goods fields and
 * ctime.
 */
package cn.ralvefen.feishengshouhou.mine.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.mine.bean.StatusBean;

public class StatusAdapter extends BaseRecyclerAdapter<StatusBean.DataBean> {
    private Context mContext;
    public StatusAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_pending;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        StatusBean.DataBean bean = getItem(position);
        // Passes two format arguments, goods_name then goods_guige, into the pendingname string
        // that ShippedAdapter fills with only one.
        holder.setText(R.id.pending_name_tv,mContext.getResources().getString(R.string.pendingname,bean.getGoods_name(),bean.getGoods_guige()));
        holder.setText(R.id.pending_time_tv,mContext.getResources().getString(R.string.pendingtime,bean.getCtime()));

    }
}
