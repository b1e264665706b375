/*
 * Checks the Me tab for a logged-in user. setUp seeds the stub backend and logs in, and userTab()
 * opens the tab. The helpers read the tab's header from the view tree, including the avatar URI
 * taken by reflection from the Fresco controller builder. One test compares the header's texts and
 * order badges with the seed data. The other clicks every entry in turn and checks the class and
 * extras of the intent each one starts.
 */
package com.elrenor.zxt.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.elrenor.zxt.ui.activity.MainActivity;
import com.elrenor.zxt.ui.activity.MessageActivity;
import com.elrenor.zxt.ui.activity.usercenter.FavoriteActivity;
import com.elrenor.zxt.ui.activity.usercenter.MyCouponActivity;
import com.elrenor.zxt.ui.activity.usercenter.MyQRCodeActivity;
import com.elrenor.zxt.ui.activity.usercenter.MyRemarkActivity;
import com.elrenor.zxt.ui.activity.usercenter.OrderListActivity;
import com.elrenor.zxt.ui.activity.usercenter.SettingsActivity;
import com.elrenor.zxt.ui.activity.usercenter.UserInfoActivity;
import com.elrenor.zxt.ui.activity.usercenter.WealthCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import static com.elrenor.zxt.AppTestSupport.*;
import static com.elrenor.zxt.ui.UserCentreSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Me tab of the logged-in user: what its header shows and where its entries lead. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Before
    public void setUp() throws Exception {
        backend();
        login();
    }

    /** The badge of an order button ("" when hidden). */
    private static String count(MainActivity main, int orderView) {
        TextView num = main.findViewById(orderView).findViewById(R.id.tv_num);
        // Anything not VISIBLE counts as hidden, so both INVISIBLE and GONE yield "".
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "";
    }

    /** The Me tab's header (tv_name and iv_image are also ids of the Home tab's rows). */
    static View header(MainActivity main) {
        // Starts from a view that only the Me tab has and climbs to the nearest ancestor
        // containing tv_name. Because of this, the name lookup cannot land on a Home tab row.
        View header = (View) main.findViewById(R.id.tv_wealth_price).getParent();
        while (header.findViewById(R.id.tv_name) == null) {
            header = (View) header.getParent();
        }
        return header;
    }

    /** The address of the picture the Me tab's avatar view was given. */
    static String avatar(MainActivity main) throws Exception {
        // getControllerBuilder is not public, so it is fetched with getDeclaredMethod and made
        // accessible. The builder holds the ImageRequest the view was given, and that request's
        // source URI is the avatar address.
        Method builder = SimpleDraweeView.class.getDeclaredMethod("getControllerBuilder");
        builder.setAccessible(true);
        Object request = ((AbstractDraweeControllerBuilder<?, ?, ?, ?>) builder.invoke(header(main).findViewById(R.id.iv_image)))
                .getImageRequest();
        return ((ImageRequest) request).getSourceUri().toString();
    }

    @Test
    public void headerShowsAvatarNameBalanceCouponsAndOrderCounts() throws Exception {
        MainActivity main = userTab();
        assertEquals("小明", ((TextView) header(main).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥100.00", text(main, R.id.tv_wealth_price));
        assertEquals("1张", text(main, R.id.tv_coupon_count));
        // The empty string means the unpaid badge is hidden, while the unused and unremarked
        // badges each show 1.
        assertEquals("", count(main, R.id.ov_not_pay));
        assertEquals("1", count(main, R.id.ov_not_use));
        assertEquals("1", count(main, R.id.ov_not_remark));
        // The expected URI is built from the configured base URL, so this check follows whatever
        // address the backend setup configured.
        assertEquals(AppConfig.getBaseUrl() + "img/avatar1001.png", avatar(main));
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        MainActivity main = userTab();
        // The first eight ids pair by index with screens, and the last five all open
        // OrderListActivity. orderTypes gives each of those five its type extra; for example, i =
        // 10 (ov_not_use) reads orderTypes[10 - 8] = 1.
        int[] ids = {R.id.iv_setting, R.id.iv_message, R.id.rl_mod_info, R.id.ll_wealth, R.id.ll_coupon,
                R.id.rl_tui_guang, R.id.rl_remark, R.id.rl_favorite,
                R.id.rl_order_all, R.id.ov_not_pay, R.id.ov_not_use, R.id.ov_not_remark, R.id.ov_done};
        Class<?>[] screens = {SettingsActivity.class, MessageActivity.class, UserInfoActivity.class,
                WealthCenterActivity.class, MyCouponActivity.class, MyQRCodeActivity.class, MyRemarkActivity.class,
                FavoriteActivity.class};
        int[] orderTypes = {-1, 0, 1, 2, 4};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            Intent intent = started();
            Class<?> screen = i < screens.length ? screens[i] : OrderListActivity.class;
            assertEquals(screen.getName(), intent.getComponent().getClassName());
            if (screen == OrderListActivity.class) {
                // The default 9 is not one of the expected types, so an intent without the extra
                // fails this check.
                assertEquals(orderTypes[i - screens.length], intent.getIntExtra("type", 9));
            }
        }
        // A second click on the wealth entry checks its price extra: the balance without the
        // currency sign, matching the ¥100.00 in tv_wealth_price.
        click(main, R.id.ll_wealth);
        assertEquals("100.00", started().getStringExtra("price"));
    }
}
