/*
 * Binds each repair record to a row showing its product name, order serial number and repair date.
 * The serial number and date are substituted into string resources and then parsed with
 * Html.fromHtml, so any markup in those resources is rendered rather than shown as text.
 */
package cn.ralvefen.feishengshouhou.main.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.main.bean.RepairListBean;

/**
 * Describe：查询结果adapter
 */

public class SearchResultAdapter extends BaseRecyclerAdapter<RepairListBean.DataBean> {

    private final Context mContext;

    public SearchResultAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_search_result;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        RepairListBean.DataBean mBean = getItem(position);
        TextView mTvName = holder.getView(R.id.tv_name);
        TextView mTvSerialNumber = holder.getView(R.id.tv_serial_number);
        TextView mTvRepairDate = holder.getView(R.id.tv_repair_date);

        //商品名称
        mTvName.setText(mBean.goods_name);
        // getString puts order_sn into the resource's format argument, and the formatted result is
        // parsed as HTML before display.
        mTvSerialNumber.setText(Html.fromHtml(mContext.getString(R.string.dingdanliushuihao_, mBean.order_sn)));
        mTvRepairDate.setText(Html.fromHtml(mContext.getString(R.string.baoxiuriqi_, mBean.ctime)));

    }
}
