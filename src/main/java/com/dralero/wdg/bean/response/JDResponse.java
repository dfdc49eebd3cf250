/*
 * Holds a string code and a list of DataBean entries, each with goods_id, goods_name, goods_img,
 * goods_price, discount_price, discount_link and zhuan as strings.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class JDResponse {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goods_id;
        private String goods_name;
        private String goods_img;
        private String goods_price;
        /**
         * goods_price and discount_price are separate unparsed strings; a difference such as 20
         * minus 15 giving 5 has to be computed by callers after parsing both.
         */
        private String discount_price;
        private String discount_link;
        private String zhuan;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getDiscount_link() {
            return discount_link;
        }

        public String getZhuan() {
            return zhuan;
        }
    }
}
