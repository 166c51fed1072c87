/*
 * Shows a centered two-button dialog from the dialog_mine_quit layout and reports which button was
 * pressed through an OnSelectListener. The listener must be set with setOnSelectListener before a
 * click; while it is null, clicks do nothing and the dialog stays open.
 */
package cn.ralvefen.feishengshouhou.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.feishengshouhou.R;

public class CancelDialog extends Dialog {
    private Context mContext;
    private OnSelectListener listener;

    public CancelDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Placement is applied through DialogUtil before setContentView, and then both buttons are
     * looked up in the inflated layout, so btn_cancel and btn_affirm must exist in
     * dialog_mine_quit.
     */
    public CancelDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        // 设置位置大小
        DialogUtil.adjustDialogLayout(this, false, false);
        DialogUtil.setGravity(this, Gravity.CENTER);
        setContentView(R.layout.dialog_mine_quit);
        Button cancel = findViewById(R.id.btn_cancel);
        Button affirm = findViewById(R.id.btn_affirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal sits inside the null check, so the dialog closes only after the
                // listener has been told.
                if (listener != null) {
                    listener.ChickCancel();
                    dismiss();
                }
            }
        });
        affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.ChickAffirm();
                    dismiss();
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 回调接口
     */
    public interface OnSelectListener {
        void ChickCancel();

        void ChickAffirm();
    }
}
