/*
 * Holds a mobile string, one GoodsBean and a list of DiscussBean2 entries; the wrapper itself is
 * not Parcelable, though its GoodsBean part is.
 */
package com.dralero.wdg.bean.zy;

import com.dralero.wdg.bean.DiscussBean2;

import java.util.List;

public class ZyGoodsBean {
    private String mobile;
    private GoodsBean goods;
    private List<DiscussBean2> discuss;

    public String getMobile() {
        return mobile;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public List<DiscussBean2> getDiscuss() {
        return discuss;
    }
}
