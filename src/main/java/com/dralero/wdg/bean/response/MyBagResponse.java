/*
 * Holds a string code and ms plus one DataBean with ru, money and yu, all strings.
 */
package com.dralero.wdg.bean.response;

public class MyBagResponse {
    private String code;
    private String ms;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMs() {
        return ms;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ru;
        /**
         * All three values stay unparsed; any sum or comparison between them needs numeric
         * conversion.
         */
        private String money;
        private String yu;

        public String getRu() {
            return ru;
        }

        public String getMoney() {
            return money;
        }

        public String getYu() {
            return yu;
        }
    }
}
