/*
 * Builds a centered dialog in CommonDialogStyle that shows the given message in tv_content and
 * closes itself when tv_got_it is tapped.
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

public class ActivationFailedDialog extends Dialog {
    private   Context mContext;
    public ActivationFailedDialog(@NonNull Context context,String content) {
        this(context, 0,content);
    }
    public ActivationFailedDialog(@NonNull Context context, int themeResId,String content) {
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
        // The layout must be set before the findViewById calls below; otherwise they return null
        // and setText throws.
        setContentView(R.layout.dialog_activation_failed);
        TextView mTvContent = (TextView) findViewById(R.id.tv_content);
        TextView got_it= (TextView) findViewById(R.id.tv_got_it);
        mTvContent.setText(content);
        // Tapping tv_got_it only dismisses the dialog, and no result is reported to the caller.
        got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
