/*
 * Collects a choice between two rows, wuliu_ll and zisong_ll, plus a name and a number typed into
 * two fields for the first row, and passes them to a MessageDialogCallback. ButterKnife binds the
 * annotated views in the constructor and routes their clicks to onViewClicked. That method records
 * the choice in type and validates it when the complete button is pressed. The callback must be
 * set before either bottom button is tapped.
 */
package cn.ralvefen.feishengshouhou.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.ToastUtil;
import cn.ralvefen.feishengshouhou.R;

public class MessageDialog extends Dialog {
    @BindView(R.id.dialog_quxiao_tv)
    TextView mDialogQuxiaoTv;
    @BindView(R.id.dialog_wancheng_tv)
    TextView mDialogQuerenTv;
    @BindView(R.id.wuliu_image)
    ImageView mWuliuImage;
    @BindView(R.id.wuliu_ll)
    LinearLayout mWuliuLl;
    @BindView(R.id.name_ed)
    EditText mNameEd;
    @BindView(R.id.number_ed)
    EditText mNumberEd;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.zisong_image)
    ImageView mZisongImage;
    @BindView(R.id.zisong_ll)
    LinearLayout mZisongLl;
    /**
     * Selected row: -1 until a row is tapped, 0 after wuliu_ll and 1 after zisong_ll; nothing sets
     * it back to -1.
     */
    private int type = -1;

    private MessageDialogCallback mMessageDialogCallback;

    private Context mContext;

    public MessageDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        setContentView(R.layout.dialog_message);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.wuliu_ll, R.id.zisong_ll, R.id.dialog_quxiao_tv, R.id.dialog_wancheng_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wuliu_ll:
                initselect(mWuliuImage);
                // Choosing this row shows the mLl block that holds the name and number fields;
                // choosing the other row hides it again.
                mLl.setVisibility(View.VISIBLE);
                type = 0;

                break;
            case R.id.zisong_ll:
                initselect(mZisongImage);
                mLl.setVisibility(View.GONE);
                type = 1;
                break;
            case R.id.dialog_quxiao_tv:
                mMessageDialogCallback.quxiao();
                break;
            case R.id.dialog_wancheng_tv:
                // For example, tapping complete with type 0 and an empty number field shows the
                // second hint and keeps the dialog open. The callback fires only once both fields
                // are non-empty.
                switch (type) {
                    case -1:
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.qingxuanz));
                        break;
                    case 0:
                        if (TextUtils.isEmpty(mNameEd.getText().toString())) {
                            ToastUtil.show(mContext, mContext.getResources().getString(R.string.qingshuruwuliumingcheng));
                            break;
                        }
                        if (TextUtils.isEmpty(mNumberEd.getText().toString())) {
                            ToastUtil.show(mContext, mContext.getResources().getString(R.string.qingshuruwuliudanhao));
                            break;
                        }
                        mMessageDialogCallback.wancheng(type, mNameEd.getText().toString(), mNumberEd.getText().toString());
                        dismiss();
                        break;
                    case 1:
                        // With type 1 the fields are not checked and are passed as they are, which
                        // may be empty or may hold text typed while the other row was selected.
                        mMessageDialogCallback.wancheng(type, mNameEd.getText().toString(), mNumberEd.getText().toString());
                        dismiss();
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Keeps the two indicator images mutually exclusive by clearing both before marking the tapped
     * one.
     */
    private void initselect(ImageView view) {
        mWuliuImage.setSelected(false);
        mZisongImage.setSelected(false);
        view.setSelected(true);
    }

    public interface MessageDialogCallback {
        void quxiao();

        void wancheng(int type, String name, String number);
    }

    public void setOnMessageDialogCallback(MessageDialogCallback messageDialogCallback) {
        mMessageDialogCallback = messageDialogCallback;
    }
}
