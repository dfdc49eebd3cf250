/*
 * Pairs an AddressBean with one GoodsBean; either getter returns null when that part is absent.
 */
package com.dralero.wdg.bean.zy;

import com.dralero.wdg.bean.AddressBean;

public class ZyConfirmBean {
    private AddressBean address;
    private GoodsBean goods;

    public AddressBean getAddress() {
        return address;
    }

    public GoodsBean getGoods() {
        return goods;
    }
}
