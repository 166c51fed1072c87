/*
 * Binds PendingBean rows into adapter_pending. The name goes through the pendingname format, given
 * an empty second argument, and the time goes through the pendingtime label.
 */
package cn.ralvefen.feishengshouhou.mine.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.mine.bean.PendingBean;

public class PendingAdapter extends BaseRecyclerAdapter<PendingBean> {

    private Context mContext;

    public PendingAdapter(Context context) {

        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_pending;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        PendingBean bean = getItem(position);
        holder.setText(R.id.pending_name_tv,mContext.getResources().getString(R.string.pendingname,bean.getName(),""));
        holder.setText(R.id.pending_time_tv,mContext.getResources().getString(R.string.pendingtime,bean.getTime()));
    }
}
