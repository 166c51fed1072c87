// Stand-in for WheelPicker (com.aigestudio.wheelpicker): shows the selected item of its list with two
// neighbours above and below. A tap in the upper half selects the previous item, in the lower half
// the next one, and tells the OnItemSelectedListener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Five rows are always drawn here, whereas the library lets the visible item count be set.
     */
    private static final int ROWS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize;
    private List<?> mData = Collections.emptyList();
    private int mPosition;
    private OnItemSelectedListener mListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        mData = data == null ? Collections.emptyList() : data;
        mPosition = clamp(mPosition);
        requestLayout();
        invalidate();
    }

    /** Selects without calling the listener. */
    public void setSelectedItemPosition(int position) {
        mPosition = clamp(position);
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    protected Object getCurrentItem() {
        return mData.isEmpty() ? null : mData.get(mPosition);
    }

    protected static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, mData.size() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : mData) width = Math.max(width, mPaint.measureText(String.valueOf(item)));
        int w = (int) (width + 2 * mTextSize) + getPaddingLeft() + getPaddingRight();
        int h = (int) (ROWS * 2 * mTextSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) ROWS;
        float centerY = getPaddingTop() + rowHeight * ROWS / 2;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, mPaint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, mPaint);
        for (int row = -ROWS / 2; row <= ROWS / 2; row++) {
            int index = mPosition + row;
            if (index < 0 || index >= mData.size()) continue;
            mPaint.setColor(row == 0 ? Color.BLACK : Color.GRAY);
            float baseline = centerY + row * rowHeight - (mPaint.ascent() + mPaint.descent()) / 2;
            canvas.drawText(String.valueOf(mData.get(index)), x, baseline, mPaint);
        }
    }

    /**
     * Each release moves the selection by at most one item and stops at either end, whatever the
     * drag; the library instead scrolls and flings through several items.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            int next = clamp(mPosition + (event.getY() < getHeight() / 2f ? -1 : 1));
            if (next != mPosition) {
                mPosition = next;
                invalidate();
                if (mListener != null) mListener.onItemSelected(this, mData.get(next), next);
            }
        }
        return true;
    }
}
