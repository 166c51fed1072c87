/*
 * Shows a paged list of orders filtered by the status of the order entry passed in the launching
 * intent, and opens a detail screen when a row is tapped. onCreate reads that entry and sets the
 * title, then wires the list, adapter and refresh layout. Every onResume starts a refresh, which
 * resets the page to 1 and calls getData. The server callback then replaces or appends adapter
 * rows and advances the shared page counter. initTitleBar must run before any request, since
 * getData reads the status from mBean.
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
import cn.ralvefen.feishengshouhou.mine.adapter.StatusAdapter;
import cn.ralvefen.feishengshouhou.mine.bean.OrderformBean;
import cn.ralvefen.feishengshouhou.mine.bean.StatusBean;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

public class PendingActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    /**
     * Order entry from the intent bundle; its status filters the list request and its status name
     * becomes the title.
     */
    private OrderformBean.DataBean mBean;
    /**
     * Next 1-based page to request; it only advances after a non-empty success, so after pages 1
     * and 2 both return rows it holds 3.
     */
    private int page = 1;
    private int pageSize = 10;
    private StatusAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pending;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initRecyclerView and before the refresh started in onResume, so mBean is set
        // by the time getData uses it.
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);

        Intent intent = getIntent();
        // The caller must supply a "bundle" extra holding a Serializable "bean" of type
        // OrderformBean.DataBean, since both are dereferenced here without checks.
        Bundle bundle = intent.getBundleExtra("bundle");
        mBean = (OrderformBean.DataBean) bundle.getSerializable("bean");
        mTitleBar.setTitle(mBean.getStatusName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads page 1 when the user comes back from the detail
        // screen.
        mRefreshLayout.startRefresh();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mAdapter = new StatusAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // The row's oid must be a decimal integer string, because it is parsed and passed
                // to the detail screen as the int extra "id".
                StatusBean.DataBean item = mAdapter.getItem(position);
                String beanOid = item.getOid();
                Intent intent = new Intent(PendingActivity.this, PendingMessageActivity.class);
                intent.putExtra("id", Integer.parseInt(beanOid));
                startActivity(intent);
            }
        });

        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout mProgressLayout = new ProgressLayout(this);
        mProgressLayout.setColorSchemeResources(R.color.color_de4019);
        mRefreshLayout.setHeaderView(mProgressLayout);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, while load-more keeps the counter, which
                // already points past the last loaded page.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    private void getData() {
        String sessionId = UserHelper.get().getToken();
        // The token, status, page and page size are read when the request is sent, so a refresh
        // that resets page first asks for page 1.
        MineHttp.get().getStatusList(sessionId, mBean.getStatus(), page, pageSize, new Bean01Callback<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {

                List<StatusBean.DataBean> data = statusBean.getData();
                // Page 1 replaces the list even when the result is null or empty, so stale rows
                // from the last refresh are cleared. The page stays at 1 on an empty result, so a
                // later load-more asks for page 1 again and its answer lands here too: both
                // spinners are stopped.
                if (page == 1) {
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                    mAdapter.setNewData(data);
                    if (data != null && data.size() != 0) {
                        page++;
                    }
                } else {
                    mRefreshLayout.finishLoadmore();
                    if (data == null || data.size() == 0) {
                        // The page is not advanced here, so another load-more asks for the same
                        // page again.
                        showOneToast(ResUtil.getString(R.string.meiygengduoshuj));
                    } else {
                        page++;
                        mAdapter.appendData(data);
                    }
                }
            }

            @Override
            public void onFailure(String response, Throwable e) {
                // The page is left unchanged on failure, so the next pull retries the same page.
                // The check only picks which spinners to stop, both on page 1.
                if (page == 1) {
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                } else {
                    mRefreshLayout.finishLoadmore();
                }
                // The failure text returned by the callback is shown to the user as a toast.
                showOneToast(response);
            }
        });
    }
}
