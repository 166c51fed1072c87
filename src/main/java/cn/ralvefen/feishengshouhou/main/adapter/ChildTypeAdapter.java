/*
 * Binds subtype rows of a category list. Each row shows the subtype's Chinese or English name,
 * chosen by UserHelper's language flag. Its selection icon mirrors the item's isSelected field.
 * The adapter reads isSelected only at bind time, so a changed flag appears only after the row is
 * rebound.
 */
package cn.ralvefen.feishengshouhou.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.main.bean.TypeBean;
import cn.ralvefen.feishengshouhou.until.UserHelper;

/**
 * Describe：子类型列表adapter
 */

public class ChildTypeAdapter extends BaseRecyclerAdapter<TypeBean.DataBean.SubsetBean> {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_child_type;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        TypeBean.DataBean.SubsetBean mSubsetBean = getItem(position);

        TextView mTvChildTypeName = holder.getView(R.id.tv_child_type_name);
        ImageView mIvSelected = holder.getView(R.id.iv_selected);
        if (UserHelper.get().getLanguageStatus()) {
            //中文
            mTvChildTypeName.setText(mSubsetBean.type_name);
        } else {
            //英文
            mTvChildTypeName.setText(mSubsetBean.type_en_name);
        }
        mIvSelected.setSelected(mSubsetBean.isSelected);
    }
}
