/*
 * Drives a registration form whose single account field takes either a phone number or an email
 * address, plus a verification code and a password. ButterKnife binding in onCreateView must come
 * before initEvent and selectRegisterType, since both use the bound views. selectRegisterType sets
 * mType, which the code request and the submit both read to choose endpoint names, field keys and
 * hints. Text watchers keep the register button enabled only while all three inputs are non-empty.
 * A successful code request starts a countdown on the get-code text, and onDestroyView cancels
 * that countdown before releasing the bindings.
 */
package cn.ralvefen.feishengshouhou.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseFragment;
import cn.ralvefen.feishengshouhou.login.LoginHttp;
import cn.ralvefen.feishengshouhou.login.bean.AuthCodeBean;
import cn.ralvefen.feishengshouhou.until.MyCountDownTimer;
import cn.ralvefen.feishengshouhou.until.UserHelper;

public class RegisterFragment extends BaseFragment {
    @BindView(R.id.tv_register_phone)
    TextView mTvRegisterPhone;
    @BindView(R.id.iv_register_phone)
    ImageView mIvRegisterPhone;
    @BindView(R.id.ll_register_phone)
    LinearLayout mLlRegisterPhone;
    @BindView(R.id.tv_register_email)
    TextView mTvRegisterEmail;
    @BindView(R.id.iv_register_email)
    ImageView mIvRegisterEmail;
    @BindView(R.id.ll_register_email)
    LinearLayout mLlRegisterEmail;
    @BindView(R.id.ll_register_content)
    LinearLayout mLlRegisterContent;
    @BindView(R.id.iv_input_account)
    ImageView mIvInputAccount;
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
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls the bound view
     * fields.
     */
    Unbinder unbinder;
    /**
     * Created anew on each successful code request and null until the first one, which is why
     * onDestroyView checks it before cancelling.
     */
    private MyCountDownTimer mTimer;
    /**
     * 1.手机号注册
     */
    private static final int REGISTER_PHONE = 0;
    /**
     * 2.邮箱注册
     */
    private static final int REGISTER_EMAIL = 1;

    /**
     * Written only by selectRegisterType; getCode and submitRegister test it against
     * REGISTER_PHONE, so any other value takes the email endpoints and hints.
     */
    private int mType;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    /**
     * Binding happens here because initEvent and selectRegisterType touch the bound views;
     * selecting phone mode last clears the account field, which fires its watcher and leaves the
     * register button disabled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initEvent();

        selectRegisterType(REGISTER_PHONE);
        return view;
    }

    private void initEvent() {
        // Sets the first button state from the current text, before any watcher has fired.
        judgeCanResigter();
        // Each of the three watchers re-runs the same check after every edit, so the button
        // follows the fields as the user types or as selectRegisterType clears the account field.
        mEtRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeCanResigter();
            }
        });
        mEtRegisterCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeCanResigter();
            }
        });
        mEtRegisterPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeCanResigter();
            }
        });
    }

    /**
     * 判断是否可以注册
     */
    private void judgeCanResigter() {
        // Only emptiness is checked, so a 3-character password still enables the button; the
        // length rule is applied later in submitRegister.
        String phone = mEtRegisterPhone.getText().toString();
        String code = mEtRegisterCode.getText().toString();
        String psd = mEtRegisterPsd.getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(psd)) {
            mBtnRegister.setEnabled(true);
        } else {
            mBtnRegister.setEnabled(false);
        }
    }

    /**
     * The countdown is cancelled before unbind so it stops updating the get-code text once the
     * view is going away; unbind then clears the bound fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTimer != null) {
            mTimer.cancel();
        }
        unbinder.unbind();
    }

    /**
     * Reached through the binding class's click listeners; tapping a tab re-selects its type and
     * empties the account field even when that type is already selected.
     */
    @OnClick({R.id.ll_register_phone, R.id.ll_register_email, R.id.tv_getcode, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_register_phone:
                selectRegisterType(REGISTER_PHONE);
                break;
            case R.id.ll_register_email:
                selectRegisterType(REGISTER_EMAIL);
                break;
            case R.id.tv_getcode:
                getCode();
                break;
            case R.id.btn_register:
                submitRegister();
                break;
            default:
                break;
        }
    }

    /**
     * 提交注册
     */
    private void submitRegister() {
        // Checks run in a fixed order and stop at the first failure with a toast: account present,
        // password present, password at least 6 characters, then code present. For example a
        // password "abc12" (5 characters) stops at the length check even if the code is also
        // empty.
        String phone = mEtRegisterPhone.getText().toString();
        String code = mEtRegisterCode.getText().toString();
        String psd = mEtRegisterPsd.getText().toString();
        if (mType == REGISTER_PHONE) {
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
        // The dialog is shown with false here, and both callbacks below dismiss it.
        showWaitingDialog(getResources().getString(R.string.zhucezhong), false);
        String api_name;
        String name;
        // The same account text is sent under the "mobile" key to "register", or under the "mail"
        // key to "registerMail", depending on mType.
        if (mType == REGISTER_PHONE) {
            api_name = "register";
            name = "mobile";
        } else {
            api_name = "registerMail";
            name = "mail";
        }
        LoginHttp.get().register(api_name, phone, psd, name, code, new Bean01Callback<AuthCodeBean>() {
            @Override
            public void onSuccess(AuthCodeBean authCodeBean) {
                if (isAdded()) {//页面已离开时不再提示
                    showOneToast(getResources().getString(R.string.zhucechenggong));
                }
                dismissWaitingDialog();
                UserHelper.get().saveMobile(phone);
            }

            @Override
            public void onFailure(String message, Throwable tr) {
                showOneToast(message);
                dismissWaitingDialog();

            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Only the account is checked here; the code and password fields are not needed to request
        // a code.
        String phone = mEtRegisterPhone.getText().toString();
        if (mType == REGISTER_PHONE) {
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
        showWaitingDialog(getResources().getString(R.string.huoquzhong), false);
        String api_name;
        String name;
        // Chooses "sendCode" with key "mobile" or "sendMailCode" with key "mail"; the rest of the
        // request is the same for both.
        if (mType == REGISTER_PHONE) {
            api_name = "sendCode";
            name = "mobile";
        } else {
            api_name = "sendMailCode";
            name = "mail";
        }
        LoginHttp.get().getAuthCode(phone, 1, name, api_name, new Bean01Callback<AuthCodeBean>() {
            @Override
            public void onSuccess(AuthCodeBean bean) {
                dismissWaitingDialog();
                //验证码获取成功，页面已离开时不再倒计时
                if (isAdded()) {
                    // The countdown is handed the get-code text view and runs 60 * 1000 = 60000 ms
                    // in 1000 ms steps, giving 60 ticks.
                    mTimer = new MyCountDownTimer(getActivity(), mTvGetcode, 60 * 1000, 1000);
                    mTimer.start();
                }
            }

            @Override
            public void onFailure(String message, Throwable tr) {
                showOneToast(message);
                dismissWaitingDialog();
            }
        });
    }


    /**
     * 切换注册
     */
    private void selectRegisterType(int type) {
        // Switching updates the tab highlight, the indicator image, the account icon, the hint and
        // the keyboard type together, and empties the account field so a phone number is not
        // carried into email mode or the reverse; the code and password fields keep their text.
        mType = type;
        switch (mType) {
            case REGISTER_PHONE:
                mTvRegisterPhone.setSelected(true);
                mTvRegisterEmail.setSelected(false);
                mIvRegisterPhone.setVisibility(View.VISIBLE);
                mIvRegisterEmail.setVisibility(View.INVISIBLE);
                mIvInputAccount.setBackgroundResource(R.mipmap.ic_phone);
                mEtRegisterPhone.setHint(R.string.account_hint_phone);
                mEtRegisterPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                mEtRegisterPhone.setText("");
                break;
            case REGISTER_EMAIL:
                mTvRegisterPhone.setSelected(false);
                mTvRegisterEmail.setSelected(true);
                mIvRegisterPhone.setVisibility(View.INVISIBLE);
                mIvRegisterEmail.setVisibility(View.VISIBLE);
                mIvInputAccount.setBackgroundResource(R.mipmap.ic_email);
                mEtRegisterPhone.setHint(R.string.account_hint_email);
                mEtRegisterPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtRegisterPhone.setText("");
                break;
            default:
                break;
        }
    }
}
