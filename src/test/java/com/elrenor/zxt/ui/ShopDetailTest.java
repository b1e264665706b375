/*
 * Robolectric tests of ShopDetailActivity for shop 1, 刘一手火锅, opened through
 * JumpUtil.jumpToShopPage as the store lists open it. Each test runs with a logged-in user and a
 * fixed user location. open waits for the address line before it returns, so each test starts from
 * a page whose details have arrived. The tests check the shown details, and collect and coupon
 * states that new page instances must show again. They also check the call and map intents, the
 * album and full-screen viewer, and paged remarks. tearDown resets the coordinates to 0, so a
 * later test does not start with this location.
 */
package com.elrenor.zxt.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.model.product.UserRemarkItem;
import com.elrenor.zxt.ui.activity.product.AlbumActivity;
import com.elrenor.zxt.ui.activity.product.PicScanActivity;
import com.elrenor.zxt.ui.activity.product.ProductMapActivity;
import com.elrenor.zxt.ui.activity.product.ProductRemarkActivity;
import com.elrenor.zxt.ui.activity.product.ShopDetailActivity;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.ui.common.view.HackyViewPager;
import com.elrenor.zxt.utils.JumpUtil;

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

import stub.server.BackendServer;

import static com.elrenor.zxt.AppTestSupport.*;
import static com.elrenor.zxt.ui.UserCentreSteps.click;
import static com.elrenor.zxt.ui.UserCentreSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop page as the store lists open it, and what it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {

    @Before
    public void setUp() throws Exception {
        backend();
        login();
        // This location is 0.005 degrees of latitude north of the shop at 22.5431,114.0579. At
        // about 111.2 km per degree that is about 556 m, hence 距我556m.
        AppConfig.setLat(22.5481);
        AppConfig.setLng(114.0579);
    }

    @After
    public void tearDown() {
        AppConfig.setLat(0);
        AppConfig.setLng(0);
    }

    private static ShopDetailActivity open() throws Exception {
        // as the store lists (ProductListAdapter, ShopRecommendAdapter) open it
        JumpUtil.jumpToShopPage(Robolectric.setupActivity(Activity.class), "1", "刘一手火锅");
        ShopDetailActivity a = next(ShopDetailActivity.class);
        // Waiting on the address line means the page returned by open already shows the shop's
        // details.
        waitUntil(() -> shows(a, "地址：深圳市福田区福华三路88号"));
        return a;
    }

    @Test
    public void showsDetailsActivitiesRemarksAndNearbyShops() throws Exception {
        ShopDetailActivity a = open();
        for (String s : new String[]{"人均：¥85", "营业时间：10:00-23:00", "已售320", "3张", "满100减10",
                "10元券(满50可用)", "领取优惠券", "距我556m", "双人火锅套餐", "味道很好，服务周到", "海底捞火锅"}) {
            // The string is also the failure message, so a failing assert names the text that is
            // missing.
            assertTrue(s, shows(a, s));
        }
        // The shop starts out not collected for this user.
        assertEquals("收藏", text(a, R.id.tv_collect));
    }

    @Test
    public void collectAndUncollectFollowTheServer() throws Exception {
        ShopDetailActivity a = open();
        click(a, R.id.tv_collect);
        waitUntil(() -> "已收藏".equals(text(a, R.id.tv_collect)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // A fresh page shows 已收藏, so the collected state comes back from the server, not from the
        // first activity.
        ShopDetailActivity again = open();
        assertEquals("已收藏", text(again, R.id.tv_collect));
        click(again, R.id.tv_collect);
        waitUntil(() -> "收藏".equals(text(again, R.id.tv_collect)));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // A third page shows 收藏 again, so the uncollect also reached the server.
        assertEquals("收藏", text(open(), R.id.tv_collect));
    }

    @Test
    public void receivesTheShopCoupon() throws Exception {
        ShopDetailActivity a = open();
        click(a, R.id.tv_receive_coupon);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("满50元可用", ((TextView) dialog.findViewById(R.id.tv_coupon)).getText().toString());
        // click accepts a Dialog as well as an Activity, so the button inside the coupon dialog is
        // tapped the same way.
        click(dialog, R.id.iv_receive);
        waitUntil(() -> "已领取".equals(text(a, R.id.tv_receive_coupon)));
        // The dialog is closed by the time the button text reads 已领取.
        assertTrue(!dialog.isShowing());
        // A new page also shows 已领取, so the claim is kept on the server.
        assertEquals("已领取", text(open(), R.id.tv_receive_coupon));
    }

    @Test
    public void callsTheShop() throws Exception {
        ShopDetailActivity a = open();
        // With CALL_PHONE granted, the tap starts ACTION_CALL to the shop's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a, R.id.rl_phone_call);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0755-83000001", call.getDataString());
    }

    @Test
    public void mapShowsTheShopAndNavigates() throws Exception {
        ShopDetailActivity a = open();
        // Tapping the info block opens the map screen for this shop.
        click(a, R.id.ll_shop_detail_info);
        ProductMapActivity map = next(ProductMapActivity.class);
        assertEquals("刘一手火锅", text(map, R.id.tv_title));
        click(map, R.id.tv_navigation);
        Intent nav = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        // With no Baidu Map package installed, navigation is a generic geo: view intent carrying
        // the shop's coordinates.
        assertEquals("geo:0,0?q=22.5431,114.0579", nav.getDataString());
    }

    @Test
    public void mapNavigatesInTheInstalledBaiduMapAndIsReleasedOnLeaving() throws Exception {
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        // Registering a package named com.baidu.BaiduMap with the shadow package manager makes the
        // app find Baidu Map installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baiduMap);
        ShopDetailActivity a = open();
        click(a, R.id.ll_shop_detail_info);
        // Built through a controller, so the map activity can be destroyed afterwards.
        ActivityController<ProductMapActivity> map = Robolectric.buildActivity(ProductMapActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        click(map.get(), R.id.tv_navigation);
        assertEquals("com.baidu.BaiduMap", shadowOf(map.get()).getNextStartedActivity().getPackage());
        // The BaiduMap is taken before destroy. Its overlays must be empty afterwards, so leaving
        // the screen removes what the map showed.
        BaiduMap shown = ((MapView) map.get().findViewById(R.id.bmapView)).getMap();
        map.destroy();
        assertTrue(shown.getOverlays().isEmpty());
    }

    @Test
    public void albumGridOpensFullScreenPages() throws Exception {
        ShopDetailActivity a = open();
        click(a, R.id.iv_image);
        AlbumActivity album = next(AlbumActivity.class);
        GridView grid = album.findViewById(R.id.gv_album);
        // Three album images are expected, and item 1 must be the small-size URL of the second
        // picture.
        waitUntil(() -> grid.getAdapter().getCount() == 3
                && String.valueOf(grid.getAdapter().getItem(1)).endsWith("/pic/store/small/shop1_2.png"));
        // Clicks position 1, the second picture, without a row view; the id argument is also 1.
        grid.performItemClick(null, 1, 1);
        PicScanActivity scan = next(PicScanActivity.class);
        // The viewer counts from 1, so position 1 shows 2/3.
        assertEquals("2/3", text(scan, R.id.tv_percent));
        HackyViewPager pager = scan.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        // Paging to index 2 updates the counter to 3/3.
        assertEquals("3/3", text(scan, R.id.tv_percent));
    }

    @Test
    public void allRemarksArePaged() throws Exception {
        // A page size of 1 makes the two remarks span two pages.
        BackendServer.setPageSize(1);
        ShopDetailActivity a = open();
        click(a, R.id.rl_more_mark);
        ProductRemarkActivity remarks = next(ProductRemarkActivity.class);
        RushRefreshListView<?> list = remarks.findViewById(R.id.lv_list);
        // Two pages in total, at one remark per page; only the first has arrived.
        waitUntil(() -> list.getTotalPageCount() == 2);
        assertEquals(1, rows(list).getCount());
        assertEquals("味道很好，服务周到", ((UserRemarkItem) rows(list).getItem(0)).content);
        // Calling onLastItemVisible, as scrolling to the bottom would, loads page 2 and appends it
        // after the first row.
        list.onLastItemVisible();
        waitUntil(() -> rows(list).getCount() == 2);
        assertEquals("套餐分量足", ((UserRemarkItem) rows(list).getItem(1)).content);
    }

    private static Adapter rows(RushRefreshListView<?> list) {
        // The refresh list's ListView wraps the row adapter in a HeaderViewListAdapter. Unwrapping
        // it gives the remark rows alone, so counts and item positions leave out header and footer
        // rows.
        return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
    }
}
