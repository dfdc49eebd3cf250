/*
 * Data with info and a shop list. Info holds score, day and issign as strings. Each shop entry
 * holds a goodsid, name, score and pic. All fields are read through getters only.
 */
package com.dralero.wdg.bean;

import java.util.List;

public class MyJfBean {
    private InfoBean info;
    private List<ShopBean> shop;

    public InfoBean getInfo() {
        return info;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    public static class InfoBean {
        private String score;
        private String day;
        private String issign;

        public String getScore() {
            return score;
        }

        public String getDay() {
            return day;
        }

        public String getIssign() {
            return issign;
        }
    }

    /**
     * One entry of the shop list.
     */
    public static class ShopBean {
        private String goodsid;
        private String name;
        private String score;
        private String pic;

        public String getGoodsid() {
            return goodsid;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public String getPic() {
            return pic;
        }
    }
}
