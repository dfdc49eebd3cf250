/*
 * Generic wrapper holding a code, a message ms and a payload data of type T.
 */
package com.dralero.wdg.bean;

public class BaseBean<T> {
    private String code;
    private String ms;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMs() {
        return ms;
    }

    public T getData() {
        return data;
    }
}
