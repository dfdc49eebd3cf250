/*
 * Reply with a status code and a list of entries that mix strings with an int sta and a long
 * addtime.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class ShouYiDetailResponse {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String name;
        private String style;
        /**
         * Primitive, so it stays 0 when absent and can't signal a missing value the way a null
         * String can.
         */
        private int sta;
        private String num;
        private String desr;
        /**
         * Held as a long rather than a string, so callers can do arithmetic on it directly.
         */
        private long addtime;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getStyle() {
            return style;
        }

        public int getSta() {
            return sta;
        }

        public String getNum() {
            return num;
        }

        public String getDesr() {
            return desr;
        }

        public long getAddtime() {
            return addtime;
        }
    }
}
