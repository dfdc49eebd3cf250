/*
 * Lists the signed-in user's orders in a paged, pull-to-refresh list and runs a live countdown for
 * each item whose sta is 1. initData builds the list and fires the first getList call. The refresh
 * and load-more listeners move the shared page counter and call getList again, and its callback
 * either replaces or appends rows. The time page 1 arrived is kept in systemTime, and every
 * countdown bound later subtracts the time since then from the server's remaining seconds. Timers
 * live in timerMap keyed by order id, and onDestroy cancels whatever remains there.
 */
package com.dralero.wdg.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.MyKanResponse;
import com.dralero.wdg.ui.activity.KanWebViewActivity;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;
import com.dralero.wdg.util.transform.FastSpeedLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class KanActivity extends BaseActivity {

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
     * Starts this screen with no extras; the list is always loaded for the user id held by
     * SharePrefUtils.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, KanActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kan;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        initStatusBar(topView, true);

        titleContent.setText("我的秒杀");
        titleFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The RecyclerView neither drives nested scrolling itself nor takes focus when the screen
        // opens.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        recyclerview.setLayoutManager(new FastSpeedLinearLayoutManager(this));
        adapter = new MyAdapter(R.layout.item_kan_jia);
        recyclerview.setAdapter(adapter);
        // The loading state shows until the first callback, which replaces it with content, empty
        // or error only while page is 1.
        multStatusView.showLoading();
        getList();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page, so the response replaces the
                // adapter data and resets the countdown baseline.
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; the callbacks step it back on failure
                // so the next load-more asks for the same page again.
                page++;
                getList();
            }
        });
    }

    /**
     * Page number sent to the server, starting at 1 and shared by refresh, load-more and both
     * callbacks.
     */
    private int page = 1;
    MyAdapter adapter;

    private void getList() {
        String url = "https://api.example/oa/public/index.php/index/kan/mykan";
        // Posts uid and page; the request is tagged with the activity so it can be cancelled by
        // tag, and a cancelled call returns early in onError.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", page + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                        // The refresh or load-more indicator is stopped on every uncancelled
                        // failure so the header or footer does not keep spinning.
                        reset();
                        // A failed later page undoes the page++ from load-more; a failed first
                        // page has nothing to show, so the error state appears.
                        if (page > 1) {
                            page--;
                        } else {
                            multStatusView.showError();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        reset();
                        if (response != null) {
                            MyKanResponse bean = JsonUtils.parseByGson(response, MyKanResponse.class);
                            // A body that cannot be parsed leaves the list as it is and only rolls
                            // back a load-more page.
                            if (bean == null) {
                                if (page > 1) {
                                    page--;
                                }
                                return;
                            }
                            if ("200".equals(bean.getCode())) {
                                List<MyKanResponse.DataBean> data = bean.getData();
                                // Page 1 replaces the list; showContent runs first and showEmpty
                                // then overrides it when data is null or empty.
                                if (page == 1) {
                                    multStatusView.showContent();
                                    if (data == null || data.isEmpty()) {
                                        multStatusView.showEmpty();
                                    }
                                    // The baseline is taken just before rows are bound, so convert
                                    // can measure how long the server's remaining times have
                                    // already been running.
                                    systemTime = SystemClock.elapsedRealtime();
                                    adapter.setNewData(data);
                                } else if (data != null) {
                                    adapter.addData(data);
                                }
                            } else {
                                // A non-200 code shows the empty state only for the first page;
                                // later pages keep the rows already shown.
                                if (page == 1) {
                                    multStatusView.showEmpty();
                                }
                            }
                        } else {
                            // A null body shows the error state whatever the page.
                            multStatusView.showError();
                        }
                    }
                });
    }

    /**
     * finishRefresh runs only while a refresh is in progress, while finishLoadmore runs every
     * time.
     */
    private void reset() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }

    private String ssToStr(long ss) {
        long hh = ss / 3600;
        long mm = (ss - hh * 3600) / 60;
        long ss1 = ss % 60;
        return String.format("剩余%02d小时%02d分%02d秒", hh, mm, ss1);
    }

    /**
     * elapsedRealtime when page 1 was last applied; it is a monotonic clock, so changing the wall
     * clock does not shift the countdowns.
     */
    private long systemTime;

    class MyAdapter extends BaseQuickAdapter<MyKanResponse.DataBean, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, MyKanResponse.DataBean item) {
            MyKanResponse.DataBean.DetailBean detail = item.getDetail();
            final LinearLayout timeLayout = helper.getView(R.id.timelayout);
            if (detail != null) {
                Glide.with(mContext).load(detail.getPic()).into((ImageView) helper.getView(R.id.image));
                helper.setText(R.id.name, detail.getName());
                final TextView btn = helper.getView(R.id.btn);
                TextView description = helper.getView(R.id.description);
                // Only sta 1 gets a countdown; sta 2 and 3 hide the time layout with INVISIBLE,
                // which keeps the row's height.
                if (item.getSta() == 1) {// 正在砍价
                    description.setVisibility(View.VISIBLE);
                    helper.setText(R.id.status, "还差" + item.getCa_money() + "元");

                    btn.setText("继续砍价");
                    final TextView dTextView = helper.getView(R.id.d);
                    final TextView hTextView = helper.getView(R.id.h);
                    final TextView mTextView = helper.getView(R.id.m);
                    final TextView sTextView = helper.getView(R.id.s);
                    // The order id is the timerMap key, so rebinding the same order uses one map
                    // slot.
                    String orderId = item.getOrderid() + "";
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long diff = elapsedRealtime - systemTime;
                    // Remaining time is ca seconds minus the time elapsed since page 1 loaded: ca
                    // 120 with 30000 ms since systemTime starts the timer at 90000 ms.
                    long time = item.getCa() * 1000L - diff;
                    CountTimer countTimer = new CountTimer(time, 1000);
                    countTimer.setTextView(dTextView, hTextView, mTextView, sTextView);
                    // A timer already registered for this order is cancelled so two timers never
                    // update rows for the same order.
                    CountTimer replaced = timerMap.put(orderId, countTimer);
                    if (replaced != null) {
                        replaced.cancel();
                    }
                    countTimer.start();
                    // The timer is kept as the tag of the hour view so onViewRecycled can find it
                    // when the row leaves the screen.
                    helper.setTag(R.id.h, countTimer);
                    timeLayout.setVisibility(View.VISIBLE);
                } else if (item.getSta() == 3) {
                    description.setVisibility(View.GONE);
                    helper.setText(R.id.status, item.getStatus());
                    btn.setText("重砍一个");
                    timeLayout.setVisibility(View.INVISIBLE);
                } else if (item.getSta() == 2) {
                    description.setVisibility(View.GONE);
                    helper.setText(R.id.status, item.getStatus());
                    btn.setText("查看详情");
                    timeLayout.setVisibility(View.INVISIBLE);
                }
                // The listener captures this row's item, so a click acts on the sta and order id
                // of the item bound last.
                btn.setOnClickListener(new OnKanClickListener(item));
            }
        }

        @Override
        public void onViewRecycled(@NonNull BaseViewHolder holder) {
            super.onViewRecycled(holder);
            View h = holder.getView(R.id.h);
            // Cancels the timer tagged on the hour view when the row is recycled, so it stops
            // writing into a view that will show another item.
            if (h != null && h.getVisibility() == View.VISIBLE && h.getTag() != null) {
                CountTimer countTimer = (CountTimer) h.getTag();
                countTimer.cancel();
            }
        }
    }

    /**
     * Timers started by convert, keyed by order id; CountDownTimer keeps ticking until cancelled,
     * which is why onDestroy walks this map.
     */
    private HashMap<String, CountTimer> timerMap = new HashMap<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (CountTimer countTimer : timerMap.values()) {
            countTimer.cancel();
        }
    }

    /**
     * Writes the remaining time into four text views once per interval; setTextView must be called
     * before start, since onTick and onFinish use the views unchecked.
     */
    private class CountTimer extends CountDownTimer {

        private TextView dayView;
        private TextView hourView;
        private TextView minuteView;
        private TextView secondView;

        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setTextView(TextView dayView, TextView hourView, TextView minuteView, TextView secondView) {
            this.dayView = dayView;
            this.hourView = hourView;
            this.minuteView = minuteView;
            this.secondView = secondView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For 90061000 ms: second 90061, hours 25, minutes (90061 - 90000) / 60 = 1, s 1,
            // shown as day 01, hour 01, minute 01, second 01.
            long second = millisUntilFinished / 1000;
            long hours = second / 3600;
            long minutes = (second - hours * 3600) / 60;
            long s = second % 60;
            dayView.setText(String.format("%02d", hours / 24));
            hourView.setText(String.format("%02d", hours % 24));
            minuteView.setText(String.format("%02d", minutes));
            secondView.setText(String.format("%02d", s));
        }

        @Override
        public void onFinish() {
            // At zero the hour, minute and second views show 00.
            hourView.setText("00");
            minuteView.setText("00");
            secondView.setText("00");
        }
    }

    /**
     * Click handler for a row's button, holding the item it was created for.
     */
    private class OnKanClickListener implements View.OnClickListener {

        private MyKanResponse.DataBean bean;

        public OnKanClickListener(MyKanResponse.DataBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // sta 3 opens MainActivity with the boolean extra p set; any other sta opens the web
            // detail page for the item's order id.
            if (bean.getSta() == 3) {
                Intent intent = new Intent(KanActivity.this, MainActivity.class);
                intent.putExtra("p", true);
                startActivity(intent);
            } else {
                //秒杀详情
                KanWebViewActivity.start(KanActivity.this, "https://api.example/oa/public/dist/index.html#/bargainDetails?detailId=" + bean.getOrderid());
            }

        }
    }
}
