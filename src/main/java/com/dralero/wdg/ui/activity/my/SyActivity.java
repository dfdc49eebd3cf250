/*
 * Shows one category of earnings, chosen by type, as a paged list with pull-to-refresh and
 * load-more. start passes type and money as extras. initData reads them, sets the title and label
 * for the type, builds the adapter and requests page 1. The refresh and load-more listeners set
 * page and call getList again. getList posts uid, page and type, then either replaces or appends
 * the adapter data. It moves page back when a load fails, and always ends the refresh and
 * load-more states through reset.
 */
package com.dralero.wdg.ui.activity.my;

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
import com.dralero.wdg.adapter.my.SyAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.ShouYiDetailResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SyActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private SyAdapter adapter;
    /**
     * 1：本月预估收益 2：今日收益 3：上月结算 4：一级奖励 5：团队奖励 6：代理奖励
     */
    private int type = 1;
    /**
     * Displayed as given in tvMoney. A missing extra is shown as an empty string.
     */
    private String money = "";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    /**
     * 1-based page counter shared by the listeners and the getList callbacks. It is raised before
     * a load-more request and lowered again when that request fails.
     */
    private int page = 1;

    /**
     * money is passed as text and is not formatted here.
     */
    public static void start(Context context, int type, String money) {
        Intent intent = new Intent(context, SyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sy;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        initStatusBar(topView, true);
        Intent intent = getIntent();
        // A missing extra falls back to 1.
        type = intent.getIntExtra("type", 1);
        money = intent.getStringExtra("money");
        tvMoney.setText(money == null ? "" : money);
        // These defaults match case 1. A type outside 1..6 shows these labels but is still sent
        // unchanged as the request's type parameter.
        String title = "本月预估";
        String name = "本月预估收益";
        switch (type) {
            case 1://本月预估收益
                title = "本月预估";
                name = "本月预估收益";
                break;
            case 2://今日收益
                title = "今日收益";
                name = "今日收益金额";
                break;
            case 3://上月结算
                title = "上月结算";
                name = "上月结算金额";
                break;
            case 4://一级奖励
                title = "一级奖励";
                name = "一级奖励金额";
                break;
            case 5://团队奖励
                title = "团队奖励";
                name = "团队奖励金额";
                break;
            case 6://代理奖励
                title = "代理奖励";
                name = "代理奖励金额";
                break;
        }
        titleContent.setText(title);
        tvName.setText(name);

        adapter = new SyAdapter(R.layout.item_sy);
        // The adapter also gets the type, so its rows can depend on the category.
        adapter.setType(type);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        getList();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: page 2 becomes 3 before the request. If the request fails, it goes back
                // to 2, so the next load-more asks for page 3 again.
                page++;
                getList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Returning to page 1 makes the success path replace the list instead of appending
                // to it.
                page = 1;
                getList();
            }
        });
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    /**
     * The response code is compared as the string "200". tag(this) attaches the activity to the
     * request so it can be cancelled by tag.
     */
    private void getList() {
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/score/ming")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", "" + page)
                .addParams("type", "" + type)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A cancelled call changes nothing, not even the refresh state.
                        if (!call.isCanceled()) {
                            // A failed later page only rolls back the counter and keeps the rows
                            // already shown. A failure on page 1 switches to the error view.
                            if (page > 1) {
                                page--;
                            } else {
                                multStatusView.showError();
                            }
                            reset();
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // reset runs first, so the spinners stop even when a branch below returns
                        // early.
                        reset();
                        if (s != null) {
                            ShouYiDetailResponse response = JsonUtils.parseByGson(s, ShouYiDetailResponse.class);
                            // A body that cannot be parsed reverts page for load-more and leaves
                            // the status view as it is.
                            if (response == null) {
                                if (page > 1) {
                                    page--;
                                }
                                return;
                            }
                            // Any code other than "200" leaves the list and the status view
                            // unchanged.
                            if ("200".equals(response.getCode())) {
                                List<ShouYiDetailResponse.DataBean> data = response.getData();
                                // For page 1, showContent is called before showEmpty, so an empty
                                // or null list ends on the empty view. setNewData still receives
                                // the data.
                                if (page == 1){
                                    multStatusView.showContent();
                                    if (data == null || data.isEmpty()) {
                                        multStatusView.showEmpty();
                                    }
                                    adapter.setNewData(data);
                                }else if (data != null) {
                                    adapter.addData(data);
                                }
                            }
                        } else {
                            // A null body shows the error view, whatever the page.
                            multStatusView.showError();
                        }
                    }
                });

    }

    /**
     * finishRefresh is called only while a refresh is running. finishLoadmore is always called,
     * because the caller doesn't know which gesture started the request.
     */
    private void reset() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }
}
