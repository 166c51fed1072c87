/*
 * Shows one row per feedback item with the product name, its specification text, its creation
 * time, and a status label chosen from the item's numeric status string.
 */
package cn.ralvefen.feishengshouhou.mine.adapter;

import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.mine.bean.QuanbuBean;

public class QuanbuAdapter extends BaseRecyclerAdapter<QuanbuBean.DataBean> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_quanbu;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        QuanbuBean.DataBean dataBean = getItem(position);

        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_guige = holder.getView(R.id.tv_guige);
        TextView tv_state = holder.getView(R.id.tv_state);
        // Puts the specification text view into its selected state on every bind.
        tv_guige.setSelected(true);
        TextView tv_time = holder.getView(R.id.tv_time);
        tv_name.setText(dataBean.getGoods_name());
        tv_guige.setText(dataBean.getGoods_guige());
        tv_time.setText(dataBean.getCtime());
        // The status string is parsed as an integer: "0" shows yitijiao, "1" shows yihuifu, and
        // any other number shows yiwancheng. A non-numeric or null status makes Integer.valueOf
        // throw.
        if (Integer.valueOf(dataBean.getStatus())==0){
            tv_state.setText(R.string.yitijiao);
        }else if (Integer.valueOf(dataBean.getStatus())==1){
            tv_state.setText(R.string.yihuifu);

        }else {
            tv_state.setText(R.string.yiwancheng);
        }


    }
}
