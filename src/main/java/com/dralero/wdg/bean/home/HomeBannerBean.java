/*
 * Groups two BannerBean lists, banner and news, behind getters only; with no constructor or
 * setter, each stays null unless filled reflectively, so callers should null-check.
 */
package com.dralero.wdg.bean.home;

import com.dralero.wdg.bean.BannerBean;

import java.util.List;

public class HomeBannerBean {
    private List<BannerBean> banner;
    private List<BannerBean> news;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<BannerBean> getNews() {
        return news;
    }
}
