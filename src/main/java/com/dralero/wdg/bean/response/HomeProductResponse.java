/*
 * Holds a string code and a list of DataBean entries, each with num_iid, pict_url, title,
 * zk_final_price, discount and zhuan, all as strings.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class HomeProductResponse {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String num_iid;
        private String pict_url;
        private String title;
        /**
         * zk_final_price and discount stay unparsed, so a price such as "12.5" must go through
         * Double.parseDouble or BigDecimal before any math.
         */
        private String zk_final_price;
        private String discount;
        private String zhuan;

        public String getNum_iid() {
            return num_iid;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getTitle() {
            return title;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getZhuan() {
            return zhuan;
        }
    }
}
