/*
 * Holds a string code and a list of DataBean entries; each DataBean and its DetailBean rows
 * implement Serializable, so one entry can be written with Java serialization, while
 * PinOrderResponse itself does not.
 */
package com.dralero.wdg.bean.response;

import java.io.Serializable;
import java.util.List;

public class PinOrderResponse {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so the default one derives from the class structure; adding
     * or removing a field makes previously serialized instances fail to deserialize.
     */
    public static class DataBean implements Serializable {
        private String orderid;
        private String dsn;
        private int status;
        private int istuan;
        private String ca_num;
        /**
         * ca_time is a long that reads as 0 when absent, while ca_num beside it is a String.
         */
        private long ca_time;
        private String tuanid;
        private String total_num;
        private String account;
        /**
         * Serializing a DataBean also writes this list, which works only if the runtime list
         * object is itself serializable, such as an ArrayList; a null list is written as null.
         */
        private List<DetailBean> detail;

        public String getOrderid() {
            return orderid;
        }

        public String getDsn() {
            return dsn;
        }

        public int getStatus() {
            return status;
        }

        public int getIstuan() {
            return istuan;
        }

        public String getCa_num() {
            return ca_num;
        }

        public long getCa_time() {
            return ca_time;
        }

        public String getTuanid() {
            return tuanid;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getAccount() {
            return account;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean implements Serializable {
            private String pic;
            private String name;
            private String l_price;
            private String price;
            private String num;

            public String getPic() {
                return pic;
            }

            public String getName() {
                return name;
            }

            public String getL_price() {
                return l_price;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
