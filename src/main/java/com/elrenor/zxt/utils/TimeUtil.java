/*
 * Tells whether now falls between two yyyy-MM-dd dates, each parsed by the shared formatter to
 * midnight in the default time zone.
 */
package com.elrenor.zxt.utils;

import com.elrenor.zxt.common.log.LogUtils;

import java.text.SimpleDateFormat;

public class TimeUtil {

    private static final String TAG = TimeUtil.class.getSimpleName();
    public static final SimpleDateFormat YEARMONTHDAY = new SimpleDateFormat("yyyy-MM-dd");

    public static boolean isValidDate(String start,String over){
        boolean result;
        long startTime;
        long overTime;
        try {
            startTime = YEARMONTHDAY.parse(start).getTime();
            overTime = YEARMONTHDAY.parse(over).getTime();
            // Both bounds are inclusive midnights, so the end day counts only at its first
            // instant; null or unparseable input is logged and yields false.
            result = ((System.currentTimeMillis() >= startTime) && (System.currentTimeMillis() <= overTime));
        } catch (Exception e) {
            result = false;
            LogUtils.e(TAG,e);
        }
        return result;
    }
}
