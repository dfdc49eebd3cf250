/*
 * Holds a string code and ms plus one DataBean whose six fields y_now_month, now_today,
 * last_month, fen, tuan and dai are all strings.
 */
package com.dralero.wdg.bean.response;

public class MyShouYiResponse {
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
        private String y_now_month;
        private String now_today;
        private String last_month;
        /**
         * None of these values is summed or derived here; totals across fen, tuan and dai must be
         * parsed and added by callers.
         */
        private String fen;
        private String tuan;
        private String dai;

        public String getY_now_month() {
            return y_now_month;
        }

        public String getNow_today() {
            return now_today;
        }

        public String getLast_month() {
            return last_month;
        }

        public String getFen() {
            return fen;
        }

        public String getTuan() {
            return tuan;
        }

        public String getDai() {
            return dai;
        }
    }
}
