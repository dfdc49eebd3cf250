/*
 * Shows a page with an image banner, a four-column category grid and a two-column staggered goods
 * list that pages on load-more. Pull-to-refresh, which initData also calls once, resets page to 1
 * and requests the banner, the categories and the first goods page. Load-more advances page and
 * requests goods only. Each request goes through mApiHelper with an Observer whose onNext acts
 * only on code "200"; subscription, error and completion callbacks do nothing. Taps on a category,
 * a goods item, tv_all or tv_hot open the matching activity.
 */
package com.dralero.wdg.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.TabAdapter;
import com.dralero.wdg.adapter.home.ZyGoodsAdapter;
import com.dralero.wdg.base.BaseFragment;
import com.dralero.wdg.bean.BannerBean;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.zy.GoodsBean;
import com.dralero.wdg.ui.activity.center_zy.ClassifyActivity;
import com.dralero.wdg.ui.activity.center_zy.GoodsDetailActivity;
import com.dralero.wdg.ui.activity.center_zy.ZyCateListActivity;
import com.dralero.wdg.ui.activity.center_zy.ZyHotActivity;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.banner.BannerImageLoader;
import com.dralero.wdg.util.sp.SharePrefUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 自营：轮播图、分类、商品列表
 */
public class ZyFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    private TabAdapter cateAdapter;
    private ZyGoodsAdapter mAdapter;
    /**
     * Goods page to request. onRefresh and onLoadmore change it, and the getList callback reads it
     * when the answer arrives.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_zy;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner auto-plays only while the fragment is started; onStop pauses it.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected void initData() {
        banner.setImageLoader(new BannerImageLoader());
        // With nested scrolling off, each list stops passing nested scroll events to an enclosing
        // scrolling parent.
        recyclerview.setNestedScrollingEnabled(false);
        // Four categories per row.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        cateAdapter = new TabAdapter(R.layout.item_tab);
        recyclerview.setAdapter(cateAdapter);
        recyclerview2.setNestedScrollingEnabled(false);
        // Two vertical columns whose items may differ in height.
        recyclerview2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ZyGoodsAdapter(R.layout.item_goods);
        recyclerview2.setAdapter(mAdapter);
        // Calling onRefresh directly gives the first load the same path as a pull: page 1 plus the
        // banner and the categories.
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        cateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Category rows are BannerBean items; their title and id open the category list,
                // with true as the last argument.
                BannerBean item = cateAdapter.getItem(position);
                ZyCateListActivity.start(mContext, item.getTitle(), item.getId(), true);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.start(mContext, mAdapter.getItem(position).getId());
            }
        });
    }

    @OnClick({R.id.tv_all, R.id.tv_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                ClassifyActivity.start(mContext);
                break;
            case R.id.tv_hot:
                ZyHotActivity.start(mContext);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The spinner closes after a fixed 500 ms delay, not when the requests finish.
        refreshlayout.finishRefresh(500);
        page = 1;
        getBanner();
        getCate();
        getList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadmore(500);
        // The page advances before the request, so the callback sees a page above 1 and appends.
        page++;
        getList();
    }

    private void getBanner() {
        mApiHelper.getZyBanner(new Observer<BaseBean<List<BannerBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<BannerBean>> bean) {
                if ("200".equals(bean.getCode())) {
                    // The banner takes a list of image sources, and only each item's pic is passed
                    // to it.
                    List<Object> list = new ArrayList<>();
                    for (BannerBean b : bean.getData()) {
                        list.add(b.getPic());
                    }
                    banner.setImages(list);
                    // start() runs after setImages so that the banner is rebuilt with the new
                    // images.
                    banner.start();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getCate() {
        mApiHelper.getZyCate(new Observer<BaseBean<List<BannerBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<BannerBean>> bean) {
                if ("200".equals(bean.getCode())) {
                    // setNewData replaces the categories on each refresh instead of appending
                    // them.
                    cateAdapter.setNewData(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getList() {
        // The arguments are the page as text, two empty strings, "0" and the user id, in the order
        // getZyHotList takes them.
        mApiHelper.getZyHotList(page + "", "", "", "0", SharePrefUtils.getUserId(), new Observer<BaseBean<List<GoodsBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<GoodsBean>> bean) {
                if ("200".equals(bean.getCode())) {
                    // The first page replaces the goods list and later pages append. For example,
                    // a refresh followed by two load-mores requests pages 1, 2 and 3.
                    if (page == 1) {
                        mAdapter.setNewData(bean.getData());
                    } else {
                        mAdapter.addData(bean.getData());
                    }
                } else if (page > 1) {
                    ToastUtils.showToast(bean.getMs());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
