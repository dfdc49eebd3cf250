/*
 * Confirms a cart order and takes its payment. initData reads the cart id and item count from the
 * intent, then getData loads the address, goods, freight and total from sureCartOrder. The commit
 * button needs an address id. It then creates the order once through createCartOrder, which stores
 * orderId and the balance yuE and opens the PayPopWindow; later taps reuse those values and only
 * reopen the window. The chosen pay type calls the balance, Zfb or Wx endpoint. The results come
 * back through the PayResultListener callbacks, each of which closes the alert and moves on to the
 * order detail screen.
 */
package com.dralero.wdg.ui.activity.shopcart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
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

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.ShopcartConfirmAdapter;
import com.dralero.wdg.adapter.order.ZyOrderDetailActivity;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.AddressBean;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.cart.ShopcartConfirmBean;
import com.dralero.wdg.bean.event.CommentEvent;
import com.dralero.wdg.bean.zy.CreateIdBean;
import com.dralero.wdg.pay.PayListenerUtils;
import com.dralero.wdg.pay.PayPopWindow;
import com.dralero.wdg.pay.PayResultListener;
import com.dralero.wdg.util.PayUtils;
import com.dralero.wdg.pay.WxPayBean;
import com.dralero.wdg.ui.activity.address.AddressListActivity;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.alertview.AlertUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class ShopcartConfirmActivity extends BaseActivity implements PayResultListener {


    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.rl_add_address)
    RelativeLayout rlAddAddress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_address)
    TextView tvAddressAddress;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_address_has)
    LinearLayout llAddressHas;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_yun)
    TextView tvYun;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    private ShopcartConfirmAdapter adapter;
    //购物车id
    private String cardid = "";
    /**
     * uid comes from SharePrefUtils. The string fields below start empty, and empty means "not
     * known yet": addressId gates commit, while orderId and yuE together decide whether commit
     * creates an order or only reopens the pay window.
     */
    private String uid = "";
    //地址id
    private String addressId = "";
    //商品的件数
    private String num = "";
    //商品总价
    private String payMoney = "";
    //会员余额
    private String yuE = "";
    //订单id
    private String orderId = "";
    //运费
    private String yun = "";
    /**
     * At most one pay window is kept; showPayWindow dismisses the old one before making another.
     */
    private PayPopWindow payPopWindow;

    /**
     * The count goes in as an int extra and is read back in initData with a default of 1.
     */
    public static void start(Context context, String cardid,int num) {
        Intent intent = new Intent(context, ShopcartConfirmActivity.class);
        intent.putExtra("cardid",cardid);
        intent.putExtra("num",num);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("确认订单");
        recyclerview.setFocusable(false);
        recyclerview.setNestedScrollingEnabled(false);
        uid = SharePrefUtils.getUserId();
        cardid = getIntent().getStringExtra("cardid");
        // A missing "num" extra reads as 1. The count is kept as text for the label, so 3 shows
        // "共3件商品  合计".
        num = getIntent().getIntExtra("num",1)+"";
        tvTotalNum.setText("共"+num+"件商品  合计");
        adapter = new ShopcartConfirmAdapter(R.layout.include_order_goods);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // Registers for pay results before any payment can start; onDestroy removes the listener
        // again.
        PayListenerUtils.getInstance(this).addListener(this);
        getData();
    }

    private void getData() {
        // On code "200" it shows either the address block or the add-address prompt, then fills in
        // the goods, freight and total. Other codes show the server's ms text, and errors show a
        // retry toast. addressId is set only when the reply has an address, so commit stays
        // blocked until the user picks one.
        mApiHelper.sureCartOrder(uid, cardid, new Observer<BaseBean<ShopcartConfirmBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<ShopcartConfirmBean> bean) {
                if (bean.getCode().equals("200")) {
                    ShopcartConfirmBean data = bean.getData();
                    AddressBean address = data.getAddress();
                    if (address != null) {
                        llAddressHas.setVisibility(View.VISIBLE);
                        rlAddAddress.setVisibility(View.GONE);
                        tvAddressName.setText(address.getName());
                        tvAddressPhone.setText(address.getPhone());
                        // Province, city, county and street are joined with no separators.
                        tvAddressAddress.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getAddress());
                        addressId = address.getId();
                    } else {
                        llAddressHas.setVisibility(View.GONE);
                        rlAddAddress.setVisibility(View.VISIBLE);
                    }
                    adapter.setNewData(data.getGoods());
                    yun = data.getYun();
                    tvYun.setText(yun);
                    // The server's total is shown as it is sent and later passed unchanged to
                    // order creation and every pay call.
                    payMoney = data.getTotal();
                    tvTotalMoney.setText(payMoney);
                } else {
                    ToastUtils.showToast(bean.getMs());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopcart_confirm;
    }

    @Override
    protected void setListener() {
        PayListenerUtils.getInstance(mContext).addListener(this);
    }


    @OnClick({R.id.title_finish, R.id.ll_address, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.ll_address:
                // Once the order is created it keeps its address, so no other one is picked.
                if (TextUtils.isEmpty(orderId)) {
                    toAddressListActivity();
                }
                break;
            case R.id.btn_commit:
                // The address check comes first, so no order is created and no payment starts
                // without an address.
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }
                // Example: the first tap has an empty orderId and calls createOrder. Once that
                // succeeds, both fields are set, so the next tap goes straight to showPayWindow
                // and no second order is created.
                if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(yuE)) {
                    createOrder();
                } else {
                    showPayWindow();
                }
                break;
            default:
                break;
        }
    }

    private void createOrder() {
        // Sends the cart id, address, total and freight. On code "200" it posts a CommentEvent on
        // the default EventBus, stores the order id and balance, and opens the pay window. Other
        // codes show nothing.
        mApiHelper.createCartOrder(uid, cardid, addressId, payMoney, yun, new Observer<BaseBean<CreateIdBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<CreateIdBean> bean) {
                if (bean.getCode().equals("200")) {
                    EventBus.getDefault().post(new CommentEvent(5));
                    CreateIdBean data = bean.getData();
                    // From here on orderId is non-empty, which also stops ll_address from opening
                    // the address list.
                    orderId = data.getOrderid();
                    yuE = data.getYu();
                    showPayWindow();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //显示支付窗口
    private void showPayWindow() {
        // Dismisses any earlier window first, so only one window is on screen and referenced.
        if (payPopWindow != null) {
            payPopWindow.dismiss();
            payPopWindow = null;
        }
        // The window receives the total and the balance to display.
        payPopWindow = new PayPopWindow(this, payMoney, yuE);
        payPopWindow.show(mRootView);
        payPopWindow.setOnPayLiatener(new PayPopWindow.OnPayLiatener() {
            @Override
            public void payType(int type) {
                // The progress alert is shown before the request starts. It is dismissed on a
                // non-200 reply in each pay method, or in toOrderDetail.
                AlertUtils.payAlert((Activity) mContext);
                switch (type) {
                    case 0: //余额支付
                        postPayYue();
                        break;
                    case 1: //支付宝
                        postPayZfb();
                        break;
                    case 2: //微信支付
                        postPayWx();
                        break;
                }
            }
        });
    }

    //微信支付
    private void postPayWx() {
        // On code "200" the WxPayBean goes to PayUtils, and the outcome arrives later through the
        // PayResultListener callbacks. A network error is reported through
        // PayListenerUtils.addError rather than handled here.
        mApiHelper.payZyWx(uid, orderId, payMoney, "0", new Observer<BaseBean<WxPayBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<WxPayBean> bean) {
                if (bean.getCode().equals("200")) {
                    PayUtils.getInstance(ShopcartConfirmActivity.this);
                    PayUtils.toWxPay(bean.getData());
                } else {
                    ToastUtils.showToast(bean.getMs());
                    AlertUtils.dismissAlert();
                }
            }

            @Override
            public void onError(Throwable e) {
                PayListenerUtils.getInstance(mContext).addError();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Follows the same pattern as postPayWx, but the reply data is a String that is handed to
     * PayUtils.pay with this activity.
     */
    private void postPayZfb() {
        mApiHelper.payZyZfb(uid, orderId, payMoney, "0", new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> bean) {
                if (bean.getCode().equals("200")) {
                    PayUtils.getInstance(mContext);
                    PayUtils.pay((Activity) mContext, 2, bean.getData(), null);
                } else {
                    ToastUtils.showToast(bean.getMs());
                    AlertUtils.dismissAlert();
                }
            }

            @Override
            public void onError(Throwable e) {
                PayListenerUtils.getInstance(mContext).addError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //余额支付
    private void postPayYue() {
        // A balance payment has no outside app step, so a "200" reply is reported at once through
        // PayListenerUtils.addSuccess instead of being handled here.
        mApiHelper.payZyYue(uid, orderId, payMoney, "0", new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                if (bean.getCode().equals("200")) {
                    PayListenerUtils.getInstance(mContext).addSuccess();
                } else {
                    ToastUtils.showToast(bean.getMs());
                    AlertUtils.dismissAlert();
                }
            }

            @Override
            public void onError(Throwable e) {
                PayListenerUtils.getInstance(mContext).addError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //支付成功
    @Override
    public void onPaySuccess() {
        // Success, failure and cancel all end in toOrderDetail, so the user lands on the order
        // detail page whatever the result.
        ToastUtils.showToast("支付成功");
        //跳转订单页面
        toOrderDetail();
    }

    //支付失败
    @Override
    public void onPayError() {
        ToastUtils.showToast("支付失败");
        toOrderDetail();
    }

    //取消支付
    @Override
    public void onPayCancel() {
        ToastUtils.showToast("取消支付");
        toOrderDetail();
    }

    /**
     * Closes the alert, queues the start of ZyOrderDetailActivity on the main looper and finishes
     * this activity. The posted runnable runs on a later main-thread turn, after finish has been
     * called, and reads orderId only when it runs.
     */
    private void toOrderDetail() {
        AlertUtils.dismissAlert();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ZyOrderDetailActivity.start(mContext, orderId, true);
            }
        });
        finish();
    }

    private void toAddressListActivity() {
        Intent intent = new Intent(this, AddressListActivity.class);
        intent.putExtra("code", 1);
        // The request code pairs with the check in onActivityResult. The extra "code" = 1 goes to
        // the address list.
        startActivityForResult(intent, AddressListActivity.ADDRESS_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful address pick that returns data is handled; a cancel or any other
        // request keeps the current address.
        if (requestCode == AddressListActivity.ADDRESS_CHOOSE && resultCode == RESULT_OK && data != null) {
            llAddressHas.setVisibility(View.VISIBLE);
            rlAddAddress.setVisibility(View.GONE);
            // Only the street field is shown here, unlike getData, which also prepends the
            // province, city and county.
            AddressBean address = data.getParcelableExtra("address");
            // Joining with "" makes addressId a String whatever type getId returns.
            addressId = address.getId() + "";
            tvAddressAddress.setText(address.getAddress());
            tvAddressName.setText(address.getName());
            tvAddressPhone.setText(address.getPhone());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so later pay results are not delivered to this
        // destroyed activity.
        PayListenerUtils.getInstance(mContext).removeListener(this);
        super.onDestroy();
    }
}
