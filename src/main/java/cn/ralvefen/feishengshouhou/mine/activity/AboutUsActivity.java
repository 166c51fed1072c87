/*
 * Shows an about page: on creation it requests about data from the server, then fills an image, a
 * website, a support phone and an HTML body chosen by the saved language flag. The version label
 * is filled at once from the package manager, without waiting for the request. Tapping the website
 * text opens it with a view intent, and tapping the phone text hands the number to MakePhoneUtil,
 * so both act on whatever text the response last set.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.mine.MineHttp;
import cn.ralvefen.feishengshouhou.mine.bean.AboutUsBean;
import cn.ralvefen.feishengshouhou.until.MakePhoneUtil;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 关于我们界面
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.about_us_image)
    ImageView mAboutUsImage;
    @BindView(R.id.about_us_url_tv)
    TextView mAboutUsUrlTv;
    @BindView(R.id.about_us_comtext_tv)
    WebView mAboutUsComtextTv;
    @BindView(R.id.about_us_phone_tv)
    TextView mAboutUsPhoneTv;
    @BindView(R.id.about_us_banbenhao_tv)
    TextView mAboutUsBanbenhaoTv;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Besides the title bar, this also starts the about request and sets the version label.
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        // The request is asynchronous: the views are filled only in onSuccess, while the version
        // line below is set right away.
        MineHttp.get().aboutUs(new Bean01Callback<AboutUsBean>() {
            @Override
            public void onSuccess(AboutUsBean aboutUsBean) {
                AboutUsBean.DataBean data = aboutUsBean.getData();
                // ALL keeps both the downloaded image and its transformed results in Glide's disk
                // cache, so later visits can reuse them.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity()).load(data.getImg()).apply(options).into(mAboutUsImage);
                mAboutUsUrlTv.setText(data.getCompany_url());
                mAboutUsPhoneTv.setText(data.getKf_phone());
                // A true language flag shows content and false shows en_content; either is loaded
                // as UTF-8 HTML with no base URL.
                if (UserHelper.get().getLanguageStatus()) {
                    mAboutUsComtextTv.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
                } else {
                    mAboutUsComtextTv.loadDataWithBaseURL(null, data.getEn_content(), "text/html", "utf-8", null);
                }


            }

            @Override
            public void onFailure(String message, Throwable tr) {

            }
        });
        String name = getAppVersionName(this);
        // R.string.v is a format string whose placeholder takes name, which is empty when the
        // version could not be read.
        mAboutUsBanbenhaoTv.setText(getResources().getString(R.string.v, name));
    }

    @OnClick({R.id.about_us_url_tv, R.id.about_us_phone_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us_url_tv:
                String url = mAboutUsUrlTv.getText().toString();
                // Uri.parse does not check the text, so the shown URL must carry a scheme such as
                // http for ACTION_VIEW to reach a browser.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.about_us_phone_tv:
                MakePhoneUtil.makePhone(mAboutUsPhoneTv.getText().toString(), this);
                break;
        }
    }

    /**
     * 获取当前版本名称
     */


    public String getAppVersionName(Context context) {
        // Starts empty, so a failed lookup and a missing name both end in an empty string.
        String versionName = "";
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flag 0 asks for no extra package details; only the name and code fields are read.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }
}
