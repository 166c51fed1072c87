/*
 * Shows a bottom-anchored sheet from the dialog_select layout with two configurable items and a
 * cancel entry, and reports item taps to an OnClickSelectListener. Item labels are set either as
 * text or by string resource id through the overloaded setters; ids are resolved with the context
 * saved in the constructor. Cancel always closes the dialog, while the two items close it only
 * when a listener is set.
 */
package cn.ralvefen.feishengshouhou.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.feishengshouhou.R;

public class SelectDialog extends Dialog {

    private Context mContext;
    private TextView mTvItemTop;
    private TextView mTvItemBottom;
    private TextView mTvCancel;
    private OnClickSelectListener mOnClickSelectListener;

    public SelectDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Layout placement is applied before the content view is set. The three text views must exist
     * in dialog_select, because they are used right away to attach listeners.
     */
    public SelectDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        // 设置位置大小
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_select);

        mTvItemTop = (TextView) findViewById(R.id.tv_item_top);
        mTvItemBottom = (TextView) findViewById(R.id.tv_item_bottom);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);

        mTvItemTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap on either item is ignored and the dialog stays open.
                if (mOnClickSelectListener != null){
                    mOnClickSelectListener.onClickItemTop();
                    dismiss();
                }
            }
        });

        mTvItemBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickSelectListener != null){
                    mOnClickSelectListener.onClickItemBottom();
                    dismiss();
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTvItemTopText(String topText) {
        mTvItemTop.setText(topText);
    }

    public void setTvItemTopText(int topTextId) {
        // The id is resolved to a string here, so an unknown id throws from the resources lookup
        // at call time.
        mTvItemTop.setText(mContext.getResources().getString(topTextId));
    }

    public void setTvItemBottomText(String bottomText) {
        mTvItemBottom.setText(bottomText);
    }

    public void setTvItemBottomText(int bottomTextId) {
        mTvItemBottom.setText(mContext.getResources().getString(bottomTextId));
    }

    public void setOnClickSelectListener(OnClickSelectListener mOnClickSelectListener) {
        this.mOnClickSelectListener = mOnClickSelectListener;
    }

    public interface OnClickSelectListener {
        void onClickItemTop();

        void onClickItemBottom();
    }

}
