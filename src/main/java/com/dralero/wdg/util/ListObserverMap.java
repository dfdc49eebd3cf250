/*
 * Keeps a static map from page name to an observer with ping, pay and cancel callbacks, so other
 * code can reach a page by name without holding a reference to it. A page registers with reg and
 * is dropped with remove. Each notify method does nothing before the first reg or when the name is
 * unknown.
 */
package com.dralero.wdg.util;

import java.util.HashMap;

/**
 * 观察者模式
 */

public class ListObserverMap {

    /**
     * Created on the first reg or remove and null until then; it is a plain HashMap with no
     * locking.
     */
    private static HashMap<String, IListDataChangeObserver> pageHashMap;

    /**
     * 注册
     *
     * @param pageName              fragment 名称
     * @param iPageDataChangeObserver 页面数据接注册接口
     */
    public static void reg(String pageName, IListDataChangeObserver iPageDataChangeObserver) {
        if (pageHashMap == null) {
            pageHashMap = new HashMap<>();
        }

        if (pageHashMap.containsValue(iPageDataChangeObserver)) {
            pageHashMap.remove(pageName);
        }
        // put replaces whatever observer was under pageName; an observer registered under two
        // different names stays under both.
        pageHashMap.put(pageName, iPageDataChangeObserver);
    }

    /**
     * 通知指定页面刷新数据
     */
    public static void notify(String pageName) {
        if (pageHashMap == null) {
            return;
        }
        if (pageHashMap.containsKey(pageName)) {
            pageHashMap.get(pageName).ping();
        }
    }

    /**
     * 通知指定页面刷新数据
     */
    public static void notifyPing(String pageName) {
        // Does the same as notify: both call ping on the named observer.
        if (pageHashMap == null) {
            return;
        }
        if (pageHashMap.containsKey(pageName)) {
            pageHashMap.get(pageName).ping();
        }
    }

    /**
     * 通知指定页面支付
     */
    public static void pay(String pageName) {
        if (pageHashMap == null) {
            return;
        }
        if (pageHashMap.containsKey(pageName)) {
            pageHashMap.get(pageName).pay();
        }
    }


    /**
     * 通知指定页面取消
     */
    public static void cancel(String pageName) {
        if (pageHashMap == null) {
            return;
        }
        if (pageHashMap.containsKey(pageName)) {
            pageHashMap.get(pageName).cancel();
        }
    }

    /**
     * fragment 删除
     *
     * @param pageName fragment名称
     */
    public static void remove(String pageName) {
        if (pageHashMap == null) {
            pageHashMap = new HashMap<>();
        }
        pageHashMap.remove(pageName);
    }

    public interface IListDataChangeObserver {
        void ping();
        void pay();
        void cancel();
    }
}
