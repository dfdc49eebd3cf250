/*
 * Holds an order id and a yu string, both read-only.
 */
package com.dralero.wdg.bean.zy;

public class CreateIdBean {
    private String orderid;
    private String yu;

    public String getOrderid() {
        return orderid;
    }

    public String getYu() {
        return yu;
    }
}
