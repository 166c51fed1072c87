/*
 * Shows one after-sales feedback record and, once that record has been answered, lets the user
 * rate the service. onCreate reads the record id from the intent, sets up the image strip and the
 * five-item rating list, and then asks MineHttp.feedback_info for the record. The success callback
 * fills the text fields and hands the record to clickGone, which shows or hides sections by
 * status. The submit button turns the selected rating label into a score from 5 to 1 and posts it
 * with commet. When that succeeds, the activity marks its result for refresh and loads the record
 * again, so the page moves to its completed layout.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.base.BaseBean;
import cn.ralvefen.feishengshouhou.mine.MineHttp;
import cn.ralvefen.feishengshouhou.mine.adapter.PendingMessageImageAdapter;
import cn.ralvefen.feishengshouhou.mine.adapter.PinfenAdapter;
import cn.ralvefen.feishengshouhou.mine.bean.FeedBackBean;
import cn.ralvefen.feishengshouhou.until.ToastUntil;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class FeedBackDetailsActivity extends BaseActivity {
    @BindView(R.id.tb_details)
    TitleBar mTbDetails;
    @BindView(R.id.tv_danhao)
    TextView mTvDanhao;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_tijiaoshijian)
    TextView mTvTijiaoshijian;
    @BindView(R.id.tv_lianxiren)
    TextView mTvLianxiren;
    @BindView(R.id.tv_lianxifangshi)
    TextView mTvLianxifangshi;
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
    @BindView(R.id.tv_fankuileixing)
    TextView mTvFankuileixing;
    @BindView(R.id.tv_fankui_text)
    TextView mTvFankuiText;
    @BindView(R.id.rv_fankui)
    RecyclerView mRvFankui;
    @BindView(R.id.tv_huifu_text)
    TextView mTvHuifuText;
    @BindView(R.id.rv_pingfen)
    RecyclerView mRvPingfen;
    @BindView(R.id.btn_tijiaopingjia)
    Button mBtnTijiaopingjia;
    /**
     * Adapter for the feedback's own images in mRvFankui, fed from getImages in initView.
     */
    private PendingMessageImageAdapter mhuifuAdapter;
    /**
     * Record id from the "id" intent extra, sent with both the detail request and the rating
     * request.
     */
    private String mId;
    /**
     * The five rating labels from best to worst, so the label at index i stands for score 5 - i.
     */
    private List<String> mList;

    private PinfenAdapter mAdapter;
    @BindView(R.id.ll_huifu)
    LinearLayout mLlHuifu;
    @BindView(R.id.tv_pinlun)
    TextView mTvPinlun;
    @BindView(R.id.fl_btn)
    FrameLayout mFlBtn;
    @BindView(R.id.ll_pinfen)
    LinearLayout mLlPinfen;
    @BindView(R.id.tv_pingjia)
    TextView mTvPingjia;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTbDetails.leftExit(this);
        mId = getIntent().getStringExtra("id");
        // Must run before initView, because the detail callback writes into mhuifuAdapter, which
        // is created here.
        initRecyclerView();
        initView();
    }

    private void initView() {
        MineHttp.get().feedback_info(UserHelper.get().getToken(), mId, new Bean01Callback<FeedBackBean>() {
            @Override
            public void onSuccess(FeedBackBean feedBackBean) {
                // Both callbacks close the dialog, including the one commet reopens before it
                // reloads the page.
                dismissWaitingDialog();
                FeedBackBean.DataBean mData = feedBackBean.getData();
                // An answer without record data, as for a missing id, leaves the page empty.
                if (mData == null) {
                    return;
                }
                mTvDanhao.setText(mData.getTurnover_no());
                // The user's language flag chooses which of the two fault-type name fields is
                // shown.
                if (UserHelper.get().getLanguageStatus()) {
                    mTvFankuileixing.setText(mData.getFault_type_name());
                } else {
                    mTvFankuileixing.setText(mData.getFault_type_en_name());
                }
                mTvTijiaoshijian.setText(mData.getCtime());
                mTvLianxiren.setText(mData.getLinkman());
                mTvLianxifangshi.setText(mData.getMobile());
                mTvChangpingmingcheng.setText(mData.getGoods_name());
                mTvChangpingxinghao.setText(mData.getGoods_guige());
                mTvChuchangriqi.setText(mData.getOutput_time());
                mTvJihuoriqi.setText(mData.getActivate_time());
                mTvBaoxiuqixian.setText(mData.getBaoxiu_date());
                mTvFankuiText.setText(mData.getContent());
                mhuifuAdapter.setNewData(mData.getImages());
                // Runs after every text field is set, so the status-based layout is applied to a
                // fully filled page.
                clickGone(mData);
            }

            @Override
            public void onFailure(String message, Throwable tr) {
                dismissWaitingDialog();

                showOneToast(message);
            }
        });
    }

    /**
     * Sets each section's visibility and labels from the record status: 0 hides the reply and
     * rating parts, 1 shows the reply with the rating list and submit button, and any other value
     * shows the reply with the saved score label. Status and score must be decimal integer
     * strings, because Integer.parseInt throws on anything else.
     */
    private void clickGone(FeedBackBean.DataBean mData) {
        if (mData != null) {
            //是否显示图片
            if (mData.getImages().size() == 0) {
                mRvFankui.setVisibility(View.GONE);
            } else {
                mRvFankui.setVisibility(View.VISIBLE);
            }
            if (Integer.parseInt(mData.getStatus()) == 0) {
                //显示已提交
                mTvPinlun.setVisibility(View.GONE);
                mTvState.setText(getString(R.string.yitijiao));
                mTvPingjia.setText(getString(R.string.fuwupingfen));
                mRvPingfen.setVisibility(View.GONE);
                mFlBtn.setVisibility(View.GONE);
                mLlPinfen.setVisibility(View.GONE);
                mLlHuifu.setVisibility(View.GONE);
            } else if (Integer.parseInt(mData.getStatus()) == 1) {
                //显示已回复
                mTvPinlun.setVisibility(View.GONE);
                mTvState.setText(getString(R.string.yihuifu));
                mTvPingjia.setText(getString(R.string.fuwupingfen));
                // Only this state shows the rating list and the submit button, so a rating can be
                // given only to a replied record.
                mRvPingfen.setVisibility(View.VISIBLE);
                mFlBtn.setVisibility(View.VISIBLE);
                mLlHuifu.setVisibility(View.VISIBLE);
                mTvHuifuText.setText(mData.getAnswer());
                mLlPinfen.setVisibility(View.VISIBLE);
            } else {
                //已完成 反馈评论
                mTvPinlun.setVisibility(View.VISIBLE);
                // Scores 5 to 1 map to the same labels, in the same order, as the rating list. For
                // example, "4" shows the second label. Any other score leaves the label's earlier
                // text in place.
                if (Integer.parseInt(mData.getService_score()) == 5){
                    mTvPinlun.setText(getString(R.string.feedback_detail_henmanyi));
                }
                if (Integer.parseInt(mData.getService_score()) == 4){
                    mTvPinlun.setText(getString(R.string.feedback_detail_manyi));
                }
                if (Integer.parseInt(mData.getService_score()) == 3){
                    mTvPinlun.setText(getString(R.string.feedback_detail_yiban));
                }
                if (Integer.parseInt(mData.getService_score()) == 2){
                    mTvPinlun.setText(getString(R.string.feedback_detail_bumanyi));
                }
                if (Integer.parseInt(mData.getService_score()) == 1){
                    mTvPinlun.setText(getString(R.string.feedback_detail_henbumanyi));
                }
                mLlPinfen.setVisibility(View.VISIBLE);
                mTvPingjia.setText(getString(R.string.fuwupingfen));
                mTvState.setText(getString(R.string.yiwancheng));
                // A completed record hides the rating list and the button, so the saved score
                // cannot be sent again from here.
                mRvPingfen.setVisibility(View.GONE);
                mFlBtn.setVisibility(View.GONE);
                mLlHuifu.setVisibility(View.VISIBLE);
                mTvHuifuText.setText(mData.getAnswer());
            }
        }
    }

    private void initRecyclerView() {
        //图片处理
        mRvFankui.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mhuifuAdapter = new PendingMessageImageAdapter(this);
        mRvFankui.setAdapter(mhuifuAdapter);
        mRvFankui.setNestedScrollingEnabled(false);

        //评分处理
        mRvPingfen.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new PinfenAdapter();
        mRvPingfen.setAdapter(mAdapter);
        // A tap only records the selected position in the adapter. Nothing is sent until the
        // submit button is pressed.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                mAdapter.setSelectedPostion(position);
            }
        });
        // The order here must match the score mapping in onViewClicked and clickGone.
        mList = new ArrayList<>();
        mList.add(getString(R.string.feedback_detail_henmanyi));
        mList.add(getString(R.string.feedback_detail_manyi));
        mList.add(getString(R.string.feedback_detail_yiban));
        mList.add(getString(R.string.feedback_detail_bumanyi));
        mList.add(getString(R.string.feedback_detail_henbumanyi));
        mAdapter.setNewData(mList);
        mRvPingfen.setNestedScrollingEnabled(false);
    }

    /**
     * Compares the adapter's selected data with each label and sends the matching score. Choosing
     * the third label, for example, shows that label and calls commet(3). If the selection matches
     * none of the five labels, the comment label becomes visible but no request goes out.
     */
    @OnClick(R.id.btn_tijiaopingjia)
    public void onViewClicked() {
        mTvPinlun.setVisibility(View.VISIBLE);
        if (getString(R.string.feedback_detail_henmanyi).equals(mAdapter.getSelectedData())) {
            mTvPinlun.setText(getString(R.string.feedback_detail_henmanyi));
            commet(5);
        }
        if (getString(R.string.feedback_detail_manyi).equals(mAdapter.getSelectedData())) {
            mTvPinlun.setText(getString(R.string.feedback_detail_manyi));
            commet(4);
        }
        if (getString(R.string.feedback_detail_yiban).equals(mAdapter.getSelectedData())) {
            mTvPinlun.setText(getString(R.string.feedback_detail_yiban));
            commet(3);
        }
        if (getString(R.string.feedback_detail_bumanyi).equals(mAdapter.getSelectedData())) {
            mTvPinlun.setText(getString(R.string.feedback_detail_bumanyi));
            commet(2);
        }
        if (getString(R.string.feedback_detail_henbumanyi).equals(mAdapter.getSelectedData())) {
            mTvPinlun.setText(getString(R.string.feedback_detail_henbumanyi));
            commet(1);
        }

    }

    /**
     * Posts the score for mId with the user token. The argument is the score from 1 to 5, not a
     * list position.
     */
    private void commet(int selectedData) {
        showWaitingDialog(R.string.qingshaodeng, true);
        MineHttp.get().feedback_comment(UserHelper.get().getToken(), mId, selectedData, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissWaitingDialog();
                ToastUntil.toastSuccessOrFail(getActivity(), baseBean.msg, true);
                // The RESULT_OK intent carries "refresh" = true, so the screen that started this
                // one can reload its list.
                Intent intent = new Intent();
                intent.putExtra("refresh", true);
                setResult(RESULT_OK, intent);
                // Reopens the wait dialog and loads the record again. initView's callbacks close
                // the dialog, and the new status switches the page to its completed layout.
                showWaitingDialog(R.string.qingshaodeng, true);
                initView();
            }
            @Override
            public void onFailure(String message, Throwable tr) {
                dismissWaitingDialog();
                ToastUntil.toastSuccessOrFail(getActivity(), message, false);
            }
        });
    }
}
