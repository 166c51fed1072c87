/*
 * Shows a paged list of feedback items matching the text passed in the search extra, and opens
 * FeedBackDetailsActivity with the tapped item's id. A pull-to-refresh layout drives loading:
 * refresh resets page to 1, load-more reuses the current page, and both call getData, which
 * replaces or appends adapter data and moves page forward after a non-empty result. page is the
 * state shared between the listener and the callbacks, so it must stay in step with what the
 * adapter holds.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.mine.MineHttp;
import cn.ralvefen.feishengshouhou.mine.adapter.QuanbuAdapter;
import cn.ralvefen.feishengshouhou.mine.bean.QuanbuBean;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

/**
 * 业务类详情
 */
public class BusinessDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.goodsList)
    RecyclerView mGoodsList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    private QuanbuAdapter mAdapter;
    /**
     * Next page to request; zero until the first refresh sets it to 1.
     */
    private int page;
    /**
     * Null when the launching intent has no search extra; it is passed to the request unchanged.
     */
    private String mSearch;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_business_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSearch = getIntent().getStringExtra("search");
        mTitleBar.leftExit(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mGoodsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new QuanbuAdapter();
        mGoodsList.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mGoodsList, mEmptyView);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                //列表项点击
                QuanbuBean.DataBean item = mAdapter.getItem(position);
                // Only the id travels in the intent, under the key id.
                String id = item.getId();
                Intent intent = new Intent(BusinessDetailActivity.this, FeedBackDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        // Runs after the adapter is attached, because initRefresh ends by starting a load whose
        // result fills mAdapter.
        initRefresh();
    }

    private void initRefresh() {
        // 设置头部刷新进度的样式
        ProgressLayout mProgressLayout = new ProgressLayout(this);
        mProgressLayout.setColorSchemeResources(R.color.color_de4019);
        mRefreshLayout.setHeaderView(mProgressLayout);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reset before the request so the callback handles the response as a fresh first
                // page.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests the current page, which already points one past the last page loaded;
                // after pages 1 and 2 have loaded, page is 3.
                getData();
            }

        });
        // Triggers the refresh listener so the first page loads when the screen opens.
        mRefreshLayout.startRefresh();
    }

    public void getData() {
        // The callback reads page as it is when the response arrives, and that value decides
        // between replacing and appending.
        MineHttp.get().feedback_search(UserHelper.get().getToken(), mSearch, page, new Bean01Callback<QuanbuBean>() {
            @Override
            public void onSuccess(QuanbuBean quanbuBean) {
                List<QuanbuBean.DataBean> data = quanbuBean.getData();
                if (page == 1) {
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                    // setNewData replaces the list, so earlier pages are dropped on refresh.
                    mAdapter.setNewData(data);
                    // An empty refresh result empties the list and leaves page as it was.
                    if (data == null || data.size() == 0) {

                    } else {
                        // page moves past 1 only here. Until a refresh returns data, load-more
                        // responses are still handled as refreshes, so both spinners are stopped.
                        page++;
                    }
                } else {
                    mRefreshLayout.finishLoadmore();
                    if (data == null || data.size() == 0) {
                        // An empty later page leaves page unchanged, so the next load-more asks
                        // for the same page again.
                        showOneToast(ResUtil.getString(R.string.meiygengduoshuj));
                    } else {
                        // Example: page 2 returns items, they are appended and page becomes 3.
                        page++;
                        mAdapter.appendData(data);
                    }
                }
            }

            @Override
            public void onFailure(String message, Throwable tr) {
                // Finishes the indicator that matches the current mode; page 1 may answer a
                // load-more too, so both are finished there.
                if (page == 1) {
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                } else {
                    mRefreshLayout.finishLoadmore();
                }
                // The message from the callback is shown in either mode.
                showOneToast(message);
            }
        });
    }
}
