/*
 * Holds a string code and a list of DataBean entries, each with orderid, an int sta, ca_money, a
 * long ca, a string status and one DetailBean with pic and name.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class MyKanResponse {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderid;
        /**
         * sta and status are separate fields of different types; the int reads as 0 when absent,
         * the string as null.
         */
        private int sta;
        private String ca_money;
        private long ca;
        private String status;
        /**
         * detail is a single object that may be null, so getDetail().getPic() needs a guard.
         */
        private DetailBean detail;

        public String getOrderid() {
            return orderid;
        }

        public int getSta() {
            return sta;
        }

        public String getCa_money() {
            return ca_money;
        }

        public long getCa() {
            return ca;
        }

        public String getStatus() {
            return status;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {
            private String pic;
            private String name;

            public String getPic() {
                return pic;
            }

            public String getName() {
                return name;
            }
        }
    }
}
