/*
 * Static helpers that read and write single long or String values in a named, private
 * SharedPreferences file. Each call opens the file by name, and any exception is printed and
 * swallowed, so writes fail silently and reads fall back to the caller's default.
 */
package com.zaltedex.paymax.stat;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    private PreferenceUtil() {
    }

    public static void savePref(Context sContext, String stateFileName, String key, long value) {
        try {
            SharedPreferences pref = sContext.getSharedPreferences(stateFileName, Context.MODE_PRIVATE);
            // commit writes synchronously, but its success flag is ignored, so the caller cannot
            // tell whether the value was stored.
            pref.edit().putLong(key, value).commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void savePref(Context sContext, String stateFileName, String key, String value) {
        try {
            SharedPreferences pref = sContext.getSharedPreferences(stateFileName, Context.MODE_PRIVATE);
            pref.edit().putString(key, value).commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static long getPrefAsLong(Context sContext, String stateFileName, String key, long defaultValue) {
        long result = defaultValue;
        try {
            SharedPreferences pref = sContext.getSharedPreferences(stateFileName, Context.MODE_PRIVATE);
            // getLong throws ClassCastException when the key holds another type, and the catch
            // then returns defaultValue.
            result = pref.getLong(key, defaultValue);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getPrefAsString(Context sContext, String stateFileName, String key, String defaultValue) {
        String result = defaultValue;
        try {
            SharedPreferences pref = sContext.getSharedPreferences(stateFileName, Context.MODE_PRIVATE);
            // A key stored as a non-String value also ends in the catch and yields defaultValue.
            result = pref.getString(key, defaultValue);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }
}
