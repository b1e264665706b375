package com.elrenor.zxt.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Steps the app's screen tests share: the user tab, taps, list rows, typing and activity results. */
final class UserCentreSteps {

    private UserCentreSteps() {
    }

    /** MainActivity switched to the user tab, once the logged-in user's info has arrived. */
    static MainActivity userTab() throws Exception {
        // The user tab has loaded once the wealth amount gets its ¥ prefix, which comes with the
        // user's info.
        MainActivity main = AppTestSupport.start(MainActivity.class);
        click(main, R.id.rb_user);
        AppTestSupport.waitUntil(() -> text(main, R.id.tv_wealth_price).startsWith("¥"));
        return main;
    }

    /** Taps the view of an activity or dialog (the looper then runs, so ButterKnife takes the next tap too). */
    static void click(Object screen, int id) {
        (screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((Activity) screen).findViewById(id)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view and starts the activity that the tap started. */
    static <T extends Activity> T tap(Activity activity, int id, Class<T> next) {
        click(activity, id);
        return AppTestSupport.next(next);
    }

    /** Taps the list row that shows the text. */
    static void clickRow(View root, String text) {
        View row = AppTestSupport.find(root, text);
        // Climbs from the matched text to the list row, the view whose parent is the list.
        while (!(row.getParent() instanceof AbsListView)) {
            row = (View) row.getParent();
        }
        AbsListView list = (AbsListView) row.getParent();
        int position = list.getPositionForView(row);
        // The row's own item id is passed, as a real tap would pass it.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The intent of the next activity the app started. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Hands the finished child's result to the activity that started it for a result. */
    static void result(Activity caller, Activity child) throws Exception {
        AppTestSupport.waitUntil(child::isFinishing);
        // The child's own intent is passed as the request, so it is matched to the caller's
        // pending request. The looper then runs onActivityResult.
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }
}
