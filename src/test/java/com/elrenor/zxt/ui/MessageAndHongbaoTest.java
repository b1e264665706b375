/*
 * Exercises the message list and the city red-packet list against the stub backend with a
 * logged-in user. One test seeds eleven messages and pages through them. Another sets a rejected
 * token and checks that the screen and session are closed. The red-packet tests find rows by shop
 * name and read each row's status button. They receive one packet through its dialog and recover
 * from a load that failed while the backend URL was unreachable. A row is located by climbing from
 * a matching text view up to the ListView's direct child.
 */
package com.elrenor.zxt.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.model.home.MessageData;
import com.elrenor.zxt.ui.activity.MessageActivity;
import com.elrenor.zxt.ui.activity.home.HongbaoListActivity;
import com.elrenor.zxt.ui.activity.usercenter.LoginActivity;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.BackendServer;

import static com.elrenor.zxt.AppTestSupport.find;
import static com.elrenor.zxt.AppTestSupport.shows;
import static com.elrenor.zxt.AppTestSupport.start;
import static com.elrenor.zxt.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageAndHongbaoTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.login();
    }

    /**
     * Collects the message text of every MessageItem in adapter order. Items of any other kind are
     * skipped, so the count grows only with real messages.
     */
    private static List<String> messages(RushRefreshListView<?> list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getRefreshableView().getCount(); i++) {
            Object item = list.getRefreshableView().getItemAtPosition(i);
            if (item instanceof MessageData.MessageItem) {
                texts.add(((MessageData.MessageItem) item).message);
            }
        }
        return texts;
    }

    /** The status button of the coupon row of the shop, or null while that row is not shown. */
    private static TextView status(Activity screen, String shop) {
        // find() returns null when no view shows the text. Otherwise the loop climbs until the
        // current view's parent is the ListView, which makes the current view the row.
        View row = find(screen.getWindow().getDecorView(), shop);
        while (row != null && !(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        return row == null ? null : (TextView) row.findViewById(R.id.tv_status);
    }

    private static String statusText(Activity screen, String shop) {
        TextView status = status(screen, shop);
        return status == null ? null : status.getText().toString();
    }

    @Test
    public void messagesLoadPageByPageNewestFirst() throws Exception {
        // %02d pads to two digits, giving 通知01 through 通知11.
        for (int i = 1; i <= 11; i++) {
            BackendServer.addMessage(AppTestSupport.USER, String.format("通知%02d", i));
        }
        MessageActivity screen = start(MessageActivity.class);
        RushRefreshListView<?> list = screen.findViewById(R.id.lv_list);
        // The first page holds ten rows, and 通知11, added last, comes first.
        waitUntil(() -> messages(list).size() == 10);
        assertEquals("通知11", messages(list).get(0));
        assertTrue(shows(screen, "通知11"));
        assertTrue(shows(screen, "消息"));

        list.onLastItemVisible(); // scrolled to the end
        // The second page holds the remaining two rows. The 11 messages seeded here plus the
        // message the backend already had make 12, with the older one last.
        waitUntil(() -> messages(list).size() == 12);
        assertEquals("通知01", messages(list).get(10));
        assertEquals("欢迎使用众享团", messages(list).get(11));
        // No dialog may still be showing after the second load.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anExpiredSessionClosesTheScreenAndItsDialogAndAsksToLogIn() throws Exception {
        // The backend rejects this token. The screen must finish, close its dialog, clear the
        // login and start LoginActivity.
        AppConfig.setToken("expired");
        MessageActivity screen = start(MessageActivity.class);
        waitUntil(screen::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(AppConfig.isLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theCitysRedPacketsListAndReceivingOneMarksItsRow() throws Exception {
        HongbaoListActivity screen = start(HongbaoListActivity.class);
        // Waiting for an unreceived row ensures the list has loaded before the other rows are
        // checked.
        waitUntil(() -> "领取".equals(statusText(screen, "海底捞火锅")));
        assertEquals("已领取", statusText(screen, "王品牛排")); // the seed user's coupon
        // The list only holds shops of the user's city, so this other city's shop must be absent.
        assertFalse(shows(screen, "老边饺子馆")); // 沈阳市

        // Tapping the row's status button opens a dialog naming the shop, and its receive button
        // sends the request.
        status(screen, "刘一手火锅").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "刘一手火锅"));
        dialog.findViewById(R.id.iv_receive).performClick();
        waitUntil(() -> "已领取".equals(statusText(screen, "刘一手火锅")));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // Receiving one packet leaves the status of other rows unchanged.
        assertEquals("领取", statusText(screen, "海底捞火锅"));

        HongbaoListActivity again = start(HongbaoListActivity.class); // the backend kept it
        waitUntil(() -> "已领取".equals(statusText(again, "刘一手火锅")));
    }

    @Test
    public void reloadAfterAFailedLoadShowsTheRows() throws Exception {
        String url = AppConfig.getBaseUrl();
        AppConfig.setBaseUrl("http://127.0.0.1:1/"); // the backend is down
        HongbaoListActivity screen = start(HongbaoListActivity.class);
        waitUntil(() -> shows(screen, "重新加载"));
        // The URL is restored before the tap, so only the reload reaches the working backend.
        AppConfig.setBaseUrl(url);
        AppTestSupport.tap(screen.getWindow().getDecorView(), "重新加载");
        waitUntil(() -> "领取".equals(statusText(screen, "海底捞火锅")));
    }
}
