/*
 * Checks the validation rules and server refusals behind login, registration, reset and logout,
 * walking each screen through its messages in order. Local checks answer at once, so their toast
 * is asserted right after the click. Server refusals come later and are polled with waitFor. After
 * a refusal the tests confirm that nothing was stored, started or changed. The private text helper
 * reads either a view's text or its hint.
 */
package cn.ralvefen.feishengshouhou.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.ServerTestBase;
import cn.ralvefen.feishengshouhou.login.activity.NewLoginActivity;
import cn.ralvefen.feishengshouhou.login.activity.ResetActivity;
import cn.ralvefen.feishengshouhou.main.activity.MainActivity;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import org.junit.Test;

/** The checks, branches and refusals the login jobs rest on. */
public class LoginRulesTest extends ServerTestBase {

    @Test
    public void loginChecksAccountPasswordLengthAndRefusal() {
        NewLoginActivity a = start(NewLoginActivity.class);
        // With an empty form in phone mode the checks run in order: account, then password, then
        // length, and only then the server.
        click(a, R.id.btn_login);
        assertEquals("请输入手机号", toast());
        click(a, R.id.ll_login_email);
        // E-mail mode reuses the same et_login_phone field and only changes its hint.
        assertEquals("请输入邮箱", text(a, R.id.et_login_phone, true));
        click(a, R.id.btn_login);
        assertEquals("请输入邮箱", toast());
        type(a, R.id.et_login_phone, "user@example.com");
        click(a, R.id.btn_login);
        assertEquals("请输入密码", toast());
        // Five characters trip the length rule; the six-character "654321" passes it and goes to
        // the server.
        type(a, R.id.et_login_psd, "12345");
        click(a, R.id.btn_login);
        assertEquals("密码不能少于6位", toast());
        type(a, R.id.et_login_psd, "654321");
        click(a, R.id.btn_login);
        waitFor(() -> "账号或密码错误".equals(toast()));
        // After the refusal no activity is started and the token stays "".
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", UserHelper.get().getToken());
    }

    /** E-mail mode sends sendMailCode / registerMail / loginMail with "mail", phone mode the phone ones. */
    @Test
    public void emailModeRegistersAndLogsInByMail() {
        String mail = "new@example.com";
        NewLoginActivity a = start(NewLoginActivity.class);
        click(a, R.id.tv_register);
        // E-mail mode on the register page also reuses et_register_phone, and the code is stored
        // under the mail address with type 1.
        click(a, R.id.ll_register_email);
        type(a, R.id.et_register_phone, mail);
        click(a, R.id.tv_getcode);
        waitFor(() -> !a.findViewById(R.id.tv_getcode).isClickable());
        type(a, R.id.et_register_code, server.store().code(mail, 1));
        type(a, R.id.et_register_psd, "654321");
        click(a, R.id.btn_register);
        waitFor(() -> "注册成功".equals(toast()));
        // An account registered by mail has an empty contact_info.
        assertEquals("", server.store().account(mail).contact_info);

        click(a, R.id.tv_login);
        click(a, R.id.ll_login_email);
        type(a, R.id.et_login_phone, mail);
        type(a, R.id.et_login_psd, "654321");
        click(a, R.id.btn_login);
        next(a, MainActivity.class);
        assertEquals(String.valueOf(server.store().account(mail).long_id), UserHelper.get().getId());
    }

    @Test
    public void registerChecksFieldsAndServerRefusals() {
        NewLoginActivity a = start(NewLoginActivity.class);
        click(a, R.id.tv_register);
        assertFalse(a.findViewById(R.id.btn_register).isEnabled());
        click(a, R.id.tv_getcode);
        assertEquals("请输入手机号", toast());
        type(a, R.id.et_register_phone, "13800000001");
        click(a, R.id.tv_getcode);
        // The already registered 13800000001 is refused, and the label stays "获取验证码" because no
        // countdown starts.
        waitFor(() -> "该账号已注册".equals(toast()));
        assertEquals("获取验证码", text(a, R.id.tv_getcode, false));

        type(a, R.id.et_register_phone, "13900000011");
        type(a, R.id.et_register_code, "000000");
        type(a, R.id.et_register_psd, "12345");
        assertTrue(a.findViewById(R.id.btn_register).isEnabled());
        click(a, R.id.btn_register);
        assertEquals("密码不能少于6位", toast());
        type(a, R.id.et_register_psd, "654321");
        click(a, R.id.btn_register);
        // The wrong code "000000" is refused by the server, and no account is created for the
        // number.
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(server.store().account("13900000011"));
    }

    @Test
    public void resetChecksPhoneCodeAndServerRefusal() {
        ResetActivity r = start(ResetActivity.class);
        // A ten-digit number gets the same "请输入手机号" message as an empty field.
        type(r, R.id.et_reset_phone, "1380000000");
        click(r, R.id.tv_reset_getcode);
        assertEquals("请输入手机号", toast());
        type(r, R.id.et_reset_phone, "13800000001");
        // With a valid phone but no code, confirm stops at the code check.
        click(r, R.id.btn_confirm);
        assertEquals("请输入验证码", toast());
        type(r, R.id.et_reset_code, "000000");
        type(r, R.id.et_reset_psd, "abcdef");
        click(r, R.id.btn_confirm);
        waitFor(() -> "验证码错误".equals(toast()));
        // The screen stays open and the account keeps its previous password "123456".
        assertFalse(r.isFinishing());
        assertEquals("123456", server.store().account("13800000001").password);
    }

    /** Logout clears token and id only; the saved phone still fills the reset screen. */
    @Test
    public void logoutClearsTokenAndIdButKeepsPhone() {
        login("13800000003");
        assertFalse(UserHelper.get().getToken().isEmpty());
        // Logout empties token and id but keeps the type "3" from this login.
        UserHelper.get().logout();
        assertEquals("", UserHelper.get().getToken());
        assertEquals("", UserHelper.get().getId());
        assertEquals("3", UserHelper.get().getType());
        // A fresh reset screen prefills et_reset_phone with the phone saved by the login.
        assertEquals("13800000003", text(start(ResetActivity.class), R.id.et_reset_phone, false));
    }

    /**
     * String.valueOf turns a null hint or text into "null" instead of throwing.
     */
    private static String text(android.app.Activity a, int id, boolean hint) {
        TextView view = a.findViewById(id);
        return String.valueOf(hint ? view.getHint() : view.getText());
    }
}
