/*
 * Shows a paged list of records fetched from a remote endpoint and filtered by one of three tabs.
 * initData sets up the list and makes the first request. The refresh listener, the load-more
 * listener and the tab clicks all change the shared page and type fields and then call getList,
 * which posts both values with the stored user id. Each callback checks the values it captured
 * against the current fields so that replies to superseded requests are dropped. reset ends
 * whichever refresh or load-more animation is running.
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
import com.dralero.wdg.adapter.my.TxHisAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.TxHistoryResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class TxHisActivity extends BaseActivity {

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
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    /**
     * Created once in initData; replies for page 1 replace its rows and replies for later pages
     * append to them.
     */
    private TxHisAdapter adapter;
    /**
     * Page number sent with each request, starting at 1. Pull-to-refresh and every tab click reset
     * it to 1 and load-more raises it; it is stepped back when a later page fails.
     */
    private int page = 1;
    /**
     * Filter value posted as "type". It starts at 2 to match tv0 being selected in initData; tv1
     * and tv2 set it to 0 and 1.
     */
    private int type = 2;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TxHisActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_his;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("提现记录");
        // Marks the first tab as selected so the UI agrees with the initial type of 2.
        tv0.setSelected(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TxHisAdapter(R.layout.item_tx_his);
        recyclerview.setAdapter(adapter);
        getList();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting from page 1 makes the reply replace the adapter's rows instead of
                // appending to them.
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If the request fails, onError or a failed
                // parse steps it back, so the next load-more asks for the same page again.
                page = page + 1;
                getList();
            }
        });
    }

    @OnClick({R.id.title_finish, R.id.tv0, R.id.tv1, R.id.tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv0:
                // Each tab selects itself, clears the other two and restarts from page 1 so that
                // the new filter's rows replace the old ones.
                tv0.setSelected(true);
                tv1.setSelected(false);
                tv2.setSelected(false);
                type = 2;
                page = 1;
                getList();
                break;
            case R.id.tv1:
                tv0.setSelected(false);
                tv1.setSelected(true);
                tv2.setSelected(false);
                type = 0;
                page = 1;
                getList();
                break;
            case R.id.tv2:
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(true);
                type = 1;
                page = 1;
                getList();
                break;
        }
    }

    /**
     * 获取提现记录
     */
    private void getList() {
        // Snapshots of the fields at send time. A reply whose snapshot no longer matches belongs
        // to an older tab or page: for example, a page-3 reply for type 2 that arrives after a
        // switch to tv1 (type 0, page 1) is ignored.
        final int requestType = type;
        final int requestPage = page;
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/score/txlog")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("type", type + "")
                .addParams("page",page+"")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls and stale replies are skipped. If a later page fails,
                        // say page 2, the page drops back to 1 so a retry requests 2 again; if the
                        // first page fails, the error view is shown instead.
                        if (!call.isCanceled() && requestType == type && requestPage == page) {
                            if (page > 1) {
                                page--;
                            } else {
                                multStatusView.showError();
                            }
                            reset();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Stale replies return before reset so they do not stop the indicator of
                        // the request that replaced them.
                        if (requestType != type || requestPage != page) {
                            return;
                        }
                        reset();
                        if (response == null) {
                            multStatusView.showError();
                            return;
                        }
                        TxHistoryResponse txHistoryResponse = JsonUtils.parseByGson(response, TxHistoryResponse.class);
                        // If the body can't be parsed, the page increment is undone so load-more
                        // can retry, and the status view is left as it is.
                        if (txHistoryResponse == null) {
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }
                        if ("200".equals(txHistoryResponse.getCode())) {
                            List<TxHistoryResponse.DataBean> data = txHistoryResponse.getData();
                            // A first page shows content first and then switches to the empty view
                            // when there are no rows. It still passes the list, even if null or
                            // empty, to the adapter so that old rows are cleared.
                            if (page == 1) {
                                multStatusView.showContent();
                                if (data == null || data.isEmpty()) {
                                    multStatusView.showEmpty();
                                }
                                adapter.setNewData(data);
                            } else if (data != null) {
                                adapter.addData(data);
                            }
                        } else {
                            // Any other code changes the view only on page 1; on later pages the
                            // list keeps its rows and the page stays advanced.
                            if (page == 1) {
                                multStatusView.showEmpty();
                            }
                        }
                    }
                });

    }

    /**
     * Both callbacks call this after the stale check. It finishes a refresh only if one is
     * running, and it always ends load-more so the footer stops in either case.
     */
    private void reset() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }

    /**
     * With no ids, this is bound to the binding's root view, so a tap there calls this method,
     * which does nothing.
     */
    @OnClick()
    public void onViewClicked() {
    }
}
