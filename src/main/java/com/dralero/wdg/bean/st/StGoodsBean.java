/*
 * Holds one goods entry: name, price, picture and company id as strings, plus store as an int that
 * reads 0 when absent.
 */
package com.dralero.wdg.bean.st;

public class StGoodsBean {
    private String name;
    private String price;
    private int store;
    private String pic;
    private String companyid;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getStore() {
        return store;
    }

    public String getPic() {
        return pic;
    }

    public String getCompanyid() {
        return companyid;
    }
}
