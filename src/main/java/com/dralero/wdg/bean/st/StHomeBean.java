/*
 * Groups two lists: BannerBean entries under cate and CompanyBean entries under company; either is
 * null when absent.
 */
package com.dralero.wdg.bean.st;

import com.dralero.wdg.bean.BannerBean;

import java.util.List;

public class StHomeBean {
    private List<BannerBean> cate;
    private List<CompanyBean> company;

    public List<BannerBean> getCate() {
        return cate;
    }

    public List<CompanyBean> getCompany() {
        return company;
    }
}
