/*
 * Shows a paged list of shareable items fetched from the server, with pull-to-refresh and
 * load-more on a SmartRefreshLayout. initData sets up the list, its adapter and the share popup,
 * then loads the first page. The refresh and load-more listeners reset or advance the shared page
 * counter before calling getList. getList's callback replaces the list for page 1 or appends for
 * later pages. When a later page fails it steps page back by one, so the next load-more asks for
 * the same page again. reset stops whichever spinner is running after each reply.
 */
package com.dralero.wdg.ui.activity.my.partner;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.TuiGuangResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;
import com.dralero.wdg.util.transform.FastSpeedLinearLayoutManager;
import com.dralero.wdg.widget.SharePopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class TgActivity extends BaseActivity {
    @BindView(R.id.title_finish)
    ImageView titleFinish;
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
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    TbkAdapter adapter;
    /**
     * One-based number of the page last requested, shared by the listeners and getList's callback;
     * e.g. a failed load of page 3 drops it back to 2, so the next load-more requests 3 again.
     */
    private int page = 1;
    // 分享
    private SharePopupWindow popupWindow;
    /**
     * Handed to SharePopupWindow in initData; every row's share button goes through that one
     * popup.
     */
    private UMShareAPI mShareAPI;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TgActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tg;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        initStatusBar(topView, true);
        titleContent.setText("推广");

        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        recyclerview.setLayoutManager(new FastSpeedLinearLayoutManager(this));
        adapter = new TbkAdapter(R.layout.item_tg);
        recyclerview.setAdapter(adapter);

        // The popup is built before the first request, so it exists by the time any row is bound
        // and its share button tapped.
        mShareAPI = UMShareAPI.get(this);
        popupWindow = new SharePopupWindow(this, mShareAPI);

        getList();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always starts over at page 1, which makes onResponse replace the
                // adapter data instead of appending to it.
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; the error and non-200 branches in
                // getList undo this step.
                page++;
                getList();
            }
        });

    }

    @OnClick({R.id.title_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
        }
    }

    class TbkAdapter extends BaseQuickAdapter<TuiGuangResponse.DataBean, BaseViewHolder> {

        public TbkAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Empties the adapter's backing list in place and then redraws, so the list shows no rows
         * until new data is set.
         */
        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, TuiGuangResponse.DataBean item) {
            ImageView icon = helper.getView(R.id.icon);
            Glide.with(TgActivity.this).load(item.getPic()).into(icon);
            TextView tvShare=helper.getView(R.id.tv_share);
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.setShareData(getString(R.string.app_name),item.getTitle(),item.getUrl(),"",0);
                    popupWindow.show(mRootView);
                }
            });
        }
    }

    private void getList() {
        // Only the first page covers the screen with the loading state; later pages rely on the
        // refresh layout's load-more footer.
        if (page == 1) {
            multStatusView.showLoading();
        }
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/score/tui")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", page + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call is ignored entirely, so nothing on screen is touched,
                        // not even the spinners.
                        if (!call.isCanceled()) {
                            // A failed later page undoes the increment from onLoadmore and keeps
                            // the rows already shown; a failed first page switches to the error
                            // state.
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
                        // Spinners are stopped before parsing, so the early return below cannot
                        // leave a refresh or load-more running.
                        reset();
                        if (response != null) {
                            TuiGuangResponse tuiGuangResponse = JsonUtils.parseByGson(response, TuiGuangResponse.class);
                            // A body Gson cannot parse is handled the same way as a network error.
                            if (tuiGuangResponse == null) {
                                if (page > 1) {
                                    page--;
                                } else {
                                    multStatusView.showError();
                                }
                                return;
                            }
                            String code = tuiGuangResponse.getCode();
                            // The code is compared as a string; any other code steps a later page
                            // back, and on page 1 shows the empty state instead of the error
                            // state.
                            if ("200".equals(code)) {
                                List<TuiGuangResponse.DataBean> data = tuiGuangResponse.getData();
                                // On page 1 the content view is shown first and then replaced by
                                // the empty view when data is null or empty, while setNewData
                                // still replaces the old rows.
                                if (page == 1) {
                                    multStatusView.showContent();
                                    if (data == null || data.isEmpty()) {
                                        multStatusView.showEmpty();
                                    }
                                    adapter.setNewData(data);
                                } else if (data != null) {
                                    adapter.addData(data);
                                }
                            } else if (page > 1) {
                                page--;
                            } else {
                                multStatusView.showEmpty();
                            }

                        } else {
                            // A null body shows the error state whatever the page, without
                            // stepping page back.
                            multStatusView.showError();
                        }
                    }
                });
    }

    /**
     * finishRefresh runs only while a refresh is active, while finishLoadmore is always called;
     * both callbacks call this on every outcome except a cancelled call.
     */
    private void reset() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }
}
