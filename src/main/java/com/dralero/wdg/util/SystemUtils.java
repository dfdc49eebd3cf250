/*
 * Looks up this app's own package info and returns its versionName or versionCode, falling back to
 * "" or 0 when the lookup fails.
 */
package com.dralero.wdg.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version.
 */
public class SystemUtils {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for no extra package data; a NameNotFoundException becomes null, which
            // both getters check before reading fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * versionName, or "" when unknown.
     */
    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * versionCode, or 0 when unknown.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }
}
