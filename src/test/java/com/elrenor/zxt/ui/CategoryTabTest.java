/*
 * Exercises the main screen's category tab in Robolectric with the backend running and the app
 * database copied into place, and no login. openTab must run first, because it sets main, which
 * root, filter and top read. The tests pick district, sort and category options in the filter view
 * and compare the positions of rows on screen. They also check the extras the map screen is
 * started with, load page two by dragging the list, and switch city by storing a new code and
 * posting a LocationCityEvent.
 */
package com.elrenor.zxt.ui;

import android.content.Intent;
import android.view.View;

import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.event.LocationCityEvent;
import com.elrenor.zxt.database.DbHelper;
import com.elrenor.zxt.database.model.City;
import com.elrenor.zxt.ui.activity.MainActivity;
import com.elrenor.zxt.ui.activity.MapActivity;
import com.elrenor.zxt.ui.activity.product.ShopDetailActivity;
import com.elrenor.zxt.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.greenrobot.event.EventBus;

import stub.server.BackendServer;

import static com.elrenor.zxt.AppTestSupport.shows;
import static com.elrenor.zxt.AppTestSupport.tap;
import static com.elrenor.zxt.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Category tab: the shops of the chosen city (Shenzhen), its filters, paging and map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CategoryTabTest {
    /**
     * Set only by openTab, so the helpers that read it need openTab to have run first.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        // Copies the app database into place; the last test looks a city up in it through
        // DbHelper.
        FileUtil.copyDB(RuntimeEnvironment.getApplication());
    }

    private View root() {
        return main.getWindow().getDecorView();
    }

    private void openTab() throws Exception {
        main = AppTestSupport.start(MainActivity.class);
        main.findViewById(R.id.rb_category).performClick();
        // The test waits for two shops, and the second of them later drops out under the district
        // filter.
        waitUntil(() -> shows(main, "刘一手火锅") && shows(main, "王品牛排"));
    }

    private View filter() {
        return main.findViewById(R.id.fgv_filter);
    }

    /**
     * Returns the row's y position in the window, so a smaller value means the row is shown higher
     * in the list.
     */
    private int top(String text) {
        int[] at = new int[2];
        AppTestSupport.find(root(), text).getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void filtersNarrowTheListAndTheMapTakesThem() throws Exception {
        openTab();
        // A shop of another city is not listed for the default city.
        assertFalse(shows(main, "老边饺子馆"));
        main.findViewById(R.id.gtv_district).performClick();
        tap(filter(), "福田区");
        waitUntil(() -> !shows(main, "王品牛排"));
        // Before any sort is chosen, the hotpot shop is listed above the KTV shop; sorting by
        // lowest price per person reverses this.
        assertTrue(top("刘一手火锅") < top("麦乐迪KTV"));
        main.findViewById(R.id.gtv_sort).performClick();
        tap(filter(), "人均最低");
        waitUntil(() -> top("麦乐迪KTV") < top("刘一手火锅"));
        main.findViewById(R.id.gtv_category).performClick();
        tap(filter(), "休闲娱乐");
        // A category is chosen in two taps: first the parent, then the child.
        tap(filter(), "KTV");
        waitUntil(() -> !shows(main, "刘一手火锅"));
        assertTrue(shows(main, "麦乐迪KTV"));

        main.findViewById(R.id.tv_map).performClick();
        // getNextStartedActivity reads the intent without opening the map, so its extras can be
        // checked.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(440304, intent.getIntExtra("district_id", 0));
        assertEquals(8, intent.getIntExtra("category_type", 0));
        // The map receives the chosen district, the category type and the child category's name.
        assertEquals("KTV", intent.getStringExtra("category_name"));
    }

    @Test
    public void endOfListLoadsPageTwoAndRowOpensShop() throws Exception {
        // With three rows to a page, the first page ends before the cinema row.
        BackendServer.setPageSize(3);
        openTab();
        assertFalse(shows(main, "星光影城"));
        // Dragging the list up by 300 reaches its end, which loads page two while keeping page
        // one's rows.
        AppTestSupport.drag(main.findViewById(R.id.lv_product), -300);
        waitUntil(() -> shows(main, "星光影城"));
        assertTrue(shows(main, "名剪美发") && shows(main, "刘一手火锅"));
        tap(root(), "星光影城");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The shop id travels as the string "5".
        assertEquals("5", intent.getStringExtra("product_id"));
    }

    @Test
    public void cityChangeAfterPageTwoStartsAgainWithTheNewCityOnly() throws Exception {
        BackendServer.setPageSize(3);
        openTab();
        AppTestSupport.drag(main.findViewById(R.id.lv_product), -300);
        waitUntil(() -> shows(main, "星光影城"));
        City city = DbHelper.getInstance().getCity("沈阳市");
        // The test does what choosing a city does: it stores the new code, then posts the event
        // the tab listens for.
        AppConfig.setCityCode(String.valueOf(city.city_id));
        EventBus.getDefault().post(new LocationCityEvent(city));
        waitUntil(() -> shows(main, "老边饺子馆"));
        // Neither the page-one row nor the page-two row of the old city remains, so the list
        // starts over for the new city rather than appending to the old one.
        assertFalse(shows(main, "刘一手火锅") || shows(main, "星光影城"));
    }
}
