/*
 * Holds a string code and a plain list of strings as data.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class JDTypeResponse {
    private String code;
    private List<String> data;

    public String getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
