/*
 * Drives the account screens from the Me tab against the backend test server: registration, login,
 * password recovery and logout. Each test starts from a reset backend and types and clicks through
 * the UserCentreSteps helpers. It waits with waitUntil, because server replies arrive on other
 * threads. Results are checked in toasts, in screen texts and in what the server stored.
 */
package com.elrenor.zxt.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.MainActivity;
import com.elrenor.zxt.ui.activity.usercenter.FindPasswordStepOneActivity;
import com.elrenor.zxt.ui.activity.usercenter.LoginActivity;
import com.elrenor.zxt.ui.activity.usercenter.RegisterActivity;
import com.elrenor.zxt.ui.activity.usercenter.SettingsActivity;
import com.elrenor.zxt.utils.ExtendUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

import static com.elrenor.zxt.AppTestSupport.*;
import static com.elrenor.zxt.ui.UserCentreSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register, log in, find the password and log out, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        backend();
    }

    private static MainActivity meTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_user);
        return main;
    }

    private static void toastIs(int resId) {
        // Compares against the string resource itself, so the check does not depend on the
        // wording.
        assertEquals(RuntimeEnvironment.getApplication().getString(resId), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registersWithTheSmsCodeAndTheProtocolBox() throws Exception {
        RegisterActivity reg = tap(tap(meTab(), R.id.rl_not_login, LoginActivity.class), R.id.tv_register,
                RegisterActivity.class);
        // The 10-digit number is caught at once with a toast; the 11-digit one then gets a code
        // sent.
        type(reg, R.id.et_phone, "1390000001");
        click(reg, R.id.tv_get_verify_code);
        toastIs(R.string.please_input_right_phone);
        type(reg, R.id.et_phone, "13900000001");
        click(reg, R.id.tv_get_verify_code);
        waitUntil(() -> "验证码已发送".equals(toast()));
        // The code is read back from what the backend recorded as sent to this number.
        type(reg, R.id.et_verify_code, BackendServer.lastSmsCode("13900000001"));
        type(reg, R.id.et_password, "abc12345");
        type(reg, R.id.et_password_confirm, "abc12346");
        CheckBox protocol = reg.findViewById(R.id.cb_protocol);
        // While the protocol box is cleared, the register button is disabled. Once it is checked
        // again, the mismatched confirmation is the next thing caught.
        protocol.setChecked(false);
        assertFalse(reg.findViewById(R.id.tv_register).isEnabled());
        protocol.setChecked(true);
        click(reg, R.id.tv_register);
        toastIs(R.string.no_equal_password);
        type(reg, R.id.et_password_confirm, "abc12345");
        click(reg, R.id.tv_register);
        waitUntil(reg::isFinishing);
        assertEquals("注册成功", toast());
        // The backend must hold the MD5 of the password, as ExtendUtil computes it, and not the
        // password itself.
        assertEquals(ExtendUtil.md5("abc12345"), BackendServer.userField("13900000001", "password"));
    }

    @Test
    public void logsInAndIsFilledInWhenTheSessionHasEnded() throws Exception {
        MainActivity main = meTab();
        LoginActivity login = tap(main, R.id.rl_not_login, LoginActivity.class);
        type(login, R.id.et_phone, USER);
        // Five characters are too few and get a toast; the six-character PASSWORD then logs in.
        type(login, R.id.et_password, "12345");
        click(login, R.id.tv_login);
        toastIs(R.string.please_input_enough_password);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        waitUntil(() -> login.isFinishing() && shows(main, "小明"));
        // Characters other than digits and the dot, such as a currency sign, are stripped before
        // comparing.
        assertEquals("100.00", text(main, R.id.tv_wealth_price).replaceAll("[^0-9.]", ""));

        // Resetting the backend ends the session it had issued. Switching tabs away and back then
        // makes the app log out by itself and open the login screen.
        BackendServer.reset();
        click(main, R.id.rb_home);
        click(main, R.id.rb_user);
        waitUntil(() -> !AppConfig.isLogin());
        LoginActivity again = next(LoginActivity.class);
        assertEquals(USER, text(again, R.id.et_phone));
        // The form comes back filled in: the phone number and an 8-character password field,
        // enough to log in again without typing.
        assertEquals(8, text(again, R.id.et_password).length());
        click(again, R.id.tv_login);
        waitUntil(() -> again.isFinishing() && AppConfig.isLogin());
    }

    @Test
    public void loginKeepsThePasswordOutOfTheUrl() throws Exception {
        // Only builds the request and does not send it. The password must not appear as a query
        // parameter of the URL.
        okhttp3.Request request = RequestUtil.getApiService().login(USER, ExtendUtil.md5(PASSWORD)).request();
        assertNull(request.url().queryParameter("loginPassword"));
        assertEquals("POST", request.method());
    }

    @Test
    public void findsThePasswordWithTheSmsCode() throws Exception {
        // The phone number and hash stored here are what the login screen fills in when it opens.
        AppConfig.setPhoneNumber(USER);
        AppConfig.setPassword(ExtendUtil.md5(PASSWORD));
        LoginActivity login = start(LoginActivity.class);
        FindPasswordStepOneActivity find = tap(login, R.id.tv_find_password, FindPasswordStepOneActivity.class);
        type(find, R.id.et_phone, USER);
        click(find, R.id.tv_get_verify_code);
        waitUntil(() -> "验证码已发送".equals(toast()));
        type(find, R.id.et_verify_code, BackendServer.lastSmsCode(USER));
        type(find, R.id.et_password, "654321");
        type(find, R.id.et_password_confirm, "654321");
        click(find, R.id.tv_submit);
        waitUntil(find::isFinishing);
        assertEquals("密码重置成功", toast());
        // The login screen sends the stored hash it filled in: it must be the new one.
        click(login, R.id.tv_login);
        waitUntil(() -> login.isFinishing() && AppConfig.isLogin());
    }

    @Test
    public void logsOutFromSettings() throws Exception {
        login();
        MainActivity main = meTab();
        waitUntil(() -> shows(main, "小明"));
        SettingsActivity settings = tap(main, R.id.iv_setting, SettingsActivity.class);
        click(settings, R.id.tv_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog's confirm button posted.
        ShadowLooper.idleMainLooper();
        assertTrue(settings.isFinishing());
        assertFalse(AppConfig.isLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_not_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_has_login).getVisibility());
        assertEquals("--", text(main, R.id.tv_wealth_price));
        // Once logged out, the coupon row leads to the login screen.
        tap(main, R.id.ll_coupon, LoginActivity.class);
    }
}
