/*
 * Reply with a status code, a message and a single data string, read through getters only.
 */
package com.dralero.wdg.bean.response;

public class StPayResponse {
    private String code;
    private String ms;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMs() {
        return ms;
    }

    public String getData() {
        return data;
    }
}
