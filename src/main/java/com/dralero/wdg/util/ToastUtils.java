/*
 * Shows short toasts through one shared Toast that is created on first use and then reused, so a
 * new message replaces the text of the current toast instead of queueing another one. init must be
 * called before the first showToast, because the Toast is built from the context it stores.
 */
package com.dralero.wdg.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Toast统一管理类
 */
public class ToastUtils {
    private static Toast sToast;
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    /**
     * 获得实例
     */
    @SuppressLint("ShowToast")
    private static Toast getInstance() {
        synchronized (ToastUtils.class) {
            if (sToast == null) {
                sToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
            }
        }
        return sToast;
    }

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * Toast短信息
     */
    public static void showToast(String msg) {
        getInstance().setText(msg);
        getInstance().setDuration(Toast.LENGTH_SHORT);
        getInstance().show();
    }

}
