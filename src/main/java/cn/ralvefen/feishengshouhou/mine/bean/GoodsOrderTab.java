package cn.ralvefen.feishengshouhou.mine.bean;

import android.support.v4.app.Fragment;

/**
 * One tab of the feedback order pager: its title and the page shown under it.
 */
public class GoodsOrderTab {

    private final String tabName;
    private final Fragment fragment;

    public GoodsOrderTab(String tabName, Fragment fragment) {
        this.tabName = tabName;
        this.fragment = fragment;
    }

    public String getTabName() {
        return tabName;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
