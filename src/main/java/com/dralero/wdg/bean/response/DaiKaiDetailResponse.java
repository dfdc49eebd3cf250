/*
 * Holds a string code and one DataBean with a long addtime, title and content; addtime reads as 0
 * when absent, while title and content read as null.
 */
package com.dralero.wdg.bean.response;

public class DaiKaiDetailResponse {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long addtime;
        private String title;
        private String content;

        public long getAddtime() {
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
