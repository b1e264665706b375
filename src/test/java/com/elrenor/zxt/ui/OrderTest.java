/*
 * Tests My orders against the stub backend with a logged-in user. Each OrderFragment in the pager
 * shows one order type, stored as ARG_PAGE. list() finds a tab's list only once its fragment has a
 * view, rows() counts adapter rows without header and footer views, and tap() waits for a text in
 * a tab before clicking it. The tests book extra orders through the API and open the list from an
 * order button on the user tab. They check tab titles, paging, refund and cancel results on the
 * backend, the detail screen and a starred remark.
 */
package com.elrenor.zxt.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.MainActivity;
import com.elrenor.zxt.ui.activity.usercenter.CommitRemarkActivity;
import com.elrenor.zxt.ui.activity.usercenter.OrderDetailActivity;
import com.elrenor.zxt.ui.activity.usercenter.OrderListActivity;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.ui.fragment.OrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

import static com.elrenor.zxt.ui.OrderSteps.await;
import static com.elrenor.zxt.ui.UserCentreSteps.click;
import static com.elrenor.zxt.ui.OrderSteps.orders;
import static com.elrenor.zxt.ui.UserCentreSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** My orders: the tabs by type with paging, the actions per status, the order detail, a remark with stars. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.login();
    }

    /** The list view of the tab that shows orders of the type. */
    private static RushRefreshListView<?> list(OrderListActivity orders, int type) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // A fragment without a view yet is skipped, so callers get null and keep waiting.
            if (f instanceof OrderFragment && f.getArguments().getInt(OrderFragment.ARG_PAGE) == type && f.getView() != null) {
                return (RushRefreshListView<?>) f.getView().findViewById(R.id.lv_refresh);
            }
        }
        return null;
    }

    private static int rows(OrderListActivity orders, int type) {
        RushRefreshListView<?> view = list(orders, type);
        ListView list = view == null ? null : view.getRefreshableView();
        // -1 marks a tab that has no list yet, so a wait for a count of zero or more cannot pass
        // early.
        return list == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Waits for the text in the tab of the type and taps it. */
    private static void tap(OrderListActivity orders, int type, String text) throws Exception {
        // The list is looked up again on each try because the fragment's view may only appear
        // after the wait has started.
        AppTestSupport.waitUntil(() -> list(orders, type) != null && AppTestSupport.find(list(orders, type), text) != null);
        AppTestSupport.find(list(orders, type), text).performClick();
    }

    @Test
    public void tabsByTypeWithPaging() throws Exception {
        // Eleven new unpaid orders plus the seeded ones give 14 rows in the All tab: 10 on the
        // first page and 4 after paging.
        for (int i = 0; i < 11; i++) {
            OrderSteps.unpaidOrder("3", "60");
        }
        OrderListActivity orders = orders(R.id.rl_order_all);
        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        String[] titles = {"全部", "待付款", "待使用", "待评价", "已完成"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // The All tab, whose fragment uses type -1, is selected first.
        assertEquals(0, tabs.getSelectedTabPosition());
        AppTestSupport.waitUntil(() -> rows(orders, -1) == 10);
        list(orders, -1).onLastItemVisible();
        AppTestSupport.waitUntil(() -> rows(orders, -1) == 14);
        // Tab positions map to types -1, 0, 1, 2 and 4, so tab 2 lists type 1 and tab 4 lists type
        // 4.
        tabs.getTabAt(2).select();
        AppTestSupport.waitUntil(() -> rows(orders, 1) == 1);
        assertNotNull(AppTestSupport.find(list(orders, 1), "经典牛排套餐"));
        tabs.getTabAt(4).select();
        AppTestSupport.waitUntil(() -> rows(orders, 4) == 1);
        assertNotNull(AppTestSupport.find(list(orders, 4), "双人火锅套餐"));
    }

    @Test
    public void secondOrderScreenShowsItsOwnTab() throws Exception {
        MainActivity main = OrderSteps.userTab();
        click(main, R.id.ov_not_pay); // a quick second tap opens another screen before the first covers the tab
        click(main, R.id.ov_not_use);
        // The second click's intent is kept aside, and an activity is started from each intent.
        // Only the screen built from second is checked, for the meal that the unused-orders list
        // shows.
        Intent second = UserCentreSteps.started();
        AppTestSupport.start(OrderListActivity.class, UserCentreSteps.started());
        View pager = AppTestSupport.start(OrderListActivity.class, second).findViewById(R.id.view_pager);
        AppTestSupport.waitUntil(() -> AppTestSupport.find(pager, "经典牛排套餐") != null);
    }

    @Test
    public void refundUnusedAndCancelUnpaid() throws Exception {
        String unpaid = OrderSteps.unpaidOrder("3", "60");
        OrderListActivity orders = orders(R.id.ov_not_use);
        // Refunds the one unused order.
        tap(orders, 1, "申请退款");
        AppTestSupport.waitUntil(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(AppTestSupport.find(list(orders, 1), "已退款"));
        // A refunded order has backend status "3". The balance goes from 100.00 to 299.00 because
        // the order's 199.00 price, shown in the detail test, is returned.
        assertEquals("3", BackendServer.orderStatus("20240102120000002"));
        assertEquals("299.00", BackendServer.getBalance(AppTestSupport.USER));
        // Type 0 lists the unpaid order booked above, and cancelling it sets its backend status to
        // "5".
        tap(orders, 0, "取消订单");
        AppTestSupport.waitUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(AppTestSupport.find(list(orders, 0), "已取消"));
        assertEquals("5", BackendServer.orderStatus(unpaid));
    }

    @Test
    public void detailShowsSpacedCodeAndQr() throws Exception {
        OrderListActivity orders = orders(R.id.ov_not_use);
        AppTestSupport.waitUntil(() -> rows(orders, 1) == 1);
        View row = AppTestSupport.find(list(orders, 1), "经典牛排套餐");
        // Climbs from the text view to the list row so the click reaches the row itself.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        OrderDetailActivity detail = await(OrderDetailActivity.class);
        // The QR image appears asynchronously, so the test waits for its drawable before reading
        // the texts.
        AppTestSupport.waitUntil(() -> ((ImageView) detail.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        // The verification code is shown in groups of four digits separated by spaces.
        assertEquals("验证码：5128 7003 4962", text(detail, R.id.tv_verify_code));
        assertEquals("订单号：20240102120000002", text(detail, R.id.tv_order_id));
        assertEquals("¥199.00", text(detail, R.id.tv_price));
        assertEquals("经典牛排套餐", text(detail, R.id.tv_name));
        assertEquals("订单详情", text(detail, R.id.tv_title));
    }

    @Test
    public void remarkWithStars() throws Exception {
        OrderListActivity orders = orders(R.id.ov_not_remark);
        tap(orders, 2, "去评价");
        CommitRemarkActivity remark = await(CommitRemarkActivity.class);
        assertEquals("刘一手火锅", text(remark, R.id.tv_title));
        ((EditText) remark.findViewById(R.id.et_content)).setText("锅底很香");
        click(remark, R.id.tv_commit);
        // Submitting a text without a star rating is refused with a toast, and the screen stays
        // open.
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        click(remark, R.id.iv_star_four);
        click(remark, R.id.tv_commit);
        AppTestSupport.waitUntil(remark::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The remarked order moves to status "4". The first remark the backend returns for the
        // user carries the rating as "4".
        assertEquals("4", BackendServer.orderStatus("20240101120000001"));
        assertEquals("4", OrderSteps.call(RequestUtil.getApiService().getMyRemarkData("1")).dataList.get(0).star);
    }
}
