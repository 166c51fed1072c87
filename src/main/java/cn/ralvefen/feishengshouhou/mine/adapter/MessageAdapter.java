/*
 * Shows the message list in Chinese or English depending on the user's language setting. Each row
 * gets a title, a body, a time, and an unread dot. setReadMsg marks one message as read by id and
 * refreshes the list, which hides that row's dot.
 */
package cn.ralvefen.feishengshouhou.mine.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.mine.bean.MessageBean;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import java.util.List;

public class MessageAdapter extends BaseRecyclerAdapter<MessageBean.DataBean> {

    private Context mContext;

    public MessageAdapter(Context context) {

        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_message;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        MessageBean.DataBean dataBean = getItem(position);

        // A true language status selects the Chinese title and message. Any other status reads the
        // en_ fields instead.
        if (UserHelper.get().getLanguageStatus()) {//中文
            holder.setText(R.id.adapter_ms_title_tv, dataBean.getTitle());
            holder.setText(R.id.adapter_ms_comtext_tv, dataBean.getMessage());
        }else {//英文
            holder.setText(R.id.adapter_ms_title_tv, dataBean.getEn_title());
            holder.setText(R.id.adapter_ms_comtext_tv, dataBean.getEn_message());
        }

        holder.setText(R.id.adapter_ms_time_tv, dataBean.getCtime_str());

        View view_tip = holder.getView(R.id.view_tip);

        // is_new equal to 0 shows the dot, and any other value hides it. setReadMsg sets the value
        // to 1 to clear the dot.
        if (dataBean.getIs_new() == 0) {
            view_tip.setVisibility(View.VISIBLE);
        } else {
            view_tip.setVisibility(View.GONE);
        }

    }


    /**
     * Returns at once if the passed item already has is_new 1. Otherwise it finds the first item
     * in the adapter's list with an equal id and marks it read. notifyDataSetChanged runs even
     * when no id matches.
     */
    public void setReadMsg(MessageBean.DataBean child) {

        if (child.getIs_new() == 1) {
            return;
        }

        List<MessageBean.DataBean> data = getData();

        if (data == null) {
            return;
        }

        for (MessageBean.DataBean datum : data) {
            Log.e("print", "setReadMsg: "+ datum.getId().equals(child.getId()));
            if (datum.getId().equals(child.getId())) {
                datum.setIs_new(1);
                break;
            }
        }
        notifyDataSetChanged();
    }
}
