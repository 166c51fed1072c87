/*
 * Fills each pending-message row with three strings taken straight from the bean: its title, its
 * content and its status. No formatting or language switch is applied.
 */
package cn.ralvefen.feishengshouhou.mine.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.mine.bean.PendingMessageBean;

public class PendingMessageAdapter extends BaseRecyclerAdapter<PendingMessageBean> {

    private Context mContext;

    public PendingMessageAdapter(Context context) {

        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_pending_message;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        PendingMessageBean bean = getItem(position);
        holder.setText(R.id.adapter_pms_title_tv,bean.getTitle());
        // The content text comes from the bean's getContext, not from the Android Context held by
        // the adapter.
        holder.setText(R.id.adapter_pms_comtext_tv,bean.getContext());
        holder.setText(R.id.adapter_pms_shouli_tv,bean.getStatus());
    }
}
