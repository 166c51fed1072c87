/*
 * Drives the login, registration, password-reset and language journeys through real activities,
 * then checks both the screens and the server's store. Each test types into fields and clicks
 * buttons with helpers from ServerTestBase. Server answers arrive asynchronously, so the test
 * polls with waitFor until a toast, a started activity or a stored value appears. UserHelper and
 * the default SharedPreferences hold the state read back to confirm what a login saved, and
 * assertPasswordNotStored checks both after each login. The private helpers logIn, refusedLogin
 * and pickLanguage bundle the form steps the tests repeat.
 */
package cn.ralvefen.feishengshouhou.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.ServerTestBase;
import cn.ralvefen.feishengshouhou.login.activity.LoginActivity;
import cn.ralvefen.feishengshouhou.login.activity.NewLoginActivity;
import cn.ralvefen.feishengshouhou.login.activity.ResetActivity;
import cn.ralvefen.feishengshouhou.main.activity.MainActivity;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import java.lang.reflect.Constructor;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J1-J4 and the older LoginActivity, each from the screen the user starts on. */
public class LoginJobsTest extends ServerTestBase {

    /** J1: phone and password -> user saved through UserHelper, main screen opens; the password is kept nowhere. */
    @Test
    public void logInByPhoneSavesUserAndOpensMain() {
        // The type, token and test mobile read back below are what this login left in UserHelper,
        // and the token must be one the server issued.
        login("13800000002");
        assertEquals("2", UserHelper.get().getType());
        assertTrue(server.store().tokens.containsKey(UserHelper.get().getToken()));
        assertEquals("13800000002", UserHelper.get().getTestMobile());
        assertPasswordNotStored();
        // The second login runs with the language status set to false. The saved "phone"
        // preference must then hold the second number, so the last login overwrites it.
        UserHelper.get().saveLanguageStatus(false);
        login("13800000001");
        assertEquals("13800000001", prefs().getString("phone", ""));
        assertPasswordNotStored();
    }

    /** J2: code by phone (the button counts down), register with it, log in with the new account. */
    @Test
    public void registerByPhoneThenLogIn() {
        String phone = "13900000009";
        NewLoginActivity a = start(NewLoginActivity.class);
        click(a, R.id.tv_register);
        // After switching to the register page the login button is no longer in the view
        // hierarchy, so findViewById returns null.
        assertNull(a.findViewById(R.id.btn_login));
        type(a, R.id.et_register_phone, phone);
        click(a, R.id.tv_getcode);
        TextView getCode = a.findViewById(R.id.tv_getcode);
        // The code button stops being clickable once the countdown starts, and its label then
        // shows only digits.
        waitFor(() -> !getCode.isClickable());
        assertTrue(getCode.getText().toString().matches("\\d+"));
        // Registration codes are stored under type 1; the reset flow below reads type 2.
        type(a, R.id.et_register_code, server.store().code(phone, 1));
        type(a, R.id.et_register_psd, "654321");
        click(a, R.id.btn_register);
        waitFor(() -> "注册成功".equals(toast()));
        assertEquals("654321", server.store().account(phone).password);
        // Advancing the main looper's clock by 61 seconds lets the countdown run out, so the label
        // and clickability come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        click(a, R.id.tv_login);
        logIn(a, phone, "654321");
        // UserHelper keeps the account's long_id as a string, which shows the login used the newly
        // registered account.
        assertEquals(String.valueOf(server.store().account(phone).long_id), UserHelper.get().getId());
    }

    /** J3: "forgot password" -> code type 2 -> new password -> log in with it. */
    @Test
    public void resetPasswordThenLogInWithNewOne() {
        NewLoginActivity a = start(NewLoginActivity.class);
        click(a, R.id.ll_change_psd);
        ResetActivity r = next(a, ResetActivity.class);
        type(r, R.id.et_reset_phone, "13800000001");
        click(r, R.id.tv_reset_getcode);
        waitFor(() -> "验证码已发送".equals(toast()));
        type(r, R.id.et_reset_code, server.store().code("13800000001", 2));
        type(r, R.id.et_reset_psd, "abcdef");
        click(r, R.id.btn_confirm);
        // The reset screen closes itself on success, so the test waits for that before reading the
        // toast once.
        waitFor(r::isFinishing);
        assertEquals("密码重置成功", toast());
        assertEquals("abcdef", server.store().account("13800000001").password);

        // after a reset the login screen asks for the new password
        type(a, R.id.et_login_phone, "13800000001");
        // Only the phone is typed, so the password check is what answers here.
        click(a, R.id.btn_login);
        assertEquals("请输入新密码", toast());
        logIn(a, "13800000001", "abcdef");
    }

    /** J4: English and back; the screen is recreated, the choice is stored, the server answers in it. */
    @Test
    public void switchLanguageRecreatesScreenAndServerAnswersInIt() throws Exception {
        // The controller is kept because choosing a language recreates the screen, and c.get() is
        // read again after each pick to reach the screen in use.
        ActivityController<NewLoginActivity> c = Robolectric.buildActivity(NewLoginActivity.class).setup();
        pickLanguage(c.get(), R.id.tv_english);
        NewLoginActivity en = c.get();
        assertEquals("Log in", text(en, R.id.btn_login));
        // Exactly one fragment after recreation means the recreated screen did not add a second
        // one.
        assertEquals(1, en.getSupportFragmentManager().getFragments().size());
        // The server's refusal comes back in the language just chosen.
        refusedLogin(en, "Wrong account or password");
        // a restart builds UserHelper again from the preferences
        Constructor<UserHelper> fresh = UserHelper.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        assertFalse(fresh.newInstance().getLanguageStatus());

        pickLanguage(en, R.id.tv_chinese);
        NewLoginActivity cn = c.get();
        assertEquals("登录", text(cn, R.id.btn_login));
        refusedLogin(cn, "账号或密码错误");
        assertTrue(fresh.newInstance().getLanguageStatus());
    }

    /** J2: answers that come after the register page is gone are taken without a crash. */
    @Test
    public void registerAnswersAfterLeavingThePage() {
        String phone = "13900000011";
        ActivityController<NewLoginActivity> c = Robolectric.buildActivity(NewLoginActivity.class).setup();
        click(c.get(), R.id.tv_register);
        type(c.get(), R.id.et_register_phone, phone);
        // performClick is called directly and the page is destroyed on the next line, so the code
        // request can still be outstanding when the page goes away.
        c.get().findViewById(R.id.tv_getcode).performClick();
        c.pause().stop().destroy();
        // The code showing up in the store proves the request completed even though its page was
        // destroyed.
        waitFor(() -> server.store().code(phone, 1) != null);

        // A new controller is built because the previous activity is already destroyed.
        c = Robolectric.buildActivity(NewLoginActivity.class).setup();
        click(c.get(), R.id.tv_register);
        type(c.get(), R.id.et_register_phone, phone);
        type(c.get(), R.id.et_register_code, server.store().code(phone, 1));
        type(c.get(), R.id.et_register_psd, "654321");
        c.get().findViewById(R.id.btn_register).performClick();
        c.pause().stop().destroy();
        // The test mobile reaching UserHelper shows the register answer was handled after the page
        // was gone.
        waitFor(() -> phone.equals(UserHelper.get().getTestMobile()));
        // Two more seconds of looper time let any delayed work after the answer run. The test
        // passes only if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("654321", server.store().account(phone).password);
    }

    /** The older one-screen LoginActivity: register, the login form shows the new phone, log in. */
    @Test
    public void olderLoginActivityRegistersAndLogsIn() {
        String phone = "13900000010";
        // In the older screen the register and login forms sit on one activity, and ll_register
        // switches between them.
        LoginActivity a = start(LoginActivity.class);
        click(a, R.id.ll_register);
        type(a, R.id.et_register_phone, phone);
        click(a, R.id.tv_getcode);
        // Both conditions are awaited, because the code cannot be typed before the store holds it.
        waitFor(() -> server.store().code(phone, 1) != null && !a.findViewById(R.id.tv_getcode).isClickable());
        type(a, R.id.et_register_code, server.store().code(phone, 1));
        type(a, R.id.et_register_psd, "654321");
        click(a, R.id.btn_register);
        // A successful registration switches back to the login form and prefills its phone field.
        waitFor(() -> a.findViewById(R.id.btn_login).isShown());
        assertEquals(phone, text(a, R.id.et_login_phone));
        type(a, R.id.et_login_psd, "654321");
        UserHelper.get().saveLanguageStatus(false);
        click(a, R.id.btn_login);
        next(a, MainActivity.class);
        // The token saved by UserHelper must map to an entry in the server's token table.
        assertNotNull(server.store().tokens.get(UserHelper.get().getToken()));
        assertEquals(phone, prefs().getString("phone", ""));
        assertPasswordNotStored();
    }

    /**
     * The default preferences of the test application, where the keys "phone", "passworld" and
     * "user_info" are checked.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Neither the preference "passworld" nor the stored user holds the password. */
    private static void assertPasswordNotStored() {
        // The "passworld" key must be absent, not merely empty. The user_info string must not
        // contain testPassword, and an absent user_info reads as "" and passes.
        assertFalse(prefs().contains("passworld"));
        assertFalse(prefs().getString("user_info", "").contains("testPassword"));
    }

    /**
     * Fills both fields, submits, and fails unless MainActivity is started.
     */
    private static void logIn(Activity a, String account, String password) {
        type(a, R.id.et_login_phone, account);
        type(a, R.id.et_login_psd, password);
        click(a, R.id.btn_login);
        next(a, MainActivity.class);
    }

    /**
     * A known phone with the wrong password "000000", waiting until the refusal toast equals the
     * expected text.
     */
    private static void refusedLogin(Activity a, String message) {
        type(a, R.id.et_login_phone, "13800000001");
        type(a, R.id.et_login_psd, "000000");
        click(a, R.id.btn_login);
        waitFor(() -> message.equals(toast()));
    }

    /**
     * Opens the language dialog, clicks the chosen option in the newest dialog, then idles so the
     * recreation and the stored choice complete.
     */
    private static void pickLanguage(Activity a, int id) {
        click(a, R.id.ll_language);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }
}
