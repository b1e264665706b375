/*
 * Static navigation helpers that each build an explicit Intent for one screen, put that screen's
 * arguments in as extras keyed by IntentConstant or MainTabConstant, and start it from the given
 * Context. Each receiving activity must read an extra with the same key and type it is written
 * with here. Only the login, home and H5 helpers add FLAG_ACTIVITY_NEW_TASK for a non-Activity
 * context. No state is kept between calls.
 */
package com.elrenor.zxt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elrenor.zxt.RushApplication;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant.MainTabConstant;
import com.elrenor.zxt.ui.activity.H5Activity;
import com.elrenor.zxt.ui.activity.MainActivity;
import com.elrenor.zxt.ui.activity.MessageActivity;
import com.elrenor.zxt.ui.activity.book.PayActivity;
import com.elrenor.zxt.ui.activity.product.ActivityDetailActivity;
import com.elrenor.zxt.ui.activity.product.AlbumActivity;
import com.elrenor.zxt.ui.activity.product.ProductMapActivity;
import com.elrenor.zxt.ui.activity.product.ProductRemarkActivity;
import com.elrenor.zxt.ui.activity.product.ShopDetailActivity;
import com.elrenor.zxt.ui.activity.search.SearchActivity;
import com.elrenor.zxt.ui.activity.search.SearchResultActivity;
import com.elrenor.zxt.ui.activity.usercenter.LoginActivity;
import com.elrenor.zxt.ui.activity.usercenter.OrderListActivity;
import com.elrenor.zxt.ui.activity.usercenter.WithdrawListActivity;

public class JumpUtil {

    /**
     * For callers with no Context at hand, this uses the object from
     * RushApplication.getInstance(); unless that is an Activity, the overload below adds the
     * new-task flag.
     */
    public static void jumpToLogin() {
        Context appContext = RushApplication.getInstance();
        jumpToLogin(appContext);
    }

    public static void jumpToLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as the application or a service; from an Activity the new screen joins
        // the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void backToHome(Context context) {
        backToHome(context, MainTabConstant.TAB_HOME);
    }

    public static void backToHome(Context context, int tabIndex) {
        Intent intent = new Intent(context,MainActivity.class);
        // MainActivity gets the tab to show under TAB_ITEM; the index is passed on unchecked.
        intent.putExtra(MainTabConstant.TAB_ITEM,tabIndex);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void jumpToH5(Context context, String title, String url) {
        jumpToH5(context, title, url, true);
    }

    public static void jumpToH5(Context context, String title, String url, boolean resetTitle){
        // TextUtils.isEmpty treats null and empty alike, so a null context or a missing or empty
        // URL makes the call return silently and open nothing.
        if (context == null || TextUtils.isEmpty(url)) return;

        Intent intent = new Intent(context,H5Activity.class);
        intent.putExtra(IntentConstant.H5_TITLE,title);
        intent.putExtra(IntentConstant.H5_URL,url);
        intent.putExtra(IntentConstant.H5_RESET_TITLE,resetTitle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void jumpToSearch(Context context) {
        // The KEYWORD extra is still written, holding null, so SearchActivity must allow for a
        // missing keyword.
        jumpToSearch(context, null);
    }

    public static void jumpToSearch(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(IntentConstant.KEYWORD, keyword);
        context.startActivity(intent);
    }

    public static void jumpToSearchResult(Context context, int category, String keyword) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(IntentConstant.CATEGORY, category);
        intent.putExtra(IntentConstant.KEYWORD, keyword);
        context.startActivity(intent);
    }

    /**
     * Writes the same PRODUCT_ID and PRODUCT_NAME pair as jumpToShopActivity, so only the target
     * activity differs between the two.
     */
    public static void jumpToShopPage(Context context, String id, String name) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra(IntentConstant.PRODUCT_ID, id);
        intent.putExtra(IntentConstant.PRODUCT_NAME, name);
        context.startActivity(intent);
    }

    public static void jumpToShopActivity(Context context, String id, String name) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra(IntentConstant.PRODUCT_ID, id);
        intent.putExtra(IntentConstant.PRODUCT_NAME, name);
        context.startActivity(intent);
    }

    /**
     * Takes id then type, while jumpAlbumActivity takes type then id for the same two keys; both
     * are Strings, so swapped arguments compile and land under the wrong keys.
     */
    public static void jumpToProductRemark(Context context,String productId,String productType){
        Intent intent = new Intent(context,ProductRemarkActivity.class);
        intent.putExtra(IntentConstant.PRODUCT_ID,productId);
        intent.putExtra(IntentConstant.PRODUCT_TYPE,productType);
        context.startActivity(intent);
    }

    public static void jumpAlbumActivity(Context context, String productType, String productId){
        Intent intent = new Intent(context,AlbumActivity.class);
        intent.putExtra(IntentConstant.PRODUCT_TYPE,productType);
        intent.putExtra(IntentConstant.PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    /**
     * orderNo goes under ORDER_ID, shoppingType under PRODUCT_TYPE, amount under PRICE and price
     * under PRICE_ORIGIN; both numbers are float extras and must be read back as floats.
     */
    public static void jumpToPayActivity(Context context, String productName, String orderNo, String shoppingType, float amount,float price){
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(IntentConstant.PRODUCT_NAME,productName);
        intent.putExtra(IntentConstant.ORDER_ID, orderNo);
        intent.putExtra(IntentConstant.PRODUCT_TYPE, shoppingType);
        intent.putExtra(IntentConstant.PRICE,amount);
        intent.putExtra(IntentConstant.PRICE_ORIGIN,price);
        context.startActivity(intent);
    }

    public static void jumpToOrderListActivity(Context context, int type) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra(IntentConstant.TYPE, type);
        context.startActivity(intent);
    }

    public static void jumpToWithdrawList(Context context){
        Intent intent = new Intent(context, WithdrawListActivity.class);
        context.startActivity(intent);
    }

    public static void jumpToMessage(Context context){
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * Latitude and longitude travel as unparsed String extras, so ProductMapActivity has to
     * convert them itself.
     */
    public static void jumpToMap(Context context,String name,String lat,String lng){
        Intent intent = new Intent(context,ProductMapActivity.class);
        intent.putExtra(IntentConstant.PRODUCT_NAME,name);
        intent.putExtra(IntentConstant.LAT,lat);
        intent.putExtra(IntentConstant.LNG,lng);
        context.startActivity(intent);
    }
}
