/*
 * Wraps a single int code set by the constructor; no setter exists to change it afterwards.
 */
package com.dralero.wdg.bean.event;

public class CommentEvent {
    private int code;

    public CommentEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
