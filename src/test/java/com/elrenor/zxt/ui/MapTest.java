/*
 * Drives the map screen end to end under Robolectric. setUp seeds the stub backend, copies the
 * database and fixes the user's position. The test then reaches MapActivity through the home
 * screen's category tab and waits for the map's overlays. It clicks markers and the shop card's
 * views and checks the intents they start. Markers are found by exact coordinates, so the values
 * set in setUp must match the user's marker as the map stores it.
 */
package com.elrenor.zxt.ui;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.ui.activity.MainActivity;
import com.elrenor.zxt.ui.activity.MapActivity;
import com.elrenor.zxt.ui.activity.product.ShopDetailActivity;
import com.elrenor.zxt.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static com.elrenor.zxt.AppTestSupport.shows;
import static com.elrenor.zxt.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        FileUtil.copyDB(RuntimeEnvironment.getApplication());
        AppConfig.setLat(22.5400); // the user, in Futian near 刘一手火锅
        // These coordinates become the user's own marker, which the test later finds by exact
        // match.
        AppConfig.setLng(114.0500);
    }

    /**
     * Returns the overlay whose position equals the given coordinates exactly, using == on
     * doubles, so the values must match as stored. Each overlay is cast to Marker. When nothing
     * matches, it fails with the number of overlays present.
     */
    private static Marker marker(BaiduMap map, double lat, double lng) {
        for (Overlay overlay : map.getOverlays()) {
            Marker marker = (Marker) overlay;
            if (marker.getPosition().latitude == lat && marker.getPosition().longitude == lng) {
                return marker;
            }
        }
        throw new AssertionError("no marker at " + lat + "," + lng + " in " + map.getOverlays().size());
    }

    @Test
    public void shopMarkersShowTheShopCardWhichOpensTheShopAndNavigates() throws Exception {
        MainActivity main = AppTestSupport.start(MainActivity.class);
        main.findViewById(R.id.rb_category).performClick();
        AppTestSupport.settle(200);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // getNextStartedActivity removes one intent per call, so this empty loop drains the queue.
        // Without it, the later reads would get the home screen's intents instead of the card's.
        while (app.getNextStartedActivity() != null) {
            // what the home screen started is not this job's
        }
        main.findViewById(R.id.tv_map).performClick();
        MapActivity screen = AppTestSupport.next(MapActivity.class);
        BaiduMap map = ((MapView) screen.findViewById(R.id.bmapView)).getMap();
        waitUntil(() -> map.getOverlays().size() == 7); // the user and the six shops of 深圳市
        // Fails through marker() if the user's own marker is absent.
        marker(map, 22.5400, 114.0500);
        assertTrue(shows(screen, "全部"));
        // The shop card stays hidden until a shop marker is clicked.
        assertFalse(screen.findViewById(R.id.cv_storm).isShown());

        // The click must report false, meaning not consumed, and fill the card with that shop's
        // name and address.
        assertFalse(map.performMarkerClick(marker(map, 22.5431, 114.0579)));
        assertTrue(shows(screen, "刘一手火锅"));
        assertTrue(shows(screen, "深圳市福田区福华三路88号"));

        // The card opens the shop's details and passes the shop id as a string extra.
        screen.findViewById(R.id.ssv_storm).performClick();
        Intent shop = app.getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("product_id"));

        // Navigation sends an ACTION_VIEW geo: URI whose query carries the shop's
        // latitude,longitude.
        screen.findViewById(R.id.rl_navigation).performClick();
        Intent navigation = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertEquals("geo:0,0?q=22.5431,114.0579", navigation.getDataString());

        map.performMarkerClick(marker(map, 22.5400, 114.0500)); // the user's own marker hides the card
        assertFalse(screen.findViewById(R.id.cv_storm).isShown());
        AppTestSupport.settle(50); // lets ButterKnife's click debouncer enable clicks again
    }
}
