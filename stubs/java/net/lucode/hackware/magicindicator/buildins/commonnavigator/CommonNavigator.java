// Stand-in for MagicIndicator's CommonNavigator: a horizontal row of the adapter's titles with the
// adapter's indicator drawn over it. Adjust mode gives every title an equal share of the width.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {

    private final LinearLayout mTitles;
    private IPagerIndicator mIndicator;
    private boolean mAdjustMode;
    private int mPosition;
    private float mOffset;

    public CommonNavigator(Context context) {
        super(context);
        // This row does not scroll; without adjust mode the library puts the titles in a
        // horizontal scroll view.
        mTitles = new LinearLayout(context);
        mTitles.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTitles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    /**
     * The titles are built once here; the library registers an observer, so the adapter's
     * notifyDataSetChanged rebuilds them.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mTitles.removeAllViews();
        if (mIndicator instanceof View) removeView((View) mIndicator);
        mIndicator = null;
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTitles.addView(title, lp);
        }
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(Math.min(mPosition, Math.max(adapter.getCount() - 1, 0)));
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        updateIndicator();
    }

    public void onPageSelected(int position) {
        int count = mTitles.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        mPosition = position;
        mOffset = 0;
        updateIndicator();
    }

    /**
     * This does nothing here; the library passes the scroll state on to its helper and indicator.
     */
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateIndicator();
    }

    /** Moves the indicator between the current title and the next one by the scroll offset. */
    private void updateIndicator() {
        int count = mTitles.getChildCount();
        if (mIndicator == null || count == 0) return;
        View from = mTitles.getChildAt(Math.min(Math.max(mPosition, 0), count - 1));
        View to = mTitles.getChildAt(Math.min(Math.max(mPosition, 0) + 1, count - 1));
        float l = from.getLeft() + (to.getLeft() - from.getLeft()) * mOffset;
        float r = from.getRight() + (to.getRight() - from.getRight()) * mOffset;
        // The library's indicators instead get a list of title positions and the raw pager
        // callbacks.
        mIndicator.onPositionChanged(mPosition, l, r);
    }
}
