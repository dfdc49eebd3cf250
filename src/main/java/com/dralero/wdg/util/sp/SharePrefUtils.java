/*
 * Stores and reads a few user and location values as shared-preference strings, plus a first-start
 * flag, through the getString, saveString, getBoolean and saveBoolean helpers inherited from
 * SharePrefBase. All methods except isStartFirst take their context from MyApplication.getContext,
 * while isStartFirst uses the one the caller passes. Key names come from SPKey, so a getter and
 * its save method always meet on the same entry.
 */
package com.dralero.wdg.util.sp;

import android.content.Context;

import com.dralero.wdg.MyApplication;

public class SharePrefUtils extends SharePrefBase {

    /**
     * 获取用户id
     */
    public static String getUserId() {
        // Gives back an empty string, never a stored null default, when no id has been saved, so
        // callers test for emptiness.
        return getString(MyApplication.getContext(), SPKey.USER_ID, "");
    }

    /**
     * 保存用户id
     */
    public static void saveUserId(String userId) {
        saveString(MyApplication.getContext(), SPKey.USER_ID, userId);
    }

    /**
     * 获取纬度
     */
    public static String getLatitude() {
        // Latitude and longitude are kept as strings under separate keys, and each getter returns
        // an empty string when unset, so callers must check before parsing them as numbers.
        return getString(MyApplication.getContext(), SPKey.LATITUDE, "");
    }

    /**
     * 保存纬度
     */
    public static void saveLatitude(String latitude) {
        saveString(MyApplication.getContext(), SPKey.LATITUDE, latitude);
    }

    /**
     * 获取经度
     */
    public static String getLongitude() {
        return getString(MyApplication.getContext(), SPKey.LONGITUDE, "");
    }

    /**
     * 保存经度
     */
    public static void saveLongitude(String longitude) {
        saveString(MyApplication.getContext(), SPKey.LONGITUDE, longitude);
    }

    /**
     * 获取地址
     */
    public static String getAddress() {
        return getString(MyApplication.getContext(), SPKey.ADDRESS, "");
    }

    /**
     * 保存地址
     */
    public static void saveAddress(String address) {
        saveString(MyApplication.getContext(), SPKey.ADDRESS, address);
    }

    /**
     * 获取code
     */
    public static String getUserCode() {
        return getString(MyApplication.getContext(), SPKey.USER_CODE, "");
    }

    /**
     * 保存code
     */
    public static void saveUserCode(String userCode) {
        saveString(MyApplication.getContext(), SPKey.USER_CODE, userCode);
    }

    /**
     * 是否为第一次启动（未保存过启动状态时返回true）
     */
    public static boolean isStartFirst(Context context) {
        // Unlike the other methods this reads with the supplied context; the flag stays true until
        // saveStartStatus(false) has been written.
        return getBoolean(context, SPKey.IS_FIRST, true);
    }

    /**
     * 保存启动状态
     */
    public static void saveStartStatus(boolean isFirst){
        saveBoolean(MyApplication.getContext(), SPKey.IS_FIRST, isFirst);
    }

    /**
     * Preference key names; renaming one leaves values already saved under the old name
     * unreachable.
     */
    public interface SPKey {
        String USER_ID = "userId";
        String LATITUDE = "latitude";
        String LONGITUDE = "longitude";
        String ADDRESS = "address";
        String USER_CODE = "usercode";
        String IS_FIRST = "isFirst";
    }
}
