/*
 * Login form shown inside NewLoginActivity, switching between phone and email sign-in.
 * selectLoginType records the mode in mType and restyles the single account field; submitLogin
 * validates the fields against that mode, picks the matching API name and field name, and calls
 * LoginHttp.gologin. On success it saves the user info, stores the account according to the
 * language status, then opens MainActivity and finishes the host activity.
 */
package cn.ralvefen.feishengshouhou.login.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseFragment;
import cn.ralvefen.feishengshouhou.login.LoginHttp;
import cn.ralvefen.feishengshouhou.login.bean.LoginBean;
import cn.ralvefen.feishengshouhou.main.activity.MainActivity;
import cn.ralvefen.feishengshouhou.until.UserHelper;

public class LoginFragment extends BaseFragment {


    @BindView(R.id.tv_login_phone)
    TextView mTvLoginPhone;
    @BindView(R.id.iv_login_phone)
    ImageView mIvLoginPhone;
    @BindView(R.id.tv_login_email)
    TextView mTvLoginEmail;
    @BindView(R.id.iv_login_email)
    ImageView mIvLoginEmail;
    @BindView(R.id.iv_input_account)
    ImageView mIvInputAccount;
    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.et_login_psd)
    EditText mEtLoginPsd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.ll_login_content)
    LinearLayout mLlLoginContent;
    @BindView(R.id.ll_login_phone)
    LinearLayout mLlLoginPhone;
    @BindView(R.id.ll_login_email)
    LinearLayout mLlLoginEmail;
    Unbinder unbinder;

    private static final int LOGIN_PHONE = 0;
    private static final int LOGIN_EMAIL = 1;

    Unbinder unbinder1;
    /**
     * Current mode, set to LOGIN_PHONE from onCreateView; submitLogin treats any value other than
     * LOGIN_PHONE as email.
     */
    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before selectLoginType runs, since it writes to them.
        unbinder1 = ButterKnife.bind(this, rootView);
        selectLoginType(LOGIN_PHONE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @OnClick({R.id.ll_login_phone, R.id.ll_login_email, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_login_phone:
                selectLoginType(LOGIN_PHONE);
                break;
            case R.id.ll_login_email:
                selectLoginType(LOGIN_EMAIL);
                break;
            case R.id.btn_login:
                submitLogin();
                break;
            default:
                break;
        }
    }

    private void submitLogin() {

        final String phone = mEtLoginPhone.getText().toString();
        final String psd = mEtLoginPsd.getText().toString();
        // Only the empty-field message depends on the mode; the account text itself isn't checked
        // for format.
        if (mType == LOGIN_PHONE) {
            if (TextUtils.isEmpty(phone)) {
                showToast(R.string.account_hint_phone);
                return;
            }
        } else {
            if (TextUtils.isEmpty(phone)) {
                showToast(R.string.account_hint_email);
                return;
            }
        }
        if (TextUtils.isEmpty(psd)) {

            // "ture" is set by ResetActivity after a successful reset, so from then on the hint
            // asks for the new password; nothing here clears it.
            if (PrefUtil.getDefault().getBoolean("ture", false)) {
                showToast(R.string.newpassword);
            } else {
                showToast(R.string.password);
            }

        } else if (psd.length()<6){
            showToast(R.string.dayupassword);
        }else {

            showWaitingDialog(getResources().getString(R.string.dengluzhong), false);

            String api_name, name;
            // Phone mode sends the account as "mobile" to "login"; email mode sends it as "mail"
            // to "loginMail".
            if (mType == LOGIN_PHONE) {
                api_name = "login";
                name = "mobile";
            } else {
                api_name = "loginMail";
                name = "mail";
            }
            LoginHttp.get().gologin(api_name, name, phone, psd, new Bean01Callback<LoginBean>() {
                @Override
                public void onSuccess(LoginBean loginBean) {
                    dismissWaitingDialog();
                    // User info is saved before MainActivity starts.
                    UserHelper.get().saveUserInfo(loginBean);
                    //保存账号
                    if (UserHelper.get().getLanguageStatus()) {
                        UserHelper.get().saveTestMobilePassword(phone, psd);
                    } else {
                        PrefUtil.getDefault().putString("phone", phone).apply();//保存登录的手机号
                        PrefUtil.getDefault().putString("passworld", null).apply();//不保存登录的密码，清除以前保存的
                    }

                    startActivity(MainActivity.class);
                    // Finishing the host activity removes the login screen, so going back from
                    // MainActivity doesn't return to it.
                    getActivity().finish();
                }

                @Override
                public void onFailure(String message, Throwable tr) {
                    showOneToast(message);
                    dismissWaitingDialog();

                }
            });
        }
    }


    private void selectLoginType(int type) {
        mType = type;
        switch (mType) {
            case LOGIN_PHONE:
                mTvLoginPhone.setSelected(true);
                mTvLoginEmail.setSelected(false);

                mIvLoginPhone.setVisibility(View.VISIBLE);
                mIvLoginEmail.setVisibility(View.INVISIBLE);

                mIvInputAccount.setBackgroundResource(R.mipmap.ic_phone);
                mEtLoginPhone.setHint(R.string.account_hint_phone);
                // Phone mode brings up the phone keypad; email mode uses plain text input.
                mEtLoginPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                // The account field is emptied on every mode change, so text typed for one mode
                // isn't carried into the other.
                mEtLoginPhone.setText("");
                break;

            case LOGIN_EMAIL:
                mTvLoginPhone.setSelected(false);
                mTvLoginEmail.setSelected(true);

                mIvLoginPhone.setVisibility(View.INVISIBLE);
                mIvLoginEmail.setVisibility(View.VISIBLE);

                mIvInputAccount.setBackgroundResource(R.mipmap.ic_email);
                mEtLoginPhone.setHint(R.string.account_hint_email);
                mEtLoginPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtLoginPhone.setText("");

                break;
            default:
                break;
        }
    }


}
