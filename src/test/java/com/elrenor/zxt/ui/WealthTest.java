/*
 * Exercises the wealth-centre screens under Robolectric against the local backend after a login.
 * Screens that need a balance receive it as the "price" string extra through open. The tests then
 * change backend state, either through BackendServer or by posting the same JSON requests other
 * screens send, and check what the screens load and show. The withdrawal test walks the confirm
 * button's checks in order: no card chosen, too small an amount, then a valid amount through the
 * pay-password screen, whose result is fed back to the withdraw screen.
 */
package com.elrenor.zxt.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.ui.activity.usercenter.CapitalDetailActivity;
import com.elrenor.zxt.ui.activity.usercenter.RebateDetailActivity;
import com.elrenor.zxt.ui.activity.usercenter.WealthCenterActivity;
import com.elrenor.zxt.ui.activity.usercenter.WithdrawActivity;
import com.elrenor.zxt.ui.activity.usercenter.WithdrawListActivity;
import com.elrenor.zxt.ui.activity.usercenter.bankcard.PayPasswordVerifyActivity;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.server.BackendServer;

import static com.elrenor.zxt.AppTestSupport.USER;
import static com.elrenor.zxt.AppTestSupport.shows;
import static com.elrenor.zxt.AppTestSupport.waitUntil;
import static com.elrenor.zxt.ui.UserCentreSteps.click;
import static com.elrenor.zxt.ui.UserCentreSteps.clickRow;
import static com.elrenor.zxt.ui.UserCentreSteps.tap;
import static com.elrenor.zxt.ui.UserCentreSteps.toast;
import static com.elrenor.zxt.ui.UserCentreSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Wealth centre: balance, withdrawal and its list, capital and rebate details. */
@RunWith(RobolectricTestRunner.class)
public class WealthTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.login();
    }

    /** The wealth centre as the user tab opens it, with the balance it hands on. */
    private static <T extends android.app.Activity> T open(Class<T> type, String price) {
        // The intent is built against the Robolectric application, so the activity starts with the
        // extra just as another screen would pass it.
        return AppTestSupport.start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("price", price));
    }

    @Test
    public void balanceShownAndRefreshedBeforeWithdrawal() throws Exception {
        WealthCenterActivity wealth = open(WealthCenterActivity.class, "100.00");
        assertTrue(shows(wealth, "¥100.00"));
        // The backend balance now differs from the 100.00 passed in, so seeing 60.50 shows that
        // the button reloads the balance instead of reusing the extra; the stored "60.5" is
        // displayed with two decimals.
        BackendServer.setBalance(USER, "60.5");
        click(wealth, R.id.rl_tixian_immediate);
        waitUntil(() -> shows(wealth, "¥60.50"));
        // The reloaded balance is the one handed on to the withdraw screen.
        assertTrue(shows(AppTestSupport.next(WithdrawActivity.class), "¥60.50"));
    }

    @Test
    public void balanceLoadFailureClosesTheDialog() throws Exception {
        WealthCenterActivity wealth = open(WealthCenterActivity.class, "100.00");
        // Port 1 on the loopback address should refuse the connection, so the balance request
        // fails and takes the error path.
        AppConfig.setBaseUrl("http://127.0.0.1:1/");
        click(wealth, R.id.rl_tixian_immediate);
        waitUntil(() -> "余额加载失败".equals(toast()));
        // The loading dialog shown for the request must be dismissed even when the request fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withdrawToAChosenCardWithThePayPassword() throws Exception {
        WithdrawActivity withdraw = open(WithdrawActivity.class, "100.00");
        // With no card chosen, the confirm check stops here before the amount is looked at.
        click(withdraw, R.id.tv_withdraw_confirm);
        assertEquals("请选择银行卡", toast());
        click(withdraw, R.id.rl_choose_bank_card);
        waitUntil(() -> shows(withdraw, "6222 **** **** 0123"));
        clickRow(withdraw.getWindow().getDecorView(), "6222 **** **** 0123");
        assertTrue(shows(withdraw, "工商银行  6222 **** **** 0123  张明"));
        // 5 is below the minimum named in the toast, so the withdrawal is refused on the device.
        type(withdraw, R.id.et_money, "5");
        click(withdraw, R.id.tv_withdraw_confirm);
        assertEquals("提现金额不能少于10元", toast());
        type(withdraw, R.id.et_money, "50");
        // When 50 is typed the screen shows 49.70, which is 0.30 below the amount entered.
        assertTrue(shows(withdraw, "¥49.70"));
        PayPasswordVerifyActivity verify = tap(withdraw, R.id.tv_withdraw_confirm, PayPasswordVerifyActivity.class);
        type(verify, R.id.pv_password, "123456");
        // Passes the verify screen's result back to the withdraw screen, which then submits and
        // finishes.
        UserCentreSteps.result(withdraw, verify);
        waitUntil(withdraw::isFinishing);
        assertEquals("提现申请已提交", toast());
        assertEquals("50.00", BackendServer.getBalance(USER));
    }

    @Test
    public void withdrawListFromTheWithdrawScreen() throws Exception {
        WithdrawListActivity list = tap(open(WithdrawActivity.class, "100.00"), R.id.iv_right_func, WithdrawListActivity.class);
        waitUntil(() -> shows(list, "20.00元") && shows(list, "状态：已完成"));
    }

    /** A request to the backend as another screen of the app would send it. */
    private static void post(String name, String json) throws Exception {
        // Calls "user/<name>.do" under the configured base URL with the login token header and a
        // JSON body. The response is closed unread, so only the backend side effect matters.
        new OkHttpClient().newCall(new Request.Builder().url(AppConfig.getBaseUrl() + "user/" + name + ".do")
                .header("token", AppConfig.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }

    @Test
    public void capitalDetailPages() throws Exception {
        // Ten withdrawals of 10 plus one refund create enough capital records to fill more than
        // one page.
        for (int i = 0; i < 10; i++) {
            post("postWithDraw", "{\"cardId\":\"6222021234567890123\",\"amount\":\"10\",\"payPassword\":\"e14fcd72fc01736928c70c08a0328de5\"}");
        }
        post("postRefundOrder", "{\"orderNum\":\"20240102120000002\"}");
        CapitalDetailActivity capital = tap(open(WealthCenterActivity.class, "0.00"), R.id.rl_capital, CapitalDetailActivity.class);
        RushRefreshListView<?> view = capital.findViewById(R.id.lv_list);
        ListView list = view.getRefreshableView();
        // The list count includes header and footer rows, so those are subtracted to count data
        // rows; the first page holds 10 of them.
        waitUntil(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 10);
        assertEquals("+199.00元", AppTestSupport.find(capital.getWindow().getDecorView(), "199.00元").getText().toString());
        assertTrue(shows(capital, "-10.00元"));
        // Reaching the last item requests the next page, which brings the data rows to 13.
        view.onLastItemVisible();
        waitUntil(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 13);
        // Scrolls to the last data row, then idles the main looper for a second so that row is
        // laid out before its text is looked for.
        list.setSelection(list.getCount() - list.getFooterViewsCount() - 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shows(capital, "+5.00元"));
    }

    @Test
    public void rebateDetail() throws Exception {
        RebateDetailActivity rebate = tap(open(WealthCenterActivity.class, "100.00"), R.id.rl_rebate, RebateDetailActivity.class);
        waitUntil(() -> shows(rebate, "小红返利") && shows(rebate, "+5.00元"));
    }
}
