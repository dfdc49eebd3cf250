/*
 * Holds only a string code and ms, readable through getters.
 */
package com.dralero.wdg.bean.response;

public class AplyBackRequestResponse {
    private String code;
    private String ms;

    public String getCode() {
        return code;
    }

    public String getMs() {
        return ms;
    }
}
