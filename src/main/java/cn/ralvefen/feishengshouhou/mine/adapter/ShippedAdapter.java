/*
 * Shows a list of PendingBean items in rows of the adapter_pending layout, putting each bean's
 * name into the pendingname string and its time into the fahuotime string.
 */
package cn.ralvefen.feishengshouhou.mine.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.mine.bean.PendingBean;

public class ShippedAdapter extends BaseRecyclerAdapter<PendingBean> {
    /**
     * Kept only to reach string resources while binding.
     */
    private Context mContext;

    public ShippedAdapter(Context context) {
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
        holder.setText(R.id.pending_time_tv,mContext.getResources().getString(R.string.fahuotime,bean.getTime()));
    }
}
