/*
 * Loads one order's details from the server by the order id passed in the Intent and renders the
 * address, a single goods row, the amounts, order number, times and a status line. The bar of two
 * bottom buttons changes with the order state. initData reads the extras and registers with
 * PayListenerUtils, and onResume calls getDetail, which hands a 200 response to fillView. fillView
 * maps the order's status fields to an internal flag and wires tv_l and tv_r to the matching
 * action: cancel, pay, invite by share, remind shipment, view logistics, confirm receipt or
 * review. Confirming receipt and a successful listener-reported payment both call getDetail again,
 * while cancelling and balance payment notify "PinOrderFragment" through ListObserverMap and
 * finish the activity.
 */
package com.dralero.wdg.adapter.order;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.umeng.socialize.UMShareAPI;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.CollectShopResponse;
import com.dralero.wdg.bean.response.PinDetailResponse;
import com.dralero.wdg.bean.response.ShouResponse;
import com.dralero.wdg.bean.response.StPayResponse;
import com.dralero.wdg.bean.response.WxResponse;
import com.dralero.wdg.pay.PayListenerUtils;
import com.dralero.wdg.pay.PayPopWindow2;
import com.dralero.wdg.pay.PayResultListener;
import com.dralero.wdg.util.PayUtils;
import com.dralero.wdg.pay.WxPayBean;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.ui.activity.order.AplyBackOrderActivity;
import com.dralero.wdg.ui.activity.order.EmsActivity;
import com.dralero.wdg.ui.activity.order.PinOrderPlActivity;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ListObserverMap;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.SharePopupWindow;
import com.dralero.wdg.widget.alertview.AlertUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements PayResultListener so that payment results reported through PayListenerUtils reach
 * this screen; the registration in initData is paired with removal in onDestroy.
 */
public class PinOrderDetailActivity extends BaseActivity implements PayResultListener {
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_address)
    TextView tvAddressAddress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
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
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Mobile number from the last successful detail load; it stays empty until then, which is why
     * the tv_kf click checks it before dialing.
     */
    private String phone = "";
    private ZyOrderDetailAdapter adapter;
    private UMShareAPI mShareAPI;
    private SharePopupWindow popupWindow;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.tv_l)
    TextView tv_l;
    @BindView(R.id.tv_r)
    TextView tv_r;

    /**
     * Order id from the "orderid" extra; getDetail, shou and cancelOrder all send this value, so
     * every reload targets the same order.
     */
    private String orderid = "";
    private String uid = "";

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("订单详情");
        uid = SharePrefUtils.getUserId();
        orderid = getIntent().getStringExtra("orderid");
        // Only the presence of the "money" extra matters: any non-null value makes the back button
        // open MainActivity instead of just finishing, and the amount itself is never read.
        String money = getIntent().getStringExtra("money");
        if (money != null) {
            isQuickReturned = true;
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so the list scrolls together with the outer NestedScrollView
        // instead of on its own.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        // The adapter starts empty and is filled by fillView once the detail request succeeds.
        adapter = new ZyOrderDetailAdapter(R.layout.include_order_goods);

        recyclerview.setAdapter(adapter);
        mShareAPI = UMShareAPI.get(this);
        popupWindow = new SharePopupWindow(this, mShareAPI);
        // Registers for payment callbacks; onDestroy removes the same listener so results stop
        // reaching this activity after it is destroyed.
        PayListenerUtils.getInstance(this).addListener(this);

        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the screen refreshes after returning from pay, review,
        // refund or logistics screens; with an empty user id only a login toast is shown and no
        // request is made.
        if (!"".equals(SharePrefUtils.getUserId())) {
            getDetail(orderid);
        } else {
            ToastUtils.showToast("请登录！");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pt_order_detail;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    /**
     * Runs on each successful getDetail, so it may run many times for one activity; it overwrites
     * texts and replaces button listeners each time.
     */
    private void fillView(PinDetailResponse.DataBean mData) {
        PinDetailResponse.DataBean.OrderBean orderBean = mData.getOrder();
        // The flag picks the button layout: 0 unpaid, 1 group still filling, 2 awaiting shipment,
        // 3 group state 2, 5 refunding, 6 awaiting receipt, 7 awaiting review, 8 completed; every
        // branch below assigns it, so the initial 1 is never used as is.
        int flag = 1;

        int o_status = orderBean.getO_status();
        // o_status 0 wins over the group flag; any other o_status is treated as paid, and the
        // group state decides the rest.
        if (o_status == 0) {//待付款
            flag = 0;
            tvStatus.setText("待付款");
        } else {//已付款
            int isFull = orderBean.getIstuan();//是否成团  1：是，0：否

            if (isFull == 0) {//未成团
                flag = 1;
                // Example: o_status 1, istuan 0 and ca_num 2 give flag 1, and the status reads
                // that two more people are needed.
                tvStatus.setText("拼团中，还差" + orderBean.getCa_num() + "人成团");
            } else if (isFull == 1) {//已成团
                tvStatus.setText("待发货");
                // Re-reads o_status within a formed group: 2 gives flag 6, 3 gives flag 7 and 4
                // gives flag 8; any other value, such as 1, keeps the awaiting-shipment text and
                // gives flag 2.
                switch (orderBean.getO_status()) {
                    case 2:
                        flag = 6;
                        tvStatus.setText("待收货");
                        break;
                    case 3:
                        flag = 7;
                        tvStatus.setText("待评价");
                        break;
                    case 4:
                        flag = 8;
                        tvStatus.setText("订单已完成");
                        break;
                    default:
                        flag = 2;
                        break;
                }
            } else if (isFull == 2) {
                // Flag 3 has no case in the switch below, so the button bar and its listeners stay
                // as an earlier fill or the layout left them.
                flag = 3;
            } else {
                flag = 0;
            }
        }
        // The detail line's status overrides everything above: a value of 5 forces the refunding
        // text and flag 5, whatever o_status and istuan said.
        if (mData.getDetail().getStatus() == 5) {
            tvStatus.setText("退款中");
            flag = 5;
        }
        tvAddressName.setText(mData.getAddress().getName());
        tvAddressPhone.setText(mData.getAddress().getPhone());
        // Province, city, county and street are joined with no separator into one line.
        tvAddressAddress.setText(mData.getAddress().getProvince() + mData.getAddress().getCity() + mData.getAddress().getCounty() + mData.getAddress().getAddress());
        PinDetailResponse.DataBean.DetailBean detailBean = mData.getDetail();
        // The adapter expects a list, but the response carries one detail, so it is wrapped in a
        // one-item list; setNewData replaces rows from any earlier fill.
        List<PinDetailResponse.DataBean.DetailBean> detailBeanList = new ArrayList<>();
        detailBeanList.add(detailBean);
        adapter.setNewData(detailBeanList);
        // The goods amount and the total both show the account value, and freight is shown only on
        // its own line.
        tvGoodsMoney.setText("￥" + orderBean.getAccount());
        tvYun.setText("￥" + orderBean.getYun());
        tvTotalMoney.setText("￥" + orderBean.getAccount());
        phone = mData.getMobile();
        tvOrderNo.setText("订单编号：" + orderBean.getDsn());
        tvOrderTime.setText("订单时间：" + orderBean.getAddtime());
        tvPayType.setText("支付方式：在线支付");
        // The pay-time row depends on the string status field, which is a separate field from the
        // integer o_status used for the flag; only "0" hides it.
        if (!"0".equals(orderBean.getStatus())) {
            tvPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText("支付时间：" + orderBean.getPaytime());
        } else {
            tvPayTime.setVisibility(View.GONE);
        }
        // Visibility set here carries over into later fills: cases 1, 2 and 7 hide tv_l and cases
        // 5 and 8 hide both buttons, while only case 6 makes both visible again and case 7 only
        // tv_r.
        switch (flag) {
            case 0://待付款
                tv_l.setText("取消订单");
                tv_r.setText("立即付款");
                // Each listener captures the orderBean of this fill, so the actions always use the
                // most recently loaded data.
                tv_l.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(orderid);
                    }
                });
                tv_r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Pays the account amount using the order id from the response, not the
                        // orderid field; showPayWindow forwards both values to whichever payment
                        // method is picked.
                        showPayWindow(orderBean.getAccount(), orderBean.getOrderid() + "");

                    }
                });
                bottom.setVisibility(View.VISIBLE);
                break;
            case 1://拼团中
                tv_l.setVisibility(View.GONE);
                tv_r.setText("邀请参团");
                tv_r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The share title is the app name; the same invite link, built from the
                        // user's code and the group id, is passed twice, with an empty fourth
                        // value and 0.
                        popupWindow.setShareData(getString(R.string.app_name), "https://api.example/oa/public/dist/index.html#/login?code=" + SharePrefUtils.getUserCode() + "&type=1&build_id=" + orderBean.getTuanid(), "https://api.example/oa/public/dist/index.html#/login?code=" + SharePrefUtils.getUserCode() + "&type=1&build_id=" + orderBean.getTuanid(), "", 0);
                        popupWindow.show(parent);
                    }
                });

                bottom.setVisibility(View.VISIBLE);
                break;
            case 2://待发货
                tv_l.setText("退款");
                // tv_l gets a refund label and a handler that opens AplyBackOrderActivity with
                // mode 1, but it is hidden, so only the shipment reminder on tv_r can be clicked.
                tv_l.setVisibility(View.GONE);
                tv_r.setText("提醒发货");
                tv_l.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AplyBackOrderActivity.start(PinOrderDetailActivity.this, orderBean.getOrderid() + "", 1);
                    }
                });
                tv_r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        notifyOrder(orderBean.getOrderid() + "");
                    }
                });

                bottom.setVisibility(View.VISIBLE);
                break;
            case 5://退款中
                // Both buttons are hidden, but bottom's own visibility is left unchanged, so the
                // bar may still take space from its layout state.
                tv_l.setVisibility(View.GONE);
                tv_r.setVisibility(View.GONE);
                break;
            case 6://待收货
                tv_l.setVisibility(View.VISIBLE);
                tv_r.setVisibility(View.VISIBLE);
                tv_l.setText("查看物流");
                tv_l.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PinOrderDetailActivity.this, EmsActivity.class);
                        // EmsActivity receives the courier number and courier type from the order
                        // under the "emsNo" and "emsTypeCode" keys.
                        intent.putExtra("emsNo", orderBean.getKd_no());
                        intent.putExtra("emsTypeCode", orderBean.getKd_type());
                        startActivity(intent);
                    }
                });
                tv_r.setText("确认收货");
                tv_r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the orderid field from the Intent rather than the response's order
                        // id.
                        shou(orderid);
                    }
                });

                bottom.setVisibility(View.VISIBLE);
                break;
            case 7://待评价
                tv_l.setVisibility(View.GONE);
                tv_r.setVisibility(View.VISIBLE);
                tv_r.setText("立即评价");
                tv_r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the review screen with the product id from the detail line, the
                        // order id, 0 and true.
                        PinOrderPlActivity.start(PinOrderDetailActivity.this, mData.getDetail().getProductid() + "", orderBean.getOrderid() + "", 0, true);
                    }
                });

                bottom.setVisibility(View.VISIBLE);
                break;
            case 8://订单已完成

                tv_l.setVisibility(View.GONE);
                tv_r.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Confirms receipt by posting type "2" and the order id; on code "200" it reloads the detail
     * so the status moves on and the buttons are rebuilt.
     */
    private void shou(final String orderid) {
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/own/receive")
                .addParams("type", "2")
                .addParams("orderid", orderid)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls return quietly; other failures are also dropped with no
                        // message, so the user sees no change.
                        if (call.isCanceled()) {
                            return;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }
                        ShouResponse mData = JsonUtils.parseByGson(response, ShouResponse.class);
                        if (mData == null) {
                            return;
                        }

                        // Both outcomes show the server's message; only success triggers the
                        // reload.
                        if ("200".equals(mData.getCode())) {
                            ToastUtils.showToast(mData.getMs());
                            getDetail(orderid);
                        } else {
                            ToastUtils.showToast(mData.getMs());
                        }
                    }
                });
    }

    /**
     * Set in initData from the "money" extra and read only by the back button.
     */
    private boolean isQuickReturned = false;

    @OnClick({R.id.title_finish, R.id.tv_kf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                // When opened with the "money" extra, back goes to MainActivity rather than
                // finishing, which would otherwise return to the previous screen.
                if (isQuickReturned) {
                    MainActivity.start(this);
                } else {
                    finish();
                }
                break;
            case R.id.tv_kf:
                // phone is empty until fillView has run once, so an early tap only shows a "try
                // later" toast.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请稍后再试");
                    return;
                }
                ViewUtils.call(PinOrderDetailActivity.this, phone);
                break;
        }
    }

    /**
     * Holds the current pay popup so that a repeated tap can dismiss it before a new one is shown.
     */
    PayPopWindow2 payPopWindow;

    private void showPayWindow(String payMoney, String orderNo) {
        // Dismisses and drops any open popup first, so repeated taps on the pay button never leave
        // two windows on screen.
        if (payPopWindow != null) {
            payPopWindow.dismiss();
            payPopWindow = null;
        }
        payPopWindow = new PayPopWindow2(this, payMoney);
        payPopWindow.show(parent);
        payPopWindow.setOnPayLiatener(new PayPopWindow2.OnPayLiatener() {
            @Override
            public void payType(int position) {
                // The progress alert opens before the request for every choice; each post method
                // closes it in onResponse and in onError, except when the call was cancelled.
                AlertUtils.payAlert(PinOrderDetailActivity.this);
                // Position 0 is balance (type "3"), 1 is the Zfb path (type "1") and 2 is the Wx
                // path (type "2"); any other position sends no request and leaves the alert open.
                switch (position) {
                    case 0:
                        postPayYue(orderNo, payMoney);
                        break;
                    case 1:
                        postPayZfb(orderNo, payMoney);
                        break;
                    case 2:
                        postPayWx(orderNo, payMoney);
                        break;
                }
            }
        });
    }

    /**
     * Asks the server to prepare a Wx payment; on code "200" the returned fields are copied into a
     * WxPayBean and handed to PayUtils, and the result is expected back through the
     * PayResultListener methods below.
     */
    private void postPayWx(String orderNo, String payMoney) {
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/tuan/pay")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderNo)
                .addParams("total", payMoney)
                .addParams("type", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                        AlertUtils.dismissAlert();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AlertUtils.dismissAlert();
                        if (response == null) {
                            return;
                        }
                        WxResponse mData = JsonUtils.parseByGson(response, WxResponse.class);
                        if (mData == null) {
                            return;
                        }
                        if ("200".equals(mData.getCode())) {
                            WxResponse.DataBean payBeans = mData.getData();
                            WxPayBean payBean = new WxPayBean();
                            payBean.setAppid(payBeans.getAppid());
                            payBean.setNoncestr(payBeans.getNoncestr());
                            payBean.setPackageX(payBeans.getPackageX());
                            payBean.setPartnerid(payBeans.getPartnerid());
                            payBean.setPrepayid(payBeans.getPrepayid());
                            payBean.setSign(payBeans.getSign());
                            // The timestamp comes back as a non-string value and is turned into a
                            // string for the bean.
                            payBean.setTimestamp(payBeans.getTimestamp() + "");
                            // getInstance is called with the context before the static toWxPay
                            // call, and its return value is not kept.
                            PayUtils.getInstance(mContext);
                            PayUtils.toWxPay(payBean);
                        } else {
                            ToastUtils.showToast(mData.getMs());
                        }
                    }
                });
    }

    /**
     * Cancels the unpaid order; on code "200" it tells the observer registered under
     * "PinOrderFragment" and finishes, since there is no order left to show.
     */
    private void cancelOrder(final String orderID) {
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/tuan/delorder")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderID)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }
                        CollectShopResponse mData = JsonUtils.parseByGson(response, CollectShopResponse.class);
                        if (mData == null) {
                            return;
                        }

                        if ("200".equals(mData.getCode())) {
                            ToastUtils.showToast(mData.getMs());
                            ListObserverMap.cancel("PinOrderFragment");
                            finish();
                        } else {
                            ToastUtils.showToast(mData.getMs());
                        }
                    }
                });
    }

    /**
     * Sends a shipment reminder; the screen is not reloaded, because the order state stays the
     * same.
     */
    private void notifyOrder(final String orderID) {
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/own/tixing")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderID)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }
                        CollectShopResponse mData = JsonUtils.parseByGson(response, CollectShopResponse.class);
                        if (mData == null) {
                            return;
                        }

                        // Both branches only show the server's message, so success and failure
                        // look the same apart from the text.
                        if ("200".equals(mData.getCode())) {
                            ToastUtils.showToast(mData.getMs());
                        } else {
                            ToastUtils.showToast(mData.getMs());
                        }
                    }
                });
    }

    /**
     * Balance payment (type "3") is settled by this request alone: on "200" it notifies
     * "PinOrderFragment" through ListObserverMap.pay and finishes, without going through
     * onPaySuccess.
     */
    private void postPayYue(String orderNo, String payMoney) {
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/tuan/pay")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderNo)
                .addParams("total", payMoney)
                .addParams("type", "3")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                        AlertUtils.dismissAlert();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AlertUtils.dismissAlert();
                        if (response == null) {
                            return;
                        }
                        StPayResponse mData = JsonUtils.parseByGson(response, StPayResponse.class);
                        if (mData == null) {
                            return;
                        }
                        if ("200".equals(mData.getCode())) {
                            ToastUtils.showToast(mData.getMs());
                            ListObserverMap.pay("PinOrderFragment");
                            finish();
                        } else {
                            ToastUtils.showToast(mData.getMs());
                        }
                    }
                });
    }

    /**
     * The Zfb path (type "1") gets a payment string in the StPayResponse data and passes it to
     * PayUtils.pay with mode 2 and a null last argument.
     */
    private void postPayZfb(String orderNo, String payMoney) {
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/tuan/pay")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderNo)
                .addParams("total", payMoney)
                .addParams("type", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                        AlertUtils.dismissAlert();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AlertUtils.dismissAlert();
                        if (response == null) {
                            return;
                        }
                        StPayResponse mData = JsonUtils.parseByGson(response, StPayResponse.class);
                        if (mData == null) {
                            return;
                        }
                        if ("200".equals(mData.getCode())) {
                            PayUtils.getInstance(mContext);
                            PayUtils.pay(PinOrderDetailActivity.this, 2, mData.getData(), null);
                        } else {
                            ToastUtils.showToast(mData.getMs());

                        }
                    }
                });
    }

    /**
     * The single source of the screen's content: called from onResume, after receipt and after
     * onPaySuccess; only code "200" reaches fillView, and other codes show the server message.
     */
    private void getDetail(final String orderId) {
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/tuan/orderdetail")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            // A null body or an unparsable response is dropped silently, and the
                            // screen keeps whatever it showed before.
                            return;
                        }
                        PinDetailResponse mData = JsonUtils.parseByGson(response, PinDetailResponse.class);
                        if (mData == null) {
                            return;
                        }

                        if ("200".equals(mData.getCode())) {
                            fillView(mData.getData());
                        } else {
                            ToastUtils.showToast(mData.getMs());
                        }
                    }
                });
    }

    /**
     * An adapter for one row per detail line; in practice fillView always gives it exactly one
     * item.
     */
    class ZyOrderDetailAdapter extends BaseQuickAdapter<PinDetailResponse.DataBean.DetailBean, BaseViewHolder> {
        public ZyOrderDetailAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Empties the backing list and redraws the whole list.
         */
        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, PinDetailResponse.DataBean.DetailBean item) {
            // A null picture URL is replaced with an empty string before being passed to
            // ViewUtils.loadImage.
            ViewUtils.loadImage(mContext, item.getPic() == null ? "" : item.getPic(), (ImageView) helper.getView(R.id.iv_goods));
            helper.setText(R.id.tv_goods_name, item.getProduct_name());
            helper.setText(R.id.tv_rules, item.getRule_name());
            // The price is formatted through the price_rmb string resource instead of being
            // concatenated like the amounts in fillView.
            helper.setText(R.id.tv_money, mContext.getString(R.string.price_rmb, item.getL_price()));
            helper.setText(R.id.tv_num, "x" + item.getNum());
        }
    }


    /**
     * Reloads the detail so that the status and buttons reflect the payment instead of finishing
     * the activity.
     */
    @Override
    public void onPaySuccess() {
        ToastUtils.showToast("支付成功");
        getDetail(orderid);
    }

    /**
     * Only shows a toast; the order stays unpaid on screen, so the pay button can be used again.
     */
    @Override
    public void onPayError() {
        ToastUtils.showToast("支付失败");

    }

    @Override
    public void onPayCancel() {
        ToastUtils.showToast("取消支付");
    }
}
