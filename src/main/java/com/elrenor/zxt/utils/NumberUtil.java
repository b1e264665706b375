/*
 * Converts text into numbers or booleans, returning a default instead of throwing when the text is
 * null, empty or unparseable. Each one-argument form delegates with a default of -1 (false for
 * booleans), so a real "-1" looks the same as a failure.
 */
package com.elrenor.zxt.utils;

import android.text.TextUtils;

import com.elrenor.zxt.common.log.LogUtils;

public class NumberUtil {

    private static final String TAG = NumberUtil.class.getSimpleName();

    public static int getInteger(String intString) {
        return getInteger(intString, -1);
    }

    /**
     * Null or empty text returns the default without logging; unparseable text is logged and also
     * gives the default. Example: "12a" and "2147483648", one past Integer.MAX_VALUE, both yield
     * defaultVal, as does " 5", because parseInt does not trim.
     */
    public static int getInteger(String intString, int defaultVal) {
        int ret = defaultVal;
        if (!TextUtils.isEmpty(intString)) {
            try {
                ret = Integer.parseInt(intString);
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, "{} is not integer format.", intString);
            }
        }
        return ret;
    }

    public static long getLong(String longString) {
        return getLong(longString, -1);
    }

    public static long getLong(String longString, long defaultVal) {
        long ret = defaultVal;
        if (!TextUtils.isEmpty(longString)) {
            try {
                ret = Long.parseLong(longString);
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, "{} is not long format.", longString);
            }
        }
        return ret;
    }

    public static float getFloat(String floatString) {
        return getFloat(floatString, -1f);
    }

    /**
     * Unlike parseInt, Float.parseFloat and Double.parseDouble trim surrounding whitespace and
     * accept forms such as "1e3" and "NaN".
     */
    public static float getFloat(String floatString, float defaultVal) {
        float ret = defaultVal;
        if (!TextUtils.isEmpty(floatString)) {
            try {
                ret = Float.parseFloat(floatString);
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, "{} is not float format.", floatString);
            }
        }
        return ret;
    }

    public static double getDouble(String doubleString) {
        return getDouble(doubleString, -1);
    }

    public static double getDouble(String doubleString, double defaultVal) {
        double ret = defaultVal;
        if (!TextUtils.isEmpty(doubleString)) {
            try {
                ret = Double.parseDouble(doubleString);
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, "{} is not double format.", doubleString);
            }
        }
        return ret;
    }

    public static boolean getBoolean(String booleanString) {
        return getBoolean(booleanString, false);
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case, so other non-empty text
     * gives false even with a true default: getBoolean("yes", true) returns false.
     */
    public static boolean getBoolean(String booleanString, boolean defaultVal) {
        boolean ret = defaultVal;
        if (!TextUtils.isEmpty(booleanString)) {
            ret = Boolean.parseBoolean(booleanString);
        }
        return ret;
    }

}
