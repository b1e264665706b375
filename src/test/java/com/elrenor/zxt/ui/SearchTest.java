/*
 * Robolectric tests of keyword search: typing a keyword in SearchActivity, the search history it
 * keeps, the results list in SearchResultActivity with its sort and district filters, and a new
 * search started from the results screen. The search helper presses the keyboard's search action
 * on the edit box. The opened helper then checks that the search screen finished and that the next
 * started intent targets the results screen with the keyword extra. The shops helper reads the
 * shop names back from the results list, in display order. History has to survive from one new
 * SearchActivity to the next, because each search in the history test uses a fresh screen.
 */
package com.elrenor.zxt.ui;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.model.product.StoreItem;
import com.elrenor.zxt.ui.activity.search.SearchActivity;
import com.elrenor.zxt.ui.activity.search.SearchResultActivity;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.elrenor.zxt.AppTestSupport.find;
import static com.elrenor.zxt.AppTestSupport.settle;
import static com.elrenor.zxt.AppTestSupport.start;
import static com.elrenor.zxt.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        FileUtil.copyDB(RuntimeEnvironment.getApplication()); // the city/category database, as LaunchActivity opens it
    }

    /** Types the keyword and presses the keyboard's search key; returns the intent of the results screen. */
    private static Intent search(SearchActivity screen, String keyword) {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(keyword);
        // Calling onEditorAction with IME_ACTION_SEARCH runs the edit box's editor-action listener
        // as the keyboard key would, so no soft keyboard is needed under Robolectric.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Returning through opened means every search also checks that the screen finished and
        // that the intent carries the keyword.
        return opened(screen, keyword);
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so call opened exactly
     * once for each search that starts a results screen. The returned intent lets a test start
     * SearchResultActivity with the same extras.
     */
    private static Intent opened(SearchActivity screen, String keyword) {
        assertTrue(screen.isFinishing());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(keyword, intent.getStringExtra("keyword"));
        return intent;
    }

    /**
     * Collects the shopName of each StoreItem row in display order. Rows that are not StoreItem,
     * such as any header or footer rows counted by ListView.getCount, are skipped, so the result
     * holds shop names only.
     */
    private static List<String> shops(SearchResultActivity results) {
        // getRefreshableView gives the inner ListView that holds the rows of the refresh list.
        ListView list = ((RushRefreshListView<?>) results.findViewById(R.id.lv_product)).getRefreshableView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof StoreItem) {
                names.add(((StoreItem) list.getItemAtPosition(i)).shopName);
            }
        }
        return names;
    }

    /**
     * performItemClick needs the row's child view, and children are indexed from the first visible
     * row. For example, if the text is at position 5 and position 2 is the first visible row, the
     * child index is 3.
     */
    private static void tapRow(ListView list, String text) {
        int position = list.getPositionForView(find(list, text));
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
    }

    @Test
    public void historyKeepsTheTenNewestFirstUntilCleared() throws Exception {
        // Eleven searches, k01 to k11, each from a new SearchActivity. The format %02d pads the
        // number, so 1 becomes k01 and 11 becomes k11.
        for (int i = 1; i <= 11; i++) {
            search(start(SearchActivity.class), String.format("k%02d", i));
        }
        // k05 is searched again after k11, so it must move to the front rather than appear twice.
        search(start(SearchActivity.class), "k05");
        SearchActivity screen = start(SearchActivity.class);
        ListView history = screen.findViewById(R.id.lv_search_history);
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < history.getCount(); i++) {
            shown.add(history.getItemAtPosition(i));
        }
        // With a cap of ten, k01 (the oldest) drops out after k11. Re-searching k05 then lifts it
        // to the top and shifts k11 to k06 down one place, so the list still has ten entries.
        assertEquals(Arrays.<Object>asList("k05", "k11", "k10", "k09", "k08", "k07", "k06", "k04", "k03", "k02"), shown);
        assertTrue(AppTestSupport.shows(screen, "搜索历史"));

        // Lets the screen settle, so the history rows exist as child views before tapRow looks
        // them up.
        settle(100);
        tapRow(history, "k09");
        // Tapping a history row searches that keyword straight away, as opened confirms.
        opened(screen, "k09");
        screen = start(SearchActivity.class);
        screen.findViewById(R.id.tv_clear_search_history).performClick();
        assertTrue(AppTestSupport.shows(screen, "暂无搜索记录"));
        assertFalse(AppTestSupport.shows(screen, "清除搜索历史"));
        // A new SearchActivity also shows no rows, so clearing changed the stored history and did
        // not just hide the list on one screen.
        assertEquals(0, ((ListView) start(SearchActivity.class).findViewById(R.id.lv_search_history)).getCount());
    }

    @Test
    public void keywordResultsFollowTheSortAndDistrictFilters() throws Exception {
        AppConfig.setLat(22.5400); // the user, in Futian
        AppConfig.setLng(114.0500);
        // The results screen is started with the exact intent the search produced, so it receives
        // the keyword extra.
        SearchResultActivity results = start(SearchResultActivity.class, search(start(SearchActivity.class), "火锅"));
        // The expected default order matches distance from the user: 882.5m first, then 12.3km.
        waitUntil(() -> shops(results).equals(Arrays.asList("刘一手火锅", "海底捞火锅")));
        assertNotNull(find(results.findViewById(R.id.tv_search_hint), "火锅"));
        assertTrue(AppTestSupport.shows(results, "882.5m")); // 刘一手火锅
        assertTrue(AppTestSupport.shows(results, "12.3km")); // 海底捞火锅

        // Opening the sort dropdown and settling gives its single-choice list time to lay out
        // before tapRow finds the row.
        results.findViewById(R.id.gtv_sort).performClick();
        settle(100);
        tapRow((ListView) results.findViewById(R.id.sfv_sort).findViewById(R.id.lv_single), "人气最高");
        // The order flips once 人气最高 is chosen, so picking a sort reloads the list.
        waitUntil(() -> shops(results).equals(Arrays.asList("海底捞火锅", "刘一手火锅")));

        results.findViewById(R.id.gtv_district).performClick();
        settle(100);
        tapRow((ListView) results.findViewById(R.id.sfv_district).findViewById(R.id.lv_single), "南山区");
        // Choosing 南山区 leaves only 海底捞火锅 in the list.
        waitUntil(() -> shops(results).equals(Arrays.asList("海底捞火锅")));
        // After a district is chosen, the district tab shows it as its label and the filter panel
        // fgv_filter is no longer shown.
        assertNotNull(find(results.findViewById(R.id.gtv_district), "南山区"));
        assertFalse(results.findViewById(R.id.fgv_filter).isShown());
    }

    @Test
    public void aNewSearchFromTheResultsReloadsTheSameScreen() throws Exception {
        // The results screen is built with a controller rather than start, so this same instance
        // can receive newIntent later.
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class,
                search(start(SearchActivity.class), "火锅")).setup();
        SearchResultActivity results = controller.get();
        // Waiting for the first two shops makes the later check see a reload, not the first load
        // still arriving.
        waitUntil(() -> shops(results).size() == 2);

        // Tapping the search bar on the results screen opens SearchActivity with the current
        // keyword already filled in.
        results.findViewById(R.id.rl_search).performClick();
        SearchActivity again = AppTestSupport.next(SearchActivity.class);
        assertEquals("火锅", ((TextView) again.findViewById(R.id.et_search)).getText().toString());
        controller.newIntent(search(again, "牛排")); // singleTop: the open results screen gets it
        // The same results instance now lists only 王品牛排, so the new intent replaced the keyword
        // and reloaded the list.
        waitUntil(() -> shops(results).equals(Arrays.asList("王品牛排")));
        assertNotNull(find(results.findViewById(R.id.tv_search_hint), "牛排"));
        // getLatestDialog is used without a null check, so a dialog must have been shown; it must
        // be closed once the new results are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
