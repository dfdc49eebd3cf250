/*
 * Holds a string code and a list of DataBean entries, each carrying type, create_time and content
 * as raw strings.
 */
package com.dralero.wdg.bean.home;

import java.util.List;

public class MessageBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry of the data list; create_time is a String, so any date parsing or ordering is left
     * to the caller.
     */
    public static class DataBean {
        private String type;
        private String create_time;
        private String content;

        public String getType() {
            return type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }
    }
}
