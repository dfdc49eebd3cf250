/*
 * Models a nested reply: a string code and one DataBean, which carries account, dsn, two long
 * timestamps and a list of DetailBean rows. Only the innermost DetailBean has setters, so it is
 * the one level a caller can edit after the object is built.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class AplyBackResponse {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String account;
        /**
         * addtime and paytime are primitive longs, so an absent value reads as 0 and cannot be
         * told apart from a real zero.
         */
        private long addtime;
        private String dsn;
        private long paytime;
        /**
         * getDetail returns this list itself, not a copy, so edits made through DetailBean setters
         * on its elements are seen by every holder of this DataBean.
         */
        private List<DetailBean> detail;

        public String getAccount() {
            return account;
        }

        public long getAddtime() {
            return addtime;
        }

        public String getDsn() {
            return dsn;
        }

        public long getPaytime() {
            return paytime;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean {
            private String pic;
            private String product_name;
            private String rule_name;
            /**
             * price and num are strings; any arithmetic such as price times num needs parsing
             * first and fails on null or non-numeric text.
             */
            private String price;
            private String num;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getRule_name() {
                return rule_name;
            }

            public void setRule_name(String rule_name) {
                this.rule_name = rule_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
