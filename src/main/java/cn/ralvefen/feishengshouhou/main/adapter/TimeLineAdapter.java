/*
 * Draws an order's progress history as a vertical timeline. Each row's circle, time highlight and
 * state colour depend on whether it is the only entry, the first, the last or one in between, and
 * the first row is treated as the latest. The state text comes from a string resource picked by
 * the entry's status code.
 */
package cn.ralvefen.feishengshouhou.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.main.bean.SearchResultDetailBean;

/**
 * Describe：进度时间线adapter
 */

public class TimeLineAdapter extends BaseRecyclerAdapter<SearchResultDetailBean.DataBean.ScheduleBean> {

    private final Context mContext;

    public TimeLineAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.pop_item;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        SearchResultDetailBean.DataBean.ScheduleBean mBean = getItem(position);

        ImageView mIvCircle = holder.getImage(R.id.iv_circle);
        TextView mTvTime = holder.getView(R.id.tv_time);
        TextView mTvState = holder.getView(R.id.tv_state);
        // The state label is always selected. Only the time view's selected state varies between
        // rows.
        mTvState.setSelected(true);

        // A lone entry always gets the highlight circle and colour, so even status 3 is not drawn
        // in the completion colour here.
        if (getItemCount() == 1) {
            //只有一个
            mIvCircle.setBackgroundResource(R.drawable.shape_circle_ee6);
            mTvTime.setSelected(true);
            mTvState.setTextColor(ResUtil.getColor(R.color.color_ee6));
        } else {
            // Example with three entries: position 0 gets the highlight, position 1 the middle
            // circle and position 2 the end circle, and both of the last two use grey text.
            if (position == 0) {
                //最新一条，已完成时单独着色
                if (mBean.status == 3) {
                    mIvCircle.setBackgroundResource(R.drawable.shape_circle_5bd);
                    mTvState.setTextColor(ResUtil.getColor(R.color.color_5bd));
                } else {
                    mIvCircle.setBackgroundResource(R.drawable.shape_circle_ee6);
                    mTvState.setTextColor(ResUtil.getColor(R.color.color_ee6));
                }
                mTvTime.setSelected(true);
            } else {
                if (position == getItemCount() - 1) {
                    mIvCircle.setBackgroundResource(R.drawable.shape_circle_bfbfbf);
                    mTvTime.setSelected(false);
                    mTvState.setTextColor(ResUtil.getColor(R.color.color_999));
                } else {
                    mIvCircle.setBackgroundResource(R.drawable.shape_circle_r10);
                    mTvTime.setSelected(false);

                    mTvState.setTextColor(ResUtil.getColor(R.color.color_999));
                }
            }
        }

        mTvTime.setText(mBean.ctime);

        // Status codes outside 1 to 4 set no text, so a recycled row keeps its previous state
        // label.
        switch (mBean.status) {
            case 1:
                //已评价
                mTvState.setText(mContext.getString(R.string.yipingjia));
                break;
            case 2:
                //已申请
                mTvState.setText(mContext.getString(R.string.yishenqing));
                break;
            case 3:
                //已完成
                mTvState.setText(mContext.getString(R.string.yiwancheng));
                break;
            case 4:
                //待评价
                mTvState.setText(mContext.getString(R.string.daipingjia));
                break;
        }

    }
}
