/*
 * Bundles a CompanyDetailBean with lists of DiscussBean and StProductBean entries; StProductBean
 * is not Parcelable, so the product list can't go into a Parcel as is.
 */
package com.dralero.wdg.bean.st;

import com.dralero.wdg.bean.DiscussBean;

import java.util.List;

public class StShopDetailBean {
    private CompanyDetailBean company;
    private List<DiscussBean> discuss;
    private List<StProductBean> product;

    public CompanyDetailBean getCompany() {
        return company;
    }

    public List<DiscussBean> getDiscuss() {
        return discuss;
    }

    public List<StProductBean> getProduct() {
        return product;
    }
}
