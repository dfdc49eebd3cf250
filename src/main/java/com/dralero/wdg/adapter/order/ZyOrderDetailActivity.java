/*
 * Shows one order's details and runs the actions its status allows: cancel, pay, refund, remind to
 * ship, track parcel, confirm receipt and review. Each onResume calls getDetail, which loads the
 * order through mApiHelper and passes it to fillView. fillView fills the address, goods list,
 * money and time fields, then rewires the two bottom buttons tv_l and tv_r to match the status.
 * Payment starts in showPayWindow and branches on isZy: one set goes through mApiHelper, the other
 * through payByManJian. Outcomes come back either directly in these callbacks or through the
 * PayResultListener methods, which are registered for the activity's whole life.
 */
package com.dralero.wdg.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.AddressBean;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.cart.ShopcartBean;
import com.dralero.wdg.bean.response.CollectShopResponse;
import com.dralero.wdg.bean.response.ShouResponse;
import com.dralero.wdg.bean.response.StPayResponse;
import com.dralero.wdg.bean.response.WxResponse;
import com.dralero.wdg.bean.zy.ZyOrderDetailBean;
import com.dralero.wdg.pay.PayListenerUtils;
import com.dralero.wdg.pay.PayPopWindow2;
import com.dralero.wdg.pay.PayResultListener;
import com.dralero.wdg.util.PayUtils;
import com.dralero.wdg.pay.WxPayBean;
import com.dralero.wdg.ui.activity.center_zy.GoodsDetailActivity;
import com.dralero.wdg.ui.activity.order.AplyBackOrderActivity;
import com.dralero.wdg.ui.activity.order.EmsActivity;
import com.dralero.wdg.ui.activity.order.ZyOrderPlActivity;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ListObserverMap;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.alertview.AlertUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.Call;

/**
 * Registered with PayListenerUtils in initData and removed in onDestroy, so onPaySuccess,
 * onPayError and onPayCancel can reach it only between those two calls.
 */
public class ZyOrderDetailActivity extends BaseActivity implements PayResultListener {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_yun)
    TextView tvYun;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_address)
    TextView tvAddressAddress;

    /**
     * Read from the "isZy" extra, defaulting to true. It chooses the pay path in showPayWindow,
     * the receipt type in shou, and which ListObserverMap key is notified.
     */
    private boolean isZy = true;
    private ZyOrderDetailAdapter adapter;
    private String phone = "";
    /**
     * Filled from the "orderid" extra in initData. The button handlers and pay requests read it
     * later, so it must be set before any of them run.
     */
    private String orderid = "";
    private String uid = "";

    /**
     * The extra keys "orderid" and "isZy" must match the ones initData reads back; callers should
     * use this method rather than building the Intent themselves.
     */
    public static void start(Context context, String orderid, boolean isZy) {
        Intent intent = new Intent(context, ZyOrderDetailActivity.class);
        intent.putExtra("orderid", orderid);
        intent.putExtra("isZy", isZy);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zy_order_detail;
    }

    /**
     * Loads uid and the intent extras and creates the adapter. Only then can getDetail in onResume
     * and setListener use them.
     */
    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("订单详情");
        uid = SharePrefUtils.getUserId();
        orderid = getIntent().getStringExtra("orderid");
        isZy = getIntent().getBooleanExtra("isZy", true);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Scrolling is turned off so the list moves with the enclosing NestedScrollView instead of
        // scrolling inside it. Making it unfocusable keeps the list from grabbing focus and
        // shifting the scroll position.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        adapter = new ZyOrderDetailAdapter(R.layout.include_order_goods);
        recyclerview.setAdapter(adapter);
        // Paired with removeListener in onDestroy; without that pairing a finished activity would
        // stay registered.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    /**
     * The detail is reloaded on every resume. A refund, review or logistics screen opened from
     * here therefore shows the updated status when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later payment results from toasting or calling finish on a destroyed
        // activity.
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    /**
     * The contact number for the tv_kf button. It stays empty until the first successful fillView,
     * so the click handler checks it.
     */
    private String mobile = "";

    /**
     * Shows the loading state, then swaps to content on any response or to the error state on
     * failure. A non-"200" code shows only the server message; the fields keep their earlier
     * values.
     */
    private void getDetail() {
        multStatusView.showLoading();
        mApiHelper.getZyOrderDetail(uid, orderid, new Observer<BaseBean<ZyOrderDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<ZyOrderDetailBean> o) {
                multStatusView.showContent();
                if (o.getCode().equals("200")) {
                    ZyOrderDetailBean orderDetailBean = o.getData();
                    fillView(orderDetailBean);
                } else {
                    ToastUtils.showToast(o.getMs());
                }
            }

            @Override
            public void onError(Throwable e) {
                multStatusView.showError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Overwrites every field from a fresh response. The button texts and listeners are reassigned
     * for the current status, so a status that changed since the last resume takes effect.
     */
    private void fillView(ZyOrderDetailBean data) {
        ZyOrderDetailBean.OrderBean orderBean = data.getOrder();
        tvStatus.setText(orderBean.getStatus());
        orderBean.getO_status();
        AddressBean address = data.getAddress();
        if (address != null) {
            tvAddressName.setText(address.getName());
            tvAddressPhone.setText(address.getPhone());
            // The four parts are joined with no separator. Province "A", city "B", county "C" and
            // address "D" become "ABCD".
            String dz = address.getProvince() + address.getCity() + address.getCounty() + address.getAddress();
            tvAddressAddress.setText(dz);
        }

        mobile = data.getMobile();

        // setNewData replaces the whole goods list rather than appending, so repeated resumes do
        // not duplicate items.
        adapter.setNewData(data.getDetail());
        // Goods money and total both show getAccount; freight is shown on its own line and is not
        // added here.
        tvGoodsMoney.setText("￥" + orderBean.getAccount());
        tvYun.setText("￥" + data.getYun());
        tvTotalMoney.setText("￥" + orderBean.getAccount());
        tvOrderNo.setText("订单编号：" + orderBean.getDsn());
        tvOrderTime.setText("订单时间：" + orderBean.getAddtime());
        tvPayType.setText("支付方式：在线支付");
        // Any status above 0 counts as paid, so statuses 1, 2, 3 and 5 show the pay time and 0
        // hides it.
        if (orderBean.getO_status() > 0) {
            tvPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText("支付时间：" + orderBean.getPaytime());
        } else {
            tvPayTime.setVisibility(View.GONE);
        }

        //订单状态(0--待付款，1--待发货，2--待收货，3--已完成，5--退款中)
        switch (orderBean.getO_status()) {
            // Unpaid. The pay button passes getAccount as the amount, and that same string is
            // shown in the pay window and sent to the server.
            case 0:
                tv_l.setText("取消订单");
                tv_r.setText("立即付款");
                tv_l.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(orderid);
                    }
                });
                tv_r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPayWindow(orderBean.getAccount(), orderid);
                    }
                });
                break;
            // Awaiting shipment. The left button opens the refund screen and the right one asks
            // the server to remind the seller.
            case 1:
                tv_l.setText("退款");
                tv_r.setText("提醒发货");
                tv_l.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AplyBackOrderActivity.start(ZyOrderDetailActivity.this,orderid,1);
                    }
                });
                tv_r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyOrder(orderid);
                    }
                });
                break;
            // Shipped. The courier number and type go to EmsActivity under the keys "emsNo" and
            // "emsTypeCode".
            case 2:
                tv_l.setText("查看物流");
                tv_r.setText("确认收货");
                tv_l.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ZyOrderDetailActivity.this, EmsActivity.class);
                        intent.putExtra("emsNo", orderBean.getKd_no());
                        intent.putExtra("emsTypeCode", orderBean.getKd_type());
                        startActivity(intent);
                    }
                });
                tv_r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shou(orderid);
                    }
                });
                break;
            // Completed. The right button and the status text depend on getDiscuss.
            case 3:
                tv_l.setText("查看物流");
                tv_l.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ZyOrderDetailActivity.this, EmsActivity.class);
                        intent.putExtra("emsNo", orderBean.getKd_no());
                        intent.putExtra("emsTypeCode", orderBean.getKd_type());
                        startActivity(intent);
                    }
                });
                // A discuss value of "1" counts as reviewed. The right button's listener is
                // cleared and the local text replaces the server's status label.
                if ("1".equals(orderBean.getDiscuss())) {
                    tv_r.setText("已评价");
                    tv_r.setOnClickListener(null);
                    tvStatus.setText("已评价");
                } else {
                    tv_r.setText("立即评价");
                    tvStatus.setText("待评价");
                    tv_r.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the first goods line's detailid is passed to the review screen.
                            // An empty or null list leaves the click with no effect.
                            if (data.getDetail() != null) {
                                if (data.getDetail().size() > 0) {
                                    ShopcartBean bean = data.getDetail().get(0);
                                    ZyOrderPlActivity.start(ZyOrderDetailActivity.this, bean.getDetailid() + "", orderBean.getOrderid(), 0, isZy);
                                }
                            }
                        }
                    });
                }
                break;
            // Refunding. The whole bottom bar is hidden because no action applies.
            case 5:
                bottom.setVisibility(View.GONE);
                tvStatus.setText("退款中");

                break;
            // Any other status leaves the button texts and listeners as they were.
            default:
                break;
        }
    }

    /**
     * Opens the tapped product by its productid. It relies on the adapter created in initData
     * being present.
     */
    @Override
    protected void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopcartBean bean = (ShopcartBean) adapter.getItem(position);
                GoodsDetailActivity.start(mContext, bean.getProductid());
            }
        });
    }

    @OnClick({R.id.title_finish, R.id.tv_kf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_kf:
                // mobile is empty until the detail has loaded, so early taps show a "try later"
                // toast instead of dialing.
                if(TextUtils.isEmpty(mobile)){
                    ToastUtils.showToast("请稍后再试");
                    return;
                }
                ViewUtils.call(this,mobile);
                break;
        }
    }

    @BindView(R.id.tv_l)
    TextView tv_l;
    @BindView(R.id.tv_r)
    TextView tv_r;
    @BindView(R.id.bottom)
    LinearLayout bottom;

    /**
     * At most one pay window is kept; showPayWindow dismisses the old one before creating the
     * next.
     */
    PayPopWindow2 payPopWindow;

    /**
     * payType 0, 1 or 2 picks the method. For example, payType 2 with isZy true calls
     * postPayWx(orderid, payMoney), while isZy false calls payByManJian("2", payMoney, orderid).
     * Other payType values only show the alert.
     */
    private void showPayWindow(String payMoney, String orderId) {
        if (payPopWindow != null) {
            payPopWindow.dismiss();
            payPopWindow = null;
        }
        payPopWindow = new PayPopWindow2(this, payMoney);
        payPopWindow.show(parent);
        payPopWindow.setOnPayLiatener(new PayPopWindow2.OnPayLiatener() {
            @Override
            public void payType(int payType) {
                // The progress alert is shown before the request. Each request path dismisses it
                // in its success or error callback.
                AlertUtils.payAlert(ZyOrderDetailActivity.this);
                switch (payType) {
                    case 0:
                        if (isZy) {
                            postPayYue(payMoney);
                        } else {
                            // orderid here is the activity field, not the showPayWindow parameter;
                            // both hold the same order id when called from fillView.
                            payByManJian("3", payMoney, ZyOrderDetailActivity.this.orderid);
                        }
                        break;
                    case 1:
                        if (isZy) {
                            postPayZfb(payMoney);
                        } else {
                            payByManJian("1", payMoney, ZyOrderDetailActivity.this.orderid);
                        }
                        break;
                    case 2:
                        if (isZy) {
                            postPayWx(orderid, payMoney);
                        } else {
                            payByManJian("2", payMoney, ZyOrderDetailActivity.this.orderid);
                        }
                        break;
                }
            }
        });
    }


    /**
     * Posts uid, type "1" and the order id. On code "200" it tells the matching order list to
     * update, then closes this screen. Other codes only toast.
     */
    private void cancelOrder(final String orderId) {
        OkHttpUtils.post().url("https://wdg.example/oa/public/index.php/index/own/quxiao")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("type", "1")
                .addParams("orderid", orderId)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (call.isCanceled()) {

                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    CollectShopResponse cancelResponse = JsonUtils.parseByGson(response, CollectShopResponse.class);
                    if (cancelResponse == null) {
                        return;
                    }
                    if ("200".equals(cancelResponse.getCode())) {
                        ToastUtils.showToast(cancelResponse.getMs());
                        // The ListObserverMap key follows isZy, so only the list that shows this
                        // kind of order is told about the cancel.
                        if (ZyOrderDetailActivity.this.isZy) {
                            ListObserverMap.cancel("OrderZyFragment");
                        } else {
                            ListObserverMap.cancel("OrderMjFragment");
                        }
                        ZyOrderDetailActivity.this.finish();
                    } else {
                        ToastUtils.showToast(cancelResponse.getMs());
                    }

                }
            }
        });
    }

    /**
     * Sends the reminder. Both success and failure just toast the server message; the screen stays
     * open.
     */
    private void notifyOrder(final String orderId) {
        OkHttpUtils.post()
                .url("https://wdg.example/oa/public/index.php/index/own/tixing")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderId)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (call.isCanceled()) {

                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    CollectShopResponse notifyResponse = JsonUtils.parseByGson(response, CollectShopResponse.class);
                    if (notifyResponse == null) {
                        return;
                    }
                    if ("200".equals(notifyResponse.getCode())) {
                        ToastUtils.showToast(notifyResponse.getMs());
                    } else {
                        ToastUtils.showToast(notifyResponse.getMs());
                    }

                }
            }
        });
    }

    /**
     * Pays from balance through mApiHelper. Success is final here: it refreshes the order list and
     * closes the screen without waiting for a PayResultListener callback.
     */
    private void postPayYue(String payMoney) {
        mApiHelper.payZyYue(SharePrefUtils.getUserId(), orderid, payMoney, "0", new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean o) {
                AlertUtils.dismissAlert();
                if (o.getCode().equals("200")) {
                    ToastUtils.showToast("支付成功!");
                    notifyPage();
                    finish();
                } else {
                    ToastUtils.showToast(o.getMs());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The failure is reported through PayListenerUtils and the alert is closed; the
                // screen stays open.
                PayListenerUtils.getInstance(mContext).addError();
                AlertUtils.dismissAlert();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shared by balance payment, payByManJian type "3" and onPaySuccess, so every completed
     * payment reaches the same list key.
     */
    private void notifyPage() {
        if (isZy) {
            ListObserverMap.pay("OrderZyFragment");
        } else {
            ListObserverMap.pay("OrderMjFragment");
        }
    }

    /**
     * The server returns a string that is handed to PayUtils.pay. Unlike postPayYue, it neither
     * refreshes nor finishes here; onPaySuccess does both.
     */
    private void postPayZfb(String payMoney) {
        mApiHelper.payZyZfb(SharePrefUtils.getUserId(), orderid, payMoney, "0", new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> o) {
                AlertUtils.dismissAlert();
                if (o.getCode().equals("200")) {
                    // getInstance is called with the context before the static pay call; its
                    // return value is not used.
                    PayUtils.getInstance(mContext);
                    PayUtils.pay(ZyOrderDetailActivity.this, 2, o.getData(), null);
                } else {
                    ToastUtils.showToast(o.getMs());
                }
            }

            @Override
            public void onError(Throwable e) {
                PayListenerUtils.getInstance(mContext).addError();
                AlertUtils.dismissAlert();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Receives a ready WxPayBean and passes it straight to PayUtils.toWxPay. Compare postPayWx2,
     * which builds the bean field by field.
     */
    private void postPayWx(String orderId, String payMoney) {
        mApiHelper.payZyWx(SharePrefUtils.getUserId(), orderId, payMoney, "0", new Observer<BaseBean<WxPayBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<WxPayBean> o) {
                AlertUtils.dismissAlert();
                if (o.getCode().equals("200")) {
                    PayUtils.getInstance(mContext);
                    PayUtils.toWxPay(o.getData());
                } else {
                    ToastUtils.showToast(o.getMs());
                }
            }

            @Override
            public void onError(Throwable e) {
                PayListenerUtils.getInstance(mContext).addError();
                AlertUtils.dismissAlert();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The receipt type is "1" when isZy is true and "2" otherwise; no uid is sent. On "200" the
     * screen closes without notifying any order list.
     */
    private void shou(final String shouId) {
        String type = "1";
        if (!isZy) {
            type = "2";
        }
        OkHttpUtils.post().url("https://wdg.example/oa/public/index.php/index/own/receive")
                .addParams("type", type)
                .addParams("orderid", shouId)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (call.isCanceled()) {

                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    ShouResponse shouResponse = JsonUtils.parseByGson(response, ShouResponse.class);
                    if (shouResponse == null) {
                        return;
                    }
                    if ("200".equals(shouResponse.getCode())) {
                        ToastUtils.showToast(shouResponse.getMs());
                        ZyOrderDetailActivity.this.finish();
                    } else {
                        ToastUtils.showToast(shouResponse.getMs());
                    }

                }
            }
        });
    }

    /**
     * Posts the chosen type, total and order to the group pay endpoint. On "200", type "1" goes on
     * to postPayZfb(orderid, total), "2" to postPayWx2 and "3" finishes at once. For example, type
     * "3" with total "9.90" refreshes the list and closes after one request.
     */
    private void payByManJian(String type, final String total, final String orderid) {
        OkHttpUtils.post()
                .url("https://wdg.example/oa/public/index.php/index/tuan/pay")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("type", type)
                .addParams("total", total)
                .addParams("orderid", orderid)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (call.isCanceled()) {

                } else {
                    AlertUtils.dismissAlert();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The alert is closed as soon as any response arrives, so a null or unparsable
                // body does not leave it showing.
                AlertUtils.dismissAlert();
                if (response != null) {
                    CollectShopResponse payResponse = JsonUtils.parseByGson(response, CollectShopResponse.class);
                    if (payResponse == null) {
                        return;
                    }
                    if ("200".equals(payResponse.getCode())) {
                        AlertUtils.dismissAlert();
                        if ("1".equals(type)) {
                            postPayZfb(orderid, total);
                        } else if ("2".equals(type)) {
                            postPayWx2(orderid, total);
                        } else if ("3".equals(type)) {
                            notifyPage();
                            finish();
                        }
                    } else {
                        ToastUtils.showToast(payResponse.getMs());
                    }

                }
            }
        });
    }

    /**
     * Two-argument overload, separate from the single-argument mApiHelper version. It posts to the
     * same endpoint with type "1", and the response's data string goes to PayUtils.pay.
     */
    private void postPayZfb(final String orderId, String total) {
        OkHttpUtils.post()
                .url("https://wdg.example/oa/public/index.php/index/tuan/pay")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderId)
                .addParams("total", total)
                .addParams("type", "1")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (call.isCanceled()) {

                } else {
                    AlertUtils.dismissAlert();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                AlertUtils.dismissAlert();
                if (response != null) {
                    StPayResponse payResponse = JsonUtils.parseByGson(response, StPayResponse.class);
                    if (payResponse == null) {
                        return;
                    }
                    if ("200".equals(payResponse.getCode())) {
                        PayUtils.getInstance(mContext);
                        PayUtils.pay(ZyOrderDetailActivity.this, 2, payResponse.getData(), null);
                    } else {
                        ToastUtils.showToast(payResponse.getMs());
                    }
                }
            }
        });
    }

    /**
     * Posts with type "2", then copies each field of WxResponse.DataBean into a new WxPayBean for
     * PayUtils.toWxPay.
     */
    private void postPayWx2(final String orderId, String total) {
        OkHttpUtils.post().url("https://wdg.example/oa/public/index.php/index/tuan/pay")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderId).addParams("total", total)
                .addParams("type", "2").tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e,
                                        int id) {
                        if (call.isCanceled()) {
                        } else {
                            AlertUtils.dismissAlert();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AlertUtils.dismissAlert();
                        if (response != null) {
                            WxResponse payResponse = JsonUtils.parseByGson(response, WxResponse.class);
                            if (payResponse == null) {
                                return;
                            }
                            if ("200".equals(payResponse.getCode())) {
                                WxResponse.DataBean dataBean = payResponse.getData();
                                WxPayBean wxpayBean = new WxPayBean();
                                wxpayBean.setAppid(dataBean.getAppid());
                                wxpayBean.setNoncestr(dataBean.getNoncestr());
                                wxpayBean.setPackageX(dataBean.getPackageX());
                                wxpayBean.setPartnerid(dataBean.getPartnerid());
                                wxpayBean.setPrepayid(dataBean.getPrepayid());
                                wxpayBean.setSign(dataBean.getSign());
                                // The timestamp is turned into a string by concatenating it with
                                // an empty string.
                                wxpayBean.setTimestamp(dataBean.getTimestamp() + "");
                                PayUtils.getInstance(mContext);
                                PayUtils.toWxPay(wxpayBean);
                            } else {
                                ToastUtils.showToast(payResponse.getMs());
                            }
                        }
                    }
                });
    }


    /**
     * Payment success refreshes the order list and closes the screen, the same end as a successful
     * balance payment.
     */
    @Override
    public void onPaySuccess() {
        ToastUtils.showToast("支付成功!");
        notifyPage();
        finish();
    }

    @Override
    public void onPayError() {
        ToastUtils.showToast("支付失败!");
    }

    /**
     * Cancelling is treated like failure here: a toast, with the screen left open.
     */
    @Override
    public void onPayCancel() {
        ToastUtils.showToast("支付取消!");
    }
}
