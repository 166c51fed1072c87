/*
 * Presents the dialog_clear layout with a title, a body text and two text buttons whose labels the
 * caller fills through setText. Each button tap is forwarded to a CleardataDialog callback and
 * then closes the dialog. One click handler on the class serves both buttons by switching on the
 * view id.
 */
package cn.ralvefen.feishengshouhou.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.feishengshouhou.R;

public class ClearDialog extends Dialog implements View.OnClickListener {

    private TextView mTitle;
    private TextView mComtext;
    private TextView mQuxiao;
    private TextView mQueren;
    private CleardataDialog mCleardataDialog;


    public ClearDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_clear);
        initView();

    }

    private void initView() {
        mTitle = findViewById(R.id.dialog_title_tv);
        mComtext = findViewById(R.id.dialog_comtext_tv);

        mQuxiao = findViewById(R.id.dialog_quxiao_tv);
        mQueren = findViewById(R.id.dialog_queren_tv);
        mQuxiao.setOnClickListener(this);
        mQueren.setOnClickListener(this);
    }

    /**
     * Sets all four labels at once; the arguments go, in order, to the title, the body, the quxiao
     * button and the queren button.
     */
    public void setText(String title, String comtext, String quxiao, String quren) {
        mTitle.setText(title);
        mComtext.setText(comtext);
        mQuxiao.setText(quxiao);
        mQueren.setText(quren);
    }

    @Override
    public void onClick(View v) {
        // The callback is called without a null check, so setOnCleardataDialog has to run before
        // either button can be tapped.
        switch (v.getId()) {
            case R.id.dialog_quxiao_tv:
                mCleardataDialog.quxiao();
                dismiss();
                break;
            case R.id.dialog_queren_tv:
                mCleardataDialog.queren();
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface CleardataDialog {
        void quxiao();

        void queren();
    }

    public void setOnCleardataDialog(CleardataDialog cleardataDialog) {
        mCleardataDialog = cleardataDialog;
    }


}
