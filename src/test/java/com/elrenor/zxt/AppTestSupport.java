package com.elrenor.zxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.zxt.common.config.AppConfig;
import com.velrorio.pay.app.config.ApiConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stub.gateway.CardPayGateway;
import stub.server.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the app's tests: the replacement servers on free ports with the app pointed at
 * them, a logged-in user, the main looper run until the replies have arrived.
 */
public final class AppTestSupport {
    /**
     * The backend replacement knows this phone and password; login() uses its token.
     */
    public static final String USER = "13800000001";
    public static final String PASSWORD = "123456";
    /**
     * 0 until the first backend() call; later calls reuse the server and only reset its data.
     */
    private static int sBackendPort;

    private AppTestSupport() {
    }

    /** Starts (once) and resets the backend replacement and points the app at it. */
    public static void backend() throws Exception {
        if (sBackendPort == 0) {
            // Port 0 asks for a free port; the bound one is read back.
            sBackendPort = BackendServer.start(0).getPort();
        }
        BackendServer.reset();
        // Ends in "/" so relative API paths resolve under it.
        AppConfig.setBaseUrl("http://127.0.0.1:" + sBackendPort + "/");
        // ButterKnife turns clicks off app-wide until a posted runnable runs; a looper reset between
        // tests drops that runnable, so clicks are turned back on here.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // A fresh bus: the screens of earlier tests are never destroyed and would take the events too.
        org.robolectric.util.ReflectionHelpers.setStaticField(de.greenrobot.event.EventBus.class, "defaultInstance", null);
    }

    /** Starts the card-pay gateway stand-in on a free port and points com.velrorio.pay at it. */
    public static void gateway() throws Exception {
        // Stopped first, so each call gets a new port and a fresh gateway.
        CardPayGateway.stop();
        CardPayGateway.start(0);
        // Set after start so that port() is the bound port.
        ApiConfig.BASE_URL = "http://127.0.0.1:" + CardPayGateway.port() + "/";
    }

    /** Logs the seed user in as LoginActivity does on success. */
    public static void login() {
        AppConfig.setToken(BackendServer.tokenFor(USER));
        AppConfig.setIsLogin(true);
        AppConfig.setUserId("1001");
        AppConfig.setPhoneNumber(USER);
        AppConfig.setHasPayPassword(true);
    }

    /** Runs the main looper until the condition holds (replies come from other threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // At most 15 s. Each round runs the main looper, then sleeps 20 ms so other threads can
        // post their replies.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after the looper runs, so posted results are seen. An exception from the
            // condition fails the test.
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    /** Runs the main looper for a while, for replies that change nothing a test can wait on. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // Always takes the full time; there is no condition to end early.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the app started, checked to be of the given type, and started. */
    public static <T extends Activity> T next(Class<T> type) {
        // Takes the start off the application's queue, so each call moves on to the next one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null
                || !type.getName().equals(intent.getComponent().getClassName())) {
            // fail throws, so start is never reached with a wrong intent.
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** Whether a visible TextView under the activity's window shows the text. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    public static TextView find(View view, String text) {
        // GONE and INVISIBLE both hide the whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // "contains", not equals, so "100" also matches "100.00". The search is depth first and
        // the first match wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text once shown, as a user would: its row of a list or grid, else the view or its clickable parent. */
    public static void tap(View root, String text) throws Exception {
        waitUntil(() -> find(root, text) != null);
        View view = find(root, text);
        // A row inside a list or grid is clicked through its AdapterView, so the item listener
        // runs.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Otherwise climb to the nearest clickable ancestor; if there is none, the root gets the
        // click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A finger drag from a third of the view's height by dy pixels (positive = down), then lifted; the looper runs after. */
    public static void drag(View view, float dy) throws Exception {
        // dy is split into ten moves 30 ms apart: dy 300 moves 30 px a step, and the finger lifts
        // at t+330.
        float x = view.getWidth() / 2f, y = view.getHeight() / 3f;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 30,
                    android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 330, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        // One second of looper time lets flings and delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
