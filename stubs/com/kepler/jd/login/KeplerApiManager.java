// Stand-in for JD Kepler (the JD app is not rebuilt): init succeeds, and opening a page reports
// status 3, the JD app is not installed.
package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    public static final int NOT_INSTALLED = 3;
    private static final KeplerApiManager SERVICE = new KeplerApiManager();

    public static void setD(boolean debug) {
    }

    public static void asyncInitSdk(Application application, String appKey, String appSecret, AsyncInitListener listener) {
        listener.onSuccess();
    }

    public static KeplerApiManager getWebViewService() {
        return SERVICE;
    }

    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
        action.onStatus(NOT_INSTALLED, url);
    }
}
