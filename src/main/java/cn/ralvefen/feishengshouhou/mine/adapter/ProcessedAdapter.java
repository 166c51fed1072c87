/*
 * Binds PendingBean rows into adapter_pending, labelling the name with pendingname and the time
 * with the shoulitime label.
 */
package cn.ralvefen.feishengshouhou.mine.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.mine.bean.PendingBean;

public class ProcessedAdapter extends BaseRecyclerAdapter<PendingBean> {
    private Context mContext;

    public ProcessedAdapter(Context context) {

        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_pending;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        PendingBean bean = getItem(position);
        holder.setText(R.id.pending_name_tv,mContext.getResources().getString(R.string.pendingname,bean.getName()));
        holder.setText(R.id.pending_time_tv,mContext.getResources().getString(R.string.shoulitime,bean.getTime()));
    }
}
