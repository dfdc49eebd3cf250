/*
 * Models a reply with a string code and ms and one DataBean. DataBean combines mobile, zi, one
 * OrderBean and a list of DetailBean rows, and every level is read-only through getters. OrderBean
 * keeps type and status as ints, so absent values read as 0, while its other fields stay strings
 * that read as null.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class BackOrderResponse {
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
        private String mobile;
        private String zi;
        private OrderBean order;
        private List<DetailBean> detail;

        public String getMobile() {
            return mobile;
        }

        public String getZi() {
            return zi;
        }

        public OrderBean getOrder() {
            return order;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class OrderBean {
            /**
             * type and status are ints compared against values defined outside this class; 0 is
             * also what an absent field yields.
             */
            private int type;
            private int status;
            private String dsn;
            /**
             * addtime is a String here, unlike the long addtime in AplyBackResponse, so date
             * handling differs between the two types.
             */
            private String addtime;
            private String account;
            private String reason;
            private String remark;
            /**
             * pic is returned as the stored list reference, so it may be null or empty and any
             * change through it alters this bean.
             */
            private List<String> pic;
            private String yun;
            private String back_dsn;
            private String refuse;

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getDsn() {
                return dsn;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getAccount() {
                return account;
            }

            public String getReason() {
                return reason;
            }

            public String getRemark() {
                return remark;
            }

            public List<String> getPic() {
                return pic;
            }

            public String getYun() {
                return yun;
            }

            public String getBack_dsn() {
                return back_dsn;
            }

            public String getRefuse() {
                return refuse;
            }
        }

        /**
         * Each row keeps num and account as strings; no totals are derived here, so any sum over
         * the list is left to callers.
         */
        public static class DetailBean {
            private String pic;
            private String product_name;
            private String rule_name;
            private String account;
            private String num;

            public String getPic() {
                return pic;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getRule_name() {
                return rule_name;
            }

            public String getAccount() {
                return account;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
