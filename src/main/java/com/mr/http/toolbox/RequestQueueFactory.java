package com.mr.http.toolbox;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.mr.http.RequestQueue;
import com.mr.http.ssl.SslHttpStack;

import java.io.File;

public class RequestQueueFactory {
	
    /** Default on-disk cache directory. */
    private static final String DEFAULT_CACHE_DIR = "volley";

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newRequestQueue(Context context) {
    	// Passing null lets the two-argument form pick the HTTP stack by SDK level.
    	return newRequestQueue(context, null);
	}

	public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
    	File cacheDir = new File(context.getCacheDir(), DEFAULT_CACHE_DIR);

        // This is the fallback user agent; the empty catch below keeps it when the package lookup
        // fails.
        String userAgent = "volley/0";
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // This is the package name plus version code, such as "app.pkg/12".
            userAgent = packageName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (stack == null) {
            // API 9 and above use SslHttpStack; only the older stack receives the user agent.
            if (Build.VERSION.SDK_INT >= 9) {
                stack = new SslHttpStack();
            } else {
                stack = new HttpClientStack(AndroidHttpClient.newInstance(userAgent));
            }
        }

        HttpStackNetwork network = new HttpStackNetwork(stack);
        RequestQueue queue = new RequestQueue(new DiskCache(cacheDir),network);
        // The queue is returned already started.
        queue.start();

        return queue;
	}
  
}
