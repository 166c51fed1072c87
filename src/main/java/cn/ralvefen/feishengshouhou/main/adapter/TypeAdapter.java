/*
 * Binds the top-level category list. Each name is shown in Chinese or English according to
 * UserHelper's language flag, and at most one row is marked as current. setCurrentPosition stores
 * the chosen index and rebinds all rows, which underlines and selects that row and resets the
 * others.
 */
package cn.ralvefen.feishengshouhou.main.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.main.bean.TypeBean;
import cn.ralvefen.feishengshouhou.until.UserHelper;

/**
 * Describe：分类列表adapter
 */

public class TypeAdapter extends BaseRecyclerAdapter<TypeBean.DataBean> {

    /**
     * The initial -1 matches no position, so no row starts out current.
     */
    private int mCurrentPosition = -1;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_type;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        TypeBean.DataBean mTypeBean = getItem(position);

        TextView mTvType = holder.getView(R.id.tv_type);
        if (UserHelper.get().getLanguageStatus()) {
            //中文
            mTvType.setText(mTypeBean.type_name);
        } else {
            //英文
            mTvType.setText(mTypeBean.type_en_name);
        }

        if (mCurrentPosition == position) {
            // setFlags replaces all paint flags, so the other branch must restore a full flag set
            // instead of only clearing the underline.
            mTvType.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//设置文字的下划线，以实现特殊显示
            mTvType.getPaint().setAntiAlias(true);//抗锯齿
            mTvType.setSelected(true);
        } else {
            mTvType.getPaint().setFlags(Paint.EMBEDDED_BITMAP_TEXT_FLAG | Paint.DEV_KERN_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//取消下滑线
            mTvType.getPaint().setAntiAlias(true);//抗锯齿
            mTvType.setSelected(false);
        }

    }

    /**
     * 改变单击选择状态改变位置
     */
    public void setCurrentPosition(int position) {
        mCurrentPosition = position;

        // Rebinding every row is what removes the underline and selection from the previously
        // current row.
        notifyDataSetChanged();
    }
}
