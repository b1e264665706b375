/*
 * Tests the main screen's home tab in Robolectric against the backend, with the app database
 * copied into place and three rows to a page. home starts the main screen and waits until both the
 * recommends and the first page of "guess you like" are shown, and every test starts from it.
 * started reads the next intent the app launched without opening that screen. The tests cover taps
 * on banners, categories and recommends, paging at the end of the list, pull to refresh, the
 * unread dot, and screens that send a logged-out user to login.
 */
package com.elrenor.zxt.ui;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.activity.H5Activity;
import com.elrenor.zxt.ui.activity.MainActivity;
import com.elrenor.zxt.ui.activity.product.ActivityDetailActivity;
import com.elrenor.zxt.ui.activity.search.SearchResultActivity;
import com.elrenor.zxt.ui.activity.usercenter.LoginActivity;
import com.elrenor.zxt.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stub.server.BackendServer;

import static com.elrenor.zxt.AppTestSupport.shows;
import static com.elrenor.zxt.AppTestSupport.tap;
import static com.elrenor.zxt.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab against the backend replacement (Shenzhen, the default city), on a screen tall enough for the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class HomeTabTest {
    /**
     * A single application object is shared by setUp and started, which reads the intents this
     * application launched.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        FileUtil.copyDB(app);
        // Three rows a page: the seven Shenzhen activities make three pages of "guess you like".
        BackendServer.setPageSize(3);
    }

    /** The main screen with today's recommends (101..104) and the first page of "guess you like" loaded. */
    private MainActivity home() throws Exception {
        MainActivity main = AppTestSupport.start(MainActivity.class);
        // One recommend and one first-page row are waited for, so that both parts of the feed have
        // loaded.
        waitUntil(() -> shows(main, "经典牛排套餐") && shows(main, "2D电影票"));
        return main;
    }

    /** The intent of the next activity the app started, checked to be for the given screen. */
    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The intent's string is the failure message, and a null component compares as null, so a
        // wrong intent fails with its contents shown.
        assertEquals(String.valueOf(intent), screen.getName(), intent.getComponent() == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void bannerTapOpensItsPage() throws Exception {
        MainActivity main = home();
        // Banners are found by content description and clicked inside the wait, so the click
        // happens as soon as the banner is bound.
        waitUntil(() -> {
            ArrayList<View> found = new ArrayList<>();
            main.getWindow().getDecorView().findViewsWithText(found, "周末火锅节", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            if (!found.isEmpty()) {
                found.get(0).performClick();
            }
            return !found.isEmpty();
        });
        Intent intent = started(H5Activity.class);
        assertTrue(intent.getStringExtra("url").endsWith("/h5/ad2.html"));
    }

    @Test
    public void categoryTapOpensItsSearchResults() throws Exception {
        MainActivity main = home();
        // A category tap opens search results holding only that category's shops.
        tap(main.getWindow().getDecorView(), "休闲娱乐");
        SearchResultActivity results = AppTestSupport.next(SearchResultActivity.class);
        waitUntil(() -> shows(results, "麦乐迪KTV"));
        assertTrue(shows(results, "星光影城"));
        assertFalse(shows(results, "刘一手火锅"));
    }

    @Test
    public void recommendTapOpensActivityPage() throws Exception {
        MainActivity main = home();
        tap(main.getWindow().getDecorView(), "经典牛排套餐");
        Intent intent = started(ActivityDetailActivity.class);
        // The recommend passes its activity id as a string extra.
        assertEquals("104", intent.getStringExtra("product_id"));
    }

    @Test
    public void guessLikeLoadsNextPageAtEndOfList() throws Exception {
        MainActivity main = home();
        assertFalse(shows(main, "洗剪吹套餐"));
        AppTestSupport.drag(main.findViewById(R.id.lv_home), -300);
        // Dragging up by 300 reaches the end of the list and loads page two.
        waitUntil(() -> shows(main, "洗剪吹套餐"));
    }

    @Test
    public void pullToRefreshLoadsNextRecommends() throws Exception {
        MainActivity main = home();
        assertFalse(shows(main, "洗剪吹套餐"));
        // Dragging down by 600 pulls to refresh, which brings in the next recommends.
        AppTestSupport.drag(main.findViewById(R.id.lv_home), 600);
        waitUntil(() -> shows(main, "洗剪吹套餐"));
        // A row that first appears on this page is still not shown after the refresh, so the
        // refresh does not load every remaining row.
        assertFalse(shows(main, "四人欢聚套餐"));
    }

    @Test
    public void unreadMessageShowsDot() throws Exception {
        // Logging in before home starts gives the backend a user whose unread messages it can
        // count.
        AppTestSupport.login();
        MainActivity main = home();
        waitUntil(() -> main.findViewById(R.id.v_red_dot).getVisibility() == View.VISIBLE);
    }

    @Test
    public void redPacketAndMessagesAskForLoginFirst() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.iv_hongbao).performClick();
        started(LoginActivity.class);
        // settle lets the first start finish, and each call to started takes one intent, so both
        // taps must open login.
        AppTestSupport.settle(50);
        main.findViewById(R.id.rl_message).performClick();
        started(LoginActivity.class);
    }
}
