/*
 * Runs the sign-in screen, where one layout switches between a login panel and a registration
 * panel. Taps on the seven clickable views arrive at onViewClicked. Login, registration and code
 * requests check their fields, show a waiting dialog and call LoginHttp, and every callback
 * dismisses that dialog again. A successful login stores the user through UserHelper, remembers
 * the number and opens MainActivity. The language is applied by writing a locale into the cached
 * Resources configuration and recreating the activity. The same language flag decides where the
 * default login number is read from and saved to, and the code countdown timer is cancelled in
 * onDestroy.
 */
package cn.ralvefen.feishengshouhou.login.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.login.LoginHttp;
import cn.ralvefen.feishengshouhou.login.bean.AuthCodeBean;
import cn.ralvefen.feishengshouhou.login.bean.LoginBean;
import cn.ralvefen.feishengshouhou.main.activity.MainActivity;
import cn.ralvefen.feishengshouhou.until.MyCountDownTimer;
import cn.ralvefen.feishengshouhou.until.UserHelper;
import cn.ralvefen.feishengshouhou.widget.SelectorLanguageDialog;

import java.util.Locale;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.ll_language)
    LinearLayout mLlLanguage;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.iv_register)
    ImageView mIvRegister;
    @BindView(R.id.ll_register)
    LinearLayout mLlRegister;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_login)
    ImageView mIvLogin;
    @BindView(R.id.ll_login)
    LinearLayout mLlLogin;
    @BindView(R.id.et_register_phone)
    EditText mEtRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText mEtRegisterCode;
    @BindView(R.id.tv_getcode)
    TextView mTvGetcode;
    @BindView(R.id.et_register_psd)
    EditText mEtRegisterPsd;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.ll_register_content)
    LinearLayout mLlRegisterContent;
    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.et_login_psd)
    EditText mEtLoginPsd;
    @BindView(R.id.ll_login_content)
    LinearLayout mLlLoginContent;
    @BindView(R.id.forget_tv)
    TextView mForgetTv;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.ll_change_psd)
    FrameLayout mLlChangePsd;

    /**
     * resources, config and dm are filled in setLanguageStatus on every onResume and reused by the
     * language dialog, which relies on onResume having run before it is shown.
     */
    private DisplayMetrics dm;
    private Resources resources;
    private Configuration config;
    /**
     * Stays null until a code request succeeds; onDestroy checks for that.
     */
    private MyCountDownTimer mTimer;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login panel is the default, and it is prefilled on every creation, including the one
        // after recreate() following a language change.
        setLoginUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Besides reapplying the current configuration, this refreshes the cached resources,
        // config and dm that showSelectorLanguageDialog writes the new locale into.
        setLanguageStatus();
    }

    private void setLanguageStatus() {
        resources = this.getResources();//获得res资源对象
        config = resources.getConfiguration();//获得设置对象
        dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
        resources.updateConfiguration(config, dm);
    }

    @OnClick({R.id.btn_register, R.id.btn_login, R.id.ll_login, R.id.ll_register, R.id.ll_language, R.id.tv_getcode, R.id.forget_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                submitRegister();
                break;
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.ll_login:
                setLoginUi();
                break;
            // Mirrors setLoginUi: the register icon and panel are shown, the login ones and the
            // change-password frame are hidden, and tab selection swaps. Text already typed in
            // either panel stays.
            case R.id.ll_register:
                mIvRegister.setVisibility(View.VISIBLE);
                mLlRegisterContent.setVisibility(View.VISIBLE);
                mIvLogin.setVisibility(View.GONE);
                mLlLoginContent.setVisibility(View.GONE);
                mLlChangePsd.setVisibility(View.GONE);
                mTvRegister.setSelected(true);
                mTvLogin.setSelected(false);
                break;
            case R.id.ll_language:
                showSelectorLanguageDialog();
                break;
            case R.id.tv_getcode:
                getCode();
                break;
            case R.id.forget_tv:
                startActivity(ResetActivity.class);
                break;
        }
    }

    private void setLoginUi() {
        // The field is cleared, then set to the remembered number. When the flag is true (Chinese
        // chosen), the number comes from UserHelper's test mobile; otherwise it comes from the
        // "phone" preference, or "" if none is saved. submitLogin's success branch writes both
        // sources.
        mEtLoginPhone.setText("");
        String mobile;
        //设置默认用户名
        if (UserHelper.get().getLanguageStatus()) {
            mobile = UserHelper.get().getTestMobile();
        } else {
            mobile = PrefUtil.getDefault().getString("phone", "");
        }
        mEtLoginPhone.setText(mobile);
        mIvLogin.setVisibility(View.VISIBLE);
        mLlLoginContent.setVisibility(View.VISIBLE);
        mIvRegister.setVisibility(View.GONE);
        mLlRegisterContent.setVisibility(View.GONE);
        // The change-password frame is visible only in login mode.
        mLlChangePsd.setVisibility(View.VISIBLE);
        mTvRegister.setSelected(false);
        mTvLogin.setSelected(true);
    }

    /**
     * Sends whatever is in the registration phone field, with no local check, using api_name
     * "sendCode", key "mobile" and type 1. The server reply decides whether a code is sent.
     */
    private void getCode() {
        String phone = mEtRegisterPhone.getText().toString();
        showWaitingDialog(getResources().getString(R.string.huoquzhong), false);
        String api_name = "sendCode";
        String name = "mobile";
        int type = 1;
        LoginHttp.get().getAuthCode(phone, type, name, api_name, new Bean01Callback<AuthCodeBean>() {
            @Override
            public void onSuccess(AuthCodeBean authCodeBean) {
                dismissWaitingDialog();
                // 60000 ms with 1000 ms ticks gives 60 ticks shown on mTvGetcode; the reference is
                // kept so onDestroy can cancel it.
                mTimer = new MyCountDownTimer(getActivity(), mTvGetcode, 60000L, 1000L);
                mTimer.start();
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showOneToast(msg);
                dismissWaitingDialog();
            }
        });

    }

    private void showSelectorLanguageDialog() {
        SelectorLanguageDialog dialog = new SelectorLanguageDialog(this);
        dialog.setOnSelectListener(new SelectorLanguageDialog.OnSelectListener() {
            @Override
            public void clickSelectEnglish() {
                // Writes the locale into the config cached by onResume, saves false for English,
                // then recreate() rebuilds the activity so every string reloads in the new locale
                // and setLoginUi reads the updated flag.
                config.locale = Locale.US;
                resources.updateConfiguration(config, dm);
                UserHelper.get().saveLanguageStatus(false);
                recreate();
            }

            @Override
            public void clickSelectChinese() {
                config.locale = Locale.SIMPLIFIED_CHINESE;
                resources.updateConfiguration(config, dm);
                // true marks Chinese; setLoginUi and submitLogin branch on this flag to choose
                // where the number is read from and stored.
                UserHelper.get().saveLanguageStatus(true);
                recreate();
            }
        });
        dialog.show();
    }

    /**
     * Checks run in order: phone not empty, password not empty, password at least 6 characters.
     * The first failure shows its toast and returns; for example, "12345" passes the first two
     * checks and stops at dayupassword.
     */
    private void submitLogin() {
        String phone = mEtLoginPhone.getText().toString();
        String psd = mEtLoginPsd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.phone);
            return;
        }
        if (TextUtils.isEmpty(psd)) {
            // The empty-password message depends on the "ture" preference: true shows the
            // newpassword prompt. onDestroy writes it back to false.
            if (PrefUtil.getDefault().getBoolean("ture", false)) {
                showToast(R.string.newpassword);
            } else {
                showToast(R.string.password);
            }
            return;
        }
        if (psd.length() < 6) {
            showToast(R.string.dayupassword);
            return;
        }
        showWaitingDialog(getResources().getString(R.string.dengluzhong), false);
        String api_name = "login";
        String name = "mobile";
        LoginHttp.get().gologin(api_name, name, phone, psd, new Bean01Callback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                dismissWaitingDialog();
                //记住账号
                UserHelper.get().saveUserInfo(loginBean);
                // In Chinese mode the number and password go to UserHelper's test store; otherwise
                // only the number is kept under "phone" and "passworld" is overwritten with null.
                if (UserHelper.get().getLanguageStatus()) {
                    UserHelper.get().saveTestMobilePassword(phone, psd);
                } else {
                    PrefUtil.getDefault().putString("phone", phone).apply();
                    PrefUtil.getDefault().putString("passworld", null).apply();//不保存密码，清除以前保存的
                }
                startActivity(MainActivity.class);
                // finish() removes the login screen from the back stack, so Back from MainActivity
                // does not return here.
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showOneToast(msg);
                dismissWaitingDialog();
            }
        });
    }

    /**
     * Same order as submitLogin, with the code checked last. A missing code is only reported once
     * phone and password pass, and a short password is reported before a missing code.
     */
    private void submitRegister() {
        String phone = mEtRegisterPhone.getText().toString();
        String code = mEtRegisterCode.getText().toString();
        String psd = mEtRegisterPsd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.phone);
            return;
        }
        if (TextUtils.isEmpty(psd)) {
            showToast(R.string.password);
            return;
        }

        if (psd.length() < 6) {
            showToast(R.string.dayupassword);
            return;
        }

        if (TextUtils.isEmpty(code)) {
            showToast(R.string.code);
            return;
        }

        showWaitingDialog(getResources().getString(R.string.zhucezhong), false);
        String api_name = "register";
        String name = "mobile";
        // Argument order is api_name, phone, password, name, code, matching LoginHttp.register
        // rather than gologin.
        LoginHttp.get().register(api_name, phone, psd, name, code, new Bean01Callback<AuthCodeBean>() {
            @Override
            public void onSuccess(AuthCodeBean authCodeBean) {
                showOneToast(getResources().getString(R.string.zhucechenggong));
                dismissWaitingDialog();
                UserHelper.get().saveMobile(phone);
                // After a successful sign-up, the number is saved through UserHelper and the
                // screen switches back to the login panel, which prefills the number as setLoginUi
                // describes.
                setLoginUi();
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showOneToast(msg);
                dismissWaitingDialog();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code request ever succeeded; cancelling stops further ticks on mTvGetcode
        // after the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Resets the "ture" flag so that on the next visit an empty password shows the plain
        // password prompt.
        PrefUtil.getDefault().putBoolean("ture", false).apply();
    }
}
