/*
 * Robolectric tests of the settings screens as a logged-in user. They cover the push switch kept
 * in AppConfig, the Fresco disk cache size and its clearing, the outside pages and the market
 * link, the about-us page, and feedback. The about-us page has the protocol page, the service
 * phone call, and an upgrade check that downloads an apk. Taps go through UserCentreSteps.click,
 * which runs the main looper after each tap. started() takes the next intent the application
 * started, so read it once, right after the tap that causes it. BackendServer.setUpgrade changes
 * what the stub backend answers to the upgrade check.
 */
package com.elrenor.zxt.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.ui.activity.usercenter.AboutUsActivity;
import com.elrenor.zxt.ui.activity.usercenter.FeedbackActivity;
import com.elrenor.zxt.ui.activity.usercenter.SettingsActivity;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import stub.server.BackendServer;

import static com.elrenor.zxt.AppTestSupport.shows;
import static com.elrenor.zxt.AppTestSupport.waitUntil;
import static com.elrenor.zxt.ui.UserCentreSteps.click;
import static com.elrenor.zxt.ui.UserCentreSteps.started;
import static com.elrenor.zxt.ui.UserCentreSteps.tap;
import static com.elrenor.zxt.ui.UserCentreSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: push switch, image cache, outside pages, about us with the upgrade, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        // Every test runs against the stub backend and is logged in before it starts.
        AppTestSupport.backend();
        AppTestSupport.login();
    }

    @Test
    public void pushSwitchIsKept() throws Exception {
        // The current value is read first, so the test holds whichever way the switch starts.
        boolean on = AppConfig.isPushSwitchOn();
        click(AppTestSupport.start(SettingsActivity.class), R.id.iv_push_switch);
        assertEquals(!on, AppConfig.isPushSwitchOn());
        // A new SettingsActivity must draw the switch from the stored value: the off drawable if
        // it was on before the tap, the on drawable if it was off.
        ImageView shown = AppTestSupport.start(SettingsActivity.class).findViewById(R.id.iv_push_switch);
        assertEquals(on ? R.drawable.off : R.drawable.on, shadowOf(shown.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cacheSizeShownAndCleared() throws Exception {
        FileCache cache = Fresco.getImagePipelineFactory().getMainDiskStorageCache();
        // A 1,500,000-byte entry is written straight into Fresco's main disk cache, so the screen
        // has a known size to show, and the expected text for it is 1.5M.
        cache.insert(new SimpleCacheKey("k"), out -> out.write(new byte[1500000]));
        SettingsActivity settings = AppTestSupport.start(SettingsActivity.class);
        assertTrue(shows(settings, "1.5M"));
        click(settings, R.id.rl_clear_cache);
        assertEquals("清除缓存成功", toast());
        assertTrue(shows(settings, "0M"));
        // The key is gone from the disk cache itself, not only from the size label.
        assertFalse(cache.hasKey(new SimpleCacheKey("k")));
    }

    @Test
    public void cooperationShopInAndRatePages() throws Exception {
        SettingsActivity settings = AppTestSupport.start(SettingsActivity.class);
        click(settings, R.id.rl_want_corporation);
        assertEquals("http://127.0.0.1:18080/h5/cooperation.html", started().getStringExtra("url"));
        click(settings, R.id.rl_shop_in);
        assertEquals("http://127.0.0.1:18080/h5/shop_in.html", started().getStringExtra("url"));
        click(settings, R.id.rl_want_remark);
        assertEquals("market://details?id=" + settings.getPackageName(), started().getDataString());
    }

    @Test
    public void aboutUsProtocolAndServicePhone() throws Exception {
        AboutUsActivity about = tap(AppTestSupport.start(SettingsActivity.class), R.id.rl_about_us, AboutUsActivity.class);
        click(about, R.id.rl_user_protocol);
        Intent page = started();
        assertEquals("用户协议", page.getStringExtra("h_title"));
        assertEquals("http://127.0.0.1:18080/h5/protocol.html", page.getStringExtra("url"));
        // CALL_PHONE is granted before the tap, so the phone row can start its tel: intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about, R.id.rl_custom_service_phone);
        assertEquals("tel:4000000000", started().getDataString());
    }

    @Test
    public void upgradeCheckDownloadsTheApk() throws Exception {
        AboutUsActivity about = AppTestSupport.start(AboutUsActivity.class);
        click(about, R.id.rl_check_upgrade);
        // Before setUpgrade, the stub's answer ends the check with the up-to-date toast.
        waitUntil(() -> "已是最新版本".equals(toast()));
        // The message holds a backslash followed by n (written \\n in Java source). The dialog
        // must show a real line break there, so the app turns that pair into a newline.
        BackendServer.setUpgrade("1", "0", "1.0.1\\n修复已知问题");
        click(about, R.id.rl_check_upgrade);
        // The wait checks the dialog's message too, because getLatestAlertDialog is null until a
        // dialog appears.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "1.0.1\n修复已知问题".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array gives the lambda a holder it can write to. started() removes the
        // intent from the queue, so the first non-null one must be kept.
        Intent[] install = new Intent[1];
        waitUntil(() -> (install[0] = started()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded file under filesDir/apk/update.apk must have some content.
        assertTrue(new File(about.getFilesDir(), "apk/update.apk").length() > 0);
    }

    @Test
    public void feedbackIsSent() throws Exception {
        FeedbackActivity feedback = tap(AppTestSupport.start(SettingsActivity.class), R.id.rl_feedback, FeedbackActivity.class);
        click(feedback, R.id.tv_commit);
        // A commit with empty content is refused with a prompt toast.
        assertEquals("请输入反馈内容", toast());
        UserCentreSteps.type(feedback, R.id.et_content, "希望多些夜宵店");
        // The counter shows characters typed out of 200: 希望多些夜宵店 has 7 characters, hence 7/200.
        assertTrue(shows(feedback, "7/200"));
        click(feedback, R.id.tv_commit);
        // The thanks toast is checked only after the screen has finished.
        waitUntil(feedback::isFinishing);
        assertEquals("感谢您的反馈", toast());
    }
}
