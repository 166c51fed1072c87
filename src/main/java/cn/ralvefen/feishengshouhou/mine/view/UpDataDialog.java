/*
 * Displays the dialog_updata layout with one image and one text, both set by the caller after
 * construction through setText and setImage.
 */
package cn.ralvefen.feishengshouhou.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.feishengshouhou.R;

public class UpDataDialog extends Dialog {
    private ImageView mImage;
    private TextView mTv;

    public UpDataDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_updata);
        initView();
    }

    private void initView() {
        mImage = findViewById(R.id.updata_image);
        mTv = findViewById(R.id.updata_tv);
    }

    public void setText(String text) {
        mTv.setText(text);
    }

    /**
     * Takes a drawable resource id, which is passed straight to setImageResource.
     */
    public void setImage(int iamge) {
        mImage.setImageResource(iamge);
    }
}
