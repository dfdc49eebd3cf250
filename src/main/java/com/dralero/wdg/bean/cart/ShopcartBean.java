/*
 * One goods line: uid, carid, productid and detailid, name, pic, rule_name, the prices l_price and
 * price as strings, an int num and a select flag. num and select have setters, so they can change
 * in place. ZyOrderInnerAdapter shows l_price as the price and price as the struck old price.
 */
package com.dralero.wdg.bean.cart;

public class ShopcartBean {
    private String uid;
    private String carid;
    /**
     * An int, so the adapters prefix it with "x" when showing it.
     */
    private int num;
    private String rule_name;
    private String pic;
    private String l_price;
    private String price;
    private String name;
    /**
     * False until setSelect is called.
     */
    private boolean select;
    private String productid;
    private String detailid;

    public String getUid() {
        return uid;
    }

    public String getCarid() {
        return carid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getRule_name() {
        return rule_name;
    }

    public String getPic() {
        return pic;
    }

    public String getL_price() {
        return l_price;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getProductid() {
        return productid;
    }

    public String getDetailid() {
        return detailid;
    }
}
