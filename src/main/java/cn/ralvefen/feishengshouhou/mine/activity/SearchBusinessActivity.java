package cn.ralvefen.feishengshouhou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.mine.MineHttp;
import cn.ralvefen.feishengshouhou.mine.adapter.SearchKeywordsListAdapter;
import cn.ralvefen.feishengshouhou.mine.bean.SearchHistoryBean;
import cn.ralvefen.feishengshouhou.until.UserHelper;

/**
 * Search of the quality feedback records: the search history, and a keyword (typed or tapped in
 * the history) opens BusinessDetailActivity with the matching records.
 */
public class SearchBusinessActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SearchKeywordsListAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search_business;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(mEtSearch.getText().toString().trim());
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        mAdapter = new SearchKeywordsListAdapter();
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                search(mAdapter.getItem(position));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The history is read again on every return, so a search just made shows in it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MineHttp.get().feedback_record(UserHelper.get().getToken(), new Bean01Callback<SearchHistoryBean>() {
            @Override
            public void onSuccess(SearchHistoryBean bean) {
                mAdapter.setNewData(bean.getData());
            }

            @Override
            public void onFailure(String message, Throwable tr) {
                showOneToast(message);
            }
        });
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            showOneToast(R.string.qingshurusousuoneirong);
            return;
        }
        Intent intent = new Intent(this, BusinessDetailActivity.class);
        intent.putExtra("search", keyword);
        startActivity(intent);
    }
}
