/*
 * Reply with a status code and a url string, exposed read-only.
 */
package com.dralero.wdg.bean.response;

public class ShareCodeResponse {
    private String code;
    private String url;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
