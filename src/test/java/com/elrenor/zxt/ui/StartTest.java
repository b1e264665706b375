/*
 * Robolectric tests of app start: LaunchActivity opening the city database and going on to
 * MainActivity, and the upgrade dialog the splash shows when the stub backend offers one. They
 * also cover MainActivity's tabs, including the return to a chosen tab through
 * JumpUtil.backToHome. setUp grants the location permissions for every test. launch starts the
 * splash and advances the main looper by one second of fake time. The tests then wait for the
 * splash to finish before taking MainActivity as the next started activity.
 */
package com.elrenor.zxt.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.database.DbHelper;
import com.elrenor.zxt.ui.activity.LaunchActivity;
import com.elrenor.zxt.ui.activity.MainActivity;
import com.elrenor.zxt.utils.FileUtil;
import com.elrenor.zxt.utils.JumpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash, city database, upgrade check, main screen and its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The test's Robolectric application, used for permissions and string resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private LaunchActivity launch() throws Exception {
        LaunchActivity splash = AppTestSupport.start(LaunchActivity.class);
        // idleFor runs what is posted on the main looper within the next second of fake time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    @Test
    public void splashOpensMainOnceDatabaseIsOpen() throws Exception {
        // DbHelper starts out pointed at a path that does not exist. The splash must still leave a
        // database in which getCity finds 深圳市.
        DbHelper.getInstance().init("/nonexistent.db");
        final LaunchActivity splash = launch();
        AppTestSupport.waitUntil(splash::isFinishing);
        assertEquals("深圳市", DbHelper.getInstance().getCity("深圳").city_name);
        // The Home grid reads the categories from the database when the main screen opens.
        MainActivity main = AppTestSupport.next(MainActivity.class);
        assertTrue(AppTestSupport.shows(main, "美食"));
    }

    @Test
    public void splashAsksToUpgradeAndGoesOnWhenSkipped() throws Exception {
        BackendServer.setUpgrade("1", "0", "修复问题\\n更快");
        LaunchActivity splash = launch();
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复问题\n更快", shadowOf(dialog).getMessage().toString());
        // After 300 ms with the dialog open the splash has still not moved on, so it waits for a
        // choice in the dialog.
        AppTestSupport.settle(300);
        assertFalse(splash.isFinishing());
        // The negative button skips the upgrade, and the splash then finishes and starts
        // MainActivity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitUntil(splash::isFinishing);
        AppTestSupport.next(MainActivity.class);
    }

    @Test
    public void splashGoesOnWhenTheOptionalUpgradeIsClosedWithBack() throws Exception {
        BackendServer.setUpgrade("1", "0", "修复问题");
        LaunchActivity splash = launch();
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Back on the optional upgrade dialog also lets the splash go on.
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        AppTestSupport.waitUntil(splash::isFinishing);
        AppTestSupport.next(MainActivity.class);
    }

    @Test
    public void tabsSwitchAndBackToHomeSelectsTab() throws Exception {
        // The database is copied in because MainActivity is started directly, without the splash
        // that would open it.
        FileUtil.copyDB(app);
        // The controller is kept so the same MainActivity can receive newIntent later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_category).performClick();
        AppTestSupport.settle(100);
        // The category tab is recognised by its district filter label.
        assertTrue(AppTestSupport.shows(main, app.getString(R.string.filter_district)));
        main.findViewById(R.id.rb_user).performClick();
        AppTestSupport.settle(100);
        assertTrue(AppTestSupport.shows(main, "登录 / 注册"));
        // On the user tab the category content is no longer shown.
        assertFalse(AppTestSupport.shows(main, app.getString(R.string.filter_district)));

        // The intent backToHome produces with index 1 is delivered to the running MainActivity,
        // which must then select the category tab and show its content again.
        JumpUtil.backToHome(main, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        controller.newIntent(intent);
        AppTestSupport.settle(100);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_category)).isChecked());
        assertTrue(AppTestSupport.shows(main, app.getString(R.string.filter_district)));
        assertFalse(AppTestSupport.shows(main, "登录 / 注册"));
    }
}
