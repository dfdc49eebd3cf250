/*
 * Holds a string code and a list of DataBean entries with price, company, endtime, limit and
 * companyid, every one a string.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class CouponListResponse {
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
         * endtime is a String here, while CouponResponse keeps endtime as a long, so code moving
         * data between the two types must convert it.
         */
        private String endtime;
        private String limit;
        private String companyid;

        public String getPrice() {
            return price;
        }

        public String getCompany() {
            return company;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getLimit() {
            return limit;
        }

        public String getCompanyid() {
            return companyid;
        }
    }
}
