// Stand-in for MagicIndicator's LinePagerIndicator: a line along the bottom under the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the title's full width (the only mode here). */
    public static final int MODE_MATCH_EDGE = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Integer[] mColors = {0xFF000000};
    private float mLeft, mRight;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) mColors = colors;
        invalidate();
    }

    /**
     * The mode is ignored here; the library uses it to choose the line's width: the title's width,
     * the text's width or a fixed width.
     */
    public void setMode(int mode) {
    }

    @Override
    public void onPositionChanged(int position, float left, float right) {
        mPaint.setColor(mColors[Math.max(position, 0) % mColors.length]);
        mLeft = left;
        mRight = right;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(mLeft, getHeight() - height, mRight, getHeight(), mPaint);
    }
}
