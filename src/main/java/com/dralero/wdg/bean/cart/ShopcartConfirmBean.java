/*
 * Pairs an AddressBean with a list of GoodsBean and two strings, yun and total, read through
 * getters only.
 */
package com.dralero.wdg.bean.cart;

import com.dralero.wdg.bean.AddressBean;
import com.dralero.wdg.bean.zy.GoodsBean;

import java.util.List;

public class ShopcartConfirmBean {
    private AddressBean address;
    private List<GoodsBean> goods;
    private String yun;
    private String total;

    public AddressBean getAddress() {
        return address;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public String getYun() {
        return yun;
    }

    public String getTotal() {
        return total;
    }
}
