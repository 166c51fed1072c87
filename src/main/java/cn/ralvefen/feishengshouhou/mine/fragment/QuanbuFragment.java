/*
 * Shows one list of feedback orders, filtered by status and loaded page by page. The "type"
 * argument picks the status filter. Pull-down reloads from page 1 and pull-up fetches the next
 * page. Setup builds the list, its empty view and the refresh layout, then starts a refresh that
 * runs onRefresh, getData, initData and finally requestApi. The shared page counter decides
 * whether a reply replaces or extends the list. Tapping an item opens its details, and a returned
 * refresh flag makes the hosting FeedbackOrderActivity reload.
 */
package cn.ralvefen.feishengshouhou.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseFragment;
import cn.ralvefen.feishengshouhou.mine.MineHttp;
import cn.ralvefen.feishengshouhou.mine.activity.FeedBackDetailsActivity;
import cn.ralvefen.feishengshouhou.mine.activity.FeedbackOrderActivity;
import cn.ralvefen.feishengshouhou.mine.adapter.QuanbuAdapter;
import cn.ralvefen.feishengshouhou.mine.bean.QuanbuBean;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

public class QuanbuFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.twinkling_refresh)
    TwinklingRefreshLayout mTwinklingRefresh;
    Unbinder unbinder;
    /**
     * Status filter taken from the "type" argument: 0 all, 1 pending review, 2 completed, 3
     * cancelled.
     */
    private int mType;
    private QuanbuAdapter mAdapter;
    /**
     * Holds only the items of the latest reply; the adapter keeps the accumulated rows.
     */
    private List<QuanbuBean.DataBean> mData;
    /**
     * Next page to request. It starts at 1 and is reset to 1 by a pull-down or by reLoadData.
     */
    private int page = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quanbu;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        mType = getArguments().getInt("type");
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new QuanbuAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Ties the empty view to the list so it shows when the adapter has no rows.
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                QuanbuBean.DataBean item = mAdapter.getItem(position);
                String id = item.getId();
                Intent intent = new Intent(getActivity(), FeedBackDetailsActivity.class);
                intent.putExtra("id",id);
                // Request code 1000 is the one checked in onActivityResult.
                startActivityForResult(intent,1000);
            }
        });

        initRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply whose intent carries refresh=true triggers a reload; a cancelled
        // result or one without data changes nothing.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data !=null){
            boolean refresh = data.getBooleanExtra("refresh", false);
            if (refresh){
               ((FeedbackOrderActivity)getActivity()).reloadData();
            }
        }
    }

    /**
     * Factory that stores the type in the arguments, where onViewCreated reads it. Fragment
     * arguments are restored when the system recreates the fragment, so the filter survives.
     */
    public static QuanbuFragment getInstance(int type) {
        QuanbuFragment quanbuFragment = new QuanbuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        quanbuFragment.setArguments(bundle);
        return quanbuFragment;
    }

    private void initRefresh() {
        ProgressLayout mProgressLayout = new ProgressLayout(getActivity());
        mProgressLayout.setColorSchemeResources(R.color.color_5bd);
        mTwinklingRefresh.setHeaderView(mProgressLayout);
        mTwinklingRefresh.setFloatRefresh(true);
        mTwinklingRefresh.setEnableOverScroll(false);
        mTwinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getData(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData(false);
            }
        });
        // Starts the first load from code; it goes through onRefresh and therefore asks for page
        // 1.
        mTwinklingRefresh.startRefresh();
    }

    /**
     * Both directions end in initData. The only difference is that pull-down resets page to 1
     * first, while load-more reuses the page left by the last successful reply.
     */
    private void getData(boolean isPullDown) {
        // page is already advanced after each successful load
        if (isPullDown) {
            page = 1;
        }
        if (isPullDown) {
            initData();
        } else {
            initData();
        }
    }
  /**
   * Reloads from page 1 without the pull-down gesture; the reply replaces the list and stops both
   * spinners.
   */
  public void reLoadData(){
      page = 1;
      initData();
  }

    private void initData() {
        // A null status means no filter. A type outside 0 to 3 sends no request at all.
        String order_status = null;
        switch (mType) {
            case 0://全部
                order_status = null;
                requestApi(order_status);
                break;
            case 1://待审核
                order_status = String.valueOf(1);
                requestApi(order_status);
                break;
            case 2://已完成
                order_status = String.valueOf(2);
                requestApi(order_status);
                break;
            case 3:
                order_status = String.valueOf(3);//已取消
                requestApi(order_status);
                break;
        }
    }

    /**
     * The callbacks read page when the reply arrives, not when the request was sent, to choose
     * between replacing and appending.
     */
    private void requestApi(String order_status) {
        MineHttp.get().feedback_list(UserHelper.get().getToken(), order_status, page, new Bean01Callback<QuanbuBean>() {
            @Override
            public void onSuccess(QuanbuBean quanbuBean) {
               mData = quanbuBean.getData();
                // Page 1 replaces the adapter data and later pages are appended. The page number
                // only advances when data came back. For example, after pages 1 and 2 have loaded,
                // page is 3, and an empty page 3 leaves it at 3 for the next load-more.
                // Page 1 also answers a load-more sent while the list was empty, so both spinners
                // are stopped there.
                if (page == 1) {
                    mAdapter.setNewData(mData);
                    mTwinklingRefresh.finishRefreshing();
                    mTwinklingRefresh.finishLoadmore();
                    if (mData == null || mData.size() == 0) {

                    }else {
                        page++;
                    }
                } else {
                    mAdapter.appendData(mData);
                    mTwinklingRefresh.finishLoadmore();
                    if (mData == null || mData.size() == 0) {
                        // The toast is shown only for later pages; an empty page 1 is left to the
                        // empty view.
                        showOneToast(R.string.meiyougengduoshuju);
                    }else {
                        page++;
                    }
                }
            }

            @Override
            public void onFailure(String message, Throwable tr) {
                // The page number is left unchanged, so the next attempt asks for the same page.
                // The animation that matches the request is stopped, both on page 1, and the
                // message is shown.
                if (page == 1) {
                    mTwinklingRefresh.finishRefreshing();
                    mTwinklingRefresh.finishLoadmore();
                } else {
                    mTwinklingRefresh.finishLoadmore();
                }
                showOneToast(message);
            }
        });
    }
}
