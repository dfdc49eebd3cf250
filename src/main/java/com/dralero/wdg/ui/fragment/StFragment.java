/*
 * Shows a store home screen: category shortcuts, three promoted images, a bottom banner and a list
 * of shops near a saved location. initData builds the category view arrays, reads location from
 * SharePrefUtils, sets up the list and calls onRefresh. onRefresh clears the list and starts three
 * requests: getList through mApiHelper as an Rx Observer, plus getTopAd and getBottomAd through
 * OkHttpUtils tagged with this fragment. Their responses fill cateList, the goods ids and
 * bottomAdContent, which the click handlers read later. A CommentEvent with code 3 reloads the
 * location and refreshes; onDestroyView cancels pending requests and subscriptions, and onDestroy
 * unregisters from EventBus.
 */
package com.dralero.wdg.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.center_st.StShopAdapter;
import com.dralero.wdg.base.BaseFragment;
import com.dralero.wdg.bean.BannerBean;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.event.CommentEvent;
import com.dralero.wdg.bean.response.TopAdResponse;
import com.dralero.wdg.bean.st.CompanyBean;
import com.dralero.wdg.bean.st.StHomeBean;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.center_st.ShopFjActivity;
import com.dralero.wdg.ui.activity.center_st.StCateListActivity;
import com.dralero.wdg.ui.activity.center_st.StSearchActivity;
import com.dralero.wdg.ui.activity.center_st.StShopDetailActivity;
import com.dralero.wdg.ui.activity.center_zy.GoodsDetailActivity;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnRefreshListener so a pull-to-refresh gesture calls onRefresh directly.
 */
public class StFragment extends BaseFragment implements OnRefreshListener {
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
    @BindView(R.id.tv_near)
    TextView tvNear;
    @BindView(R.id.iv_ms)
    ImageView ivMs;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    @BindView(R.id.iv_find)
    ImageView ivFind;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_gg)
    ImageView ivGg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    /**
     * Created in initData; setListener dereferences it, so it is non-null only after initData has
     * run.
     */
    private StShopAdapter mAdapter;
    /**
     * These start empty and are replaced from SharePrefUtils in initData and on a code-3
     * CommentEvent; getList passes them unchanged to getStHome.
     */
    private String lng = "";
    private String lat = "";
    private String address = "";
    /**
     * Starts empty, so category taps before the first successful getList do nothing. getList
     * replaces the whole list rather than appending to it.
     */
    private List<BannerBean> cateList = new ArrayList<>();
    /**
     * tvs and ivs hold seven slots, indexes 0 to 6; tv7 and iv7 stay out of both arrays.
     */
    private TextView[] tvs;
    private ImageView[] ivs;
    /**
     * These three stay null until getTopAd receives exactly three entries.
     */
    private String msGoodsId;
    private String newGoodsId;
    private String findGoodsId;
    /**
     * Holds getList subscriptions; clear in onDestroyView disposes them and leaves the container
     * usable for later subscriptions.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.fm_st;
    }

    @Override
    protected void initData() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // The eighth slot is hidden, and getList never fills it because the arrays stop at index
        // 6. A tap on ll7 still calls toStCateListActivity(7), which opens the eighth category
        // whenever cateList has one.
        tv7.setVisibility(View.INVISIBLE);
        iv7.setVisibility(View.INVISIBLE);
        tvs = new TextView[]{tv0, tv1, tv2, tv3, tv4, tv5, tv6};
        ivs = new ImageView[]{iv0, iv1, iv2, iv3, iv4, iv5, iv6};
        lng = SharePrefUtils.getLongitude();
        lat = SharePrefUtils.getLatitude();
        address = SharePrefUtils.getAddress();
        ivMs.setImageResource(R.mipmap.st_ms);
        ivNew.setImageResource(R.mipmap.st_new);
        ivFind.setImageResource(R.mipmap.st_find);
        // The list scrolls as part of the surrounding NestedScrollView instead of on its own, and
        // it does not take focus when its data arrive.
        recyclerview.setFocusable(false);
        recyclerview.setNestedScrollingEnabled(false);
        // A staggered grid with one span lays the shops out as a single vertical column.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new StShopAdapter(R.layout.item_shop);
        recyclerview.setAdapter(mAdapter);
        // The first load takes the same path as a pull-to-refresh.
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        // Load-more is off because getList returns the whole shop list in one response.
        refreshLayout.setEnableLoadmore(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The shop detail screen receives only the tapped shop's id.
                CompanyBean item = mAdapter.getItem(position);
                StShopDetailActivity.start(mContext, item.getId());
            }
        });
    }


    @OnClick({R.id.rl_search, R.id.tv_near})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                startActivity(new Intent(mContext, StSearchActivity.class));
                break;
            case R.id.tv_near:
                ShopFjActivity.start(mContext);
                break;
        }
    }

    /**
     * iv_ms, iv_new, iv_gg and iv_find also appear in onViewClicked2; this switch has no case for
     * them, so they do nothing here.
     */
    @OnClick({R.id.ll0, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6, R.id.ll7,
            R.id.iv_ms, R.id.iv_new, R.id.iv_gg, R.id.iv_find})
    public void onViewClicked1(View view) {
        // Each llN maps to index N of cateList; for example, ll3 opens the category at
        // cateList.get(3).
        switch (view.getId()) {
            case R.id.ll0:
                toStCateListActivity(0);
                break;
            case R.id.ll1:
                toStCateListActivity(1);
                break;
            case R.id.ll2:
                toStCateListActivity(2);
                break;
            case R.id.ll3:
                toStCateListActivity(3);
                break;
            case R.id.ll4:
                toStCateListActivity(4);
                break;
            case R.id.ll5:
                toStCateListActivity(5);
                break;
            case R.id.ll6:
                toStCateListActivity(6);
                break;
            case R.id.ll7:
                toStCateListActivity(7);
                break;
        }
    }

    /**
     * position indexes cateList, which holds the categories from the last successful getList. A
     * slot that cateList does not reach does nothing.
     */
    private void toStCateListActivity(int position) {
        // With five categories loaded, ll5 to ll7 return here without opening anything.
        if (cateList.size() <= position) {
            return;
        }
        StCateListActivity.start(mContext, cateList.get(position).getId(), cateList.get(position).getName());
    }

    @OnClick({R.id.iv_ms, R.id.iv_new, R.id.iv_gg, R.id.iv_find})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.iv_ms:
                // If getTopAd has not yet succeeded, msGoodsId is still null and is passed along
                // as-is.
                GoodsDetailActivity.start(getActivity(), msGoodsId);
                break;
            case R.id.iv_new:
                GoodsDetailActivity.start(getActivity(), newGoodsId);
                break;
            // Switches the host's page instead of opening a screen; the cast requires the host
            // activity to be a MainActivity.
            case R.id.iv_gg:
                ((MainActivity) getActivity()).showMPage();
                break;
            case R.id.iv_find:
                GoodsDetailActivity.start(getActivity(), findGoodsId);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner stops after 500 ms whether or not the three requests have finished.
        refreshLayout.finishRefresh(500);
        // Clearing first means stale shops are not shown during reload; if getList fails, the list
        // stays empty.
        mAdapter.clear();
        getList();
        getTopAd();
        getBottomAd();
    }

    private void getList() {
        // The subscription's Disposable goes into disposables so onDestroyView can stop later
        // callbacks.
        mApiHelper.getStHome(address, lng, lat, new Observer<BaseBean<StHomeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseBean<StHomeBean> stHomeBeanBaseBean) {
                // Only code "200" updates the screen; any other code, and onError, leave the
                // category slots and the just-cleared list as they are.
                if (stHomeBeanBaseBean.getCode().equals("200")) {
                    StHomeBean data = stHomeBeanBaseBean.getData();
                    // Each slot i takes the name and picture of cateList.get(i), so slots 0 to 6
                    // show the first seven categories in order.
                    cateList = data.getCate();
                    for (int i = 0; i < tvs.length; i++) {
                        tvs[i].setText(cateList.get(i).getName());
                        ViewUtils.loadCircleImage(mContext, cateList.get(i).getPic(), ivs[i]);
                    }
                    // setNewData replaces the adapter's contents with this response's companies.
                    mAdapter.setNewData(data.getCompany());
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

    /**
     * Every CommentEvent posted to EventBus arrives here, but only code 3 reloads the saved
     * location and runs a full refresh.
     */
    @Subscribe
    public void getEvent(CommentEvent event) {
        if (event.getCode() == 3) {
            lng = SharePrefUtils.getLongitude();
            lat = SharePrefUtils.getLatitude();
            address = SharePrefUtils.getAddress();
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getTopAd and getBottomAd tag their requests with this fragment, so this cancels both
        // before their callbacks can reach destroyed views.
        OkHttpUtils.getInstance().cancelTag(this);
        // Stops a pending getList from delivering into the destroyed view.
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the content of the single bottom ad entry; it is replaced only when getBottomAd gets
     * exactly one entry.
     */
    private String bottomAdContent;

    //请求上部分的广告图
    private void getTopAd() {
        // This request differs from getBottomAd's only in its type parameter, "0" here and "1"
        // there.
        OkHttpUtils.post().url("https://app.example/oa/public/index.php/index/index/adv")
                .addParams("type", "0")
                .addParams("style", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure nothing on screen changes; the three images keep their mipmap
                        // defaults or the last loaded pictures.
                        call.isCanceled();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            // A response that parses to null ends the handler with no change.
                            TopAdResponse topAdResponse = JsonUtils.parseByGson(response, TopAdResponse.class);
                            if (null == topAdResponse) {
                                return;
                            }
                            if ("200".equals(topAdResponse.getCode())) {
                                List<TopAdResponse.DataBean> data = topAdResponse.getData();
                                // Exactly three entries are required. Any other count leaves the
                                // three images and their goods ids unchanged, so those image clicks
                                // keep passing the earlier ids, or null before any load.
                                if (data.size() == 3) {
                                    // The entry order fixes the mapping 0 to ivMs, 1 to ivNew and
                                    // 2 to ivFind, which onViewClicked2 relies on when it picks a
                                    // goods id.
                                    Glide.with(getActivity()).load(data.get(0).getPic()).into(ivMs);
                                    Glide.with(getActivity()).load(data.get(1).getPic()).into(ivNew);
                                    Glide.with(getActivity()).load(data.get(2).getPic()).into(ivFind);
                                    // Appending "" turns whatever getGoodsid returns into a
                                    // String; for example, 42 becomes "42".
                                    msGoodsId=data.get(0).getGoodsid()+"";
                                    newGoodsId=data.get(1).getGoodsid()+"";
                                    findGoodsId=data.get(2).getGoodsid()+"";
                                }

                            }
                        }
                    }
                });
    }

    private void getBottomAd() {
        OkHttpUtils.post().url("https://app.example/oa/public/index.php/index/index/adv")
                .addParams("type", "1")
                .addParams("style", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the bottom image and bottomAdContent keep their earlier
                        // values.
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            TopAdResponse topAdResponse = JsonUtils.parseByGson(response, TopAdResponse.class);
                            if (null == topAdResponse) {
                                return;
                            }
                            if ("200".equals(topAdResponse.getCode())) {
                                List<TopAdResponse.DataBean> data = topAdResponse.getData();
                                // Exactly one entry is required. Otherwise ivGg and bottomAdContent keep
                                // their previous values.
                                if (data.size() == 1) {
                                    // Glide loads the picture into ivGg, which onViewClicked2
                                    // treats as a page switch rather than a goods link.
                                    Glide.with(getActivity()).load(data.get(0).getPic()).into(ivGg);
                                    bottomAdContent = data.get(0).getContent();
                                }
                            }
                        }
                    }
                });
    }
}
