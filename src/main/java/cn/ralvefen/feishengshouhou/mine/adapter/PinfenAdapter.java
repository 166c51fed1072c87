/*
 * A single-choice text list. Each row shows its string and marks its check image as selected only
 * when the row matches the stored index. Index 0 starts selected, so getSelectedData returns the
 * first item until setSelectedPostion is called.
 */
package cn.ralvefen.feishengshouhou.mine.adapter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;

public class PinfenAdapter extends BaseRecyclerAdapter<String> {

    private int selectedPostion = 0;

    @Override
    public int getItemLayoutId(int viewType) {

        return R.layout.item_pinfen;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        String item = getItem(position);
        Log.d("xsw", "onBindViewHolder: " + position);
        ImageView img = holder.getImage(R.id.iv_xuanzhong);
        TextView tvText = holder.getView(R.id.tv_text);
        tvText.setText(item);

        // Both branches are needed because recycled holders would otherwise keep a previous row's
        // selected state.
        if (selectedPostion==position) {

            img.setSelected(true);
        }else {

            img.setSelected(false);
        }

    }

    /**
     * Redraws every row, so the old choice is cleared and the new one is marked in a single pass.
     */
    public void setSelectedPostion(int selectedPostion) {

        this.selectedPostion = selectedPostion;
        notifyDataSetChanged();
    }

    /**
     * Depends on the stored index being within the current data, for example 0 when the list is
     * non-empty.
     */
    public String getSelectedData(){

        return getItem(this.selectedPostion);
    }
}
