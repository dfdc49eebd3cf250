/*
 * Drives a scrolling screen made of a banner with a text ticker, a paged product list, two ad
 * areas and a grid of shortcut entries. initData binds the views and starts four loads in
 * parallel: the banner through an Rx observer, and the list and both ad areas through OkHttp POSTs
 * tagged with this fragment. Pull-to-refresh reloads the list and both ads from page 1, while
 * load-more raises the shared page counter and appends; a failed later page rolls that counter
 * back. Ad responses store goods ids that onViewClicked later passes on, and onDestroyView cancels
 * the tagged calls and disposes the banner subscription.
 */
package com.dralero.wdg.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.home.TbkAdapter;
import com.dralero.wdg.base.BaseFragment;
import com.dralero.wdg.bean.BannerBean;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.home.HomeBannerBean;
import com.dralero.wdg.bean.response.HomeProductResponse;
import com.dralero.wdg.bean.response.TopAdResponse;
import com.dralero.wdg.ui.activity.center_zy.ClassifyActivity;
import com.dralero.wdg.ui.activity.center_zy.GoodsDetailActivity;
import com.dralero.wdg.ui.activity.home.JDListActivity;
import com.dralero.wdg.ui.activity.home.LocationActivity;
import com.dralero.wdg.ui.activity.home.MessageActivity;
import com.dralero.wdg.ui.activity.home.NewActivity;
import com.dralero.wdg.ui.activity.home.ShareInviteActivity;
import com.dralero.wdg.ui.activity.home.TbJxActivity;
import com.dralero.wdg.ui.activity.home.TbSearchActivity;
import com.dralero.wdg.ui.activity.login.LoginValid;
import com.dralero.wdg.ui.activity.my.MyKfActivity;
import com.dralero.wdg.util.AlibcUtils;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.banner.BannerImageLoader;
import com.dralero.wdg.util.delayaction.Action;
import com.dralero.wdg.util.delayaction.SingleCall;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.transform.FastSpeedLinearLayoutManager;
import com.dralero.wdg.wxapi.TipView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fm_one;
    }

    /**
     * Receives the ll3 and ll4 taps and is called without a check, so the host must set it before
     * those entries can be tapped.
     */
    private OnHomeChangeListener onHomeChangeListener;

    public void setOnHomeChangeListener(OnHomeChangeListener onHomeChangeListener) {
        this.onHomeChangeListener = onHomeChangeListener;
    }

    /**
     * Shows the address from SharePrefUtils, rewritten on every onResume; tapping it opens
     * LocationActivity through onViewClicked.
     */
    @BindView(R.id.c)
    TextView location;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tip)
    TipView tip;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private TbkAdapter adapter;
    /**
     * Goods id of the bottom ad, sent as the categoryId extra when iv_gg is tapped; it stays empty
     * until getBottomAd gets exactly one entry.
     */
    private String categoryId = "";
    /**
     * Goods ids behind the three top ad images, null until getTopAd gets exactly three entries, so
     * an earlier tap passes null to GoodsDetailActivity.start; bottomAdContent holds the bottom
     * ad's content text.
     */
    private String msGoodsId, newGoodsId, findGoodsId, bottomAdContent;
    /**
     * One-based list page: refresh resets it to 1, load-more raises it before the request, and a
     * failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Kept from onSubscribe so onDestroyView can dispose the banner request.
     */
    private Disposable bannerDisposable;

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop, so the banner does not cycle while the
        // fragment is not visible.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every call tagged with this fragment; each onError returns early on a cancelled
        // call, so no view is touched after teardown.
        OkHttpUtils.getInstance().cancelTag(this);
        if (bannerDisposable != null) {
            bannerDisposable.dispose();
        }
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        banner.setImageLoader(new BannerImageLoader());
        // The list sits inside the NestedScrollView, so the outer view does the scrolling and the
        // RecyclerView lays out all its rows.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        recyclerview.setLayoutManager(new FastSpeedLinearLayoutManager(getContext()));
        adapter = new TbkAdapter(R.layout.item_tbk);
        recyclerview.setAdapter(adapter);
        // The outer status view stays in loading until the banner request completes or fails;
        // retry re-runs only getBanner because only that request drives this view.
        multStatusView.showLoading();
        multStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multStatusView.showLoading();
                getBanner();
            }
        });
        // Entries 0 and 7 get their labels and icons here; the other entries keep what the layout
        // gives them.
        tv0.setText("我的淘宝");
        iv0.setImageResource(R.mipmap.tb);
        tv7.setText("客服");
        iv7.setImageResource(R.mipmap.home1);
        initRefresh();
        // The four requests run side by side and each updates its own views, so their order of
        // arrival does not matter.
        getBanner();
        getList();
        getTopAd();
        getBottomAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        location.setText(SharePrefUtils.getAddress());
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page is reset before getList so the response takes the page-1 branch and
                // replaces the rows; the banner is not reloaded on refresh.
                page = 1;
                getList();
                getTopAd();
                getBottomAd();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request, so getList asks for the next page; getList lowers it
                // again if that page fails.
                page += 1;
                getList();
            }
        });
    }

    private void getBanner() {
        // Unlike the other loads, this goes through mApiHelper and is not tagged, so it is stopped
        // by disposing bannerDisposable instead.
        mApiHelper.getHomeBanner(new Observer<BaseBean<HomeBannerBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                bannerDisposable = d;
            }

            @Override
            public void onNext(BaseBean<HomeBannerBean> response) {
                // On any code other than "200" nothing is set, yet if the stream then completes,
                // onComplete still switches to the content state.
                if (response.getCode().equals("200")) {
                    HomeBannerBean data = response.getData();
                    List<BannerBean> banner = data.getBanner();
                    List<Object> list = new ArrayList<>();
                    // Only picture URLs go to the banner and only titles go to the ticker; for
                    // example two banner entries and three news entries give a two-image banner
                    // and a three-line ticker.
                    for (int i = 0; i < banner.size(); i++) {
                        list.add(banner.get(i).getPic());
                    }
                    // The local list named banner shadows the field, so the view is reached
                    // through HomeFragment.this.
                    HomeFragment.this.banner.setImages(list);
                    HomeFragment.this.banner.start();

                    List<BannerBean> news = data.getNews();
                    List<String> list1 = new ArrayList<>();
                    for (int i = 0; i < news.size(); i++) {
                        list1.add(news.get(i).getTitle());
                    }
                    tip.setTipList(list1);
                }
            }

            @Override
            public void onError(Throwable e) {
                multStatusView.showError();
            }

            @Override
            public void onComplete() {
                multStatusView.showContent();
            }
        });
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The action is queued with a LoginValid check before doCall; the item is looked
                // up inside call(), from the adapter passed to the click, only when the action
                // runs.
                SingleCall.getInstance()
                        .addAction(new Action() {
                            @Override
                            public void call() {
                                HomeProductResponse.DataBean item = (HomeProductResponse.DataBean) adapter.getItem(position);
                                AlibcUtils.showDetail(getContext(), item.getNum_iid(), SharePrefUtils.getUserId());
                            }
                        })
                        .addValid(new LoginValid(mContext,1))
                        .doCall();
            }
        });
    }

    @OnClick({R.id.tv_hot, R.id.iv_find, R.id.iv_gg, R.id.ll_tip, R.id.ll0, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5,
            R.id.ll6, R.id.ll7, R.id.c, R.id.title_msg, R.id.title_location, R.id.iv_ms, R.id.title_content,R.id.iv_new})
    public void onViewClicked(View view) {
        // tv_hot and ll0 both open TbJxActivity, title_location and c both open LocationActivity,
        // ll_tip does nothing and ll6 only shows a toast.
        switch (view.getId()) {
            case R.id.iv_gg:
                Intent intent = new Intent(getActivity(), ClassifyActivity.class);
                intent.putExtra("categoryId", categoryId);
                startActivity(intent);
                break;
            case R.id.iv_find:
                GoodsDetailActivity.start(getActivity(), findGoodsId);
                break;
            case R.id.iv_new:
                GoodsDetailActivity.start(getActivity(), newGoodsId);
                break;
            case R.id.iv_ms:
                GoodsDetailActivity.start(getActivity(), msGoodsId);
                break;
            case R.id.ll_tip:
                break;
            case R.id.ll0:   //我的淘宝
                TbJxActivity.start(mContext);
                break;
            case R.id.ll1:
                // Like a list item click, opening ShareInviteActivity goes through SingleCall with
                // a LoginValid check.
                SingleCall.getInstance()
                        .addAction(new Action() {
                            @Override
                            public void call() {
                                startActivity(new Intent(mContext, ShareInviteActivity.class));
                            }
                        })
                        .addValid(new LoginValid(mContext, 1))
                        .doCall();
                break;
            case R.id.ll2:
                startActivity(new Intent(mContext, NewActivity.class));
                break;
            case R.id.ll3:
                // ll3 and ll4 do not start an activity; they hand the switch to the host through
                // the listener.
                onHomeChangeListener.toCenter();
                break;
            case R.id.ll4:
                onHomeChangeListener.toTeHui();
                break;
            case R.id.ll5:   //京东
                startActivity(new Intent(getActivity(), JDListActivity.class));
                break;
            case R.id.ll6:
                ToastUtils.showToast("敬请期待");
                break;
            case R.id.ll7:   //客服
                MyKfActivity.start(mContext);
                break;
            case R.id.title_content:
                startActivity(new Intent(mContext, TbSearchActivity.class));
                break;
            case R.id.title_location:
            case R.id.c:   //位置
                startActivity(new Intent(mContext, LocationActivity.class));
                break;
            case R.id.title_msg:   //消息
                MessageActivity.start(mContext);
                break;
            case R.id.tv_hot:
                TbJxActivity.start(mContext);
                break;
        }
    }

    @BindView(R.id.multStatusView2)
    MultipleStatusView multStatusView2;
    @BindView(R.id.iv_ms)
    ImageView ivXs;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    @BindView(R.id.iv_gg)
    ImageView ivGg;
    @BindView(R.id.iv_find)
    ImageView ivFind;
    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;

    /**
     * Posts the user id, the current page, type "0" and a fixed keyword; the tag lets
     * onDestroyView cancel it.
     */
    private void getList() {
        OkHttpUtils
                .post()
                .url("https://shop.example/oa/public/index.php/index/highreturn/goodsLists")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", page + "")
                .addParams("type", "0")
                .addParams("keyword", "全部")
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call returns before touching page or views, since the
                        // fragment's views may already be gone.
                        if (call.isCanceled()) return;
                        // A failed later page rolls page back: if load-more from 2 to 3 fails,
                        // page returns to 2 and the next load-more asks for 3 again. A failed
                        // first page shows the error state of the list's status view.
                        if (page > 1) {
                            page -= 1;
                        } else {
                            multStatusView2.showError();
                        }
                        reset();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Refresh and load-more indicators are stopped first, so they end even
                        // when parsing below returns early.
                        reset();
                        if (response != null) {
                            HomeProductResponse one = JsonUtils.parseByGson(response, HomeProductResponse.class);
                            // An unparsable body changes nothing, and unlike a non-200 code it
                            // does not roll page back.
                            if (one == null) return;
                            if ("200".equals(one.getCode())) {
                                List<HomeProductResponse.DataBean> data = one.getData();
                                // On page 1 the status view switches to content, then to empty
                                // when there are no items, and setNewData replaces all rows; later
                                // pages only append.
                                if (page == 1) {
                                    multStatusView2.showContent();
                                    if (data == null || data.isEmpty()) {
                                        multStatusView2.showEmpty();
                                    }
                                    adapter.setNewData(data);
                                } else {
                                    adapter.addData(data);
                                }
                            } else if (page > 1) {
                                page -= 1;
                            }
                        } else {
                            // A null body shows the list error state whatever the page is.
                            multStatusView2.showError();
                        }
                    }
                });
    }

    /**
     * finishRefresh is called only while a refresh is running, while finishLoadmore is called
     * every time, so either gesture's indicator ends.
     */
    private void reset() {
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadmore();
    }

    /**
     * Same endpoint as getBottomAd; the type parameter, "0" here and "1" there, selects the ad
     * area.
     */
    private void getTopAd() {
        OkHttpUtils
                .post()
                .url("https://shop.example/oa/public/index.php/index/index/adv")
                .addParams("type", "0")
                .addParams("style", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are ignored, so the images and stored goods ids keep whatever
                        // they held before.
                        if (call.isCanceled()) return;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            TopAdResponse one = JsonUtils.parseByGson(response, TopAdResponse.class);
                            if (one == null) return;
                            if ("200".equals(one.getCode())) {
                                List<TopAdResponse.DataBean> data = one.getData();
                                // Only a response of exactly three entries is used, mapped by
                                // position: 0 to iv_ms, 1 to iv_new, 2 to iv_find. Any other count
                                // leaves images and ids unchanged.
                                if (data.size() == 3) {
                                    Glide.with(getActivity()).load(data.get(0).getPic()).into(ivXs);
                                    Glide.with(getActivity()).load(data.get(1).getPic()).into(ivNew);
                                    Glide.with(getActivity()).load(data.get(2).getPic()).into(ivFind);
                                    // Appending "" turns each goods id into a string for
                                    // GoodsDetailActivity.start.
                                    msGoodsId = data.get(0).getGoodsid() + "";
                                    newGoodsId = data.get(1).getGoodsid() + "";
                                    findGoodsId = data.get(2).getGoodsid() + "";
                                }
                            }
                        }
                    }
                });
    }

    private void getBottomAd() {
        OkHttpUtils
                .post()
                .url("https://shop.example/oa/public/index.php/index/index/adv")
                .addParams("type", "1")
                .addParams("style", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) return;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            TopAdResponse one = JsonUtils.parseByGson(response, TopAdResponse.class);
                            if (one == null) return;
                            if ("200".equals(one.getCode())) {
                                List<TopAdResponse.DataBean> data = one.getData();
                                // Only a response of exactly one entry is used; otherwise the
                                // image, categoryId and content keep their previous values.
                                if (data.size() == 1) {
                                    Glide.with(getActivity()).load(data.get(0).getPic()).into(ivGg);
                                    // The entry's goods id becomes the categoryId extra that the
                                    // iv_gg tap sends to ClassifyActivity.
                                    categoryId = data.get(0).getGoodsid() + "";
                                    bottomAdContent = data.get(0).getContent();

                                }
                            }
                        }
                    }
                });
    }

    /**
     * Implemented by the host: toCenter runs on an ll3 tap and toTeHui on an ll4 tap.
     */
    public interface OnHomeChangeListener {
        void toCenter();

        void toTeHui();
    }
}
