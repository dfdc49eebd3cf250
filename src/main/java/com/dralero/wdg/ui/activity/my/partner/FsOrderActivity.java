/*
 * Shows fan orders in two tabs, chosen by type 1 or 2, with pull-to-refresh and load-more. Tapping
 * a tab marks it selected, resets page to 1 and reloads, while the refresh and load-more gestures
 * change only page. getList sends the user id, page and type. Its response writes counts into both
 * tab labels and either replaces the rows (page 1) or appends them (later pages). reset ends any
 * running refresh or load-more animation after each response or uncancelled error.
 */
package com.dralero.wdg.ui.activity.my.partner;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.my.JfOrderAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.FenOrderResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class FsOrderActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_one_num)
    TextView tvOneNum;
    @BindView(R.id.tv_two_num)
    TextView tvTwoNum;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;

    public static void start(Context context) {
        Intent intent = new Intent(context, FsOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fs_order;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        initStatusBar(topView, true);
        titleContent.setText("粉丝订单");
        // The first tab starts selected to match type's initial value of 1.
        tvOneNum.setSelected(true);
        adapter = new JfOrderAdapter(R.layout.item_fs_order);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        getList();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more fetches the next page for the tab currently held in type.
                page++;
                getList();
            }
        });
    }

    /**
     * One handler serves the back button and both tabs, telling them apart by view id.
     */
    @OnClick({R.id.title_finish, R.id.tv_one_num, R.id.tv_two_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_one_num:
                tvOneNum.setSelected(true);
                tvTwoNum.setSelected(false);
                // A tab switch restarts at page 1 so the response replaces the rows instead of
                // appending them to the other tab's rows.
                page = 1;
                type = 1;
                getList();
                break;
            case R.id.tv_two_num:
                tvOneNum.setSelected(false);
                tvTwoNum.setSelected(true);
                page = 1;
                type = 2;
                getList();
                break;
        }
    }

    /**
     * The 1-based page for the current tab. It is reset by refresh and by tab switches.
     */
    private int page = 1;
    /**
     * Sent as the type parameter. The tab handlers only ever set it to 1 or 2.
     */
    private int type =1;// type 1 粉丝销量  2 即将到账
    private JfOrderAdapter adapter;
    private void getList() {
        OkHttpUtils
                .post()
                .url("https://api.example/oa/public/index.php/index/score/fenOrder")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", page + "")
                .addParams("type", "" + type)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any uncancelled failure shows the error view, whatever the page.
                        if (!call.isCanceled()) {
                            multStatusView.showError();
                            reset();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The animations are stopped before parsing, so the early returns below
                        // still leave the layout idle.
                        reset();
                        if (response != null) {
                            FenOrderResponse fenOrderResponse = JsonUtils.parseByGson(response, FenOrderResponse.class);
                            if (fenOrderResponse == null) {
                                return;
                            }
                            String code = fenOrderResponse.getCode();
                            // Only the exact string "200" updates the screen. Other codes and a
                            // null data object leave everything as it was.
                            if ("200".equals(code)) {
                                FenOrderResponse.DataBean data = fenOrderResponse.getData();
                                if (data != null) {
                                    // Both counts arrive with every page, so the tab labels are
                                    // refreshed on load-more as well.
                                    tvOneNum.setText("粉丝销量(" + data.getCount() + ")");
                                    tvTwoNum.setText("即将到账(" + data.getYu() + ")");
                                    List<FenOrderResponse.DataBean.ListBean> list = data.getList();
                                    if (page == 1) {
                                        multStatusView.showContent();
                                        // The empty view overrides showContent when page 1 has no
                                        // rows, and setNewData still replaces the previous rows.
                                        if (list == null || list.isEmpty()) {
                                            multStatusView.showEmpty();
                                        }
                                        adapter.setNewData(list);
                                    } else {
                                        adapter.addData(list);
                                    }
                                }
                            }
                        } else {
                            multStatusView.showError();
                        }
                    }
                });
    }
    /**
     * finishRefresh runs only while a refresh is active, but finishLoadmore is always called. This
     * way one call closes out whichever gesture started the request.
     */
    private void reset() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }
}
