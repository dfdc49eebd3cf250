/*
 * Holds a string code and a list of DataBean entries with avatar, pic, name, title, hit and
 * content strings.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class HomeVideoBean {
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
        private String pic;
        private String name;
        private String title;
        /**
         * hit is a String, so it must be parsed before comparing; text order would rank "99" above
         * "1200".
         */
        private String hit;
        private String content;

        public String getAvatar() {
            return avatar;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getHit() {
            return hit;
        }

        public String getContent() {
            return content;
        }
    }
}
