/*
 * Tests the city chooser and the main screen's city prompts in Robolectric, with the backend
 * running and the city database copied into place. The chooser's list is checked for letter
 * sections, the index bar, searching by Chinese name or pinyin, hot cities, history and the
 * located city. Choosing a city stores its code and name in AppConfig and finishes the chooser.
 * locatedIn sets up the device location before any screen starts: it grants permission, sets a GPS
 * fix and sets the address the geocoder answers with. Main then offers to switch to that city, or
 * to the default city when locating fails.
 */
package com.elrenor.zxt.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.ui.activity.ChooseCityActivity;
import com.elrenor.zxt.ui.activity.MainActivity;
import com.elrenor.zxt.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.Locale;


import static com.elrenor.zxt.AppTestSupport.shows;
import static com.elrenor.zxt.AppTestSupport.tap;
import static com.elrenor.zxt.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city chooser, and the main screen's offers to switch city after locating. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCityTest {
    /**
     * A single application object is shared by setUp, the location helper and the string lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        FileUtil.copyDB(app);
    }

    /** Location allowed, the gps fix in Dalian and its address as the geocoder gives it. */
    private void locatedIn(String city) {
        // Both location permissions are granted, so the app is allowed to read the fix set below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(38.91);
        fix.setLongitude(121.61);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        // The geocoder shadow answers with this one address whatever coordinates it is given, so
        // the located city comes from the argument.
        shadowOf(LocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(address));
    }

    private static String row(View row, int id) {
        // Reads the text of one child view of a list row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void citiesByPinyinWithLetterSectionsAndIndexBar() throws Exception {
        ChooseCityActivity chooser = AppTestSupport.start(ChooseCityActivity.class);
        ListView list = chooser.findViewById(R.id.lv_city);
        // Child 0 is the header row, so child 1 is the first city, and it carries the A section
        // letter.
        assertEquals("A", row(list.getChildAt(1), R.id.tv_alpha));
        assertEquals("鞍山市", row(list.getChildAt(1), R.id.tv_city));
        // A row in the same letter section as the row above it hides its letter.
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.tv_alpha).getVisibility());

        View bar = chooser.findViewById(R.id.letter_list);
        long t = SystemClock.uptimeMillis();
        // "D" is the fifth of the 28 entries (the top arrow, A..Z, #).
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 4.5f / 28, 0));
        // settle gives the list time to scroll, after which the first D city is the top row.
        AppTestSupport.settle(100);
        assertEquals("大连市", row(list.getChildAt(0), R.id.tv_city));
        assertEquals("D", row(list.getChildAt(0), R.id.tv_alpha));
    }

    @Test
    public void searchByNameOrPinyinAndChoose() throws Exception {
        ChooseCityActivity chooser = AppTestSupport.start(ChooseCityActivity.class);
        EditText search = chooser.findViewById(R.id.et_search);
        search.setText("shen");
        // The pinyin "shen" matches two cities.
        waitUntil(() -> shows(chooser, "沈阳市") && shows(chooser, "深圳市"));
        assertFalse(shows(chooser, "大连市"));
        search.setText("xyz");
        // The not-found message appears as soon as the text is set, with no wait needed.
        assertTrue(shows(chooser, "没有找到该城市"));
        search.setText("大连");
        waitUntil(() -> !shows(chooser, "沈阳市"));
        tap(chooser.findViewById(R.id.lv_search), "大连市");
        assertEquals("210200", AppConfig.getCityCode());
        assertEquals("大连市", AppConfig.getCityName());
        // Choosing a city stores both its code and its name, then finishes the chooser.
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void tapOnTheHeaderRowChoosesNoCity() throws Exception {
        ChooseCityActivity chooser = AppTestSupport.start(ChooseCityActivity.class);
        tap(chooser.findViewById(R.id.lv_city), "热门城市");
        // The header row is not a city, so tapping it leaves the chooser open.
        assertFalse(chooser.isFinishing());
    }

    @Test
    public void hotCityIsChosenAndKeptInHistory() throws Exception {
        ChooseCityActivity chooser = AppTestSupport.start(ChooseCityActivity.class);
        // The history section stays hidden until a city has been chosen.
        assertFalse(shows(chooser, "最近访问城市"));
        tap(chooser.findViewById(R.id.gv_hot), "阜新市");
        assertEquals("210900", AppConfig.getCityCode());
        assertTrue(chooser.isFinishing());
        ChooseCityActivity again = AppTestSupport.start(ChooseCityActivity.class);
        // A newly started chooser lists the city chosen before, so history outlasts the screen.
        assertTrue(AppTestSupport.find(again.findViewById(R.id.gv_history), "阜新市") != null);
    }

    @Test
    public void locatedCityIsShownAndChosen() throws Exception {
        locatedIn("大连市");
        ChooseCityActivity chooser = AppTestSupport.start(ChooseCityActivity.class);
        // The located city is shown inside the list's header.
        TextView located = chooser.findViewById(R.id.lv_city).findViewById(R.id.tv_locate);
        waitUntil(() -> "大连市".equals(located.getText().toString()));
        located.performClick();
        assertEquals("210200", AppConfig.getCityCode());
        // The located city's code is also stored separately, as an int.
        assertEquals(210200, AppConfig.getLocationCityCode());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void chosenCityReloadsHomeAndCategoryTabs() throws Exception {
        MainActivity main = AppTestSupport.start(MainActivity.class);
        main.findViewById(R.id.rb_category).performClick();
        waitUntil(() -> shows(main, "刘一手火锅"));
        main.findViewById(R.id.rb_home).performClick();
        waitUntil(() -> shows(main, "经典牛排套餐"));
        main.findViewById(R.id.tv_locate).performClick();
        ChooseCityActivity chooser = AppTestSupport.next(ChooseCityActivity.class);
        tap(chooser.findViewById(R.id.gv_hot), "沈阳市");
        // Choosing a city makes the home tab reload with that city's content and show the city's
        // name.
        waitUntil(() -> shows(main, "饺子宴"));
        assertEquals("沈阳市", ((TextView) main.findViewById(R.id.tv_locate)).getText().toString());
        assertFalse(shows(main, "经典牛排套餐"));
        main.findViewById(R.id.rb_category).performClick();
        // The category tab also reloads, showing only the new city's shops.
        waitUntil(() -> shows(main, "老边饺子馆") && !shows(main, "刘一手火锅"));
    }

    @Test
    public void mainOffersToSwitchToLocatedCity() throws Exception {
        locatedIn("大连市");
        MainActivity main = AppTestSupport.start(MainActivity.class);
        // The prompt appears once locating has finished, and its message names the located city.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.switch_city_content, "大连市"), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle(50);
        assertEquals("210200", AppConfig.getCityCode());
        // Accepting the switch stores the city's code and reloads home for it.
        waitUntil(() -> shows(main, "海鲜拼盘"));
    }

    @Test
    public void mainOffersDefaultCityWhenLocationFails() throws Exception {
        locatedIn("大连市");
        // With GPS turned off, locating fails even though a fix has been set.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        AppTestSupport.start(MainActivity.class);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.locate_failed), shadowOf(dialog).getTitle().toString());
        // No city code has been stored yet at this point.
        assertEquals("", AppConfig.getCityCodeNoDefault());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.settle(50);
        // The negative button takes the default city, whose code is then stored.
        assertEquals("440300", AppConfig.getCityCodeNoDefault());
    }
}
