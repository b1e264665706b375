/*
 * Robolectric tests of UserInfoActivity and the screens it opens, each run as a logged-in user
 * against the stub BackendServer. They cover the avatar pick, crop and upload to a stub object
 * store, nickname and login-password changes, and the address web page. They also cover the
 * two-step phone change and the pay-password setup, each confirmed with an SMS code the stub
 * records. keys drives the on-screen number pad with touch events, and afterReply waits until some
 * activity has been started before taking it. UserCentreSteps.result hands a finished child's
 * result to the activity that started it, so chains of screens are unwound from the innermost out.
 */
package com.elrenor.zxt.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.ui.activity.H5Activity;
import com.elrenor.zxt.ui.activity.MainActivity;
import com.elrenor.zxt.ui.activity.usercenter.LoginActivity;
import com.elrenor.zxt.ui.activity.usercenter.UserInfoActivity;
import com.elrenor.zxt.ui.activity.usercenter.VerifyPayPasswordActivity;
import com.elrenor.zxt.ui.activity.usercenter.mod.ModNickNameActivity;
import com.elrenor.zxt.ui.activity.usercenter.mod.ModPasswordActivity;
import com.elrenor.zxt.ui.activity.usercenter.mod.ModPayPasswordActivity;
import com.elrenor.zxt.ui.activity.usercenter.mod.ModPhoneStepOneActivity;
import com.elrenor.zxt.ui.activity.usercenter.mod.ModPhoneStepTwoActivity;
import com.elrenor.zxt.utils.ExtendUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

import stub.server.BackendServer;
import stub.server.ObjectStoreServer;

import static com.elrenor.zxt.AppTestSupport.*;
import static com.elrenor.zxt.ui.UserCentreSteps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen opened from the Me tab: avatar, nickname, passwords, phone and address. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Before
    public void setUp() throws Exception {
        backend();
        login();
    }

    /**
     * A fresh profile screen for the user logged in by setUp.
     */
    private static UserInfoActivity open() {
        return start(UserInfoActivity.class);
    }

    /** Taps the digits on the screen's number pad. */
    private static void keys(Activity screen, String digits) {
        KeyboardView pad = screen.findViewById(R.id.kb_number);
        // Every key whose first code equals the character is pressed, because codes hold character
        // values. For example, '2' matches the key with code 50.
        for (char digit : digits.toCharArray()) {
            for (Keyboard.Key key : pad.getKeyboard().getKeys()) {
                if (key.codes[0] == digit) {
                    // The touch lands at the key's centre in view coordinates: padding plus key
                    // offset plus half the size. For example, a key at x 120 with width 100 and no
                    // left padding is hit at 170.
                    float x = pad.getPaddingLeft() + key.x + key.width / 2f;
                    float y = pad.getPaddingTop() + key.y + key.height / 2f;
                    long t = SystemClock.uptimeMillis();
                    // A down followed by an up 10 ms later at the same point counts as one tap on
                    // that key.
                    pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                    pad.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
                }
            }
        }
    }

    /** The activity the app starts once a reply has come. */
    private static <T extends Activity> T afterReply(Class<T> type) throws Exception {
        // peekNextStartedActivity looks without removing the intent, so next can still take it
        // afterwards.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(type);
    }

    @Test
    public void avatarPickedCroppedUploadedAndShownOnTheMeTab() throws Exception {
        // The stub object store on port 18081 receives the upload. It is stopped in finally, so a
        // failing test does not leave the port taken.
        ObjectStoreServer.start(18081);
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            MainActivity main = userTab();
            UserInfoActivity info = tap(main, R.id.rl_mod_info, UserInfoActivity.class);
            click(info, R.id.rl_avatar);
            assertEquals(View.VISIBLE, info.findViewById(R.id.layout_change_avatar).getVisibility());
            click(info, R.id.tv_choose_from_album);
            Intent pick = started();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // The album pick is answered with a media content URI, as a gallery would answer, and
            // the app then starts a crop.
            shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            Intent crop = started();
            assertEquals("com.android.camera.action.CROP", crop.getAction());
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // A real 32x32 JPEG is written to the path the crop intent named in EXTRA_OUTPUT, as
            // the crop app's output.
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (FileOutputStream file = new FileOutputStream(out.getPath())) {
                jpeg.writeTo(file);
            }
            // The crop result carries no intent, so the app has to read the image from the output
            // file it chose.
            shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
            // The avatar URL points at the object store under zxt-header, with 1001_ at the start
            // of the object name.
            waitUntil(() -> AppConfig.getAvatar().startsWith("http://127.0.0.1:18081/zxt-header/1001_"));
            String url = AppConfig.getAvatar();
            // The stored object has exactly the bytes written, so the file was uploaded unchanged.
            assertArrayEquals(jpeg.toByteArray(), ObjectStoreServer.object(Uri.parse(url).getPath()));
            assertEquals(View.GONE, info.findViewById(R.id.layout_change_avatar).getVisibility());
            // The Me tab in the same MainActivity shows the new URL.
            assertEquals(url, MeTabTest.avatar(main));
        } finally {
            ObjectStoreServer.stop();
        }
    }

    @Test
    public void nicknameChanged() throws Exception {
        // A preset nickname, which the edit screen must open with.
        AppConfig.setNickName("小明");
        UserInfoActivity info = open();
        ModNickNameActivity mod = tap(info, R.id.rl_nick_name, ModNickNameActivity.class);
        assertEquals("小明", text(mod, R.id.et_nickname));
        type(mod, R.id.et_nickname, "大明");
        click(mod, R.id.iv_right_func);
        waitUntil(mod::isFinishing);
        assertEquals("昵称修改成功", toast());
        assertEquals("大明", text(info, R.id.tv_nick_name));
        // The new name must appear both on the profile screen and in the server's record.
        assertEquals("大明", BackendServer.userField(USER, "nickname"));
    }

    @Test
    public void loginPasswordChangedAndFilledInAtTheNextLogin() throws Exception {
        // The stored password is the md5 of PASSWORD, the same password typed as the old one
        // below.
        AppConfig.setPassword(ExtendUtil.md5(PASSWORD));
        ModPasswordActivity mod = tap(open(), R.id.rl_password, ModPasswordActivity.class);
        type(mod, R.id.et_password_old, PASSWORD);
        type(mod, R.id.et_password_new, "abcdef12");
        type(mod, R.id.et_password_confirm, "abcdef12");
        click(mod, R.id.tv_confirm);
        waitUntil(mod::isFinishing);
        assertEquals("密码修改成功", toast());
        AppConfig.setIsLogin(false);
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_login);
        // The login button is tapped with nothing typed. Login succeeds only if the screen filled
        // in the changed password itself.
        waitUntil(() -> login.isFinishing() && AppConfig.isLogin());
    }

    @Test
    public void phoneChangedInTwoStepsWithTheSmsCode() throws Exception {
        UserInfoActivity info = open();
        ModPhoneStepOneActivity one = tap(info, R.id.rl_phone_call, ModPhoneStepOneActivity.class);
        // Step one takes the current number, USER.
        type(one, R.id.et_phone, USER);
        ModPhoneStepTwoActivity two = tap(one, R.id.tv_verify, ModPhoneStepTwoActivity.class);
        type(two, R.id.et_phone, "13900000002");
        click(two, R.id.tv_get_verify_code);
        // The stub records the SMS code it sends for a number, and the test reads it back from
        // there.
        waitUntil(() -> BackendServer.lastSmsCode("13900000002") != null);
        type(two, R.id.et_verify_code, BackendServer.lastSmsCode("13900000002"));
        click(two, R.id.tv_save);
        // Results go back innermost first: step two to step one, then step one to the profile
        // screen.
        result(one, two);
        result(info, one);
        // The number is masked to its first 3 and last 4 digits: 13900000002 becomes 139****0002.
        assertEquals("139****0002", text(info, R.id.tv_phone));
        // The server now finds user 1001 under the new number.
        assertEquals("1001", BackendServer.userField("13900000002", "userId"));
    }

    @Test
    public void payPasswordSetAfterTheSmsCheckOnTheNumberPad() throws Exception {
        UserInfoActivity info = open();
        VerifyPayPasswordActivity verify = tap(info, R.id.rl_pay_password, VerifyPayPasswordActivity.class);
        click(verify, R.id.tv_get_verify_code);
        waitUntil(() -> BackendServer.lastSmsCode(USER) != null);
        type(verify, R.id.et_verify_code, BackendServer.lastSmsCode(USER));
        click(verify, R.id.tv_next_step);
        // The first pad screen appears only after the server has answered the code check.
        ModPayPasswordActivity first = afterReply(ModPayPasswordActivity.class);
        assertTrue(shows(first, "请输入6位支付密码"));
        keys(first, "246810");
        // Six digits on the first pad open a second pad screen that asks for them again.
        ModPayPasswordActivity second = next(ModPayPasswordActivity.class);
        assertTrue(shows(second, "请再次输入6位支付密码"));
        keys(second, "246810");
        result(first, second);
        result(verify, first);
        // The verify screen finishes once the pay-password chain has reported back to it.
        assertTrue(verify.isFinishing());
        // The server holds the md5 of the digits, not the digits themselves.
        assertEquals(ExtendUtil.md5("246810"), BackendServer.userField(USER, "payPassword"));
    }

    @Test
    public void addressPageOpens() throws Exception {
        click(open(), R.id.rl_address);
        H5Activity page = next(H5Activity.class);
        assertTrue(shows(page, "收货地址"));
        // mWebView is read directly to get the URL last loaded into it.
        assertEquals("http://127.0.0.1:18080/h5/address.html", shadowOf(page.mWebView).getLastLoadedUrl());
    }
}
