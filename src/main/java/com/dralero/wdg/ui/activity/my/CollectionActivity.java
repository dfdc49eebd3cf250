/*
 * Shows the user's saved items in two tabs, products and stores, each in its own swipe-menu list
 * under one refresh layout. initData sets up both lists and loads the first product page; tab
 * clicks, pull-to-refresh and load-more all share the page counter and the isProductSelected flag,
 * which choose the endpoint and whether a reply replaces or extends the list. Deleting a row
 * removes it from its adapter at once and then sends the cancel request; tapping a row opens its
 * detail screen. Both list requests call reset() so the refresh layout's spinners stop.
 */
package com.dralero.wdg.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.my.CollectGoodsAdapter;
import com.dralero.wdg.adapter.my.CollectShopAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.response.CollectProductResponse;
import com.dralero.wdg.bean.response.CollectShopResponse;
import com.dralero.wdg.bean.response.CollectStoreResponse;
import com.dralero.wdg.ui.activity.center_st.StShopDetailActivity;
import com.dralero.wdg.ui.activity.center_zy.GoodsDetailActivity;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.transform.DividerGridItemDecoration;
import com.dralero.wdg.widget.SlideRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.Call;

/**
 * 收藏
 */
public class CollectionActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_shop)
    TextView tvShop;

    @BindView(R.id.recyclerview)
    SlideRecyclerView recyclerview;
    @BindView(R.id.recyclerview2)
    SlideRecyclerView recyclerview2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    /**
     * goodsAdapter feeds recyclerview (products) and shopAdapter feeds recyclerview2 (stores).
     */
    private CollectGoodsAdapter goodsAdapter;
    private CollectShopAdapter shopAdapter;

    /**
     * One-based page sent to the server. Page 1 replaces the list and updates the status view; any
     * higher page appends. Both tabs share it, which is why each tab switch sets it back to 1.
     */
    private int page = 1;
    /**
     * Chooses which list onRefresh and onLoadmore reload; starts true to match the products tab
     * that initData selects.
     */
    private boolean isProductSelected = true;

    /**
     * Opens the screen with no extras; it loads its own data from the saved user id.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CollectionActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("我的收藏");
        // The products tab starts selected, matching isProductSelected and the product load at the
        // end of this method.
        tvGoods.setSelected(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new CollectGoodsAdapter(R.layout.item_collect_goods);
        recyclerview.setAdapter(goodsAdapter);
        recyclerview.addItemDecoration(new DividerGridItemDecoration(this, 2, R.color.colorBackground));

        recyclerview2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shopAdapter = new CollectShopAdapter(R.layout.item_collect_shop);
        recyclerview2.setAdapter(shopAdapter);
        recyclerview2.addItemDecoration(new DividerGridItemDecoration(this, 2, R.color.colorBackground));
        // Only products load here; the store list stays empty until its tab is tapped.
        getCollectProductList();
    }

    @Override
    protected void setListener() {
        //删除收藏商品
        goodsAdapter.setOnDeleteClickListener(new CollectGoodsAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                //关闭
                recyclerview.closeMenu();
                //删除条目
                CollectProductResponse.DataBean bean = goodsAdapter.getItem(position);
                // The row is removed before the request is sent, without waiting for the server's
                // answer.
                goodsAdapter.remove(position);
                cancelGoods(bean.getProductid() + "");
            }
        });
        //删除收藏门店
        shopAdapter.setOnDeleteClickListener(new CollectShopAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                //关闭
                recyclerview2.closeMenu();
                //删除门店
                CollectStoreResponse.DataBean bean = shopAdapter.getItem(position);
                shopAdapter.remove(position);
                // Sends the store's companyid, with the user id, through collectShop.
                collectShop(bean.getCompanyid() + "");
            }
        });
        //商品跳转详情
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener gets the raw BaseQuickAdapter, so it is cast back to read the typed
                // item; the numeric id becomes a string by concatenation.
                CollectProductResponse.DataBean bean = ((CollectGoodsAdapter)adapter).getItem(position);
                GoodsDetailActivity.start(mContext,bean.getProductid()+"");
            }
        });
        //门店跳转详情
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectStoreResponse.DataBean bean = ((CollectShopAdapter)adapter).getItem(position);
                StShopDetailActivity.start(mContext,bean.getCompanyid()+"");
            }
        });
        // This activity handles both gestures: onRefresh reloads page 1 and onLoadmore fetches the
        // next page.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @OnClick({R.id.title_finish, R.id.tv_goods, R.id.tv_shop})
    public void onViewClicked(View view) {
        // Each tab click swaps selection and visibility, resets page to 1 and reloads that tab
        // from the server, even if it was already loaded.
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_goods:
                isProductSelected = true;
                tvShop.setSelected(false);
                tvGoods.setSelected(true);
                recyclerview.setVisibility(View.VISIBLE);
                recyclerview2.setVisibility(View.GONE);
                page = 1;
                getCollectProductList();
                break;
            case R.id.tv_shop:
                isProductSelected = false;
                tvGoods.setSelected(false);
                tvShop.setSelected(true);
                recyclerview.setVisibility(View.GONE);
                recyclerview2.setVisibility(View.VISIBLE);
                page = 1;
                getCollectStoreList();
                break;
        }
    }

    /**
     * finishRefresh runs only while a refresh is active, but finishLoadmore is always called, so
     * whichever gesture started the request, its spinner stops.
     */
    private void reset() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }

    //获取搜藏产品列表
    private void getCollectProductList() {
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/own/souList")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call changes nothing on screen; any other failure shows the error
                // view.
                if (!call.isCanceled()) {
                    multStatusView.showError();
                    reset();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // reset() runs before parsing, so the spinners stop even when the body cannot be
                // parsed and the method returns early.
                reset();
                if (response != null) {
                    CollectProductResponse bean = JsonUtils.parseByGson(response, CollectProductResponse.class);
                    if (bean == null) return;
                    // The code is compared as the string "200"; any other code leaves the list as
                    // it was.
                    if ("200".equals(bean.getCode())) {
                        List<CollectProductResponse.DataBean> data = bean.getData();
                        // For example, page 1 with no items shows the empty view and clears the
                        // list, while page 3 adds its items after the rows already shown.
                        if (1 == page) {
                            if (data.isEmpty()) {
                                multStatusView.showEmpty();
                            } else {
                                multStatusView.showContent();
                            }
                            goodsAdapter.setNewData(data);
                        } else {
                            goodsAdapter.addData(data);
                        }
                    }
                } else {
                    multStatusView.showError();
                }
            }
        });
    }

    //获取搜藏门店列表
    private void getCollectStoreList() {
        // Same paging as the product list, plus the saved latitude and longitude.
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/company/souList")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", page + "")
                .addParams("lat", SharePrefUtils.getLatitude())
                .addParams("lng", SharePrefUtils.getLongitude())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    reset();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                reset();
                if (response != null) {
                    CollectStoreResponse bean = JsonUtils.parseByGson(response, CollectStoreResponse.class);
                    if (bean == null) return;
                    if ("200".equals(bean.getCode())) {
                        List<CollectStoreResponse.DataBean> data = bean.getData();
                        if (1 == page) {
                            if (data.isEmpty()) {
                                multStatusView.showEmpty();
                            } else {
                                multStatusView.showContent();
                            }
                            shopAdapter.setNewData(data);
                        } else {
                            shopAdapter.addData(data);
                        }
                    } else {
                        // On a non-200 code, page 1 shows the empty view while later pages keep
                        // their rows; in both cases the server message is toasted.
                        if (page == 1)
                            multStatusView.showEmpty();
                        ToastUtils.showToast(bean.getMs());
                    }
                } else {
                    multStatusView.showError();
                }
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the request, so after page 1 has loaded, load-more asks for
        // page 2.
        page++;
        if (isProductSelected) {
            getCollectProductList();
        } else {
            getCollectStoreList();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the reply replace the current list instead of adding to it.
        page = 1;
        if (isProductSelected) {
            getCollectProductList();
        } else {
            getCollectStoreList();
        }
    }

    //取消收藏商品
    private void cancelGoods(String productId) {
        // Passes the product id and user id to mApiHelper.colZyGoods; the server's message is
        // toasted, and a failed call shows a generic "try again later" toast.
        mApiHelper.colZyGoods(productId, SharePrefUtils.getUserId(), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean bean) {
                ToastUtils.showToast(bean.getMs());
                if (bean.getCode().equals("200")) {
                    ToastUtils.showToast(bean.getMs());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showToast("请稍后再试");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //取消收藏门店
    private void collectShop(String companyid) {
        // Posts the user id and company id. The request is tagged with this activity so
        // OkHttpUtils can cancel it by that tag.
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/company/companySou")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("companyid", companyid + "")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                call.isCanceled();
            }

            @Override
            public void onResponse(String response, int i) {
                if (null != response) {
                    CollectShopResponse bean = JsonUtils.parseByGson(response, CollectShopResponse.class);
                    if (bean == null) {
                        return;
                    }
                    // Both outcomes show the server's message; nothing on screen changes, because
                    // the row was already removed.
                    if ("200".equals(bean.getCode())) {
                        ToastUtils.showToast(bean.getMs());
                    } else {
                        ToastUtils.showToast(bean.getMs());
                    }
                }
            }
        });
    }
}
