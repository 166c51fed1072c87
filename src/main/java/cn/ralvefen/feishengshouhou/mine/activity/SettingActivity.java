/*
 * Settings screen with three text rows that open the password screen, open the about screen or ask
 * to log out. ButterKnife fills the view fields from the annotated ids, and clicks on the three
 * ids all reach onViewClicked, which dispatches on the view id. Confirming logout clears the user
 * session and starts the login screen in a fresh task.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.login.activity.NewLoginActivity;
import cn.ralvefen.feishengshouhou.mine.view.CancelDialog;
import cn.ralvefen.feishengshouhou.until.UserHelper;

/**
 * 设置: change password, about us, log out.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.setting_password_tv)
    TextView mSettingPasswordTv;
    @BindView(R.id.setting_about_tv)
    TextView mSettingAboutTv;
    @BindView(R.id.setting_logout_tv)
    TextView mSettingLogoutTv;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
    }

    @OnClick({R.id.setting_password_tv, R.id.setting_about_tv, R.id.setting_logout_tv})
    public void onViewClicked(View view) {
        // Only the three ids in the @OnClick list are routed here; default covers any other id and
        // does nothing.
        switch (view.getId()) {
            case R.id.setting_password_tv:
                startActivity(UpdataActivity.class);
                break;
            case R.id.setting_about_tv:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.setting_logout_tv:
                showCancelDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录
     */
    private void showCancelDialog() {
        CancelDialog dialog = new CancelDialog(this);
        dialog.setOnSelectListener(new CancelDialog.OnSelectListener() {
            // Cancelling needs no action here, so the user stays logged in.
            @Override
            public void ChickCancel() {
            }

            @Override
            public void ChickAffirm() {
                // The session is cleared before the login screen is started.
                UserHelper.get().logout();
                Intent intent = new Intent(SettingActivity.this, NewLoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // Back from the login screen cannot return to settings or any other screen from
                // the old task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // Also ends this activity explicitly after the start request.
                finish();
            }
        });
        dialog.show();
    }
}
