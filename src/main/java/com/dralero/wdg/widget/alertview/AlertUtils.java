/*
 * Keeps at most one non-cancelable paying dialog in a static field: payAlert dismisses any
 * previous one before showing a new one, and dismissAlert closes and forgets it.
 */
package com.dralero.wdg.widget.alertview;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

/**
 * The "paying" alert shown while a payment request runs; one at a time.
 */
public class AlertUtils {

    private static AlertDialog payDialog;

    public static void payAlert(Activity activity) {
        dismissAlert();
        payDialog = new AlertDialog.Builder(activity)
                .setMessage("正在支付，请稍候...")
                .setCancelable(false)
                .create();
        payDialog.show();
    }

    public static void dismissAlert() {
        if (payDialog != null) {
            if (payDialog.isShowing()) {
                payDialog.dismiss();
            }
            // Cleared even when not showing, so the activity the dialog was built with is no
            // longer held.
            payDialog = null;
        }
    }
}
