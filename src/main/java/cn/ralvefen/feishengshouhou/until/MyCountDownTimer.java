/*
 * Runs a countdown on a TextView. While it runs, the view cannot be clicked and shows the
 * remaining whole seconds in red. When it ends, the view gets the R.string.getcode text back and
 * becomes clickable again.
 */
package cn.ralvefen.feishengshouhou.until;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.TextView;

import cn.ralvefen.feishengshouhou.R;

public class MyCountDownTimer extends CountDownTimer {
    private TextView mTextView;
    private final Context mContext;


    public MyCountDownTimer(Context mContext,TextView tvGetAuthCode, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mContext = mContext;
        this.mTextView = tvGetAuthCode;
        // The timer starts inside the constructor, so creating an instance begins the countdown at
        // once.
        start();

    }

    //计时过程显示
    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59999 ms shows as "59".
        mTextView.setText(String.valueOf(millisUntilFinished / 1000));
        mTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The text is first set as plain text so the span can be built over the whole number; the
        // spanned version then replaces it.
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    //计时完毕的方法
    @Override
    public void onFinish() {
        //重新设置文字
        mTextView.setText(mContext.getString(R.string.getcode));
        //设置可点击
        mTextView.setClickable(true);
    }
}
