/*
 * Keeps one shared registry of PayResultListener objects and broadcasts each payment outcome to
 * all of them: screens call addListener and removeListener, and whoever learns the result calls
 * addSuccess, addError or addCancel, which notify in registration order.
 */
package com.dralero.wdg.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands payment outcomes to every screen that registered for them.
 */
public class PayListenerUtils {

    private static PayListenerUtils instance;
    private final List<PayResultListener> mListeners = new ArrayList<>();

    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        // Duplicates are judged by equals, so registering the same listener twice still yields one
        // callback per outcome.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        mListeners.remove(listener);
    }

    public void addSuccess() {
        // Iterating over a copy lets a listener remove itself inside its callback without a
        // ConcurrentModificationException.
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPaySuccess();
        }
    }

    public void addError() {
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPayError();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPayCancel();
        }
    }
}
