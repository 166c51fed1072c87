/*
 * Hosts login and registration in one activity: two tabs swap a LoginFragment or RegisterFragment
 * into fl_fragment, and a language row opens a dialog that changes the app locale. onCreate caches
 * the Resources, Configuration and DisplayMetrics, then simulates a tap on the login tab, so the
 * first screen goes through the same click path as a user tap. The language listeners reuse those
 * cached objects, store the chosen language through UserHelper and recreate the activity so every
 * view is rebuilt in that language.
 */
package cn.ralvefen.feishengshouhou.login.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.login.fragment.LoginFragment;
import cn.ralvefen.feishengshouhou.login.fragment.RegisterFragment;
import cn.ralvefen.feishengshouhou.until.UserHelper;
import cn.ralvefen.feishengshouhou.widget.SelectorLanguageDialog;

import java.util.Locale;

public class NewLoginActivity extends BaseActivity {

    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.ll_login)
    LinearLayout mLlLogin;
    @BindView(R.id.ll_register)
    LinearLayout mLlRegister;
    @BindView(R.id.fl_fragment)
    FrameLayout mFlFragment;
    @BindView(R.id.ll_change_psd)
    FrameLayout mLlChangePsd;
    @BindView(R.id.forget_tv)
    TextView mForgetTv;
    @BindView(R.id.iv_login)
    ImageView mIvLogin;
    @BindView(R.id.iv_register)
    ImageView mIvRegister;
    /**
     * Created on first use in switchFragment and reused on later tab switches, so each tab keeps
     * one instance for the life of this activity.
     */
    private LoginFragment mLoginFragment;
    private RegisterFragment mRegisterFragment;

    /**
     * Tab codes accepted by switchFragment; any other value leaves the fragment container
     * untouched.
     */
    private static final int LOGIN = 0;
    private static final int REGISTER = 1;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Filled by setLanguageStatus and read by the language dialog listeners, which change the
     * locale on this same Configuration object.
     */
    private Resources resources;
    private Configuration config;
    private DisplayMetrics dm;
    @BindView(R.id.ll_language)
    LinearLayout mLlLanguage;
    
    @Override
    protected int getLayoutID() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLanguageStatus();
        // Runs onViewClicked for tv_login, which shows the login indicator and puts LoginFragment
        // into the container.
        mTvLogin.performClick();
    }

    /**
     * 设置多语言状态
     */
    private void setLanguageStatus() {
        // Caches the current configuration and display metrics; pushing the unchanged
        // configuration back reapplies whatever locale it already holds.
        resources = getResources();
        config = resources.getConfiguration();
        dm = resources.getDisplayMetrics();
        resources.updateConfiguration(config, dm);
    }

    private void switchFragment(int type) {
        // A new transaction is begun on each call, because a committed transaction can't be
        // reused.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (type) {
            case LOGIN:
                if (mLoginFragment != null) {
                    // replace removes whatever fragment currently sits in fl_fragment before
                    // adding this one.
                    mFragmentTransaction.replace(R.id.fl_fragment, mLoginFragment);
                } else {
                    mLoginFragment = new LoginFragment();
                    mFragmentTransaction.replace(R.id.fl_fragment, mLoginFragment);
                }
                mFragmentTransaction.commit();
                // The forgot-password entry is visible only while the login tab is showing; the
                // register case hides it.
                mLlChangePsd.setVisibility(View.VISIBLE);
                break;
            case REGISTER:
                if (mRegisterFragment != null) {
                    mFragmentTransaction.replace(R.id.fl_fragment, mRegisterFragment);
                } else {
                    mRegisterFragment = new RegisterFragment();
                    mFragmentTransaction.replace(R.id.fl_fragment, mRegisterFragment);
                }
                mFragmentTransaction.commit();
                mLlChangePsd.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_register, R.id.ll_change_psd, R.id.ll_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // INVISIBLE keeps the indicator's space in the layout, so the tabs don't shift
                // when the selection changes.
                mIvRegister.setVisibility(View.INVISIBLE);
                mIvLogin.setVisibility(View.VISIBLE);
                switchFragment(LOGIN);
                break;
            case R.id.tv_register:
                mIvRegister.setVisibility(View.VISIBLE);
                mIvLogin.setVisibility(View.INVISIBLE);
                switchFragment(REGISTER);
                break;
            case R.id.ll_change_psd:
                startActivity(ResetActivity.class);
                break;
            case R.id.ll_language:
                showSelectorLanguageDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 选择语言
     */
    private void showSelectorLanguageDialog() {
        SelectorLanguageDialog dialog = new SelectorLanguageDialog(this);
        dialog.setOnSelectListener(new SelectorLanguageDialog.OnSelectListener() {
            @Override
            public void clickSelectEnglish() {
                //选择英文
                config.locale = Locale.US;
                // Writes the new locale into the app resources before recreate, so the rebuilt
                // activity inflates its strings in English; false in the saved status marks
                // English.
                resources.updateConfiguration(config, dm);
                UserHelper.get().saveLanguageStatus(false);
                recreate();
            }

            @Override
            public void clickSelectChinese() {
                //选择中文
                config.locale = Locale.SIMPLIFIED_CHINESE;
                resources.updateConfiguration(config, dm);
                // Same steps as the English branch; true marks Chinese, which ResetActivity and
                // LoginFragment read to decide where the phone number is kept.
                UserHelper.get().saveLanguageStatus(true);
                recreate();
            }
        });
        dialog.show();
    }
}
