/*
 * Models a reply with a string code and one DataBean holding count, yu and a list of ListBean
 * rows. Each row carries avatar, username, levle, pic, product_name, num, order_status and l_price
 * as strings, and the bean does no formatting or conversion.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class FenOrderResponse {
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
         * count is stored as given, not computed from list, so nothing here keeps it equal to
         * getList().size().
         */
        private String count;
        private String yu;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public String getYu() {
            return yu;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String avatar;
            private String username;
            private String levle;
            private String pic;
            private String product_name;
            private String num;
            /**
             * order_status is a String, so comparisons must use equals on text rather than int
             * comparison.
             */
            private String order_status;
            private String l_price;

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public String getLevle() {
                return levle;
            }

            public String getPic() {
                return pic;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getNum() {
                return num;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getL_price() {
                return l_price;
            }
        }
    }
}
