/*
 * Forwards calls from page script in a WebView to native pages: each method annotated with
 * JavascriptInterface passes its arguments through ObserverMap to the observer registered under a
 * fixed page name, THuiWebFragment or KanWebViewActivity. When no observer sits under that name,
 * the call does nothing. Android runs these methods on a WebView background thread, so the
 * observers are called off the main thread.
 */
package com.dralero.wdg.util;

import android.webkit.JavascriptInterface;

import com.dralero.wdg.util.sp.SharePrefUtils;

/**
 * Java与js交互类
 */

public class JavaInterface {

    /**
     * 获取用户id
     */
    @JavascriptInterface
    public String getUserId() {
        return SharePrefUtils.getUserId();
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void share(String title) {
        // The literal "gid" goes as the gid argument and the title as the path argument.
        ObserverMap.notify("THuiWebFragment", "gid", title);
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void share2(String title,String content) {
        // Only content is forwarded, as the path argument of share2; title is dropped.
        ObserverMap.notify2("KanWebViewActivity", "gid", content);
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void shareByDetail(String title) {
        ObserverMap.notify("KanWebViewActivity", "gid", title);
    }

    /**
     * 去支付
     */
    @JavascriptInterface
    public void pay(String orderno, String description, int money, String title) {
        ObserverMap.pay("THuiWebFragment", orderno, description, money, title);
    }

    /**
     * 返回
     */
    @JavascriptInterface
    public void back() {
        ObserverMap.back("KanWebViewActivity");
    }

    /**
     * 去拼的订单详情
     */
    @JavascriptInterface
    public void toPinOrderDetail(String orderId) {
        ObserverMap.toPinOrderDetail("KanWebViewActivity", orderId);
    }

    /**
     * 去看的订单详情
     */
    @JavascriptInterface
    public void toKanOrderDetail(String orderId) {
        ObserverMap.toKanOrderDetail("KanWebViewActivity", orderId);
    }
}
