/*
 * Models a reply with a string code and one DataBean holding count, total, count1, count2 and a
 * list of ListBean rows with avatar, nickname, contribute and create_time.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class MyFenSiResponse {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The four counters are stored strings, not computed from the list, so nothing here ties
         * them to getList().size() or to each other.
         */
        private String count;
        private String total;
        private String count1;
        private String count2;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public String getTotal() {
            return total;
        }

        public String getCount1() {
            return count1;
        }

        public String getCount2() {
            return count2;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String avatar;
            private String nickname;
            /**
             * contribute is a String; summing it over rows needs parsing, and a null value would
             * make that parse fail.
             */
            private String contribute;
            private String create_time;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContribute() {
                return contribute;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
