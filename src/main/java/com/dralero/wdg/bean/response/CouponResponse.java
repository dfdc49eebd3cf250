/*
 * Holds a string code and a list of DataBean entries that mix string fields with a long endtime
 * and an int quan_id.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class CouponResponse {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String price;
        private String company;
        /**
         * As primitives, endtime and quan_id read as 0 when absent, so 0 cannot be told apart from
         * a missing value.
         */
        private long endtime;
        private String limit;
        private int quan_id;

        public String getPrice() {
            return price;
        }

        public String getCompany() {
            return company;
        }

        public long getEndtime() {
            return endtime;
        }

        public String getLimit() {
            return limit;
        }

        public int getQuan_id() {
            return quan_id;
        }
    }
}
