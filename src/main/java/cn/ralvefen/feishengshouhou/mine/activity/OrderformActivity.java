/*
 * Lists the user's repair orders with pull-to-refresh and opens PendingActivity for a tapped
 * order. The list is reloaded on every onResume through startRefresh, whose onRefresh callback
 * calls initData, so returning from another screen fetches the list again. initData replaces the
 * adapter's data with the whole server response, without paging, and stops the refresh spinner on
 * success and on failure. getHandleDataBeans can turn a response into a merged list sorted by
 * status, in which statuses 4–6 and statuses 9–11 each collapse into one summary row.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.mine.MineHttp;
import cn.ralvefen.feishengshouhou.mine.adapter.OrderformAdpater;
import cn.ralvefen.feishengshouhou.mine.bean.OrderformBean;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderformActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    private OrderformAdpater mAdpater;
    private ArrayList<OrderformBean> mList;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_orderform;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
        initRecyclerView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is where the first load starts.
        // initRefresh has already installed the listener by then.
        mRefreshLayout.startRefresh();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdpater = new OrderformAdpater(this);
        mRecyclerView.setAdapter(mAdpater);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);


        mAdpater.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {

                OrderformBean.DataBean dataBean = mAdpater.getItem(position);

                Intent intent = new Intent(OrderformActivity.this, PendingActivity.class);
                Bundle bundle = new Bundle();
                // The order travels inside a nested Bundle stored under "bundle", so the receiver
                // must read that Bundle before it can get "bean". putSerializable relies on
                // DataBean being Serializable.
                bundle.putSerializable("bean", dataBean);
                intent.putExtra("bundle", bundle);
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
                initData();
            }

            // Load-more sends no request, because initData always fetches the full list.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
    }

    private void initData() {
        MineHttp.get().getRepairOrderList(UserHelper.get().getToken(), new Bean01Callback<OrderformBean>() {
            @Override
            public void onSuccess(OrderformBean orderformBean) {
                // The spinner is stopped before the data is applied. setNewData receives getData()
                // exactly as returned, including null or an empty list.
                mRefreshLayout.finishRefreshing();

                List<OrderformBean.DataBean> dataBeanArrayList = orderformBean.getData();

                mAdpater.setNewData(dataBeanArrayList);
            }

            @Override
            public void onFailure(String message, Throwable tr) {
                mRefreshLayout.finishRefreshing();
                showOneToast(message);
            }
        });
    }

    @Nullable
    private List<OrderformBean.DataBean> getHandleDataBeans(OrderformBean orderformBean) {
        List<OrderformBean.DataBean> dataBeanArrayList = orderformBean.getData();
        List<OrderformBean.DataBean> dataBeanList = null;
        if (dataBeanArrayList != null && dataBeanArrayList.size() != 0) {
            dataBeanList = new ArrayList<>();

            List<OrderformBean.DataBean> handleData1 = new ArrayList<>();
            List<OrderformBean.DataBean> handleData2 = new ArrayList<>();


            for (OrderformBean.DataBean dataBean : dataBeanArrayList) {
                int status = dataBean.getStatus();
                switch (status) {
                    case 4:
                    case 5:
                    case 6:
                        handleData1.add(dataBean);
                        break;
                    case 9:
                    case 10:
                    case 11:
                        handleData2.add(dataBean);
                        break;
                    default:
                        dataBean.setStatusList(status + "");
                        dataBeanList.add(dataBean);
                        break;
                }

            }
            //处理一起 已确认
            if (handleData1.size() != 0) {
                StringBuilder status1 = new StringBuilder();
                int num = 0;
                for (int i = 0; i < handleData1.size(); i++) {
                    // Example: items with status 4 (num 2) and status 6 (num 3) give one row with
                    // statusList "4,6" and num 5. A comma follows every status except the last.
                    num += handleData1.get(i).getNum();
                    if (i != handleData1.size() - 1) {
                        status1.append(handleData1.get(i).getStatus()).append(",");
                    } else {
                        status1.append(handleData1.get(i).getStatus());
                    }
                }
                OrderformBean.DataBean dataBean = new OrderformBean.DataBean();
                // The merged row takes status 4 and the confirmed-state label. It is added after
                // the ungrouped items, so only the sort below decides its final place.
                dataBean.setStatus(4);
                dataBean.setStatusList(status1.toString());
                dataBean.setNum(num);
                dataBean.setStatus_name(getString(R.string.yiquqren));
                dataBeanList.add(dataBean);
            }

            //处理一起 工厂拉货
            if (handleData2.size() != 0) {
                StringBuilder status2 = new StringBuilder();
                int num = 0;
                for (int i = 0; i < handleData2.size(); i++) {
                    num += handleData2.get(i).getNum();
                    if (i != handleData2.size() - 1) {
                        status2.append(handleData2.get(i).getStatus()).append(",");
                    } else {
                        status2.append(handleData2.get(i).getStatus());
                    }
                }
                OrderformBean.DataBean dataBean = new OrderformBean.DataBean();
                // This merged row gets status 8, outside its own 9–11 range, so the sort places it
                // among the status-8 rows. Because Collections.sort is stable, an ungrouped
                // status-8 item, which was added earlier, stays ahead of it.
                dataBean.setStatus(8);
                dataBean.setStatusList(status2.toString());
                dataBean.setNum(num);
                dataBean.setStatus_name(getString(R.string.gongchanglanghuo));
                dataBeanList.add(dataBean);
            }

            //从小到大排序
            Collections.sort(dataBeanList, new Comparator<OrderformBean.DataBean>() {

                @Override
                public int compare(OrderformBean.DataBean o1, OrderformBean.DataBean o2) {

                    // Orders rows by ascending status, so statuses 7, 4, 1 become 1, 4, 7. Rows
                    // with equal status keep their insertion order.
                    return o1.getStatus() - o2.getStatus();
                }
            });
        } else {
            // A null or empty data list is passed back unchanged rather than replaced with a new
            // list.
            dataBeanList = dataBeanArrayList;
        }

        return dataBeanList;
    }


    private void initTitleBar() {
        mTitleBar.leftExit(OrderformActivity.this);

    }

}
