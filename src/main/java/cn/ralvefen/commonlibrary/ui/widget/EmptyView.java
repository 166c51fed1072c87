package cn.ralvefen.commonlibrary.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.R;

/**
 * Shown in place of an empty list; says "no data" unless the layout gives another text.
 */
public class EmptyView extends TextView {

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.common_empty);
        }
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
    }
}
