/*
 * Shows a paged list of coupons fetched by POST using the user id plus the company id and account
 * passed in the starting intent. Tapping a row's use button hands that coupon's price, limit and
 * coupon id back with RESULT_OK and closes the screen. initData sets up the list and requests page
 * 1. The load-more listener raises the shared page counter before each request, and the response
 * handler either replaces the rows (page 1) or appends them (later pages). A later page that fails
 * or cannot be parsed rolls the counter back.
 */
package com.dralero.wdg.ui.activity.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.CouponResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.transform.FastSpeedLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

//优惠券列表
public class CouponListActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_iv_r)
    ImageView titleIvR;
    @BindView(R.id.title_tv_r)
    TextView titleTvR;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;

    /**
     * 1-based page number shared by the listeners and getList; it is read when the request is
     * built and again when the callback runs, so it decides whether rows are replaced or appended.
     */
    private int page = 1;
    private String companyid;
    private String account;
    private QuanAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("可用优惠券");
        // Both extras are sent unchanged with every page request; getStringExtra yields null when
        // the caller did not set one.
        account = getIntent().getStringExtra("account");
        companyid = getIntent().getStringExtra("companyid");
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        recyclerview.setLayoutManager(new FastSpeedLinearLayoutManager(this));
        adapter = new QuanAdapter(R.layout.item_quan);
        recyclerview.setAdapter(adapter);
        // With pull-to-refresh and auto load-more both off, only a manual pull-up asks for more
        // pages after the first request.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadmore(false);
        // First request runs with page = 1, so its response replaces the adapter contents and
        // picks the status view.
        getList();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the response replaces rows instead of appending to them.
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Bumped before the request because getList reads the counter when building its
                // parameters.
                page++;
                getList();
            }
        });
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    //列表
    private void getList() {
        // Page goes as a string; tagging the request with this activity lets it be cancelled by
        // tag, and a cancelled call is ignored in onError.
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/company/quan")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("companyid", companyid)
                .addParams("account", account)
                .addParams("page", page + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call changes nothing, not even the refresh indicators.
                        if (!call.isCanceled()) {
                            reset();
                            // A failed later page keeps the rows shown and is asked for again.
                            if (page > 1) {
                                page--;
                            } else {
                                multStatusView.showError();
                            }
                        }
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        //s 为返回的数据
                        reset();
                        if (s != null) {
                            CouponResponse data = JsonUtils.parseByGson(s, CouponResponse.class);
                            // An unparseable body is treated like a failed later page, but the
                            // status view is left as it is even on page 1.
                            if (data == null) {
                                if (page > 1) {
                                    page--;
                                }
                                return;
                            }
                            // Only code "200" touches the list; any other code leaves the rows and
                            // page unchanged.
                            if ("200".equals(data.getCode())) {
                                List<CouponResponse.DataBean> datas = data.getData();
                                // Content is shown first and then switched to the empty view if
                                // nothing came back. A later empty page appends nothing and keeps
                                // its number: after pages 1 and 2, an empty page 3 leaves page at
                                // 3, so the next pull asks for 4.
                                if (page == 1) {
                                    multStatusView.showContent();
                                    if (datas == null || datas.isEmpty()) {
                                        multStatusView.showEmpty();
                                    }
                                    adapter.setNewData(datas);
                                } else if (datas != null) {
                                    adapter.addData(datas);
                                }
                            }
                        }
                    }

                });
    }


    /**
     * Finishes the refresh only while one is running but always finishes load-more; both callbacks
     * call it first.
     */
    private void reset() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }

    /**
     * Binds one coupon per row; type picks the display mode for every row (0 shows the use button,
     * 1 marks used, 2 marks expired in gray) and stays 0 here.
     */
    class QuanAdapter extends BaseQuickAdapter<CouponResponse.DataBean, BaseViewHolder> {
        private int type = 0;

        public QuanAdapter(int layoutResId) {
            super(layoutResId);
        }

        public void setType(int type) {
            this.type = type;
            // Every row depends on type, so the whole list is redrawn.
            notifyDataSetChanged();
        }

        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponResponse.DataBean item) {
            // Parity of the position alternates the colored backgrounds: rows 0, 2, 4 are blue and
            // rows 1, 3 are red.
            int layoutPosition = helper.getLayoutPosition();
            helper.setText(R.id.tv_money, item.getPrice());
            helper.setText(R.id.tv_shop, "仅限" + item.getCompany() + "店铺使用");
            // The 1000L literal makes the product a long, so an end time of 1600000000 seconds
            // becomes 1600000000000 ms for Date instead of overflowing int.
            helper.setText(R.id.tv_time, "有效时间至"+new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getEndtime()*1000L)));
            helper.setText(R.id.tv_m_j, "满" + item.getLimit() + "元减" + item.getPrice());
            TextView tv_2_use = helper.getView(R.id.tv_2_use);
            TextView tv_used = helper.getView(R.id.tv_used);
            LinearLayout ll_quan_r = helper.getView(R.id.ll_quan_r);
            LinearLayout ll_quan_l = helper.getView(R.id.ll_quan_l);
            if(type == 2){
                //已过期
                tv_2_use.setVisibility(View.GONE);
                tv_used.setVisibility(View.VISIBLE);
                tv_used.setText("已过期");
                ll_quan_l.setBackgroundResource(R.mipmap.quan_gray_l);
                ll_quan_r.setBackgroundResource(R.mipmap.quan_gray_r);
            } else{
                // Types 0 and 1 keep the alternating colored backgrounds and differ only in which
                // label is visible.
                if(type == 0){
                //未使用
                tv_2_use.setVisibility(View.VISIBLE);
                tv_used.setVisibility(View.GONE);
                }else if(type == 1){
                    tv_2_use.setVisibility(View.GONE);
                    tv_used.setVisibility(View.VISIBLE);
                    tv_used.setText("已使用");
                    //已使用
                }
                ll_quan_l.setBackgroundResource(layoutPosition % 2 == 0 ? R.mipmap.quan_blue_l : R.mipmap.quan_red_l);
                ll_quan_r.setBackgroundResource(layoutPosition % 2 == 0 ? R.mipmap.quan_blue_r : R.mipmap.quan_red_r);
            }
            // The listener is set on each bind, so a recycled row always returns the coupon it
            // currently shows. The extras reach whoever started this screen for a result.
            tv_2_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("price",item.getPrice());
                    intent.putExtra("limit",item.getLimit());
                    intent.putExtra("couponId",item.getQuan_id());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }

    }
}
