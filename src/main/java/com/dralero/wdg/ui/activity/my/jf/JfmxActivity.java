/*
 * Shows the user's score detail as a paged list. initData sets up the list and loads page 1.
 * Pull-to-refresh resets page to 1, load-more increments it, and both requests go through getList.
 * getList posts the user id and the shared page counter to SCORE_DETAIL; its callback reads page
 * when the answer arrives, replacing the adapter's rows for page 1 and appending them for later
 * pages. reset ends whichever refresh or load-more gesture is running, after both a response and
 * an error.
 */
package com.dralero.wdg.ui.activity.my.jf;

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
import com.dralero.wdg.adapter.my.JfMxAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.ScoreDetailResponse;
import com.dralero.wdg.net.UrlHost;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 积分明细
 */
public class JfmxActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    private JfMxAdapter adapter;
    /**
     * Page to request next. A value of 1 means the list is rebuilt from scratch; higher values
     * append to it.
     */
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, JfmxActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jfmx;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("积分明细");
        adapter = new JfMxAdapter(R.layout.item_jf_mx);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // The loading view stays until a response comes back; onResponse swaps it for the content
        // or empty view, and onError swaps it for the error view.
        multStatusView.showLoading();
        getList();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before fetching so that the callback treats the answer as the first page
                // and replaces the list.
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request, so after the initial load the first load-more
                // asks for page 2.
                page++;
                getList();
            }
        });
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    /**
     * tag(this) labels the request with this activity so that it can be cancelled by tag; onError
     * ignores a cancelled call.
     */
    private void getList() {
        OkHttpUtils.post()
                .url(UrlHost.SCORE_DETAIL)
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", page + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call returns here without touching the status view or the
                        // refresh layout.
                        if (call.isCanceled()) {
                            return;
                        }
                        multStatusView.showError();
                        reset();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Stops the gesture first, so it also ends when parsing fails and the
                        // method returns early.
                        reset();
                        ScoreDetailResponse detailResponse = JsonUtils.parseByGson(response, ScoreDetailResponse.class);
                        if (detailResponse == null) {
                            return;
                        }
                        List<ScoreDetailResponse.DataBean> data = detailResponse.getData();
                        // Only code "200" counts as success; the data list was read before this
                        // check and may be null.
                        if ("200".equals(detailResponse.getCode())) {
                            if (page == 1) {
                                multStatusView.showContent();
                                // showContent runs first and showEmpty then overrides it, so an
                                // empty first page ends on the empty view, while setNewData still
                                // receives the null or empty list.
                                if (data == null || data.isEmpty()) {
                                    multStatusView.showEmpty();
                                }
                                adapter.setNewData(data);
                            } else {
                                // Later pages append. A later page that comes back with a non-200
                                // code leaves the current rows as they are.
                                adapter.addData(data);
                            }
                        } else if (page == 1) {
                            adapter.clear();
                            multStatusView.showEmpty();
                        }
                    }
                });
    }

    /**
     * finishRefresh runs only while a refresh is active; finishLoadmore is always called, because
     * either gesture may have started the request.
     */
    private void reset() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }
}
