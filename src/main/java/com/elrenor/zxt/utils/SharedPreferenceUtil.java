/*
 * Reads and writes single values in Android SharedPreferences, opened in MODE_PRIVATE on every
 * call. Overloads taking only a key use the file named by
 * SharedPreferenceConstant.PREFERENCE_NAME; those with an extra String before the key use that
 * string as the file name, so one key in two files holds two separate values. Getters return the
 * caller's default when the key is absent. Each setter writes one value and commits it at once.
 */
package com.elrenor.zxt.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.elrenor.zxt.common.constants.GlobalConstant.SharedPreferenceConstant;

public class SharedPreferenceUtil {
    /**
     * The argument list picks both file and type: (ctx, key, "x") reads a String from the default
     * file, while (ctx, "f", key, "x") reads from file "f"; with three Strings after the context
     * the first is always the file name.
     */
    public static String getSharedPreferences(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences(SharedPreferenceConstant.PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return sp.getString(key, "");// 默认值为空
    }

    public static String getSharedPreferences(Context ctx, String key,
                                              String defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences(SharedPreferenceConstant.PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);// 默认值为defaultValue
    }

    public static String getSharedPreferences(Context cxt,
                                              String myPreferences, String key, String defaultValue) {
        SharedPreferences sp = cxt.getSharedPreferences(myPreferences,
                Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);// 默认值为defaultValue
    }

    /**
     * The stored type must match the getter: if the key holds a String, getInt throws
     * ClassCastException instead of returning defaultValue.
     */
    public static int getSharedPreferences(Context ctx, String myPreferences,
                                           String key, int defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences(myPreferences,
                Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);// 默认值为defaultValue
    }

    /**
     * Java chooses this overload only for a long default; a plain literal such as 0 selects the
     * int getter, which throws ClassCastException on a value stored by a long setter.
     */
    public static long getSharedPreferences(Context ctx, String myPreferences,
                                            String key, long defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences(myPreferences,
                Context.MODE_PRIVATE);
        return sp.getLong(key, defaultValue);
    }

    public static boolean getSharedPreferences(Context ctx, String key,
                                               boolean defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences(SharedPreferenceConstant.PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);// 默认值为defaultValue
    }

    /**
     * land is used as the file name, so this reads a boolean from that file and never from the
     * default one.
     */
    public static boolean getSharedPreferences(Context ctx, String land,
                                               String key, boolean defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences(land,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);// 默认值为defaultValue
    }

    /**
     * The same rule holds on the default file: (ctx, key, 0) picks the int getter, (ctx, key, 0L)
     * this one, and (ctx, key, 0f) the float getter.
     */
    public static long getSharedPreferences(Context ctx, String key,
                                            long defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences(SharedPreferenceConstant.PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return sp.getLong(key, defaultValue);// 默认值为defaultValue
    }

    /**
     * A float default needs a float argument such as 0f; 0.0 is a double and matches no overload,
     * so it fails to compile.
     */
    public static float getSharedPreferences(Context ctx, String key,
                                             float defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences(SharedPreferenceConstant.PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return sp.getFloat(key, defaultValue);// 默认值为defaultValue
    }

    public static int getSharedPreferences(Context ctx, String key,
                                           int defaultValue) {
        SharedPreferences sp = ctx.getSharedPreferences(SharedPreferenceConstant.PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);// 默认值为defaultValue
    }

    /**
     * Every setter takes a fresh Editor, puts one value and calls commit, which writes to storage
     * synchronously on the calling thread and returns false if the write fails; that result is
     * handed back to the caller.
     */
    public static boolean setSharedPreferences(Context ctx, String key,
                                               int value) {
        SharedPreferences sp = ctx.getSharedPreferences(SharedPreferenceConstant.PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        Editor sEditor = sp.edit();
        sEditor.putInt(key, value);
        return sEditor.commit();
    }

    /**
     * The boolean lands in the file myPreferences, so only the four-argument getter with land set
     * to that name reads it back, not the three-argument getter on the default file.
     */
    public static boolean setSharedPreferences(Context cxt,
                                               String myPreferences, String key, boolean value) {
        SharedPreferences sp = cxt.getSharedPreferences(myPreferences,
                Context.MODE_PRIVATE);
        Editor sEditor = sp.edit();
        sEditor.putBoolean(key, value);
        return sEditor.commit();
    }

    public static boolean setSharedPreferences(Context ctx, String key,
                                               long value) {
        SharedPreferences sp = ctx.getSharedPreferences(SharedPreferenceConstant.PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        Editor sEditor = sp.edit();
        sEditor.putLong(key, value);
        return sEditor.commit();
    }

    public static boolean setSharedPreferences(Context ctx, String key,
                                               float value) {
        SharedPreferences sp = ctx.getSharedPreferences(SharedPreferenceConstant.PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        Editor sEditor = sp.edit();
        sEditor.putFloat(key, value);
        return sEditor.commit();
    }

    /**
     * Writing a String where another type was stored replaces the old value, after which that
     * type's getter for the key throws ClassCastException.
     */
    public static boolean setSharedPreferences(Context cxt,
                                               String myPreferences, String key, String value) {
        SharedPreferences sp = cxt.getSharedPreferences(myPreferences,
                Context.MODE_PRIVATE);
        Editor sEditor = sp.edit();
        sEditor.putString(key, value);
        return sEditor.commit();
    }

    public static boolean setSharedPreferences(Context ctx,
                                               String myPreferences, String key, int value) {
        SharedPreferences sp = ctx.getSharedPreferences(myPreferences,
                Context.MODE_PRIVATE);
        Editor sEditor = sp.edit();
        sEditor.putInt(key, value);
        return sEditor.commit();
    }

    public static boolean setSharedPreferences(Context ctx,
                                               String myPreferences, String key, long value) {
        SharedPreferences sp = ctx.getSharedPreferences(myPreferences,
                Context.MODE_PRIVATE);
        Editor sEditor = sp.edit();
        sEditor.putLong(key, value);
        return sEditor.commit();
    }

    /**
     * The Editor treats a null value as removing the key, so later reads fall back to the caller's
     * default.
     */
    public static boolean setSharedPreferences(Context ctx, String key,
                                               String value) {
        SharedPreferences sp = ctx.getSharedPreferences(SharedPreferenceConstant.PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        Editor sEditor = sp.edit();
        sEditor.putString(key, value);
        return sEditor.commit();
    }

    public static boolean setSharedPreferences(Context cxt, String key,
                                               boolean value) {
        SharedPreferences sp = cxt.getSharedPreferences(SharedPreferenceConstant.PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        Editor sEditor = sp.edit();
        sEditor.putBoolean(key, value);
        return sEditor.commit();
    }


}
