/*
 * Reply carrying a status code and a list of entries, each with a description, a number and an add
 * time, all kept as strings.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class ScoreDetailResponse {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Number and time are strings, so callers parse them when needed.
     */
    public static class DataBean {
        private String desc;
        private String num;
        private String addtime;

        public String getDesc() {
            return desc;
        }

        public String getNum() {
            return num;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
