/*
 * Shows the fixed dialog_rescan layout in a centered CommonDialogStyle dialog. It takes no text,
 * and its tv_got_it button simply dismisses it.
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

public class RescanDialog extends Dialog {
    private   Context mContext;

    public RescanDialog(@NonNull Context context) {
        this(context, 0);

    }
    public RescanDialog(@NonNull Context context, int themeResId) {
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
        // Must come before findViewById, which looks up views in this content.
        setContentView(R.layout.dialog_rescan);

        TextView got_it= (TextView) findViewById(R.id.tv_got_it);
        // There is no listener hook, so callers that must react to closing have to use the
        // Dialog's dismiss listener.
        got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
