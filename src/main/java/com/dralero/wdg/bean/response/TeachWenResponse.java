/*
 * Reply with a status code and a list of posts, each with avatar, name, add time, title and
 * content strings.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class TeachWenResponse {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * List entry; any key missing from an entry leaves that field null, so callers check before
     * use.
     */
    public static class DataBean {
        private String avatar;
        private String name;
        private String addtime;
        private String title;
        private String content;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
