// Stand-in for ShareSDK (Mob) cn.sharesdk.framework.ShareSDK: only the members the app calls.
// It sends nothing anywhere; every share is kept in SHARED, where a test can read it.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSDK {

    /** What was shared, oldest first. */
    public static final List<Platform.ShareParams> SHARED = new ArrayList<>();

    private static Context sContext;
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static void initSDK(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static boolean isInitialized() {
        return sContext != null;
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
