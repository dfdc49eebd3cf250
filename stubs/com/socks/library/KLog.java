// Replacement for KLog: hands log lines on to android.util.Log when logging is on; written from
// the app's callers.
package com.socks.library;

import android.util.Log;

public class KLog {

    private static final String DEFAULT_TAG = "KLog";
    private static boolean sShowLog = true;

    public static void init(boolean isShowLog) {
        sShowLog = isShowLog;
    }

    public static void e(Object msg) {
        if (sShowLog) {
            Log.e(DEFAULT_TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, Object... objects) {
        if (sShowLog) {
            Log.e(tag, join(objects));
        }
    }

    public static void d(String tag, Object... objects) {
        if (sShowLog) {
            Log.d(tag, join(objects));
        }
    }

    /**
     * Logs the text as given, unlike KLog, which pretty-prints the JSON.
     */
    public static void json(String tag, String jsonFormat) {
        if (sShowLog) {
            Log.d(tag, String.valueOf(jsonFormat));
        }
    }

    private static String join(Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(o);
        }
        return sb.toString();
    }
}
