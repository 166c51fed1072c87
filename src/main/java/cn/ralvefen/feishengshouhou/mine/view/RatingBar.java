package cn.ralvefen.feishengshouhou.mine.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five tappable stars drawn as plain dots: filled ones orange, empty ones grey. Starts at 0
 * stars; tapping star i selects i + 1 stars. setClickable(false) makes it display only.
 */
public class RatingBar extends LinearLayout {

    private static final int MAX = 5;
    private static final int COLOR_ON = Color.parseColor("#FF9800");
    private static final int COLOR_OFF = Color.parseColor("#D0D0D0");

    private final ImageView[] mStars = new ImageView[MAX];
    private int mStar;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClickable(true);
        int size = dp(24);
        int gap = dp(4);
        for (int i = 0; i < MAX; i++) {
            final int star = i + 1;
            ImageView iv = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(gap, gap, gap, gap);
            iv.setLayoutParams(lp);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickable()) {
                        setStar(star);
                    }
                }
            });
            mStars[i] = iv;
            addView(iv);
        }
        setStar(0);
    }

    /**
     * Shows the given number of stars, clamped to 0..5.
     */
    public void setStar(int star) {
        mStar = Math.max(0, Math.min(MAX, star));
        for (int i = 0; i < MAX; i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i < mStar ? COLOR_ON : COLOR_OFF);
            mStars[i].setImageDrawable(d);
        }
    }

    /**
     * The rating as a fraction of five stars (0 to 1).
     */
    public float getProgress() {
        return mStar / (float) MAX;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
