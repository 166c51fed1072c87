/*
 * Displays the details and progress timeline of one repair order, identified by an oid passed in
 * the Intent. onCreate checks the oid and prepares the timeline adapter. Every onResume then
 * requests the order through MainHttp.get().schedule and fills the text views, the TimeLineAdapter
 * and the evaluate button's visibility from the response. Tapping that button opens
 * EvaluateActivity for the same oid with a request code, and a RESULT_OK coming back triggers
 * another fetch.
 */
package cn.ralvefen.feishengshouhou.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.main.MainHttp;
import cn.ralvefen.feishengshouhou.main.adapter.TimeLineAdapter;
import cn.ralvefen.feishengshouhou.main.bean.SearchResultDetailBean;

/**
 * Describe：查询结果详情页
 */

public class SearchResultDetailActivity extends BaseActivity {

    private static final String EXTRA_OID = "extra_oid";
    /**
     * Matched in onActivityResult to recognise the result of the EvaluateActivity launched by the
     * evaluate button.
     */
    private static final int REQUEST_CODE = 10001;

    @BindView(R.id.tb_search_result)
    TitleBar mTbSearchResult;
    @BindView(R.id.rv_time_line)
    RecyclerView mRvTimeLine;
    @BindView(R.id.tv_dindanliushuihao)
    TextView mTvDindanliushuihao;
    @BindView(R.id.tv_baoxiuriqi)
    TextView mTvBaoxiuriqi;
    @BindView(R.id.tv_changpingmingcheng)
    TextView mTvChangpingmingcheng;
    @BindView(R.id.tv_changpingxinghao)
    TextView mTvChangpingxinghao;
    @BindView(R.id.tv_chuchangriqi)
    TextView mTvChuchangriqi;
    @BindView(R.id.tv_jihuoriqi)
    TextView mTvJihuoriqi;
    @BindView(R.id.tv_baoxiuqixian)
    TextView mTvBaoxiuqixian;
    @BindView(R.id.btm_lijipingjia)
    Button mBtmLijipingjia;

    private String oid;
    private TimeLineAdapter mAdapter;

    public static Intent newIntent(Context mContext, String oid) {
        Intent mIntent = new Intent(mContext, SearchResultDetailActivity.class);
        mIntent.putExtra(EXTRA_OID, oid);
        return mIntent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search_result_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resolveIntent();
        mTbSearchResult.leftExit(this);
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here instead of in onCreate reloads the order each time the screen comes back
        // to the foreground.
        initData();
    }

    private void initData() {

        MainHttp.get().schedule(oid, new Bean01Callback<SearchResultDetailBean>() {

            @Override
            public void onSuccess(SearchResultDetailBean mDetailBean) {
                // A response without data leaves every view as it was, including the button
                // visibility from the layout or an earlier load.
                if (mDetailBean.data != null) {
                    mTvDindanliushuihao.setText(mDetailBean.data.order_sn);
                    mTvBaoxiuriqi.setText(mDetailBean.data.ctime);
                    mTvChangpingmingcheng.setText(mDetailBean.data.goods_name);
                    mTvChangpingxinghao.setText(mDetailBean.data.goods_guige);
                    mTvChuchangriqi.setText(mDetailBean.data.output_time);
                    mTvJihuoriqi.setText(mDetailBean.data.activate_time);
                    mTvBaoxiuqixian.setText(mDetailBean.data.baoxiu_date);
                    mAdapter.setNewData(mDetailBean.data.schedule);

                    // Only status 13 shows the evaluate button. Any other status hides it, even if
                    // an earlier load had shown it.
                    if (mDetailBean.data.status == 13) {
                        mBtmLijipingjia.setVisibility(View.VISIBLE);
                    } else {
                        mBtmLijipingjia.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {}
        });
    }

    private void resolveIntent() {
        oid = getIntent().getStringExtra(EXTRA_OID);
        // A null or empty oid aborts with a RuntimeException, because both the request and the
        // evaluate screen depend on it.
        if (oid == null || oid.length() == 0) {
            throw new RuntimeException("请使用newIntent跳转SearchResultDetailActivity");
        }
    }

    private void initRecyclerView() {
        mAdapter = new TimeLineAdapter(this);
        mRvTimeLine.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvTimeLine.setAdapter(mAdapter);
    }

    @OnClick(R.id.btm_lijipingjia)
    public void onViewClicked() {
        startActivityForResult(EvaluateActivity.newIntent(this, oid), REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the request started by the evaluate button triggers this extra
        // reload.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            initData();
        }

    }
}
