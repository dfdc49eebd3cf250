/*
 * Wraps one private SharedPreferences file: every getter and saver opens it through getSp, and
 * reads return the caller's default when a key is absent.
 */
package com.dralero.wdg.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's one SharedPreferences file.
 */
public class SharePrefBase {

    /**
     * Changing this name points all reads at a new, empty file.
     */
    private static final String FILE_NAME = "wdg_sp";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() writes to disk in the background and returns at once, while later reads in this
        // process already see the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
