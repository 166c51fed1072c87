/*
 * Shows a centered message dialog with two actions. tv_got_it closes it, and call_phone_tv hands
 * control to a CallBack that the caller registers through setCallBack.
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
 * 激活失败查询
 */
public class MultipleQueriesDialog extends Dialog {
    private   Context mContext;
    private CallBack mCallBack;

    public MultipleQueriesDialog(@NonNull Context context, String msg) {
        this(context, 0,msg);

    }
    public MultipleQueriesDialog(@NonNull Context context, int themeResId,String msg) {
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
        // Set before looking up the three views below, since findViewById searches this content.
        setContentView(R.layout.dialog_multiple_queries);

        TextView got_it= (TextView) findViewById(R.id.tv_got_it);
        TextView message = (TextView) findViewById(R.id.message);
        TextView call_phone_tv = (TextView) findViewById(R.id.call_phone_tv);
        //设置提示内容
        message.setText(msg);
        got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        call_phone_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setCallBack must be called before the user can
                // tap call_phone_tv; otherwise the tap throws NullPointerException.
                mCallBack.callBack();
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * A single-method hook the caller implements; the dialog does not dismiss itself when it
     * fires.
     */
    public interface CallBack{//回调方法
        void callBack();
    }


}
