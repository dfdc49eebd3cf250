/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. Both gestures
 * change the page counter and call getList, which posts the user id and page to the message
 * endpoint. The response replaces the list on page 1 and is appended for later pages. reset then
 * ends whichever refresh or load-more indicator is running. Tapping a message opens its content in
 * a web view screen under the message-details title.
 */
package com.dralero.wdg.ui.activity.home;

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
import com.dralero.wdg.adapter.home.MsgAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.base.BaseGWebViewActivity;
import com.dralero.wdg.bean.home.MessageBean;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page sent with each request; onRefresh resets it to 1 and onLoadmore increments it
     * before fetching.
     */
    private int page = 1;

    private MsgAdapter adapter;

    /**
     * Launcher that passes no extras.
     */
    public static final void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("消息");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MsgAdapter(R.layout.item_msg);
        // Hands the item's content string, together with the title, to BaseGWebViewActivity.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageBean.DataBean bean = (MessageBean.DataBean) adapter.getItem(position);
                BaseGWebViewActivity.start(MessageActivity.this, "消息详情", bean.getContent());
            }
        });
        recyclerview.setAdapter(adapter);

        getList();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    /**
     * Shows the loading state on every call, including load-more. A cancelled request is ignored
     * without resetting the indicators, and any other failure shows the error state. A non-null
     * response switches to content before parsing, so a null parse result returns with the content
     * view showing. Code 200 replaces the list on page 1 and appends on later pages, so page 3
     * adds to the items of the first two pages. Code 201 shows the empty state only on page 1, so
     * running out of pages during load-more keeps the existing list.
     */
    private void getList() {
        multStatusView.showLoading();
        String url = "https://api.example/oa/public/index.php/index/index/message";
        OkHttpUtils.post()
                .url(url)
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            multStatusView.showError();
                            reset();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        reset();
                        if (response != null) {
                            multStatusView.showContent();
                            MessageBean bean = JsonUtils.parseByGson(response, MessageBean.class);
                            if (bean == null) {
                                return;
                            }
                            if ("200".equals(bean.getCode())) {
                                List<MessageBean.DataBean> data = bean.getData();
                                if (page == 1) {
                                    adapter.setNewData(data);
                                } else {
                                    adapter.addData(data);
                                }
                            } else if ("201".equals(bean.getCode()) && page == 1) {
                                multStatusView.showEmpty();
                            }
                        } else {
                            multStatusView.showError();
                        }
                    }
                });
    }

    /**
     * Ends the refresh animation only if one is running, but calls finishLoadmore every time,
     * whether or not a load was in progress.
     */
    private void reset() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getList();
    }
}
