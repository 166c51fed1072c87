/*
 * Lets a signed-in user change their password from a three-field form of old, new and
 * confirmation. ButterKnife injects the annotated view fields and routes taps on the confirm text
 * view to onViewClicked. That handler checks the fields locally, stopping at the first failed
 * check, and only then calls MineHttp.editPassword with the stored user token. The asynchronous
 * callback decides the outcome: a success toast closes the screen, while any failure leaves the
 * form open so the user can retry.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ToastUtil;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.base.BaseBean;
import cn.ralvefen.feishengshouhou.mine.MineHttp;
import cn.ralvefen.feishengshouhou.until.ToastUntil;
import cn.ralvefen.feishengshouhou.until.UserHelper;

/**
 * The layout ID returned by getLayoutID must contain every view ID bound below, or binding fails.
 */
public class UpdataActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.updata_yuan_password_et)
    EditText mUpdataYuanPasswordEt;
    @BindView(R.id.updata_new_password_et)
    EditText mUpdataNewPasswordEt;
    @BindView(R.id.updata_queren_password_et)
    EditText mUpdataQuerenPasswordEt;
    @BindView(R.id.updata_queren_tv)
    TextView mUpdataQuerenTv;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_updata;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
    }

    private void initTitleBar() {

        mTitleBar.leftExit(this);
    }


    /**
     * Validation order matters: old password, then new, then confirmation, each needing at least 6
     * characters, and only then new equals confirmation. For example, an old password of "abc12"
     * (5 characters) shows the qingshuru toast and sends nothing.
     */
    @OnClick(R.id.updata_queren_tv)
    public void onViewClicked() {

        String yuanpass = mUpdataYuanPasswordEt.getText().toString();
        String newpass = mUpdataNewPasswordEt.getText().toString();
        String querenpass = mUpdataQuerenPasswordEt.getText().toString();

        if (TextUtils.isEmpty(yuanpass) || yuanpass.length() < 6) {

            showToast(R.string.qingshuru);
            return;
        }

        if (TextUtils.isEmpty(newpass) || newpass.length() < 6) {

            showToast(R.string.qingshuru);
            return;
        }

        if (TextUtils.isEmpty(querenpass) || querenpass.length() < 6) {

            showToast(R.string.qingshuru);
            return;
        }

        // Comparison is exact and case-sensitive, so "Abcdef" and "abcdef" fail here with the
        // querenmimaxiangtong toast.
        if (!newpass.equals(querenpass)) {

            showToast(R.string.querenmimaxiangtong);
            return;

        }

        // The confirmation value is sent along with the new password even though it has just been
        // checked to be equal.
        MineHttp.get().editPassword(UserHelper.get().getToken(), yuanpass, newpass, querenpass, new Bean01Callback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {

                // Only a response code of 1 counts as success. Any other code shows the failure
                // toast and keeps the activity open.
                if (baseBean.code== 1) {


                    ToastUntil.toastSuccessOrFail(getApplicationContext(), getResources().getString(R.string.mimaxiugaicheng), true);
                    finish();

                } else {

                    ToastUntil.toastSuccessOrFail(getApplicationContext(), getResources().getString(R.string.mimaxiushibai), false);

                }


            }

            @Override
            public void onFailure(String message, Throwable throwable) {

                // This exact server message gets the standard failure toast. Every other failure
                // message is shown to the user as raw text.
                if ("新密码与原密码相同或原密码错误".equals(message)) {
                    ToastUntil.toastSuccessOrFail(getApplicationContext(), getResources().getString(R.string.mimaxiushibai), false);

                }else {

                    ToastUtil.showOne(getActivity(), message);
                }
            }


        });

    }
}
