/*
 * Loads the signed-in user's group orders from a server page by page and shows them in a
 * RecyclerView. Each row nests a list of goods. Each row also picks its status text, buttons and
 * an optional countdown from the order's status and istuan values. Shared state ties the callbacks
 * together. page is reset to 1 by refresh, resume, cancel and the observer callbacks, and is
 * advanced by load-more. systemTime is the clock base for the countdowns. timerMap holds the
 * running timers. initData must run first: it reads uid and pinType, registers with
 * ListObserverMap, builds the adapter and makes the first request. onDestroyView cancels in-flight
 * requests and timers.
 */
package com.dralero.wdg.ui.fragment.order;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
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
import com.dralero.wdg.adapter.order.PinOrderDetailActivity;
import com.dralero.wdg.base.BaseFragment;
import com.dralero.wdg.bean.response.CollectShopResponse;
import com.dralero.wdg.bean.response.PinOrderResponse;
import com.dralero.wdg.ui.activity.KanWebViewActivity;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ListObserverMap;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the refresh and load-more listener for refreshLayout, and receives ping, pay and cancel
 * through ListObserverMap under the key "PinOrderFragment".
 */
public class PinOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, ListObserverMap.IListDataChangeObserver {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    private String uid;
    private CustomAdapter adapter;
    /**
     * Sent as the "type" request parameter. A missing argument gives 1, and an argument of 0 is
     * turned into 5.
     */
    private int pinType = 0;
    /**
     * Captured with elapsedRealtime when page 1 arrives. Countdowns subtract the time passed since
     * then from each order's ca_time.
     */
    private long systemTime;


    @Override
    protected void initData() {
        uid = SharePrefUtils.getUserId();
        pinType = getArguments().getInt("type", 1);
        if (pinType == 0) {
            pinType = 5;
        }
        // The key must match the one removed in onDestroy, or a stale fragment keeps getting
        // callbacks.
        ListObserverMap.reg("PinOrderFragment", this);
        initAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are tagged with this fragment, so cancelling the tag makes their onError see a
        // cancelled call and leave the views alone. Timers are cancelled because each one writes
        // into a TextView of the view being torn down.
        OkHttpUtils.getInstance().cancelTag(this);
        for (CountTimer timer : timerMap.values()) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ListObserverMap.remove("PinOrderFragment");
    }

    private int clickPosition;

    private void initAdapter() {
        adapter = new CustomAdapter(R.layout.item_pin_order);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PinOrderResponse.DataBean data = (PinOrderResponse.DataBean) adapter.getItem(position);
                // Rows with istuan 3 do nothing on click. All other rows open the detail screen
                // with the order id as a string.
                if (data.getIstuan() == 3) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PinOrderDetailActivity.class);
                intent.putExtra("orderid", "" + data.getOrderid());
                startActivity(intent);
            }
        });
        getList();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pin_order;
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * One-based page index, incremented by onLoadmore and put back to 1 by every full reload.
     */
    private int page = 1;
    /**
     * Makes only the very first request show the loading state. Later requests rely on the refresh
     * layout's own spinners.
     */
    private boolean isFirst = true;

    private void getList() {

        if (isFirst) {
            multStatusView.showLoading();
            isFirst = false;
        }

        OkHttpUtils.post().url("https://shop.example/oa/public/index.php/index/kan/mytuan")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", page + "")
                .addParams("type", pinType + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A call cancelled by onDestroyView must not touch views that may already
                        // be gone.
                        if (!call.isCanceled()) {
                            multStatusView.showError();
                            reset();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Stops both refresh and load-more spinners before parsing, so they end
                        // even when the body is unusable.
                        reset();
                        try {
                            if (response != null) {
                                multStatusView.showContent();
                                final PinOrderResponse orderResponse = JsonUtils.parseByGson(response, PinOrderResponse.class);
                                // Unparseable JSON returns here with the content state already
                                // shown and the list unchanged.
                                if (orderResponse == null) {
                                    return;
                                }
                                if ("200".equals(orderResponse.getCode())) {
                                    List<PinOrderResponse.DataBean> dataBeans = orderResponse.getData();
                                    // Page 1 replaces the whole list and restarts the countdown
                                    // clock; an empty page 1 shows the empty state and still
                                    // clears the list. Later pages are appended, so an empty later
                                    // page adds nothing.
                                    if (page == 1) {
                                        if (dataBeans.size() == 0) {
                                            multStatusView.showEmpty();
                                        }
                                        systemTime = SystemClock.elapsedRealtime();
                                        adapter.setNewData(dataBeans);
                                    } else {
                                        adapter.addData(dataBeans);
                                    }
                                } else {
                                    // A non-"200" code empties the list only on page 1. For later
                                    // pages the loaded rows stay as they are.
                                    if (page == 1) {
                                        multStatusView.showEmpty();
                                        adapter.setNewData(new ArrayList<>());
                                    }
                                }
                            } else {
                                multStatusView.showError();
                            }
                        } catch (Exception e) {
                            // Any exception while handling the body is swallowed, for example a
                            // null data list reaching size().
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    @Override
    public void ping() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                page = 1;

            }
        });
    }

    /**
     * finishRefresh runs only while a refresh is active, but finishLoadmore is always called.
     * Errors from the layout are caught, since this can run after the view is torn down.
     */
    private void reset() {
        try {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(true);
            }
            refreshLayout.finishLoadmore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders one row per goods item: Glide image, name, l_price as the price, price as the
     * struck-through old price, and num as a count such as "x3".
     */
    private class CustomChildAdapter extends BaseQuickAdapter<PinOrderResponse.DataBean.DetailBean, BaseViewHolder> {

        public CustomChildAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PinOrderResponse.DataBean.DetailBean item) {
            ImageView ivPic = helper.getView(R.id.iv_pic);
            ImageView icon = helper.getView(R.id.icon);
            Glide.with(getActivity()).load(item.getPic()).into(ivPic);
            icon.setFocusable(false);
            ivPic.setFocusable(false);
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_money, item.getL_price());
            helper.setText(R.id.tv_old_money, item.getPrice());
            helper.setText(R.id.tv_num, "x" + item.getNum());
            TextView tvMarketPrice = helper.getView(R.id.tv_old_money);
            // Paint.setFlags replaces every paint flag with strike-through alone, rather than
            // adding it to the existing ones.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the list is fresh after returning from the detail,
        // payment or web screens.
        page = 1;
        getList();
    }

    private class CustomAdapter extends BaseQuickAdapter<PinOrderResponse.DataBean, BaseViewHolder> {

        public CustomAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void onViewRecycled(@NonNull BaseViewHolder holder) {
            super.onViewRecycled(holder);
            View countDownTime = holder.getView(R.id.countDownTime);
            if (countDownTime != null) {
                if (countDownTime.getVisibility() == View.VISIBLE) {
                    Object tag = countDownTime.getTag();
                    if (tag != null) {
                        CountTimer timer = (CountTimer) tag;
                        timer.cancel();
                    }
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, PinOrderResponse.DataBean item) {
            // A new child adapter is built on every bind and filled with this order's detail list.
            RecyclerView recyclerInner = helper.getView(R.id.recyclerview);
            recyclerInner.setLayoutManager(new LinearLayoutManager(getActivity()));
            CustomChildAdapter childAdapter = new CustomChildAdapter(R.layout.item_order_inner);
            recyclerInner.setAdapter(childAdapter);
            childAdapter.setNewData(item.getDetail());
            // Forwards touches on the inner list to the row's root view and returns its result, so
            // taps on the goods still reach the row.
            recyclerInner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return helper.getConvertView().onTouchEvent(event);
                }
            });
            helper.setText(R.id.people, "拼团中,还差" + item.getCa_num() + "人成团");
            helper.setText(R.id.tv_num_all, "共" + item.getTotal_num() + "件商品 实付￥" + item.getAccount());
            helper.setText(R.id.tv_no, "订单号：" + item.getDsn());

            TextView tvL = helper.getView(R.id.tv_l);
            TextView tvR = helper.getView(R.id.tv_r);

            /**
             * Option -1 待付款(status==0)
             * Option 1 拼团中(istuan==0)
             * Option 2 拼团成功(istuan==1)
             * Option 3 拼团失败(istuan==2)
             * Option 0 其他
             */
            int option = 0;
            // status 0 wins over istuan. For example, status 0 with istuan 1 gives -1, while
            // status 1 with istuan 3 falls through to 0.
            if (item.getStatus() == 0) {
                option = -1;
            } else {
                if (item.getIstuan() == 0) {
                    option = 1;
                } else {
                    if (item.getIstuan() == 1) {
                        option = 2;
                    } else if (item.getIstuan() == 2) {
                        option = 3;
                    }
                }
            }
            // The right button always opens the detail screen with the order id and the whole item
            // as a Serializable extra. Its label is set only for options -1, 1 and 2.
            tvR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), PinOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderid", "" + item.getOrderid());
                    bundle.putSerializable("data", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            // Clears the left listener from a previous bind of this reused holder. Option 0
            // therefore leaves the left button with no action.
            tvL.setOnClickListener(null);
            // top true hides the top layout, and right true hides the right button. Each case
            // below sets the flags it needs.
            boolean top = false;
            boolean right = false;
            switch (option) {
                case -1:
                    helper.setText(R.id.tv_status, "待付款");
                    tvL.setText("取消订单");
                    tvR.setText("立即支付");
                    tvL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records the row's current adapter position before sending the cancel
                            // request.
                            clickPosition = helper.getAdapterPosition();
                            cancelOrder("" + item.getOrderid());
                        }
                    });
                    top = true;
                    break;
                case 1:
                    helper.setText(R.id.tv_status, "");
                    tvL.setText("拼团详情");
                    tvR.setText("邀请参团");
                    TextView countDown = helper.getView(R.id.countDownTime);
                    String orderId = "" + item.getOrderid();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long elapsed = elapsedRealtime - systemTime;
                    // Remaining time is ca_time in seconds minus the time since page 1 loaded. For
                    // example, ca_time 3600 with 10 s elapsed gives 3,590,000 ms. A value of zero
                    // or less makes CountDownTimer call onFinish at once.
                    long millisInFuture = item.getCa_time() * 1000L - elapsed;
                    CountTimer timer = new CountTimer(millisInFuture, 1000);
                    timer.setTextView(countDown);
                    // Keyed by order id so onDestroyView can cancel timers. Binding the same order
                    // again replaces its entry.
                    timerMap.put(orderId, timer);
                    timer.start();
                    // BaseViewHolder.setTag puts the timer on the countDownTime view, where
                    // onViewRecycled reads it back.
                    helper.setTag(R.id.countDownTime, timer);
                    tvL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the group detail page in the web view, passing tuanid and
                            // orderid in the query.
                            KanWebViewActivity.start(getActivity(), "https://shop.example/oa/public/dist/index.html#/groupDetails?detailId=" + item.getTuanid() + "&orderId=" + item.getOrderid());
                        }
                    });
                    break;
                case 2:
                    helper.setText(R.id.tv_status, "拼团成功");
                    tvL.setText("拼团详情");
                    tvR.setText("订单详情");
                    tvL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KanWebViewActivity.start(getActivity(), "https://shop.example/oa/public/dist/index.html#/groupDetails?detailId=" + item.getTuanid() + "&orderId=" + item.getOrderid());
                        }
                    });
                    top = true;
                    break;
                case 3:
                    helper.setText(R.id.tv_status, "拼团失败");
                    tvL.setText("拼团详情");
                    tvL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KanWebViewActivity.start(getActivity(), "https://shop.example/oa/public/dist/index.html#/groupDetails?detailId=" + item.getTuanid() + "&orderId=" + item.getOrderid());
                        }
                    });
                    top = true;
                    right = true;
                    break;
            }

            // The top layout stays visible only for options 1 and 0.
            LinearLayout topLayout = helper.getView(R.id.top);
            if (top) {
                topLayout.setVisibility(View.GONE);
            } else {
                topLayout.setVisibility(View.VISIBLE);
            }

            // Only option 3, a failed group, hides the right button.
            if (right) {
                tvR.setVisibility(View.GONE);
            } else {
                tvR.setVisibility(View.VISIBLE);
            }
            // -1 待付款
            if (option == -1) {
                // Unpaid orders get a gray left button; every other option gets the red outlined
                // style.
                tvL.setTextColor(getResources().getColor(R.color.black6));
                tvL.setBackgroundResource(R.drawable.bg_gray_sy_x);
            } else {
                tvL.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvL.setBackgroundResource(R.drawable.bg_rect_red_storke);
            }

        }
    }

    /**
     * Live countdowns by order id, read only by onDestroyView to cancel them.
     */
    private HashMap<String, CountTimer> timerMap = new HashMap<>();

    /**
     * setTextView must be called before start, because onTick and onFinish write to tv without a
     * null check.
     */
    private class CountTimer extends CountDownTimer {
        private TextView tv;

        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setTextView(TextView tv) {
            this.tv = tv;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv.setText(ssToStr(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            tv.setText("拼团结束!");
        }
    }

    private String ssToStr(long ss) {
        // Splits milliseconds into days, hours, minutes and seconds. For example, 90,061,000 ms is
        // 90061 s, which gives hour 25, minute 1, second 1 and day 1, so the day format prints 1
        // day, 25 % 24 = 1 hour, 1 minute and 1 second. Under a day, the day field is left out.
        long second = ss / 1000;
        long hour = second / 3600;
        second = second - hour * 3600;
        long minute = second / 60;
        second = second % 60;
        long day = hour / 24;
        String content = "";
        String lastTime = "";
        if (day > 0) {
            content = "剩余%02d天%02d小时%02d分%02d秒";
            lastTime = String.format(content, day, hour % 24, minute, second);
        } else {
            content = "剩余%02d小时%02d分%02d秒";
            lastTime = String.format(content, hour % 24, minute, second);
        }
        return lastTime;
    }

    @Override
    public void pay() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                page = 1;
            }
        });
    }

    @Override
    public void cancel() {
        Log.e("tag", "cancel");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                page = 1;
                pinType = getArguments().getInt("type", 1);
                if (pinType == 0) {
                    pinType = 5;
                }
                getList();
            }
        });
    }

    /**
     * 取消订单
     *
     * @param orderid
     */
    private void cancelOrder(String orderid) {
        // Posts uid and orderid to delete the order. A "200" code shows the server message and
        // reloads page 1; any other code only shows the message. A null body or unparseable JSON
        // changes nothing.
        final String url = "https://shop.example/oa/public/index.php/index/tuan/delorder";
        OkHttpUtils.post().url(url)
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderid)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            final CollectShopResponse cancelResponse = JsonUtils.parseByGson(response, CollectShopResponse.class);

                            if (cancelResponse == null) {
                                return;
                            }

                            if ("200".equals(cancelResponse.getCode())) {
                                ToastUtils.showToast(cancelResponse.getMs());
                                page = 1;
                                getList();
                            } else {
                                ToastUtils.showToast(cancelResponse.getMs());
                            }

                        }
                    }
                });
    }
}
