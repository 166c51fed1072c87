/*
 * Hosts the app's main screen: a pager holding a home page and a mine page, linked to a tab
 * indicator, with the bound mAtv tab showing a dot while the mine page reports unread items. On
 * creation it builds the pages and then requests version info through MineHttp. If the returned
 * version string differs from the installed one, a dialog offers to open the returned URL with an
 * ACTION_VIEW intent. The back key must be pressed twice within two seconds to exit.
 */
package cn.ralvefen.feishengshouhou.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.CommonPagerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.NoScrollViewPager;
import cn.ralvefen.commonlibrary.ui.widget.alphatabs.AlphaTabView;
import cn.ralvefen.commonlibrary.ui.widget.alphatabs.AlphaTabsIndicator;
import cn.ralvefen.commonlibrary.utils.SystemUtil;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.main.fragment.HomeFragment;
import cn.ralvefen.feishengshouhou.mine.MineHttp;
import cn.ralvefen.feishengshouhou.mine.bean.VersionsBean;
import cn.ralvefen.feishengshouhou.mine.fragment.MineFragment;
import cn.ralvefen.feishengshouhou.mine.view.ClearDialog;

import java.util.ArrayList;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.alphaIndicator)
    AlphaTabsIndicator mAlphaIndicator;
    @BindView(R.id.atv)
    AlphaTabView mAtv;

    /**
     * Time of the last counted back press, in milliseconds. Its start value of 0 means the first
     * press always falls outside the two-second window.
     */
    private long firstTime = 0;
    /**
     * Latest version data from the server. The dialog's confirm handler reads it, and the dialog
     * is only shown after this field has been set.
     */
    private VersionsBean.DataBean mVersionData;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The version request's failure callback is empty, so a failed check leaves the screen
        // unchanged.
        initFragment();
        initVersion();
    }

    private void initVersion() {
        MineHttp.get().versions(new Bean01Callback<VersionsBean>() {

            @Override
            public void onSuccess(VersionsBean versionsBean) {

                mVersionData = versionsBean.getData();
                String versionName = SystemUtil.getVersionName(MainActivity.this);
                // The check uses string inequality, so any mismatch triggers the prompt, whether
                // the server's version is older or newer. For example, installed "1.0.2" against
                // server "1.0.3" shows the dialog.
                if (versionsBean.getData() != null) {
                    if (!versionName.equals(versionsBean.getData().getVersions())) {
                        // 不相同 提示是否升级
                        showNewBanbenDialog();
                    }
                }
            }

            @Override
            public void onFailure(String message, Throwable tr) {

            }
        });
    }

    private void showNewBanbenDialog() {
        ClearDialog dialog = new ClearDialog(MainActivity.this);
        dialog.setText(getResources().getString(R.string.gengxinbanb), getResources().getString(R.string.likegenxincontext), getResources().getString(R.string.yihouzaishuo), getResources().getString(R.string.likegengxin));

        dialog.show();
        dialog.setOnCleardataDialog(new ClearDialog.CleardataDialog() {

            @Override
            public void quxiao() {
                // 取消升级

            }

            @Override
            public void queren() {
                // 打开更新地址
                Uri uri = Uri.parse(mVersionData.getUrl());
                // mVersionData is non-null here because the dialog only opens after the data was
                // checked for null. The system picks which app views the URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    private void initFragment() {
        HomeFragment homeFragment = new HomeFragment();
        MineFragment mineFragment = new MineFragment();

        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(homeFragment);
        mFragments.add(mineFragment);

        CommonPagerAdapter mCommonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), mFragments);
        // A limit of 2 covers both pages, so neither fragment is torn down when the user switches
        // tabs.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setAdapter(mCommonPagerAdapter);

        mAlphaIndicator.setViewPager(mViewpager);

        // The mine page reports the unread count as a string. An empty string clears the dot, and
        // any other value, including "0", shows it.
        mineFragment.setOnGetUnreadCountListener(new MineFragment.OnGetUnreadCountListener() {
            @Override
            public void unreadCount(String count) {

                // Guards against the callback arriving while mAtv is not bound.
                if (mAtv != null) {
                    if (!count.equals("")) {
                        mAtv.showPoint();
                    } else {
                        mAtv.removeShow();
                    }
                }
            }
        });
    }


    /**
     * 双击退出
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 按两次退出
                long secondTime = System.currentTimeMillis();
                // Presses at 10000 and 11500 ms are 1500 apart, so the second one exits. Presses
                // at 10000 and 12500 ms are 2500 apart, so the toast shows again and the window
                // restarts from 12500.
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(this, getString(R.string.zaianyicituichuchengxu), Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                    return true;
                } else {
                    // Ends the whole process rather than finishing only this activity.
                    System.exit(0);
                }
                break;
        }
        // Keys other than back get the default handling.
        return super.onKeyUp(keyCode, event);
    }

}
