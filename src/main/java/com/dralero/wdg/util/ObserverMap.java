/*
 * Keeps a static registry from page name to an IPageDataChangeObserver and dispatches refresh,
 * share, pay, back and order-detail requests to the page registered under a given name. Pages
 * register with reg and leave with remove, while callers such as the script bridge name the target
 * page by string. Each dispatch returns quietly when nothing has registered yet or the name is
 * absent, so a request for a page that is not registered is simply lost. Only notifyAllPage
 * reaches more than one page.
 */
package com.dralero.wdg.util;

import java.util.HashMap;
import java.util.Set;

/**
 * 观察者模式
 */

public class ObserverMap {

    /**
     * One observer per name; a later reg under the same name wins.
     */
    private static HashMap<String, IPageDataChangeObserver> pageHashMap;

    /**
     * 注册
     *
     * @param pagename              fragment 名称
     * @param iPageDataChangeObserve 页面数据接注册接口
     */
    public static void reg(String pagename, IPageDataChangeObserver iPageDataChangeObserve) {
        if (pageHashMap == null) {
            pageHashMap = new HashMap<>();
        }

        if (pageHashMap.containsValue(iPageDataChangeObserve)) {
            pageHashMap.remove(pagename);
        }
        // An observer registered under two names is kept under both.
        pageHashMap.put(pagename, iPageDataChangeObserve);
    }

    /**
     * 通知所有注册页面刷新数据
     */
    public static void notifyAllPage() {
        if (pageHashMap == null) {
            return;
        }
        // Visits every registered name in HashMap order, which is unspecified, and calls change on
        // each.
        Set<String> strings = pageHashMap.keySet();
        for (String key : strings) {
            pageHashMap.get(key).change();
        }
    }

    /**
     * 通知指定页面刷新数据
     */
    public static void notify(String pagename) {
        if (pageHashMap == null) {
            return;
        }
        if (pageHashMap.containsKey(pagename)) {
            pageHashMap.get(pagename).change();
        }
    }

    /**
     * 通知指定页面分享
     */
    public static void notify(String pagename, String gid, String path) {
        // Overload of notify whose two strings are passed unchanged to share.
        if (pageHashMap == null) {
            return;
        }
        if (pageHashMap.containsKey(pagename)) {
            pageHashMap.get(pagename).share(gid, path);
        }
    }

    /**
     * 通知指定页面分享
     */
    public static void notify2(String pagename, String gid, String path) {
        // Same as the three-argument notify but calls share2, so a page can handle the two share
        // requests differently.
        if (pageHashMap == null) {
            return;
        }
        if (pageHashMap.containsKey(pagename)) {
            pageHashMap.get(pagename).share2(gid, path);
        }
    }

    /**
     * 通知指定页面支付
     */
    public static void pay(String pagename, String orderno, String description, int money, String title) {
        if (pageHashMap == null) {
            return;
        }
        if (pageHashMap.containsKey(pagename)) {
            pageHashMap.get(pagename).pay(orderno, description, money, title);
        }
    }


    /**
     * 通知指定页面返回
     */
    public static void back(String pagename) {
        if (pageHashMap == null) {
            return;
        }
        if (pageHashMap.containsKey(pagename)) {
            pageHashMap.get(pagename).back();
        }
    }

    /**
     * 通知指定页面去看的订单详情
     */
    public static void toKanOrderDetail(String pagename, String orderId) {
        if (pageHashMap == null) {
            return;
        }
        if (pageHashMap.containsKey(pagename)) {
            pageHashMap.get(pagename).toKanOrderDetail(orderId);
        }
    }

    /**
     * 通知指定页面去拼的订单详情
     */
    public static void toPinOrderDetail(String pagename, String orderId) {
        if (pageHashMap == null) {
            return;
        }
        if (pageHashMap.containsKey(pagename)) {
            pageHashMap.get(pagename).toPinOrderDetail(orderId);
        }
    }

    /**
     * fragment 删除
     *
     * @param pagename fragment名称
     */
    public static void remove(String pagename) {
        if (pageHashMap == null) {
            // After a remove before any reg, the map exists but is empty, so later dispatches pass
            // the null check and find no name.
            pageHashMap = new HashMap<>();
        }
        pageHashMap.remove(pagename);
    }

    public static void notifyPay(String pagename) {
    }

    public interface IPageDataChangeObserver {
        void change();
        void share(String gid, String path);
        void share2(String gid, String path);
        void pay(String orderno, String description, int money, String title);
        void back();
        void toKanOrderDetail(String orderId);
        void toPinOrderDetail(String orderId);
    }
}
