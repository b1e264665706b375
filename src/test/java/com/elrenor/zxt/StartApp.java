/*
 * Runs the app from its launcher entry under Robolectric against local test servers on the fixed
 * ports 18080 to 18082, as one test that main can also start. Through follow, start opens each
 * activity the current one started, until a MainActivity shows or 60 seconds pass. It then keeps
 * the looper running so that late replies reach the screen. Finally it prints the visible texts,
 * draws the window into target/screen.png and stops the servers.
 */
package com.elrenor.zxt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stub.gateway.CardPayGateway;
import stub.server.BackendServer;
import stub.server.ObjectStoreServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the replacement servers, then RushApplication and the LAUNCHER activity in
 * Robolectric as Android would, following each started activity until MainActivity shows; prints the
 * activity and the texts on screen and saves target/screen.png. Run it with
 * {@code mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false} (or its main).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    public static void main(String[] args) {
        // The exit code is 0 only if every test in the class passed.
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        BackendServer.start(18080);
        ObjectStoreServer.start(18081);
        CardPayGateway.start(18082);
        // Granted before launch, so the app's location permission checks succeed from the first
        // screen on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        long end = System.currentTimeMillis() + 60000;
        // The deadline also ends the loop, so a flow that never reaches MainActivity still prints
        // and saves the screen it stopped on.
        while (!(activity.getClass().getSimpleName().equals("MainActivity")) && System.currentTimeMillis() < end) {
            activity = follow(activity);
        }
        // The return value is ignored, so activity stays on MainActivity. The 30 rounds only let
        // replies arrive: about 3 seconds of real time and 6 seconds of looper time.
        for (int i = 0; i < 30; i++) {
            follow(activity);
        }
        System.out.println("Activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, which follows the Config qualifiers;
        // native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        BackendServer.stop();
        ObjectStoreServer.stop();
        CardPayGateway.stop();
    }

    /** Runs the main looper a little and opens the next activity the current one started. */
    private static Activity follow(Activity current) throws Exception {
        // The real sleep gives replies from other threads time to be posted. idleFor then also
        // moves the looper clock ahead 200 ms, so delayed posts run.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        Intent next = shadowOf(current).getNextStartedActivity();
        // With no new activity started, the caller keeps the current one.
        if (next == null || next.getComponent() == null) {
            return current;
        }
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
