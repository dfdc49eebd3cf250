/*
 * Holds num and money as strings plus a list of DiscussBean; with no setters or constructor, every
 * field keeps null unless set by reflection.
 */
package com.dralero.wdg.bean.home;

import com.dralero.wdg.bean.DiscussBean;

import java.util.List;

public class InviteBean {
    private String num;
    private String money;
    private List<DiscussBean> list;

    public String getNum() {
        return num;
    }

    public String getMoney() {
        return money;
    }

    public List<DiscussBean> getList() {
        return list;
    }
}
