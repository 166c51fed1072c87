/*
 * Shows each keyword string unchanged in a single text view per row.
 */
package cn.ralvefen.feishengshouhou.mine.adapter;

import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;

public class SearchKeywordsListAdapter extends BaseRecyclerAdapter<String> {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_search_keywords;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        String keywords = getItem(position);
        // Each bind replaces the text entirely, so recycled rows keep no old keyword.
        TextView tv_keyword = holder.getText(R.id.tv_keyword);
        tv_keyword.setText(keywords);



    }


}
