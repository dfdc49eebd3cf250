/*
 * Holds one product entry of id, name, price, sold and picture, all strings, so numeric use needs
 * parsing by the caller.
 */
package com.dralero.wdg.bean.st;

public class StProductBean {
    private String id;
    private String name;
    private String price;
    private String sold;
    private String pic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getSold() {
        return sold;
    }

    public String getPic() {
        return pic;
    }
}
