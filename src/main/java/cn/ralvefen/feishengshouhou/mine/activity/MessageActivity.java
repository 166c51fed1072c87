/*
 * Shows the user's message list page by page, with pull-to-refresh and load-more, and opens a
 * message's detail screen when one is tapped. onCreate sets up the title bar and the list, and
 * initRefresh ends by calling startRefresh, whose onRefresh callback sends the first request.
 * Every request goes through getData, which sends the token and the shared page counter. onRefresh
 * resets that counter to 1, onLoadMore reuses it, and the response handler advances it only when
 * items arrive. The adapter's data is replaced on the first page and extended on later ones.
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
import cn.ralvefen.feishengshouhou.mine.adapter.MessageAdapter;
import cn.ralvefen.feishengshouhou.mine.bean.MessageBean;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    private MessageAdapter mAdapter;
    /**
     * Number of the next page to request, starting at 1. It grows by one after each response that
     * contains items.
     */
    private int page = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        mTitleBar.leftExit(MessageActivity.this);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MessageAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                MessageBean.DataBean item = mAdapter.getItem(position);
                // The adapter is told the item has been read before the detail screen opens.
                mAdapter.setReadMsg(item);
                String id = item.getId();
                Intent intent = new Intent(MessageActivity.this, MessageDetailsActivity.class);
                // The id is sent as an Integer to match the getIntExtra read in
                // MessageDetailsActivity. An id string that is not numeric makes Integer.valueOf
                // throw NumberFormatException.
                intent.putExtra("id", Integer.valueOf(id));
                startActivity(intent);
            }
        });
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.color_de4019);

        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Called after the listener is installed, so the onRefresh it triggers performs the
        // initial load with page 1.
        mRefreshLayout.startRefresh();
    }

    private void getData() {
        MineHttp.get().getMessage(UserHelper.get().getToken(), page, new Bean01Callback<MessageBean>() {
            @Override
            public void onSuccess(MessageBean messageBean) {
                List<MessageBean.DataBean> dataBeanList = messageBean.getData();

                // page is still 1 until the first page has returned items, so this branch also
                // answers a load-more sent while the list was empty. It stops both spinners and
                // replaces the whole list, emptying it when no message came back.
                if (page == 1) {
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                    mAdapter.setNewData(dataBeanList);
                    if (dataBeanList != null && dataBeanList.size() != 0) {
                        page++;
                    }
                } else {
                    // For later pages, an empty or null result only shows the no-more-data toast
                    // and leaves page unchanged, so the next load-more asks for the same page
                    // again. Example: once page 1 has filled the list, page is 2; a non-empty page
                    // 2 is appended and page becomes 3.
                    mRefreshLayout.finishLoadmore();
                    if (dataBeanList == null || dataBeanList.size() == 0) {
                        showOneToast(ResUtil.getString(R.string.meiygengduoshuj));
                    } else {
                        page++;
                        mAdapter.appendData(dataBeanList);
                    }
                }
            }

            @Override
            public void onFailure(String message, Throwable tr) {
                // The same page test as in onSuccess chooses which spinners to stop.
                if (page == 1) {
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                } else {
                    mRefreshLayout.finishLoadmore();
                }
                // The failure message is shown whichever page failed. Page is left as it is, so a
                // retry requests the same page.
                showOneToast(message);
            }
        });

    }
}
