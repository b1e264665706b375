/*
 * Opens the deal page for activity 101 through JumpUtil, as the app's lists do, and checks what it
 * loads from the backend: prices, package contents, notices, other deals, the collect state and
 * the booking it starts. Each test begins with a reset backend and the seed user logged in. Some
 * tests swap in a second user first.
 */
package com.elrenor.zxt.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.ui.activity.book.ActivityBookActivity;
import com.elrenor.zxt.ui.activity.product.ActivityDetailActivity;
import com.elrenor.zxt.utils.JumpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.BackendServer;

import static com.elrenor.zxt.AppTestSupport.*;
import static com.elrenor.zxt.ui.UserCentreSteps.click;
import static com.elrenor.zxt.ui.UserCentreSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity (deal) page as the home lists and the shop page open it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailTest {

    @Before
    public void setUp() throws Exception {
        backend();
        login();
    }

    /** 13800000002 has never ordered activity 101, so its first-order price applies. */
    private static void loginFirstOrderUser() {
        // Only the token and user id change; the phone number and login flag stay those of the
        // seed user from setUp.
        AppConfig.setToken(BackendServer.tokenFor("13800000002"));
        AppConfig.setUserId("1002");
    }

    private static ActivityDetailActivity open() throws Exception {
        // as ShopActivityAdapter, HomeRecommedAdapter and ActivityRecommendActivityAdapter open it
        JumpUtil.jumpToShopActivity(Robolectric.setupActivity(Activity.class), "101", "双人火锅套餐");
        // next checks that the started screen is ActivityDetailActivity and builds it.
        ActivityDetailActivity a = next(ActivityDetailActivity.class);
        // This text is part of the package details, so once it shows, the detail reply has been
        // applied.
        waitUntil(() -> shows(a, "锅底二选一，含8份菜品"));
        return a;
    }

    @Test
    public void showsFirstOrderPricePackagesNoticeRemarksAndOthers() throws Exception {
        loginFirstOrderUser();
        ActivityDetailActivity a = open();
        assertEquals("¥98", text(a, R.id.tv_price));
        TextView origin = a.findViewById(R.id.tv_price_origin);
        assertEquals("¥198", origin.getText().toString());
        assertTrue((origin.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        for (String s : new String[]{"双人火锅套餐", "已售88", "刘一手火锅", "锅底", "鸳鸯锅", "38元", "肥牛",
                "周末节假日通用", "2020-01-01至2099-12-31", "10:00-22:00", "每桌限用一张", "需提前1小时预约",
                "套餐分量足", "四人欢聚套餐", "海底捞单人餐"}) {
            assertTrue(s, shows(a, s));
        }
        // the amount is a number that the row shows once with its unit
        assertEquals("2份", find(a.getWindow().getDecorView(), "2份").getText().toString());
    }

    @Test
    public void collectAndUncollectFollowTheServer() throws Exception {
        ActivityDetailActivity a = open();
        // The seed user gets ¥128, not the first-order ¥98.
        assertEquals("¥128", text(a, R.id.tv_price));
        assertEquals("收藏", text(a, R.id.tv_collect));
        click(a, R.id.tv_collect);
        waitUntil(() -> "已收藏".equals(text(a, R.id.tv_collect)));

        // Each open builds a new page, so this label reflects the server's state, not the previous
        // page's view.
        ActivityDetailActivity again = open();
        assertEquals("已收藏", text(again, R.id.tv_collect));
        click(again, R.id.tv_collect);
        waitUntil(() -> "收藏".equals(text(again, R.id.tv_collect)));
        assertEquals("收藏", text(open(), R.id.tv_collect));
    }

    @Test
    public void bookOpensTheBookingWithTheFirstOrderPrice() throws Exception {
        loginFirstOrderUser();
        ActivityDetailActivity a = open();
        click(a, R.id.tv_order);
        Intent book = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityBookActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("1", book.getStringExtra("shop_id"));
        assertEquals("101", book.getStringExtra("product_id"));
        // The price extra carries the first-order price as a bare number, without the ¥ sign shown
        // on the page.
        assertEquals("98", book.getStringExtra("price"));
    }
}
