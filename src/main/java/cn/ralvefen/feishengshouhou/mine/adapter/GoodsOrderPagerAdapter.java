/*
 * Supplies a ViewPager with one page per GoodsOrderTab, taking each page's fragment and title from
 * the tab at the same position in the list.
 */
package cn.ralvefen.feishengshouhou.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ralvefen.feishengshouhou.mine.bean.GoodsOrderTab;

import java.util.List;

public class GoodsOrderPagerAdapter extends FragmentPagerAdapter {

    private final List<GoodsOrderTab> mTabs;

    public GoodsOrderPagerAdapter(FragmentManager fm, List<GoodsOrderTab> tabs) {
        super(fm);
        mTabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return mTabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages; getItem and getPageTitle have no null check of their
        // own.
        return mTabs == null ? 0 : mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).getTabName();
    }
}
