/*
 * Reply with a status code and a list of order entries; each entry has an id, names, a picture, a
 * price, a count, an int status, a discuss string and company and product ids.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class StOrderResponse {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * This entry has setters for name, pic, price, num and discuss, so code holding it may
     * overwrite those five after reading; id, productName, status, companyid and productid keep
     * the values that were read.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String productName;
        private String pic;
        private String price;
        private String num;
        /**
         * An int, so an absent status reads as 0 and can't be told apart from a real 0.
         */
        private int status;
        private String discuss;
        private String companyid;
        private String productid;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProductName() {
            return productName;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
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

        public int getStatus() {
            return status;
        }

        public String getDiscuss() {
            return discuss;
        }

        public void setDiscuss(String discuss) {
            this.discuss = discuss;
        }

        public String getCompanyid() {
            return companyid;
        }

        public String getProductid() {
            return productid;
        }
    }
}
