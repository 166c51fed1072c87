/*
 * Builds its three text views in code during construction from two styled attributes, so the bar
 * needs no layout file of its own. The left and right views start without click handlers; callers
 * attach them through leftExit and setRightOnClickListener. The right view is hidden when its text
 * is empty, and nothing shown here makes it visible again.
 */
package cn.ralvefen.commonlibrary.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.R;

/**
 * Screen title bar: a back button on the left, the title (app:tb_title) in the middle and an
 * optional text button (app:tb_right_text) on the right.
 */
public class TitleBar extends RelativeLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String title = a.getString(R.styleable.TitleBar_tb_title);
        String right = a.getString(R.styleable.TitleBar_tb_right_text);
        // Both strings are read before recycle, because the TypedArray must not be used
        // afterwards.
        a.recycle();
        // A background set in the layout is kept; only a bar without one gets the default fill
        // color.
        if (getBackground() == null) {
            setBackgroundColor(0xFFDE4019);
        }
        setMinimumHeight(dp(48));
        // Added in the order left, title, right. Each view is 48dp tall and placed by one
        // RelativeLayout rule passed to addText.
        mLeftView = addText(context.getString(R.string.common_back), ALIGN_PARENT_LEFT);
        mTitleView = addText(title, CENTER_IN_PARENT);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mRightView = addText(right, ALIGN_PARENT_RIGHT);
        // Empty or missing (null) text hides the view with GONE, so no blank touch area sits on
        // the right.
        mRightView.setVisibility(TextUtils.isEmpty(right) ? GONE : VISIBLE);
    }

    private TextView addText(String text, int rule) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(14), 0, dp(14), 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(rule);
        addView(view, lp);
        return view;
    }

    private int dp(int value) {
        // Converts dp to pixels with rounding: 14dp at density 2.75 is 38.5, and adding 0.5 before
        // the int cast gives 39 px instead of 38.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The back button closes the given screen.
     */
    public void leftExit(final Activity activity) {
        mLeftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Finishes the activity passed in, which need not be the one hosting the bar.
                activity.finish();
            }
        });
    }

    public void setRightOnClickListener(OnClickListener listener) {
        mRightView.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }
}
