/*
 * Holds a string code and an int data that reads as 0 when absent.
 */
package com.dralero.wdg.bean.response;

public class DaiLiStatusResponse {
    private String code;
    private int data;

    public String getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
