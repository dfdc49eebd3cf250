/*
 * Models a detailed reply: a string code and ms plus one DataBean bundling an OrderBean, one
 * DetailBean, an AddressBean and a mobile string. Every level is read-only, with getters and no
 * setters or constructors. OrderBean mixes the int fields o_status and istuan with string fields,
 * including a separate status string, and DetailBean keeps its own int status.
 */
package com.dralero.wdg.bean.response;

import com.dralero.wdg.bean.AddressBean;

public class PinDetailResponse {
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
        private OrderBean order;
        private DetailBean detail;
        /**
         * address, like order and detail, is a nested object that reads as null when absent, so
         * chained calls need a guard.
         */
        private AddressBean address;
        private String mobile;

        public OrderBean getOrder() {
            return order;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public AddressBean getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public static class OrderBean {
            private String orderid;
            /**
             * o_status is an int while status below is a String; they are distinct fields, and an
             * absent o_status reads as 0.
             */
            private int o_status;
            private String status;
            /**
             * istuan is an int, so callers test it by value; an absent value reads as 0.
             */
            private int istuan;
            private String ca_num;
            private String account;
            private String yun;
            private String dsn;
            /**
             * addtime and paytime are strings here, not longs as in some other responses, so any
             * time arithmetic needs parsing first.
             */
            private String addtime;
            private String paytime;
            private String tuanid;
            /**
             * kd_no and kd_type are strings that read as null when absent.
             */
            private String kd_no;
            private String kd_type;

            public String getOrderid() {
                return orderid;
            }

            public int getO_status() {
                return o_status;
            }

            public String getStatus() {
                return status;
            }

            public int getIstuan() {
                return istuan;
            }

            public String getCa_num() {
                return ca_num;
            }

            public String getAccount() {
                return account;
            }

            public String getYun() {
                return yun;
            }

            public String getDsn() {
                return dsn;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getPaytime() {
                return paytime;
            }

            public String getTuanid() {
                return tuanid;
            }

            public String getKd_no() {
                return kd_no;
            }

            public String getKd_type() {
                return kd_type;
            }
        }

        public static class DetailBean {
            /**
             * This status belongs to the detail row and is independent of the order's o_status and
             * status.
             */
            private int status;
            private String productid;
            private String pic;
            private String product_name;
            private String rule_name;
            private String l_price;
            private String num;

            public int getStatus() {
                return status;
            }

            public String getProductid() {
                return productid;
            }

            public String getPic() {
                return pic;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getRule_name() {
                return rule_name;
            }

            public String getL_price() {
                return l_price;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
