package com.dralero.wdg.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class PayUtils {
    /**
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread. Calling it on the
     * main thread would freeze the UI.
     */
    public static void startAlipay(final Activity context, final Handler handler, final int whatCode, final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                // The true argument asks the SDK to show its loading view while it waits.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // whatCode lets the caller's Handler tell this result apart from its other
                // messages. The result map comes back in msg.obj on the Handler's own looper
                // thread.
                msg.what = whatCode;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
