/*
 * Draws on top of normal TextView rendering: when mShowPoint is set, onDraw adds a red circle
 * after super.onDraw, so it sits above the text and icon. showPoint and removeShow flip the flag
 * and invalidate to trigger a redraw.
 */
package cn.ralvefen.commonlibrary.ui.widget.alphatabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One bottom tab (text with its icon on top) that can carry a red dot at its top right.
 */
public class AlphaTabView extends TextView {

    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowPoint;

    public AlphaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPointPaint.setColor(Color.RED);
    }

    public void showPoint() {
        mShowPoint = true;
        invalidate();
    }

    public void removeShow() {
        mShowPoint = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowPoint) {
            float density = getResources().getDisplayMetrics().density;
            // The center is 14dp right of the horizontal middle and 8dp down, with a 4dp radius.
            // For example, at density 2 on a 200px-wide tab it is at (128, 16) with radius 8 px.
            canvas.drawCircle(getWidth() / 2f + 14 * density, 8 * density, 4 * density, mPointPaint);
        }
    }
}
