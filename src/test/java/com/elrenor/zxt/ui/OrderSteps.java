package com.elrenor.zxt.ui;

import android.Manifest;
import android.app.Activity;

import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.ShopBookInput;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.MainActivity;
import com.elrenor.zxt.ui.activity.usercenter.OrderListActivity;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the book, pay and order tests share: taps, the screen the app starts next, backend calls as the app makes them. */
final class OrderSteps {
    private OrderSteps() {
    }

    /** Waits until the app has started an activity, then starts it, checked to be of the type. */
    static <T extends Activity> T await(Class<T> type) throws Exception {
        // peek leaves the intent queued, so next can still take it after the wait.
        AppTestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppTestSupport.next(type);
    }

    /**
     * Runs the call synchronously and asserts that success is "0", with retInfo as the failure
     * message. Returns the reply's data.
     */
    static <T> T call(Call<BaseResponse<T>> call) throws Exception {
        BaseResponse<T> reply = call.execute().body();
        assertEquals(reply.retInfo, "0", reply.success);
        return reply.data;
    }

    static MainActivity userTab() throws Exception {
        // Location permissions are granted before UserCentreSteps.userTab starts the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return UserCentreSteps.userTab();
    }

    /** My orders, opened from an order button on the user tab. */
    static OrderListActivity orders(int button) throws Exception {
        UserCentreSteps.click(userTab(), button);
        return await(OrderListActivity.class);
    }

    /** An unpaid order at a shop, booked as ProductBookActivity books it. */
    static String unpaidOrder(String shopId, String total) throws Exception {
        ShopBookInput input = new ShopBookInput();
        input.shopId = shopId;
        input.allPrice = total;
        // Books through the API directly, skipping the booking screen, and returns the order
        // number the backend assigned.
        return call(RequestUtil.getApiService().bookShop(input)).order_num;
    }
}
