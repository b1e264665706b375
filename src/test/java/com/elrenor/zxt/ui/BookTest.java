/*
 * Books a shop bill and an activity through their detail, booking and pay screens, with the
 * backend running and a user logged in. A coupon is first claimed straight through the API
 * service. The test then checks the amount on the screen after each change and compares the pay
 * screen's amount with the amount on the order the backend stored. The shop case stacks the shop's
 * per-hundred reduction with a coupon, and the activity case multiplies a unit price by a quantity
 * before the coupon.
 */
package com.elrenor.zxt.ui;

import android.content.Intent;
import android.widget.EditText;

import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.model.request.CouponReceiveInput;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.book.ActivityBookActivity;
import com.elrenor.zxt.ui.activity.book.PayActivity;
import com.elrenor.zxt.ui.activity.book.ProductBookActivity;
import com.elrenor.zxt.ui.activity.product.ActivityDetailActivity;
import com.elrenor.zxt.ui.activity.product.ShopDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.elrenor.zxt.ui.OrderSteps.await;
import static com.elrenor.zxt.ui.OrderSteps.call;
import static com.elrenor.zxt.ui.UserCentreSteps.click;
import static com.elrenor.zxt.ui.UserCentreSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Booking a shop bill and an activity: the amounts on screen, the order the backend makes of them. */
@RunWith(RobolectricTestRunner.class)
public class BookTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.login();
    }

    /**
     * Claims a coupon for the logged-in user directly through the API, without any screens, so
     * that the booking screen has it to offer. call runs the request and returns its body.
     */
    private static void receiveTicket(String ticketId) throws Exception {
        CouponReceiveInput input = new CouponReceiveInput();
        input.ticketId = ticketId;
        call(RequestUtil.getApiService().receiveHongbao(input));
    }

    private static Intent detail(Class<?> type, String id, String name) {
        // The detail screens read the product_id and product_name extras.
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("product_id", id).putExtra("product_name", name);
    }

    @Test
    public void bookShopWithReductionAndTicket() throws Exception {
        receiveTicket("1"); // shop 1: 10 off from 50; the shop takes 10 off every full 100
        ShopDetailActivity shop = AppTestSupport.start(ShopDetailActivity.class, detail(ShopDetailActivity.class, "1", "刘一手火锅"));
        AppTestSupport.waitUntil(() -> AppTestSupport.shows(shop, "满100减10"));
        click(shop, R.id.tv_order);
        ProductBookActivity book = await(ProductBookActivity.class);
        assertTrue(AppTestSupport.shows(book, "满100减10"));
        ((EditText) book.findViewById(R.id.et_total_price)).setText("210");
        // Worked example: 210 contains two full hundreds, so the shop takes 2 × 10 = 20 off,
        // leaving 190.
        assertEquals("¥190.00", text(book, R.id.tv_price_should_pay));
        click(book, R.id.rl_coupon_jian);
        AppTestSupport.waitUntil(() -> text(book, R.id.tv_coupon_jian).equals("-¥10.00"));
        // The coupon's 50 threshold is met by 190, so it takes another 10 off, leaving 180.
        assertEquals("¥180.00", text(book, R.id.tv_price_should_pay));
        click(book, R.id.tv_order);
        PayActivity pay = await(PayActivity.class);
        assertTrue(AppTestSupport.shows(pay, "刘一手火锅"));
        assertEquals("¥180.00", text(pay, R.id.tv_price));
        String orderNum = pay.getIntent().getStringExtra("order_id");
        // The order id is read from the pay screen's intent, and the backend's stored order must
        // hold the same amount that the screen shows.
        assertEquals("180.00", call(RequestUtil.getApiService().getOrderDetail(orderNum)).amount);
    }

    @Test
    public void bookActivityByQuantityWithTicket() throws Exception {
        receiveTicket("3"); // shop 7: 15 off from 80
        ActivityDetailActivity detail = AppTestSupport.start(ActivityDetailActivity.class, detail(ActivityDetailActivity.class, "108", "饺子宴"));
        AppTestSupport.waitUntil(() -> AppTestSupport.shows(detail, "¥59")); // the first-order price
        click(detail, R.id.tv_order);
        ActivityBookActivity book = await(ActivityBookActivity.class);
        assertEquals("¥59.00", text(book, R.id.tv_price));
        click(book, R.id.tv_add);
        // tv_add raises the count from 1 to 2, so the amount due is 2 × 59 = 118.
        assertEquals("2", text(book, R.id.tv_count));
        assertEquals("¥118.00", text(book, R.id.tv_price_should_pay));
        click(book, R.id.rl_coupon_di);
        AppTestSupport.waitUntil(() -> text(book, R.id.tv_coupon_di).equals("-¥15.00"));
        // 118 meets the coupon's 80 threshold, so 15 comes off and 103 is left.
        assertEquals("¥103.00", text(book, R.id.tv_price_should_pay));
        click(book, R.id.tv_order);
        PayActivity pay = await(PayActivity.class);
        assertEquals("¥103.00", text(pay, R.id.tv_price));
        String orderNum = pay.getIntent().getStringExtra("order_id");
        assertEquals("103.00", call(RequestUtil.getApiService().getOrderDetail(orderNum)).amount);
    }
}
