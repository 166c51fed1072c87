/*
 * Shows the user's profile page. Each time the page resumes, it requests the profile with the
 * token from UserHelper, then fills the avatar, nickname, id and unread-message badge from the
 * reply. The reply is kept in mBean, which the edit-profile click hands to PersonalDataActivity.
 * The badge text is also passed to an optional listener set by the host. Clicks on the other rows
 * open the order, settings, quality-feedback and message screens.
 */
package cn.ralvefen.feishengshouhou.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseFragment;
import cn.ralvefen.feishengshouhou.mine.MineHttp;
import cn.ralvefen.feishengshouhou.mine.activity.FeedbackOrderActivity;
import cn.ralvefen.feishengshouhou.mine.activity.MessageActivity;
import cn.ralvefen.feishengshouhou.mine.activity.OrderformActivity;
import cn.ralvefen.feishengshouhou.mine.activity.PersonalDataActivity;
import cn.ralvefen.feishengshouhou.mine.activity.SettingActivity;
import cn.ralvefen.feishengshouhou.mine.bean.UserInfoBnan;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * @description: 我的
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.mine_title_image)
    ImageView mMineTitleImage;
    @BindView(R.id.mine_name_tv)
    TextView mMineNameTv;
    @BindView(R.id.message_tv)
    TextView mMessageTv;
    @BindView(R.id.mine_id_tv)
    TextView mMineIdTv;
    @BindView(R.id.mine_bianji_tv)
    TextView mMineBianjiTv;
    @BindView(R.id.mine_bianji_ll)
    LinearLayout mMineBianjiLl;
    @BindView(R.id.mine_dingdan_tv)
    TextView mMineDingdanTv;
    @BindView(R.id.tv_zhiliangfankui)
    TextView mTvZhiliangfankui;
    @BindView(R.id.mine_setting_tv)
    TextView mMineSettingTv;
    @BindView(R.id.message_fl)
    FrameLayout mMessageFl;
    Unbinder unbinder;
    /**
     * Last profile from the server; it stays null until the first successful reply, and then the
     * edit screen opens without a "bean" entry.
     */
    private UserInfoBnan.DataBean mBean;

    /**
     * Optional receiver of the badge text, set through setOnGetUnreadCountListener; it may stay
     * null.
     */
    private OnGetUnreadCountListener mListener;

    @OnClick(R.id.tv_zhiliangfankui)
    public void onViewClicked() {
    }

    public void setOnGetUnreadCountListener(OnGetUnreadCountListener listener) {
        mListener = listener;
    }

    /**
     * Receives the badge text: "" when there are no unread messages, the count itself up to 99, or
     * "..." above that.
     */
    public interface OnGetUnreadCountListener {
        void unreadCount(String count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fagment_mine;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }


    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onViewCreated fetches the profile again every time the page
        // comes back to the foreground.
        initView();
    }

    private void initView() {
        // The request is asynchronous; both callbacks run later and touch views or resources only
        // after checking isAdded().
        MineHttp.get().getPersonageMessage(UserHelper.get().getToken(), new Bean01Callback<UserInfoBnan>() {
            @Override
            public void onSuccess(UserInfoBnan userInfoBnan) {
                // The answer may come after the page is gone; a resumed page asks again.
                if (!isAdded()) {
                    return;
                }
                mBean = userInfoBnan.getData();
                setMessageCount();
                // The avatar is cropped to a circle, and both the original and the cropped form go
                // into the disk cache.
                Glide.with(getActivity())
                        .load(mBean.getHeadimg())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleCrop()))
                        .into(mMineTitleImage);
                mMineNameTv.setText(mBean.getNickname());
                // Fills the nameid string resource with the long id from the reply.
                mMineIdTv.setText(getResources().getString(R.string.nameid,  mBean.getLong_id()));
            }

            @Override
            public void onFailure(String message, Throwable tr) {
                if (isAdded()) {
                    showOneToast(message);
                }
            }
        });
        // This is set at once, whatever the request's outcome.
        mMineBianjiTv.setText(getResources().getString(R.string.bianjixinxi));
    }

    /**
     * 消息数量
     */
    private void setMessageCount() {
        // The count arrives as a string: "0" hides the badge and clears it, "42" shows 42, and
        // "150" exceeds 99 and shows "...".
        if (mBean.getMes_count().equals("0")) {
            mMessageTv.setVisibility(View.GONE);
            mMessageTv.setText("");
        } else {
            mMessageTv.setVisibility(View.VISIBLE);
            if (Integer.valueOf(mBean.getMes_count()) <= 99) {
                mMessageTv.setText(mBean.getMes_count());
            } else {
                mMessageTv.setText("...");
            }
        }
        if (mListener != null) {
            // Passes the badge's displayed text rather than the raw count, so the listener sees
            // the same "", number or "..." as the badge.
            mListener.unreadCount(mMessageTv.getText().toString());
        }
    }

    /**
     * One handler serves all five rows and picks the target screen by view id.
     */
    @OnClick({R.id.mine_bianji_ll, R.id.mine_dingdan_tv, R.id.tv_zhiliangfankui, R.id.mine_setting_tv, R.id.message_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.mine_bianji_ll://编辑信息
                Intent intent = new Intent(getActivity(), PersonalDataActivity.class);
                Bundle bundle = new Bundle();
                // If no profile has loaded yet, the bundle is sent empty.
                if (mBean != null) {
                    bundle.putSerializable("bean", mBean);
                }
                // The profile travels nested inside a Bundle stored under "bundle", so the
                // receiving screen must read that extra first and then "bean" from it.
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.mine_dingdan_tv://我的订单
                startActivity(OrderformActivity.class);
                break;

            case R.id.mine_setting_tv://设置
                startActivity(SettingActivity.class);
                break;
            case R.id.tv_zhiliangfankui://质量反馈
                startActivity(FeedbackOrderActivity.class);
                break;
            case R.id.message_fl://消息中心
                startActivity(MessageActivity.class);
                break;

        }
    }

}
