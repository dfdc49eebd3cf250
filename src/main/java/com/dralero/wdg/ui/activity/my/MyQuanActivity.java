/*
 * Lists the user's coupons under three filters, tv0 to tv2 mapped to types 1 to 3, with
 * pull-to-refresh and load-more paging. Tapping a filter, refreshing or loading more each sets
 * type and page, then calls getCouponList, which posts uid, page and type to the coupon endpoint.
 * The callback compares the type and page it was sent with against the current fields and drops
 * the answer when they differ. Only the latest request therefore updates the list, the status view
 * and the refresh indicators.
 */
package com.dralero.wdg.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dralero.wdg.adapter.QuanAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.CouponListResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 我的优惠券
 */

public class MyQuanActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    private QuanAdapter adapter;
    /**
     * type is 1-based, from 1 to 3 for tv0 to tv2. page starts at 1 and goes back to 1 whenever
     * the filter changes or the list is refreshed.
     */
    private int type = 1;
    private int page = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyQuanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_quan;
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponListResponse.DataBean item = (CouponListResponse.DataBean) adapter.getItem(position);
            }
        });
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("我的优惠券");
        // The first filter starts selected to match type 1, set below.
        tv0.setSelected(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuanAdapter(R.layout.item_quan);
        recyclerview.setAdapter(adapter);
        type = 1;
        getCouponList();
    }

    @OnClick({R.id.title_finish, R.id.tv0, R.id.tv1, R.id.tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            // Each filter case selects only its own tab, sets its type and restarts at page 1, so
            // the new list replaces the old one rather than extending it.
            case R.id.tv0:
                tv0.setSelected(true);
                tv1.setSelected(false);
                tv2.setSelected(false);
                type = 1;
                page = 1;
                getCouponList();
                break;
            case R.id.tv1:
                tv0.setSelected(false);
                tv1.setSelected(true);
                tv2.setSelected(false);
                type = 2;
                page = 1;
                getCouponList();
                break;
            case R.id.tv2:
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(true);
                type = 3;
                page = 1;
                getCouponList();
                break;
        }
    }

    private void getCouponList() {
        multStatusView.showLoading();
        // The adapter takes a 0-based type, so type 3 becomes 2.
        adapter.setType(type - 1);
        // The values sent are captured so the callback can tell whether the user has since
        // switched filter or paged. For example, with a type 1 request in flight the user taps tv1
        // and type becomes 2; the late type-1 answer then sees 1 != 2 and is ignored.
        final int requestType = type;
        final int requestPage = page;
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/company/myquan")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", page + "")
                .addParams("type", type + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call, or one that another tab or page has replaced, leaves
                        // the status view and indicators as they are. Only other failures show the
                        // error view.
                        if (!call.isCanceled() && requestType == type && requestPage == page) {
                            multStatusView.showError();
                            reset();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The answer to a request that another tab or page has replaced is dropped.
                        if (requestType != type || requestPage != page) {
                            return;
                        }
                        // reset runs before the body is checked, so the refresh or load-more
                        // indicator stops for both a body and a null response.
                        reset();
                        if (response != null) {
                            multStatusView.showContent();
                            CouponListResponse couponListResponse = JsonUtils.parseByGson(response, CouponListResponse.class);
                            // If the JSON does not parse, the content view stays shown with
                            // whatever list the adapter already holds.
                            if (couponListResponse == null) {
                                return;
                            }
                            String code = couponListResponse.getCode();
                            if ("200".equals(code)) {
                                List<CouponListResponse.DataBean> data = couponListResponse.getData();
                                // Page 1 replaces the list, even with null data, while later pages
                                // append only a non-null list. For example, a refresh sets page 1
                                // and replaces the list; load-more moves page from 1 to 2 and
                                // appends.
                                if (page == 1) {
                                    adapter.setNewData(data);
                                } else if (data != null) {
                                    adapter.addData(data);
                                }
                            }else if("201".equals(code)){
                                if(page==1){
                                    multStatusView.showEmpty();
                                }
                            }
                        }else{
                            multStatusView.showError();
                        }
                    }
                });
    }

    /**
     * finishRefresh is called only while refreshing, but finishLoadmore is called every time, so
     * one helper serves refresh, load-more and filter taps alike.
     */
    private void reset() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page advances before the request. The captured requestPage lets the callback drop this
        // answer if a refresh resets page to 1 in the meantime.
        page++;
        getCouponList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getCouponList();
    }
}
