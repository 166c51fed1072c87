/*
 * Loads one message by the "id" Intent extra and shows its title, its time and its HTML body. The
 * request carries the user token. On success the language flag from UserHelper picks which title
 * and body pair to show, and on failure the message is shown as a toast.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.mine.MineHttp;
import cn.ralvefen.feishengshouhou.mine.bean.DetailsMessageBean;
import cn.ralvefen.feishengshouhou.until.UserHelper;

public class MessageDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.msd_title_tv)
    TextView mMsdTitleTv;
    @BindView(R.id.msd_time_tv)
    TextView mMsdTimeTv;
    @BindView(R.id.weiView)
    WebView mWeiView;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_messagedetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {

        // Falls back to 0 when the extra is missing; MessageActivity supplies the id as an
        // Integer.
        int id = getIntent().getIntExtra("id", 0);
        MineHttp.get().getDetailMessage(UserHelper.get().getToken(), id, new Bean01Callback<DetailsMessageBean>() {
            @Override
            public void onSuccess(DetailsMessageBean messageBean) {
                DetailsMessageBean.DataBean data = messageBean.getData();
                // A true language status selects getTitle and getMessage, and false selects
                // getEn_title and getEn_message. The time string is the same in both cases.
                if (UserHelper.get().getLanguageStatus()) {
                    mMsdTitleTv.setText(data.getTitle());
                    // With a null base URL the HTML is loaded as inline data against about:blank,
                    // so relative links inside it have no site to resolve against.
                    mWeiView.loadDataWithBaseURL(null, data.getMessage(), "text/html", "utf-8", null);
                } else {
                    mMsdTitleTv.setText(data.getEn_title());
                    mWeiView.loadDataWithBaseURL(null, data.getEn_message(), "text/html", "utf-8", null);
                }
                mMsdTimeTv.setText(data.getCtime_str());
                mWeiView.getSettings().setDisplayZoomControls(false);
            }

            @Override
            public void onFailure(String message, Throwable tr) {
                showOneToast(message);
            }
        });
        mTitleBar.leftExit(MessageDetailsActivity.this);
    }
}
