/*
 * Holds a string code and ms plus a list of DataBean entries described by companyid, name, price,
 * distance, grade, sold and pic.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class CollectStoreResponse {
    private String code;
    private String ms;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMs() {
        return ms;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String companyid;
        private String name;
        private String price;
        /**
         * distance, grade and sold are strings, so sorting them as text would put "10" before "9";
         * parse them to numbers before ordering.
         */
        private String distance;
        private String grade;
        private String sold;
        private String pic;

        public String getCompanyid() {
            return companyid;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getDistance() {
            return distance;
        }

        public String getGrade() {
            return grade;
        }

        public String getSold() {
            return sold;
        }

        public String getPic() {
            return pic;
        }
    }
}
