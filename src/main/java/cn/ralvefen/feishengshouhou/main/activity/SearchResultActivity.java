/*
 * Shows a list of repair records passed in through the launching Intent and opens a detail screen
 * for the tapped record. newIntent packs the list as a parcelable array list extra. onCreate reads
 * it back in resolveIntent, sets the title bar's back action, then builds the RecyclerView, which
 * must come last because the adapter is filled from mList. Tapping a row looks up the bean at that
 * position and launches SearchResultDetailActivity with its oid.
 */
package cn.ralvefen.feishengshouhou.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.main.adapter.SearchResultAdapter;
import cn.ralvefen.feishengshouhou.main.bean.RepairListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：查询结果页
 */

public class SearchResultActivity extends BaseActivity {

    private static final String EXTRA_LIST = "extra_list";

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_result)
    RecyclerView mRvResult;

    private List<RepairListBean.DataBean> mList;
    private SearchResultAdapter mSearchResultAdapter;

    public static Intent newIntent(Context mContext, List<RepairListBean.DataBean> mList) {
        Intent mIntent = new Intent(mContext, SearchResultActivity.class);
        // The cast requires the caller's list to be an ArrayList of Parcelable beans; any other
        // List implementation throws ClassCastException here.
        mIntent.putParcelableArrayListExtra(EXTRA_LIST, (ArrayList<? extends Parcelable>) mList);
        return mIntent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resolveIntent();
        initTitleBar();
        initRecyclerView();
    }

    private void resolveIntent() {
        mList = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
        // A missing extra and an empty list both abort with a RuntimeException, so the screen
        // opens only through newIntent with at least one record.
        if (mList == null || mList.size() == 0) {
            throw new RuntimeException("请使用newIntent跳转该SearchResultActivity");
        }
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
    }

    private void initRecyclerView() {
        mSearchResultAdapter = new SearchResultAdapter(getActivity());
        mSearchResultAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, final int position) {

                // position indexes the adapter data, which is the same list read from the extra.
                RepairListBean.DataBean mBean = mSearchResultAdapter.getItem(position);
                startActivity(SearchResultDetailActivity.newIntent(SearchResultActivity.this, mBean.oid));
            }
        });
        mRvResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvResult.setAdapter(mSearchResultAdapter);
        // The data is set after the adapter is attached to the RecyclerView.
        mSearchResultAdapter.setNewData(mList);
    }

}
