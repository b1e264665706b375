/*
 * Tests paying for orders in PayActivity, and parts of the bundled card-pay SDK, under Robolectric
 * with a logged-in user on the stub backend. A booking made in ProductBookActivity is paid from
 * the balance. Orders booked through the API are reached through My orders' pay button and paid
 * with a method chosen in the pay-type list. One method answers unpaid; the other runs through the
 * stub card-pay gateway, whose screens and dialogs the test drives by hand. The last four tests
 * build single SDK activities or views directly and check one behaviour each, and tearDown stops
 * the gateway after every test.
 */
package com.elrenor.zxt.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.model.product.CouponJian;
import com.elrenor.zxt.ui.activity.MainActivity;
import com.elrenor.zxt.ui.activity.book.PayActivity;
import com.elrenor.zxt.ui.activity.book.PaySuccessActivity;
import com.elrenor.zxt.ui.activity.book.ProductBookActivity;
import com.elrenor.zxt.ui.activity.usercenter.OrderListActivity;
import com.velrorio.pay.app.config.ApiConfig;
import com.velrorio.pay.ui.activity.SDK_StartJarActivity;
import com.velrorio.pay.ui.activity.cardPay.HtmlProtocolActivity;
import com.velrorio.pay.ui.activity.cardPay.InputMessageCodeActivity;
import com.velrorio.pay.ui.activity.payResult.SuccessActivity;
import com.velrorio.pay.ui.activity.register.SetPayPwdActivity;
import com.velrorio.pay.utils.ui.ActivityNavigator;
import com.velrorio.pay.utils.ui.SwipeListView;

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

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import stub.gateway.CardPayGateway;
import stub.server.BackendServer;

import static com.elrenor.zxt.ui.OrderSteps.await;
import static com.elrenor.zxt.ui.UserCentreSteps.click;
import static com.elrenor.zxt.ui.UserCentreSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order in PayActivity: by balance, through a channel that answers unpaid, through the card-pay gateway paid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        CardPayGateway.stop();
    }

    /** The unpaid order's "pay now" in My orders, as the user taps it. */
    private static PayActivity payFromOrderList(String orderNum) throws Exception {
        // Opens My orders on the unpaid tab and taps the first pay button found. The order_id
        // check below fails if that button belongs to another order.
        OrderListActivity list = OrderSteps.orders(R.id.ov_not_pay);
        AppTestSupport.waitUntil(() -> AppTestSupport.shows(list, "立即付款"));
        AppTestSupport.find(list.getWindow().getDecorView(), "立即付款").performClick();
        PayActivity pay = await(PayActivity.class);
        assertEquals(orderNum, pay.getIntent().getStringExtra("order_id"));
        // Waits for the balance line so PayActivity has loaded the user's 100.00 before any tap.
        AppTestSupport.waitUntil(() -> AppTestSupport.shows(pay, "使用余额（可用¥100.00）"));
        return pay;
    }

    /**
     * Simulates a tap on a row of the pay-type list, using the position as the item id as well.
     */
    private static void choose(PayActivity pay, int position) {
        ((ListView) pay.findViewById(R.id.lv_pay_type)).performItemClick(null, position, position);
    }

    @Test
    public void payNewBookingByBalanceThenBackHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // MainActivity is kept as a controller so the home intent can later be delivered to it
        // through newIntent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.rb_user);
        // A coupon that cuts 10 from a spend of 100: the total of 100 qualifies, so 90 is due.
        CouponJian jian = new CouponJian();
        jian.man = "100";
        jian.cut = "10";
        ProductBookActivity book = AppTestSupport.start(ProductBookActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductBookActivity.class).putExtra("product_id", "1").putExtra("product_name", "刘一手火锅").putExtra("coupon_jian", jian));
        ((EditText) book.findViewById(R.id.et_total_price)).setText("100");
        click(book, R.id.tv_order);
        PayActivity pay = await(PayActivity.class);
        AppTestSupport.waitUntil(() -> AppTestSupport.shows(pay, "使用余额（可用¥100.00）"));
        // Choosing the balance alone covers the 90 out of 100.00, leaving 10.00.
        click(pay, R.id.rl_yue);
        click(pay, R.id.tv_pay);
        PaySuccessActivity done = await(PaySuccessActivity.class);
        assertEquals("¥90.00", text(done, R.id.tv_price));
        assertEquals("订单金额¥100.00，已为您节省¥10.00", text(done, R.id.tv_price_tips));
        assertEquals("10.00", BackendServer.getBalance(AppTestSupport.USER));
        // Backend status "1" marks the order paid.
        assertEquals("1", BackendServer.orderStatus(pay.getIntent().getStringExtra("order_id")));
        click(done, R.id.tv_back_to_home);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Delivering the home intent must switch the kept MainActivity from the user tab to the
        // Home tab.
        main.newIntent(home);
        assertTrue(((RadioButton) main.get().findViewById(R.id.rb_home)).isChecked());
    }

    @Test
    public void channelAnswersUnpaid() throws Exception {
        String orderNum = OrderSteps.unpaidOrder("3", "60");
        PayActivity pay = payFromOrderList(orderNum);
        // Paying with no method chosen is refused with a toast.
        click(pay, R.id.tv_pay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        choose(pay, 1); // Alipay
        click(pay, R.id.tv_pay);
        // The chosen channel answers unpaid, so the order stays at status "0" and the balance is
        // not charged.
        AppTestSupport.waitUntil(() -> "您已取消支付，订单仍未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", BackendServer.orderStatus(orderNum));
        assertEquals("100.00", BackendServer.getBalance(AppTestSupport.USER));
    }

    /**
     * Sends the form as the request body to the gateway's transaction endpoint and returns the
     * reply as UTF-8 text. setDoOutput makes HttpURLConnection use POST.
     */
    private static String gateway(String tran, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiConfig.BASE_URL + tran + ".do").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void balanceAndCardThroughGatewayPaid() throws Exception {
        // Starts the stub gateway and has it report payments as paid.
        AppTestSupport.gateway();
        CardPayGateway.setPaid(true);
        // The user already has a card at the gateway and is logged in there.
        String userNo = new JSONObject(gateway("RegWhitOutLogPwd", "userId=13900000009&mercUserNo=1001&idNo=110101199001011234"))
                .getString("userNo");
        // The userNo returned by registration ties the card binding to the same gateway user, who
        // is then logged in there.
        gateway("BindNewCrd", "userNo=" + userNo + "&crdNo=6222020000001234&crdTyp=0&bnkPhone=13900000009");
        gateway("BindUserLogin", "gestureFlg=0&mercUserNo=1001");
        // The order totals 150: the balance pays 100 and the card pays the remaining 50. This
        // gives "50.00元" in the code dialog and a final balance of 0.00.
        String orderNum = OrderSteps.unpaidOrder("3", "150");
        PayActivity pay = payFromOrderList(orderNum);
        click(pay, R.id.rl_yue);
        choose(pay, 2); // UnionPay: the 50 the balance does not cover
        click(pay, R.id.tv_pay);
        // The SDK's start screen opens a dialog listing bound cards, and the test waits until that
        // list exists.
        SDK_StartJarActivity sdk = await(SDK_StartJarActivity.class);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.velrorio.pay.R.id.lv_payWay) != null);
        Dialog choice = ShadowDialog.getLatestDialog();
        ListView cards = choice.findViewById(com.velrorio.pay.R.id.lv_payWay);
        // The adapter builds the first card's row, and clicking its left part picks that card
        // before the pay button is pressed.
        cards.getAdapter().getView(0, null, cards).findViewById(com.velrorio.pay.R.id.item_left).performClick();
        choice.findViewById(com.velrorio.pay.R.id.btn_commit_pay).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("50.00元", ((TextView) code.findViewById(com.velrorio.pay.R.id.tv_payMoney)).getText().toString());
        ((EditText) code.findViewById(com.velrorio.pay.R.id.et_codeNum)).setText("111111");
        // Submitting the code leads to the SDK's success screen.
        code.findViewById(com.velrorio.pay.R.id.btn_sure).performClick();
        SuccessActivity paid = await(SuccessActivity.class);
        paid.findViewById(com.velrorio.pay.R.id.rb_next).performClick();
        // The success screen's result is handed back to the SDK activity by hand, which must then
        // open PaySuccessActivity.
        shadowOf(sdk).receiveResult(paid.getIntent(), 8, shadowOf(paid).getResultIntent());
        PaySuccessActivity done = await(PaySuccessActivity.class);
        // The full 150.00 is shown, although the balance and the card paid it in two parts.
        assertEquals("¥150.00", text(done, R.id.tv_price));
        assertEquals("1", BackendServer.orderStatus(orderNum));
        assertEquals("0.00", BackendServer.getBalance(AppTestSupport.USER));
    }

    @Test
    public void agreementPageComesOverHttpsAndAFailedLoadShowsTheMessage() {
        HtmlProtocolActivity page = Robolectric.buildActivity(HtmlProtocolActivity.class).setup().get();
        WebView web = page.findViewById(com.velrorio.pay.R.id.mWebView);
        // The agreement loads over https, and the WebView may not read local files.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://"));
        assertFalse(web.getSettings().getAllowFileAccess());
        // Simulates a failed host lookup (-2 is WebViewClient.ERROR_HOST_LOOKUP). The page must
        // then load the error message as data.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", shadowOf(web).getLastLoadedUrl());
        assertEquals("网络异常,请稍后再试", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void codeScreenOfAPasswordResetCanSubmitAgainAfterBack() {
        // Opened for a password reset. After the code is submitted, the next screen must be
        // SetPayPwdActivity, and the submit button must still be enabled for a return to this
        // screen.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InputMessageCodeActivity.class).putExtra("setPayPwdType", "reSet");
        InputMessageCodeActivity code = Robolectric.buildActivity(InputMessageCodeActivity.class, open).setup().get();
        ((EditText) code.findViewById(com.velrorio.pay.R.id.et_codeNum)).setText("123456");
        code.findViewById(com.velrorio.pay.R.id.btn_sure).performClick();
        assertEquals(SetPayPwdActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertTrue(code.findViewById(com.velrorio.pay.R.id.btn_sure).isEnabled());
    }

    @Test
    public void mapExtraWithAnEmptyListKeepsItsOtherEntries() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> data = new HashMap<>();
        data.put("cardNum", "1234");
        data.put("cards", new ArrayList<String>());
        // A map extra holding an empty list must not stop its other entries from becoming intent
        // extras.
        ActivityNavigator.startActivityWithExtra(from, SuccessActivity.class, "", data);
        assertEquals("1234", shadowOf(from).getNextStartedActivity().getStringExtra("cardNum"));
    }

    @Test
    public void swipeStartingBelowTheLastCardLeavesTheListAsItIs() {
        // A new list with no adapter has no rows, so the touch starts below any card.
        SwipeListView list = new SwipeListView(RuntimeEnvironment.getApplication());
        // Down at (200, 500), then a move 100 px to the left, then up there, at 0, 10 and 20 ms.
        list.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 500, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 500, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 500, 0));
        // The list must stay unscrolled horizontally.
        assertEquals(0, list.getScrollX());
    }
}
