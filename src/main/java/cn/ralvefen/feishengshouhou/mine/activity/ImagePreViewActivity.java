/*
 * Shows a swipeable full-screen gallery of images whose URLs arrive in the launching Intent as the
 * serializable extra "list", starting at the index given by the "position" extra. onCreate binds
 * the views, then initData builds one ImageFragment per URL and passes the URL as its "img"
 * argument, and initView connects the ViewPager to those fragments. The adapter and the page
 * listener read the shared fragments and mList fields, so initData must run before initView sets
 * the adapter. A "current/total" counter in mSizeTv follows the selected page.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.mine.fragment.ImageFragment;

import java.util.ArrayList;

public class ImagePreViewActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.ViewPager)
    ViewPager mViewPager;
    @BindView(R.id.size_tv)
    TextView mSizeTv;
    /**
     * Built once in initData in the same order as mList, so pager index i shows the image at
     * mList.get(i).
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> mList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_myimage_preview;
    }

    private void initData() {
        this.mList = (ArrayList<String>) getIntent().getSerializableExtra("list");
        fragments = new ArrayList<>();
        for (int i = 0; i < this.mList.size(); i++) {
            String url = this.mList.get(i);
            ImageFragment imageFragment = new ImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("img", url);
            imageFragment.setArguments(bundle);
            fragments.add(imageFragment);
        }
        // The counter starts on page one, so a three-URL list reads "1/3" until another page is
        // selected.
        mSizeTv.setText("1" + "/" + this.mList.size());
    }

    private void initView() {
        mTitleBar.leftExit(ImagePreViewActivity.this);
        //当前位置
        int position = getIntent().getIntExtra("position", -1);
        //提前加载
        mViewPager.setOffscreenPageLimit(3);
        //添加到适配器
        mViewPager.setAdapter(new MyPageAdapter(getSupportFragmentManager()));
        // The listener is registered before setCurrentItem so that a jump away from the first page
        // can update the counter. A missing "position" extra gives -1, which ViewPager clamps to
        // the first page.
        mViewPager.addOnPageChangeListener(new MyPageChangeListener());
        //默认显示的图片
        mViewPager.setCurrentItem(position);
    }


    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Turns the zero-based index into a one-based count: selecting index 2 of five images
            // shows "3/5".
            mSizeTv.setText((position + 1) + "/" + mList.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    private class MyPageAdapter extends FragmentPagerAdapter {

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the prebuilt fragment. FragmentPagerAdapter asks for it only when the
            // FragmentManager does not already hold a fragment for that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
