/*
 * Shows an order confirmation screen for one product rule and quantity, then creates the order and
 * pays for it by one of three routes. initData loads the address and goods through sureZyOrder and
 * fills the views. The first commit press creates the order through orderAdd, stores orderId and
 * yuE, and opens the payment popup; later presses reuse them to reopen it. Each payment route
 * reports through PayListenerUtils, which this activity joins in setListener and leaves in
 * onDestroy, and every outcome callback opens the order detail and finishes. Choosing another
 * address goes through AddressListActivity and onActivityResult.
 */
package com.dralero.wdg.ui.activity.center_zy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.order.ZyOrderDetailActivity;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.AddressBean;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.zy.CreateIdBean;
import com.dralero.wdg.bean.zy.GoodsBean;
import com.dralero.wdg.bean.zy.ZyConfirmBean;
import com.dralero.wdg.pay.PayListenerUtils;
import com.dralero.wdg.pay.PayPopWindow;
import com.dralero.wdg.pay.PayResultListener;
import com.dralero.wdg.util.PayUtils;
import com.dralero.wdg.pay.WxPayBean;
import com.dralero.wdg.ui.activity.address.AddressListActivity;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;
import com.dralero.wdg.widget.alertview.AlertUtils;

import io.reactivex.Observer;

/*
* 商品订单确认
* */
public class ZyGoodsConfirmActivity extends BaseActivity implements PayResultListener{

    @BindView(R.id.topView)
    View topView;

    @BindView(R.id.title_content)
    TextView titleContent;

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;

    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;

    @BindView(R.id.tv_address_address)
    TextView tvAddressAddress;

    @BindView(R.id.iv_goods)
    ImageView ivGoods;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_rules)
    TextView tvRules;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_yun)
    TextView tvYun;

    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    @BindView(R.id.rl_add_address)
    RelativeLayout rlAddAddress;

    @BindView(R.id.ll_address_has)
    LinearLayout llAddressHas;

    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;

    /**
     * Empty until createOrder succeeds. onViewClicked checks it, together with yuE, to choose
     * between creating the order and only reopening the popup.
     */
    private String orderId = "";
    /**
     * Read from the start extras in initData and sent unchanged to sureZyOrder and orderAdd.
     */
    private String product_rule_id = "";
    /**
     * Taken from SharePrefUtils in initData and sent with every request on this screen.
     */
    private String uid = "";
    /**
     * Kept as the string passed to start and sent as is, never parsed as a number.
     */
    private String num = "";
    /**
     * Set from the confirm response or from the chosen address. Commit is refused with a toast
     * while it is empty.
     */
    private String addressId = "";
    /**
     * The server's total from goodsBean.getTotal(). It is shown, and it is sent unchanged as the
     * amount to orderAdd and to each payment request.
     */
    private String payMoney = "";
    /**
     * Set only by a successful orderAdd response and handed to PayPopWindow together with
     * payMoney.
     */
    private String yuE = "";
    private GoodsBean goodsBean;

    /**
     * Puts both values into string extras under the same keys that initData reads back.
     */
    public static void start(Context context,String product_rule_id,String num){
        Intent intent = new Intent(context,ZyGoodsConfirmActivity.class);
        intent.putExtra("product_rule_id",product_rule_id);
        intent.putExtra("num",num);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order_confirm;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucentStatus(this,true);
        initStatusBar(topView,false);
        titleContent.setText("确认订单");
        // A separate inflation of the screen layout, used only as the anchor view for
        // PayPopWindow.show.
        mRootView = View.inflate(this, R.layout.activity_goods_order_confirm, null);
        uid = SharePrefUtils.getUserId();
        Intent intent = getIntent();
        product_rule_id = intent.getStringExtra("product_rule_id");
        num = intent.getStringExtra("num");
        multStatusView.showLoading();
        // The loading view stays up until onComplete switches to the content view, or a failed
        // request shows the error view.
        mApiHelper.sureZyOrder(uid, product_rule_id, num, new Observer<BaseBean<ZyConfirmBean>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(BaseBean<ZyConfirmBean> zyConfirmBeanBaseBean) {
                // Only code "200" fills the screen. Any other code leaves the views as the layout
                // defines them.
                if (zyConfirmBeanBaseBean.getCode().equals("200")){
                    ZyConfirmBean zyConfirmBean = zyConfirmBeanBaseBean.getData();
                    AddressBean addressBean = zyConfirmBean.getAddress();
                    goodsBean = zyConfirmBean.getGoods();
                    // With no address the add-address row is shown and addressId stays empty, so
                    // commit stays blocked until one is chosen.
                    if (addressBean!=null){
                        llAddressHas.setVisibility(View.VISIBLE);
                        rlAddAddress.setVisibility(View.GONE);
                        tvAddressName.setText(addressBean.getName());
                        tvAddressPhone.setText(addressBean.getPhone());
                        // Joins province, city, county and street with no separators.
                        tvAddressAddress.setText(addressBean.getProvince()+addressBean.getCity()+addressBean.getCounty()+addressBean.getAddress());
                        addressId = addressBean.getId();
                    }else{
                        llAddressHas.setVisibility(View.GONE);
                        rlAddAddress.setVisibility(View.VISIBLE);
                    }

                    Glide.with(mContext).load(goodsBean.getPic()).into(ivGoods);
                    tvGoodsName.setText(goodsBean.getName());
                    tvMoney.setText(getString(R.string.price_rmb,goodsBean.getL_price()));
                    tvRules.setText(goodsBean.getRule_name());
                    tvYun.setText(getString(R.string.price_rmb,goodsBean.getYun()));
                    // For example, num "3" gives "共3件商品  合计".
                    tvTotalNum.setText("共"+num+"件商品  合计");
                    // The total comes from the server and is not computed here from price and
                    // quantity.
                    payMoney = goodsBean.getTotal();
                    tvTotalMoney.setText(getString(R.string.price_rmb,payMoney));

                }
            }

            @Override
            public void onError(Throwable e) {
                multStatusView.showError();
            }

            @Override
            public void onComplete() {
                multStatusView.showContent();
            }
        });

    }


    @OnClick({R.id.title_finish,R.id.ll_address,R.id.btn_commit})
    public void onViewClicked(View view) {
        // All three bound ids arrive here and are told apart by view id.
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
            case R.id.btn_commit: {
                if (TextUtils.isEmpty(addressId)){
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }
                // On the first press orderId is empty, so the order is created. Once orderId and
                // yuE are both set, later presses only reopen the popup, so the same order is not
                // created again.
                if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(yuE)) {
                    createOrder();
                } else {
                    showPayWindow();
                }
            }
            break;

        }
    }

    /*
    * 生成订单
    * */
    private void createOrder() {
        // On code "200" the order id and yuE are stored before showPayWindow runs, which is the
        // state the commit branch checks later.
        mApiHelper.orderAdd(uid, addressId, payMoney, product_rule_id, num + "", new Observer<BaseBean<CreateIdBean>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(BaseBean<CreateIdBean> createIdBeanBaseBean) {
                if (createIdBeanBaseBean.getCode().equals("200")) {
                    CreateIdBean createIdBean = createIdBeanBaseBean.getData();
                    orderId = createIdBean.getOrderid();
                    yuE = createIdBean.getYu();
                    showPayWindow();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * At most one popup is kept, because showPayWindow dismisses any earlier one first.
     */
    private PayPopWindow payPopWindow;
    private View mRootView;

    /**
     * Rebuilds the popup each time, so it always uses the current payMoney and yuE.
     */
    private void showPayWindow() {
        if (payPopWindow != null) {
            payPopWindow.dismiss();
            payPopWindow = null;
        }
        payPopWindow = new PayPopWindow(this, payMoney, yuE);
        payPopWindow.show(mRootView);
        payPopWindow.setOnPayLiatener(new PayPopWindow.OnPayLiatener() {
            @Override
            public void payType(int type) {
                // The alert goes up before any request. A non-200 reply dismisses it directly, and
                // toOrderDetail dismisses it after a listener callback.
                AlertUtils.payAlert(ZyGoodsConfirmActivity.this);
                // 0 pays from balance, 1 calls postPayZfb and 2 calls postPayWx. Any other value
                // only shows the alert.
                switch (type) {
                    case 0: {
                        postPayYue();
                    }
                    break;
                    case 1: {
                        postPayZfb();
                    }
                    break;
                    case 2: {
                        postPayWx();
                    }
                    break;
                }
            }
        });
    }

    private void postPayWx() {
        // On code "200", PayUtils.getInstance(mContext) runs before the static toWxPay call
        // receives the returned bean. Any other code shows the server message and clears the
        // alert.
        mApiHelper.payZyWx(uid, orderId, payMoney, "0", new Observer<BaseBean<WxPayBean>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(BaseBean<WxPayBean> wxPayBeanBaseBean) {
                if (wxPayBeanBaseBean.getCode().equals("200")) {
                    PayUtils.getInstance(mContext);
                    PayUtils.toWxPay(wxPayBeanBaseBean.getData());
                } else {
                    ToastUtils.showToast(wxPayBeanBaseBean.getMs());
                    AlertUtils.dismissAlert();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request is reported through PayListenerUtils, the same channel this
                // activity is registered on.
                PayListenerUtils.getInstance(mContext).addError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void postPayZfb() {
        mApiHelper.payZyZfb(uid, orderId, payMoney, "0", new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(BaseBean<String> bean) {
                if (bean.getCode().equals("200")) {
                    PayUtils.getInstance(mContext);
                    // Passes this activity, the constant 2 and the server's string to PayUtils.pay
                    // after the same getInstance call as the other route.
                    PayUtils.pay(ZyGoodsConfirmActivity.this, 2, bean.getData(), null);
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

    private void postPayYue() {
        mApiHelper.payZyYue(uid, orderId, payMoney, "0", new Observer<BaseBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(BaseBean bean) {
                if (bean.getCode().equals("200")) {
                    // Balance payment needs no further client step, so success is reported
                    // straight through PayListenerUtils.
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

    @Override
    protected void setListener() {
        // Registers for the pay callbacks. onDestroy removes this same registration.
        PayListenerUtils.getInstance(this).addListener(this);
    }


    /**
     * Dismisses the alert, posts the start of the detail screen to the main looper and finishes.
     * The detail screen gets orderId and true whether payment succeeded, failed or was cancelled.
     */
    private void toOrderDetail() {
        AlertUtils.dismissAlert();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ZyOrderDetailActivity.start(mContext, orderId, true);
            }
        });
        finish();
    }

    @Override
    public void onPaySuccess() {
        ToastUtils.showToast("支付成功");
        toOrderDetail();
    }

    @Override
    public void onPayError() {
        ToastUtils.showToast("支付失败");
        toOrderDetail();
    }

    @Override
    public void onPayCancel() {
        ToastUtils.showToast("取消支付");
        toOrderDetail();
    }

    private void toAddressListActivity() {
        Intent intent = new Intent(this, AddressListActivity.class);
        // AddressListActivity receives the extra "code" with value 1.
        intent.putExtra("code", 1);
        // The request code must match the case in onActivityResult.
        startActivityForResult(intent, AddressListActivity.ADDRESS_CHOOSE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AddressListActivity.ADDRESS_CHOOSE: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        llAddressHas.setVisibility(View.VISIBLE);
                        rlAddAddress.setVisibility(View.GONE);
                        AddressBean addressBean = data.getParcelableExtra("address");
                        // Appending "" turns the id into the string form that addressId holds.
                        addressId = addressBean.getId() + "";
                        tvAddressAddress.setText(addressBean.getAddress());
                        tvAddressName.setText(addressBean.getName());
                        tvAddressPhone.setText(addressBean.getPhone());
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the finishing activity is no longer held by
        // PayListenerUtils.
        PayListenerUtils.getInstance(mContext).removeListener(this);
        super.onDestroy();
    }
}
