/*
 * Binds PendingBean rows into the shared adapter_pending layout, showing the name through the
 * pendingname format string and the time through the querentime label.
 */
package cn.ralvefen.feishengshouhou.mine.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.mine.bean.PendingBean;

public class ConfirmedAdapter extends BaseRecyclerAdapter<PendingBean> {

    private Context mContext;

    public ConfirmedAdapter(Context context) {

        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_pending;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        PendingBean bean = getItem(position);
        // The pendingname format receives only the name here, while PendingAdapter passes a
        // second, empty argument to the same string.
        holder.setText(R.id.pending_name_tv,mContext.getResources().getString(R.string.pendingname,bean.getName()));
        holder.setText(R.id.pending_time_tv,mContext.getResources().getString(R.string.querentime,bean.getTime()));
    }
}
