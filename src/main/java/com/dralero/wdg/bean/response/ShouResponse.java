/*
 * Reply holder with only a status code and a message.
 */
package com.dralero.wdg.bean.response;

public class ShouResponse {
    private String code;
    private String ms;

    public String getCode() {
        return code;
    }

    public String getMs() {
        return ms;
    }
}
