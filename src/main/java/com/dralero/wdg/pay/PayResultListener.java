package com.dralero.wdg.pay;

/**
 * The outcome of a payment.
 */
public interface PayResultListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
