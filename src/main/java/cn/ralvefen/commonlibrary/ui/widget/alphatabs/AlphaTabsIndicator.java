/*
 * setViewPager wires both directions. Clicking a child jumps the pager, without animation, to the
 * page with the same index, and a page-change listener marks the matching child as selected while
 * unselecting the rest.
 */
package cn.ralvefen.commonlibrary.ui.widget.alphatabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Bottom tab row: its children are the tabs; tapping one shows that page and the tab of the shown
 * page is the selected one.
 */
public class AlphaTabsIndicator extends LinearLayout {

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children must be in place before this call, because tabs added later get no click handler.
     * Each call adds one more page listener to the pager.
     */
    public void setViewPager(final ViewPager viewPager) {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index, false);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Syncs the selection with the current page at once, since onPageSelected fires only on
        // later changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
