/*
 * Starts Alipay and WeChat payments and routes their outcome to a caller's PayResultListener, or
 * to the shared PayListenerUtils when no listener is given. Alipay's blocking payV2 call runs on a
 * new thread and posts its result map to a Handler on the main looper, which sorts it into
 * success, cancel or error. For WeChat only the request is sent; this class reports an error only
 * when WeChat is missing or sendReq returns false. getInstance must run first, because toWxPay and
 * the listener-less reports read the static context it stores.
 */
package com.dralero.wdg.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dralero.wdg.pay.PayListenerUtils;
import com.dralero.wdg.pay.PayResultListener;
import com.dralero.wdg.pay.WxPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtils {
    private static PayUtils instance;
    /**
     * Application context, so the static field holds no activity; null until getInstance runs.
     */
    private static Context mContext;

    /**
     * Keeps the context that the WeChat API and PayListenerUtils are given.
     */
    public static PayUtils getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (instance == null) {
            instance = new PayUtils();
        }
        return instance;
    }

    /**
     * Pays orderInfo with Alipay (type 2, the only kind callers pass). The outcome goes to
     * listener, or when it is null to the PayListenerUtils listeners: "9000" success, "6001"
     * cancel, anything else error.
     */
    public static void pay(Activity activity, int type, String orderInfo, final PayResultListener listener) {
        // Bound to the main looper, so listener callbacks run on the main thread whichever thread
        // called pay.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Map<String, String> result = (Map<String, String>) msg.obj;
                // A null map, like a missing status, falls through to the error branch.
                String status = result == null ? null : result.get("resultStatus");
                if ("9000".equals(status)) {
                    notifySuccess(listener);
                } else if ("6001".equals(status)) {
                    notifyCancel(listener);
                } else {
                    notifyError(listener);
                }
            }
        };
        // type travels as msg.what, which handleMessage does not read.
        startAlipay(activity, handler, type, orderInfo);
    }

    public static void toWxPay(WxPayBean bean) {
        toWxPay(bean, null);
    }

    /**
     * Sends the order to WeChat. Without WeChat on the device the payment fails at once.
     */
    public static void toWxPay(WxPayBean bean, PayResultListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, bean.getAppid());
        // registerApp runs on every payment with the app id from the order bean, before the
        // install check.
        api.registerApp(bean.getAppid());
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("未安装微信");
            notifyError(listener);
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageX();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        // A true result only means the request reached WeChat; the final payment result is not
        // reported from this class.
        if (!api.sendReq(req)) {
            notifyError(listener);
        }
    }

    /**
     * A given listener receives the result instead of PayListenerUtils, never both; notifyError
     * and notifyCancel follow the same rule.
     */
    private static void notifySuccess(PayResultListener listener) {
        if (listener != null) {
            listener.onPaySuccess();
        } else {
            PayListenerUtils.getInstance(mContext).addSuccess();
        }
    }

    private static void notifyError(PayResultListener listener) {
        if (listener != null) {
            listener.onPayError();
        } else {
            PayListenerUtils.getInstance(mContext).addError();
        }
    }

    private static void notifyCancel(PayResultListener listener) {
        if (listener != null) {
            listener.onPayCancel();
        } else {
            PayListenerUtils.getInstance(mContext).addCancel();
        }
    }

    public static void startAlipay(final Activity context, final Handler handler, final int whatCode, final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                // payV2 blocks until the Alipay flow ends, which is why this runs on its own
                // thread and hands the map back through the Handler.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = whatCode;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
