/*
 * All four writers share one static switch and one formatter, so a message is formatted only when
 * logging is on.
 */
package com.elrenor.zxt.common.log;

import android.util.Log;

/**
 * Logger with "{}" placeholders that are filled by the arguments in order; it writes only when
 * init(true) has been called.
 */
public class LogUtils {

    private static boolean sDebug;

    public static void init(boolean debug) {
        sDebug = debug;
    }

    public static void d(String tag, String format, Object... args) {
        if (sDebug) {
            Log.d(tag, format(format, args));
        }
    }

    public static void i(String tag, String format, Object... args) {
        if (sDebug) {
            Log.i(tag, format(format, args));
        }
    }

    public static void e(String tag, String format, Object... args) {
        if (sDebug) {
            Log.e(tag, format(format, args));
        }
    }

    public static void e(String tag, Throwable t) {
        if (sDebug) {
            Log.e(tag, String.valueOf(t), t);
        }
    }

    private static String format(String format, Object... args) {
        // A null format yields the text "null"; with no arguments the format is returned as is,
        // markers included.
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int argIndex = 0;
        int index;
        // Each pass replaces the next "{}" with the next argument. Leftover arguments are dropped
        // and surplus markers are kept, so ("a {} b {}", 1) gives "a 1 b {}".
        while (argIndex < args.length && (index = format.indexOf("{}", start)) >= 0) {
            sb.append(format, start, index).append(args[argIndex++]);
            start = index + 2;
        }
        sb.append(format.substring(start));
        return sb.toString();
    }
}
