/*
 * A bottom dialog offering English, Chinese or cancel. The two language rows call the matching
 * OnSelectListener method and then close the dialog. With no listener set, tapping a language row
 * does nothing. Cancel always closes the dialog.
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

/**
 * @describe 切换语言对话框
 */
public class SelectorLanguageDialog extends Dialog {

    private TextView english;
    private TextView chinese;
    private OnSelectListener listener;

    /**
     * Must be set before the dialog is used, or the language rows stay inert.
     */
    public void setOnSelectListener(OnSelectListener l) {
        this.listener = l;
    }

    /**
     * Exactly one of these methods is called per language tap; the dialog does not apply the
     * language itself.
     */
    public interface OnSelectListener {
        void clickSelectEnglish();

        void clickSelectChinese();
    }

    private TextView cancel;
    private Context mContext;

    public SelectorLanguageDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SelectorLanguageDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        DialogUtil.adjustDialogLayout(this, false, false);
        // Unlike SelectorDateDialog, gravity is set in the constructor before content is attached,
        // not in show().
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_selector_language);
        english = (TextView) findViewById(R.id.tv_english);
        chinese = (TextView) findViewById(R.id.tv_chinese);
        cancel = (TextView) findViewById(R.id.tv_cancel);
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss sits inside the null check, so with no listener the dialog stays
                // open.
                if (listener != null) {
                    listener.clickSelectEnglish();
                    dismiss();
                }
            }
        });
        chinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickSelectChinese();
                    dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
