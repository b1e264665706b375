/*
 * Drives PaymaxSDK.pay from a plain host activity and follows the card-pay SDK screens the call
 * starts, against the local backend and the card-pay gateway. open takes each started screen in
 * order from the intents the application recorded and builds it with its controller. back then
 * hands results from the last screen to the first, which is how the flow moves on, and the single
 * PayResult code is checked at the end. Secure password fields are typed by touching the keyboard
 * activity's surface at computed key centres. The post helper calls the gateway directly to seed
 * users and cards or to check them afterwards.
 */
package com.zaltedex.paymax;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.zalreria.iprotect.plugin.CKbdActivity;

import com.elrenor.zxt.AppTestSupport;
import com.velrorio.pay.R;
import com.velrorio.pay.app.config.ApiConfig;
import com.velrorio.pay.ui.activity.SDK_LoginActivity;
import com.velrorio.pay.ui.activity.SDK_MsgLoginActivity;
import com.velrorio.pay.ui.activity.SDK_StartJarActivity;
import com.velrorio.pay.ui.activity.cardPay.BindDebitCardActivity;
import com.velrorio.pay.ui.activity.cardPay.InputCardNoActivity;
import com.velrorio.pay.ui.activity.cardPay.InputMessageCodeActivity;
import com.velrorio.pay.ui.activity.forget.FindLoginPwdActivity;
import com.velrorio.pay.ui.activity.forget.SetLoginPwdActivity;
import com.velrorio.pay.ui.activity.payResult.FailureActivity;
import com.velrorio.pay.ui.activity.payResult.SuccessActivity;
import com.velrorio.pay.ui.activity.register.SetPayPwdActivity;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.gateway.CardPayGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PaymaxSDK.pay as the pay screen calls it, with the card-pay SDK screens against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymaxSDKTest {
    /**
     * The same phone number is used to register, bind cards, log in and receive SMS codes in every
     * test.
     */
    private static final String PHONE = "13900000002";
    /**
     * Filled by the pay callback; each test expects exactly one entry.
     */
    private final List<PayResult> results = new ArrayList<>();
    /**
     * Holds every controller that open builds, in start order, so tearDown can destroy them newest
     * first.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Built in setUp and passed to PaymaxSDK.pay as the calling activity.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.gateway();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Ends the screens as the system would, so their secure fields release the keyboards' names. */
    @After
    public void tearDown() {
        // Goes newest first, so each screen is torn down before the screen that started it.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        CardPayGateway.stop();
    }

    @Test
    public void newUserBindsACardSetsThePayPasswordAndPays() throws Exception {
        // With the gateway set to paid, the flow ends on SuccessActivity; the SMS-login test
        // leaves it unset and ends on FailureActivity.
        CardPayGateway.setPaid(true);
        payByCard("m1");
        SDK_StartJarActivity start = open(SDK_StartJarActivity.class);
        InputCardNoActivity cardNo = open(InputCardNoActivity.class);
        type(cardNo, R.id.et_cardno, "6222020000001234");
        cardNo.findViewById(R.id.btn_next).performClick();
        BindDebitCardActivity bind = open(BindDebitCardActivity.class);
        type(bind, R.id.edt_masterName, "张三");
        type(bind, R.id.edt_masterID, "110101199001011234");
        type(bind, R.id.edt_masterTel, PHONE);
        bind.findViewById(R.id.cb_agree).performClick();
        bind.findViewById(R.id.btn_submit).performClick();
        InputMessageCodeActivity code = open(InputMessageCodeActivity.class);
        type(code, R.id.et_codeNum, "123456");
        code.findViewById(R.id.btn_sure).performClick();
        SetPayPwdActivity pwd = open(SetPayPwdActivity.class);
        keys(pwd.findViewById(R.id.et_inputOne), "123456");
        keys(pwd.findViewById(R.id.et_inputTwo), "123456");
        pwd.findViewById(R.id.btn_sure).performClick();
        SuccessActivity done = open(SuccessActivity.class);
        assertTrue(AppTestSupport.shows(done, "12.50元"));
        // The success screen shows the last four digits of the card number typed above.
        assertTrue(AppTestSupport.shows(done, "1234"));
        done.findViewById(R.id.rb_next).performClick();
        // Results flow from the success screen back through every screen to the start screen,
        // which then reports to the callback.
        back(start, cardNo, bind, code, pwd, done);
        assertResult(PaymaxSDK.CODE_SUCCESS);
        // After the flow, the backend lists exactly one bound card for the new user.
        assertEquals(1, post("QryBindCrdInfo", "userNo=U10001").getJSONArray("cardList").length());
    }

    @Test
    public void existingUserLogsInBySmsCodeAndPaysWithABoundCard() throws Exception {
        addUserWithCard("m2", false);
        payByCard("m2");
        SDK_StartJarActivity start = open(SDK_StartJarActivity.class);
        SDK_MsgLoginActivity sms = open(SDK_MsgLoginActivity.class);
        type(sms, R.id.et_userName, PHONE);
        sms.findViewById(R.id.btn_getcode).performClick();
        // The SMS code must have been sent before the login button is pressed.
        AppTestSupport.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(sms, R.id.et_msgcode, "1234");
        sms.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitUntil(() -> sms.isFinishing());
        // Passing the SMS login result to the start screen lets it go on to the card choice sheet
        // that is awaited next.
        back(start, sms);
        // The gateway was never set to paid in this test, so the payment ends on the failure
        // screen.
        payWithFirstCard();
        FailureActivity failed = open(FailureActivity.class);
        assertTrue(AppTestSupport.shows(failed, "支付未完成"));
        failed.findViewById(R.id.rb_sure).performClick();
        back(start, failed);
        assertResult(PaymaxSDK.CODE_ERROR_FAIL);

    }

    @Test
    public void loggedInUserDeletesABoundCard() throws Exception {
        addUserWithCard("m4", true);
        payByCard("m4");
        SDK_StartJarActivity start = open(SDK_StartJarActivity.class);
        // A logged-in user goes straight to the card choice sheet, with no login screen.
        Dialog choice = dialog(R.id.lv_payWay, null);
        ListView list = choice.findViewById(R.id.lv_payWay);
        // The right part of the first row starts deleting that card; the left part selects it, as
        // payWithFirstCard does.
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_right).performClick();
        Dialog confirm = dialog(R.id.et_codeNum, null);
        assertTrue(AppTestSupport.find(confirm.getWindow().getDecorView(), "删除银行卡") != null);
        ((EditText) confirm.findViewById(R.id.et_codeNum)).setText("123456");
        confirm.findViewById(R.id.btn_sure).performClick();
        AppTestSupport.waitUntil(() -> "删卡成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the deletion the choice sheet is shown again, now empty.
        choice = dialog(R.id.lv_payWay, null);
        assertEquals(0, ((ListView) choice.findViewById(R.id.lv_payWay)).getAdapter().getCount());
        assertEquals(0, post("QryBindCrdInfo", "userNo=U10001").getJSONArray("cardList").length());
        choice.findViewById(R.id.iv_dismiss).performClick();
        // Dismissing the sheet without paying reports a cancel.
        assertResult(PaymaxSDK.CODE_FAIL_CANCEL);
    }

    @Test
    public void userFindsTheLoginPasswordAndLogsInWithIt() throws Exception {
        addUserWithCard("m5", false);
        CardPayGateway.setPaid(true);
        payByCard("m5");
        SDK_StartJarActivity start = open(SDK_StartJarActivity.class);
        SDK_MsgLoginActivity sms = open(SDK_MsgLoginActivity.class);
        sms.findViewById(R.id.title_right).performClick();
        SDK_LoginActivity login = open(SDK_LoginActivity.class);
        type(login, R.id.et_userName, PHONE);
        keys(login.findViewById(R.id.et_pwd), "abc12345");
        login.findViewById(R.id.btn_login).performClick();
        // The user was registered without a login password, so this first login attempt must fail.
        AppTestSupport.waitUntil(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login.findViewById(R.id.tv_forgetPwd).performClick();
        FindLoginPwdActivity find = open(FindLoginPwdActivity.class);
        type(find, R.id.et_phoneNum, PHONE);
        find.findViewById(R.id.btn_sendCode).performClick();
        AppTestSupport.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(find, R.id.et_codeNum, "123456");
        find.findViewById(R.id.btn_next).performClick();
        SetLoginPwdActivity set = open(SetLoginPwdActivity.class);
        keys(set.findViewById(R.id.et_inputOne), "abc12345");
        keys(set.findViewById(R.id.et_inputTwo), "abc12345");
        set.findViewById(R.id.btn_sure).performClick();
        // Setting the new password shows a dialog whose button closes the find-password flow.
        Dialog done = dialog(R.id.btn_sure, null);
        assertTrue(AppTestSupport.find(done.getWindow().getDecorView(), "登录密码找回成功！") != null);
        done.findViewById(R.id.btn_sure).performClick();
        // Results from the set and find screens reach the login screen, which shows the toast
        // asserted next.
        back(login, find, set);
        assertEquals("登录密码设置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The password typed earlier is still in the field, so pressing login again succeeds.
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitUntil(() -> login.isFinishing());
        back(start, sms, login);
        payWithFirstCard();
        SuccessActivity paid = open(SuccessActivity.class);
        paid.findViewById(R.id.rb_next).performClick();
        back(start, paid);
        assertResult(PaymaxSDK.CODE_SUCCESS);
    }

    @Test
    public void alipayAndWechatChargesComeBackUnpaid() throws Exception {
        // The alipay charge comes back as a cancel without any screen being driven here.
        pay("alipay_app", "{\"orderInfo\":\"a=1\"}");
        AppTestSupport.waitUntil(() -> results.size() == 1);
        assertEquals(PaymaxSDK.CODE_FAIL_CANCEL, results.get(0).getCode());
        // Cleared so that assertResult can require exactly one result for the WeChat charge.
        results.clear();
        pay("wechat_app", "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"w1\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}");
        // With no WeChat app in the Robolectric environment, the call returns the not-installed
        // code.
        assertResult(PaymaxSDK.CODE_ERROR_WX_NOT_INSTALL);
    }

    @Test
    public void unknownChannelGetsTheChannelError() throws Exception {
        pay("cash_app", "{}");
        assertResult(PaymaxSDK.CODE_ERROR_CHANNEL);
    }

    private void pay(String channel, String credential) {
        // The credential object is keyed by the channel name, so its key always matches the
        // channel field; the amount 12.5 matches the card-pay total of 12.50.
        PaymaxSDK.pay(host, "{\"channel\":\"" + channel + "\",\"order_no\":\"O1\",\"amount\":12.5,\"credential\":{\""
                + channel + "\":" + credential + "}}", results::add);
    }

    private void payByCard(String mercUserNo) {
        // The merchant user number differs per test, so each test works with its own gateway user.
        pay("lakala_app", "{\"merchantOrderNo\":\"O1\",\"token\":\"T1\",\"totalAmount\":\"12.50\",\"orderTime\":\"20261212120000\","
                + "\"merchantName\":\"店\",\"merchantId\":\"M1\",\"merchantUserNo\":\"" + mercUserNo + "\"}");
    }

    private void assertResult(int code) throws Exception {
        // Waits for the first result, then settles briefly so that a late second callback would
        // show up as a size above 1.
        AppTestSupport.waitUntil(() -> !results.isEmpty());
        AppTestSupport.settle(100);
        assertEquals(1, results.size());
        assertEquals(code, results.get(0).getCode());
    }

    /** A pay user (U10001) of the merchant's user with a debit card, logged in when asked. */
    private static void addUserWithCard(String mercUserNo, boolean loggedIn) throws Exception {
        // Registers a user by phone without a login password, then binds a card ending 5678 to
        // U10001. With loggedIn set, the gateway also records a login for this merchant user.
        post("RegWhitOutLogPwd", "userId=" + PHONE + "&capCrdName=李四&idNo=110101199001011234&mercUserNo=" + mercUserNo);
        post("BindNewCrd", "userNo=U10001&crdNo=6222020000005678&crdTyp=0&bnkNo=0000&bnkPhone=" + PHONE);
        if (loggedIn) {
            post("BindUserLogin", "gestureFlg=2&userId=" + PHONE + "&mercUserNo=" + mercUserNo);
        }
    }

    private static JSONObject post(String tran, String form) throws Exception {
        // setDoOutput makes the request a POST, with the form as its body.
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.BASE_URL + tran + ".do").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // The delimiter \A matches only at the start of input, so next returns the whole body; an
        // empty body throws NoSuchElementException.
        return new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** Picks the first bound card in the choice sheet and pays with the SMS code. */
    private void payWithFirstCard() throws Exception {
        Dialog choice = dialog(R.id.lv_payWay, null);
        ListView list = choice.findViewById(R.id.lv_payWay);
        // The first row must be the card ending 5678 that addUserWithCard bound.
        assertTrue(AppTestSupport.find(list.getAdapter().getView(0, null, list), "****5678") != null);
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_left).performClick();
        choice.findViewById(R.id.btn_commit_pay).performClick();
        // The choice sheet may still be the latest dialog, so it is excluded while waiting for the
        // SMS code dialog.
        Dialog pay = dialog(R.id.et_codeNum, choice);
        assertTrue(AppTestSupport.find(pay.getWindow().getDecorView(), "12.50元") != null);
        ((EditText) pay.findViewById(R.id.et_codeNum)).setText("123456");
        pay.findViewById(R.id.btn_sure).performClick();
    }

    private Dialog dialog(int viewId, Dialog not) throws Exception {
        // Waits for a showing dialog that holds viewId and is not the one passed as not. Passing
        // null excludes nothing, because a dialog that was found is never null.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != not
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    private <T extends Activity> T open(Class<T> type) throws Exception {
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each open takes the next screen
        // started, and calls must follow the app's start order.
        AppTestSupport.waitUntil(() ->
                (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // The activity is built from the same intent, so it sees the extras its starter put in.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent[0]).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Hands each screen's result to the screen before it, from the last one back. */
    private static void back(Activity... screens) {
        // Works from the last pair backwards, so each screen has already handled its successor's
        // result and set its own before that result is passed on. For back(login, find, set),
        // set's result goes to find, then find's result goes to login.
        for (int i = screens.length - 1; i > 0; i--) {
            shadowOf(screens[i - 1]).receiveResult(new Intent(screens[i - 1], screens[i].getClass()),
                    shadowOf(screens[i]).getResultCode(), shadowOf(screens[i]).getResultIntent());
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types on the secure keyboard the field opens (stand-in grid: 3x4 numeric, 10x4 full), then done. */
    private void keys(View field, String text) throws Exception {
        // A touch release on the field opens the secure keyboard activity.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        CKbdActivity kbd = open(CKbdActivity.class);
        // The keyboard's engine and its GL surface are private fields, read by reflection.
        Field ckbd = CKbdActivity.class.getDeclaredField("ckbd");
        Field view = CKbdActivity.class.getDeclaredField("kbdView");
        ckbd.setAccessible(true);
        view.setAccessible(true);
        boolean numeric = text.matches("\\d+");
        String grid = numeric ? "123456789<0>" : "1234567890qwertyuiopasdfghjkl<^zxcvbnm.>";
        int columns = numeric ? 3 : 10;
        // Sizing the surface to columns times 100 by 400 makes each key a 100-pixel square in a
        // four-row grid.
        ckbd.getType().getMethod("setSurfaceChanged", int.class, int.class, int.class)
                .invoke(ckbd.get(kbd), columns * 100, 400, 1);
        // The appended ">" presses the done key last.
        for (char c : (text + ">").toCharArray()) {
            int at = grid.indexOf(c);
            // Computes the key centre. In the numeric grid '6' is at index 5, so x is 5 % 3 * 100
            // + 50 = 250 and y is 5 / 3 * 100 + 50 = 150; every character typed must appear in the
            // grid.
            float x = at % columns * 100 + 50;
            float y = at / columns * 100 + 50;
            GLSurfaceView keys = (GLSurfaceView) view.get(kbd);
            // A down then an up at the same point makes one key press.
            keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        }
        AppTestSupport.settle(50);
    }
}
