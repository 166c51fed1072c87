/*
 * Builds the order-status summary list. The row position alone picks the status label, not any
 * field of the bean. Positions 1, 7 and 8 add the "user action needed" suffix and switch to the
 * color_de4 highlight. Each case also writes the bare label back into the bean through
 * setStatusName, so code holding the list can read a row's status later. Every row ends with the
 * bean's count.
 */
package cn.ralvefen.feishengshouhou.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.mine.bean.OrderformBean;

public class OrderformAdpater extends BaseRecyclerAdapter<OrderformBean.DataBean> {


    private final Context mContext;

    public OrderformAdpater(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_orderform;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        OrderformBean.DataBean dataBean = getItem(position);
        TextView statusView = holder.getText(R.id.adapter_or_title_tv);
        // Resets the color on every bind because holders are recycled. Without this, a reused
        // holder from highlighted row 1, 7 or 8 would keep color_de4.
        statusView.setTextColor(ResUtil.getColor(R.color.color_333));
        // For example, position 7 shows daishouhuo followed by xuyonghucaozuo in color_de4, while
        // the bean's status name becomes daishouhuo without the suffix.
        switch (position) {
            case 0:
                holder.setText(R.id.adapter_or_title_tv, mContext.getString(R.string.order_form_tip_daishouli));
                dataBean.setStatusName(mContext.getString(R.string.order_form_tip_daishouli));
                break;

            case 1:
                holder.setText(R.id.adapter_or_title_tv, mContext.getString(R.string.order_form_tip_yijiedan)
                        + mContext.getString(R.string.order_form_tip_xuyonghucaozuo));
                statusView.setTextColor(ResUtil.getColor(R.color.color_de4));
                dataBean.setStatusName(ResUtil.getString(R.string.order_form_tip_yijiedan));
                break;

            case 2:
                holder.setText(R.id.adapter_or_title_tv, mContext.getString(R.string.order_form_tip_yifahuo_));
                dataBean.setStatusName(mContext.getString(R.string.order_form_tip_yifahuo_));
                break;

            case 3:
                holder.setText(R.id.adapter_or_title_tv, mContext.getString(R.string.order_form_tip_yiquerenchulizhong));
                dataBean.setStatusName(mContext.getString(R.string.order_form_tip_yiquerenchulizhong));
                break;

            case 4:
                holder.setText(R.id.adapter_or_title_tv, mContext.getString(R.string.order_form_tip_weixiuzhong));
                dataBean.setStatusName(mContext.getString(R.string.order_form_tip_weixiuzhong));
                break;

            case 5:
                holder.setText(R.id.adapter_or_title_tv, mContext.getString(R.string.order_form_tip_weixiuwancheng));
                dataBean.setStatusName(mContext.getString(R.string.order_form_tip_weixiuwancheng));
                break;
            case 6:
                holder.setText(R.id.adapter_or_title_tv, mContext.getString(R.string.order_form_tip_gongchangdailanjian));
                dataBean.setStatusName(mContext.getString(R.string.order_form_tip_gongchangdailanjian));
                break;

            case 7:
                holder.setText(R.id.adapter_or_title_tv, mContext.getString(R.string.order_form_tip_daishouhuo) + mContext.getString(R.string.order_form_tip_xuyonghucaozuo));
                statusView.setTextColor(ResUtil.getColor(R.color.color_de4));
                dataBean.setStatusName(mContext.getString(R.string.order_form_tip_daishouhuo));
                break;

            case 8:
                holder.setText(R.id.adapter_or_title_tv, mContext.getString(R.string.order_form_tip_daipingjia) + mContext.getString(R.string.order_form_tip_xuyonghucaozuo));
                statusView.setTextColor(ResUtil.getColor(R.color.color_de4));
                dataBean.setStatusName(mContext.getString(R.string.order_form_tip_daipingjia));
                break;

            case 9:
                holder.setText(R.id.adapter_or_title_tv, mContext.getString(R.string.order_form_tip_yiwancheng));
                dataBean.setStatusName(mContext.getString(R.string.order_form_tip_yiwancheng));
                break;

            // Positions 10 and above leave both the title text and the bean's status name
            // unchanged.
            default:
                break;
        }

        // Concatenating with the empty string turns the number into text before it is set.
        holder.setText(R.id.adapter_or_number_tv, "" + dataBean.getNum());

    }
}
