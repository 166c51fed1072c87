// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a FrameLayout around one list.
// Dragging down while the list is at its top calls onRefresh (the header view shows until
// finishRefreshing); dragging up while it is at its end calls onLoadMore. The header always floats.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private View mHeader;
    private RefreshListenerAdapter mListener;
    private boolean mRefreshing, mLoading;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;
    private final int mTrigger;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(View header) {
        if (mHeader != null) removeView(mHeader);
        mHeader = header;
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = size / 2;
        header.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(header, lp);
    }

    /** The header always floats over the list here. */
    public void setFloatRefresh(boolean floatRefresh) {
    }

    /** There is no over-scroll bounce here. */
    public void setEnableOverScroll(boolean enable) {
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    /** Shows the header and calls onRefresh on the next main-loop turn. */
    public void startRefresh() {
        mMainHandler.post(this::refresh);
    }

    public void finishRefreshing() {
        mRefreshing = false;
        if (mHeader != null) mHeader.setVisibility(GONE);
    }

    /**
     * There is no footer view here, so loading more shows nothing, whereas the library shows a
     * bottom view while loading.
     */
    public void finishLoadmore() {
        mLoading = false;
    }

    private void refresh() {
        if (mRefreshing) return;
        mRefreshing = true;
        if (mHeader != null) mHeader.setVisibility(VISIBLE);
        if (mListener != null) mListener.onRefresh(this);
    }

    private void loadMore() {
        if (mLoading || mRefreshing) return;
        mLoading = true;
        if (mListener != null) mListener.onLoadMore(this);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) return getChildAt(i);
        }
        return null;
    }

    /** Whether v, or a visible view inside it, can still scroll in direction (-1 up, 1 down). */
    private static boolean canScroll(View v, int direction) {
        if (v == null || v.getVisibility() != VISIBLE) return false;
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    private boolean startsDrag(float dy) {
        if (Math.abs(dy) <= mTouchSlop) return false;
        return dy > 0 ? !canScroll(content(), -1) : !canScroll(content(), 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragging = startsDrag(ev.getY() - mDownY);
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) mDragging = startsDrag(dy);
                if (mDragging && content != null) content.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                if (mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy > mTrigger) {
                        refresh();
                    } else if (dy < -mTrigger) {
                        loadMore();
                    }
                }
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
