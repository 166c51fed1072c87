/*
 * Shows feedback records on four swipeable tabs, each backed by its own QuanbuFragment, with a tab
 * strip bound to the pager. onCreate first builds the tab list, then the pager and its indicator,
 * which both read that list, and then wires the title bar. The right title-bar button opens
 * SearchBusinessActivity. reloadData asks all four fragments to load their data again.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.mine.adapter.GoodsOrderPagerAdapter;
import cn.ralvefen.feishengshouhou.mine.bean.GoodsOrderTab;
import cn.ralvefen.feishengshouhou.mine.fragment.QuanbuFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class FeedbackOrderActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;

    /**
     * Tab names paired with their fragments, in display order. Both the pager adapter and the
     * navigator read this list.
     */
    private List<GoodsOrderTab> mTitleDataList;
    private QuanbuFragment mQuanbuFragment;
    private QuanbuFragment mYitijiao;
    private QuanbuFragment mYihuifu;
    private QuanbuFragment mYiwancheng;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run first, because initMagicIndicator gives mTitleDataList to the pager adapter
        // and reads it for the tab count and titles.
        initData();
        initMagicIndicator();
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchBusinessActivity.class);
            }
        });
    }

    private void initData() {
        mTitleDataList=new ArrayList<>();
        // The argument passed to each fragment does not follow tab position: tab 1 gets 3, tab 2
        // gets 1 and tab 3 gets 2.
        mQuanbuFragment = QuanbuFragment.getInstance(0);
        mYitijiao = QuanbuFragment.getInstance(3);
        mYihuifu = QuanbuFragment.getInstance(1);
        mYiwancheng = QuanbuFragment.getInstance(2);
        mTitleDataList.add(new GoodsOrderTab(getString(R.string.quanbu),mQuanbuFragment));
        mTitleDataList.add(new GoodsOrderTab(getString(R.string.yitijiao),mYitijiao));
        mTitleDataList.add(new GoodsOrderTab(getString(R.string.yihuifu),mYihuifu));
        mTitleDataList.add(new GoodsOrderTab(getString(R.string.yiwancheng),mYiwancheng));
    }

    /**
     * 重新加载数据
     */
    public void reloadData() {
        // Public so other code can ask every tab to load again, including tabs that are not on
        // screen.
        mQuanbuFragment.reLoadData();
        mYitijiao.reLoadData();
        mYihuifu.reLoadData();
        mYiwancheng.reLoadData();
    }

    private void initMagicIndicator() {
        GoodsOrderPagerAdapter goodsOrderPagerAdapter = new GoodsOrderPagerAdapter(getSupportFragmentManager(), mTitleDataList);

        mViewPager.setAdapter(goodsOrderPagerAdapter);
        // keeps all four pages created, as reloadData reaches each of them
        mViewPager.setOffscreenPageLimit(3);
        mMagicIndicator.setBackgroundColor(Color.WHITE);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles across the full width of the strip instead of
        // letting it scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Guards against a null list. The list is always built in initData before the
                // navigator asks for the count.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Each title fades between color_999 and color_qian as the pager moves toward or
                // away from its page.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_999));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_qian));
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index).getTabName());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The index is final so the listener can capture it. A tap jumps the pager
                        // to that title's page.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line indicator is given only the transparent color, so the selected tab is
                // marked by its title color alone.
                indicator.setColors(getResources().getColor(R.color.transparent));
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return indicator;
            }

        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Passes pager scroll and selection events to the indicator, which keeps the title colors
        // in step with swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

}
