/*
 * Holds a string code and a list of DataBean entries, each with productid, pic, name, l_price and
 * price as strings.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class CollectProductResponse {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String productid;
        private String pic;
        private String name;
        /**
         * l_price and price are both kept unparsed; comparing them needs numeric conversion first.
         */
        private String l_price;
        private String price;

        public String getProductid() {
            return productid;
        }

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
    }
}
