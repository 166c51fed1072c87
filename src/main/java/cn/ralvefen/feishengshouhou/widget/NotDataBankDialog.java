/*
 * Shows a centered dialog with the given text and three buttons. tv_cancel dismisses it, while
 * tv_official_Website and tv_help_tel are forwarded to an OnClickChildListener set through
 * setOnClickChildListener. The click handlers read the listener field at tap time, so it can be
 * set after construction, and taps do nothing while it is null.
 */
package cn.ralvefen.feishengshouhou.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.feishengshouhou.R;

public class NotDataBankDialog extends Dialog {
    private   Context mContext;
    private TextView mContentTv;

    public NotDataBankDialog(@NonNull Context context, String content) {
        this(context, 0,content);

    }
    public NotDataBankDialog(@NonNull Context context, int themeResId, String content) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;

        /*
        * 调整dialog大小
        * */
        DialogUtil.adjustDialogLayout(this, false, false);

        /*
        * 设置dialog位置
        * */
        DialogUtil.setGravity(this, Gravity.CENTER);
        // The layout has to be in place before the findViewById calls that follow.
        setContentView(R.layout.dialog_not_databank);
        mContentTv = (TextView) findViewById(R.id.tv_content);
        mContentTv.setText(content);
        TextView cancel= (TextView) findViewById(R.id.tv_cancel);
        TextView official= (TextView) findViewById(R.id.tv_official_Website);
        TextView help= (TextView) findViewById(R.id.tv_help_tel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //官网
        official.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither forwarded action dismisses the dialog; the listener decides whether to.
                if (mOnClickChildListener != null) {
                    mOnClickChildListener.onClickOfficial();
                }
            }
        });
        //帮助
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickChildListener != null) {
                    mOnClickChildListener.onClickHelp();
                }
            }
        });
    }
    private OnClickChildListener mOnClickChildListener;

    public void setOnClickChildListener(OnClickChildListener onClickChildListener) {
        this.mOnClickChildListener = onClickChildListener;
    }

    /**
     * The implementer chooses what the official-site and help actions do. Both are invoked from
     * button clicks on the UI thread.
     */
    public interface OnClickChildListener {
        void onClickOfficial();
        void onClickHelp();

    }

}
