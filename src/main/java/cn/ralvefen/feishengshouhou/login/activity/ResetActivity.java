/*
 * Lets the user reset a password by phone: the phone field is prefilled from stored data, getCode
 * requests a verification code and starts a countdown on the get-code text, and submit sends
 * phone, new password and code. Both requests go through LoginHttp with callbacks that close the
 * waiting dialog and show the server message on failure. A successful reset stores the "ture"
 * flag, which LoginFragment reads to choose its empty-password hint, then closes this screen. The
 * countdown is cancelled in onDestroy.
 */
package cn.ralvefen.feishengshouhou.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.login.LoginHttp;
import cn.ralvefen.feishengshouhou.login.bean.AuthCodeBean;
import cn.ralvefen.feishengshouhou.until.MyCountDownTimer;
import cn.ralvefen.feishengshouhou.until.ToastUntil;
import cn.ralvefen.feishengshouhou.until.UserHelper;

public class ResetActivity extends BaseActivity {


    @BindView(R.id.tb_reset)
    TitleBar mTbReset;
    @BindView(R.id.et_reset_phone)
    EditText mEtResetPhone;
    @BindView(R.id.et_reset_code)
    EditText mEtResetCode;
    @BindView(R.id.tv_reset_getcode)
    TextView mTvResetGetcode;
    @BindView(R.id.et_reset_psd)
    EditText mEtResetPsd;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * Set only after a code request succeeds, so it stays null until then; onDestroy checks for
     * that.
     */
    private MyCountDownTimer mTimer;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_reset;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTbReset.leftExit(this);
        String phone;
        // When the stored language status is true (Chinese), the number LoginFragment saved
        // through saveTestMobilePassword is used; otherwise the "phone" preference, leaving the
        // field empty when none was saved.
        if (UserHelper.get().getLanguageStatus()) {
            phone = UserHelper.get().getTestMobile();
        } else {
            phone = PrefUtil.getDefault().getString("phone", "");
        }
        mEtResetPhone.setText(phone);
    }

    @OnClick({R.id.tv_reset_getcode, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset_getcode:
                getCode();
                break;
            case R.id.btn_confirm:
                submit();
                break;
            default:
                break;
        }
    }

    private void getCode() {
        String phone = mEtResetPhone.getText().toString();
        if (UserHelper.get().getLanguageStatus()) {
            // Under the Chinese setting the number must be exactly 11 characters, so "1380013800"
            // with 10 is rejected; otherwise any non-empty text passes.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                showToast(R.string.phone);
                return;
            }
        } else {
            if (TextUtils.isEmpty(phone)) {
                showToast(R.string.phone);
                return;
            }
        }
        showWaitingDialog(getResources().getString(R.string.huoquzhong),false);
        String api_name,name;
            api_name = "sendCode";
            name = "mobile";
        LoginHttp.get().getAuthCode(phone, 2,name,api_name, new Bean01Callback<AuthCodeBean>() {
            @Override
            public void onSuccess(AuthCodeBean authCodeBean) {
                dismissWaitingDialog();
                showOneToast(authCodeBean.getMsg());
                // Counts down 60000 ms in 1000 ms steps on the get-code view; each successful
                // request creates a new timer.
                mTimer=new MyCountDownTimer(getActivity(),mTvResetGetcode,60000,1000);
                mTimer.start();

            }

            @Override
            public void onFailure(String message, Throwable tr) {
                showOneToast(message);
                dismissWaitingDialog();

            }
        });
    }


    private void submit() {

        String phone = mEtResetPhone.getText().toString();
        String code = mEtResetCode.getText().toString();
        String psd = mEtResetPsd.getText().toString();
        // Checks run in order and only the first failing one is reported: phone, code, password,
        // then length, so a 5-character password such as "abc12" gets the dayupassword message.
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.phone);
        }else if (TextUtils.isEmpty(code)){
            showToast(R.string.code);
        }else if (TextUtils.isEmpty(psd)){
            showToast(R.string.password);
        }else if (psd.length()<6){
            showToast(R.string.dayupassword);
        }else {
            String api_name, name;
            api_name = "forgetPassword";
            name = "mobile";
            // Argument order differs from getAuthCode: API name and field name come first, then
            // phone, password and code.
            LoginHttp.get().upDataPassWorld(api_name, name, phone, psd,code, new Bean01Callback<AuthCodeBean>() {
                @Override
                public void onSuccess(AuthCodeBean authCodeBean) {
                    dismissWaitingDialog();
                    ToastUntil mytoast = ToastUntil.makeText(ResetActivity.this, getResources().getString(R.string.mimachongzhichenggong), Toast.LENGTH_SHORT);
                    mytoast.setGravity(Gravity.CENTER, 0, 0);
                    // Read by LoginFragment when its password field is empty.
                    PrefUtil.getDefault().putBoolean("ture", true).apply();
                    mytoast.show();
                    // Closes the reset screen and returns to the screen that opened it.
                    finish();
                }

                @Override
                public void onFailure(String message, Throwable tr) {
                    showOneToast(message);
                    dismissWaitingDialog();

                }
            });

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it doesn't keep running after this screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
