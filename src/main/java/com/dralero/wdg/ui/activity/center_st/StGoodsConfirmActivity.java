/*
 * Confirms and pays for one product. Its name, unit price, quantity, stock and company arrive as
 * Intent extras, and the user adjusts the quantity, picks balance, Alipay or WeChat payment and
 * taps confirm. Each message 0 on the handler redraws the quantity and recomputes totalPrice, the
 * amount sent to the server. While orderId is still "0" or empty, confirm calls createOrder, which
 * calls toPay once it has an id; later taps pay the existing order. Payment outcomes arrive
 * through PayListenerUtils, registered in setListener and removed in onDestroy, and a successful
 * payment moves on to the order detail screen.
 */
package com.dralero.wdg.ui.activity.center_st;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.zy.CreateIdBean;
import com.dralero.wdg.pay.PayListenerUtils;
import com.dralero.wdg.pay.PayResultListener;
import com.dralero.wdg.util.PayUtils;
import com.dralero.wdg.pay.WxPayBean;
import com.dralero.wdg.ui.activity.my.CouponListActivity;
import com.dralero.wdg.ui.activity.order.StOrderStatusDetailActivity;
import com.dralero.wdg.util.BigDecimalUtil;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.alertview.AlertUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StGoodsConfirmActivity extends BaseActivity implements PayResultListener {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_one_money)
    TextView tvOneMoney;
    @BindView(R.id.edit_goods_sub)
    ImageView iv_del;
    @BindView(R.id.edit_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.edit_goods_plus)
    ImageView iv_add;
    @BindView(R.id.tv_yuE)
    TextView tvYuE;
    @BindView(R.id.iv_yuE_choose)
    ImageView ivYuEChoose;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.iv_zfb_choose)
    ImageView ivZfbChoose;
    @BindView(R.id.iv_wx_choose)
    ImageView ivWxChoose;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.couponLayout)
    LinearLayout couponLayout;
    private String name = "";
    /**
     * Unit price as a decimal string; the handler parses it with Double.parseDouble, so it must be
     * numeric and not null.
     */
    private String onePrice = "";
    /**
     * Recomputed on every handler message 0, then sent with the coupon request, the order creation
     * and each payment call.
     */
    private String totalPrice = "";
    private String uid = "";
    private String productid = "";
    /**
     * Quantity, kept between 1 and store by the plus and minus buttons.
     */
    private int num = 1;
    /**
     * Stock limit; the default of 2 applies only when the extra is absent.
     */
    private int store = 2;
    private int payType = 0;// 0余额 1支付宝 2微信
    /**
     * "0" means no order has been created yet; createOrder replaces it with the server's order id,
     * which also opens the order detail screen.
     */
    private String orderId = "0";
    private String companyid = "0";
    public static void start(Context context, String name, String productid, String price,
                             int goodsNum, int goodsStore,String companyid) {
        Intent intent = new Intent(context, StGoodsConfirmActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("productid", productid);
        intent.putExtra("onePrice", price);
        intent.putExtra("num", goodsNum);
        intent.putExtra("store", goodsStore);
        intent.putExtra("companyid", companyid);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("确认订单");
        // Balance is preselected to match payType's default of 0.
        ivYuEChoose.setSelected(true);
        uid = SharePrefUtils.getUserId();
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        productid = intent.getStringExtra("productid");
        onePrice = intent.getStringExtra("onePrice");
        num = intent.getIntExtra("num", 1);
        store = intent.getIntExtra("store", 2);
        companyid = intent.getStringExtra("companyid");
        tvName.setText(name);
        tvOneMoney.setText(getString(R.string.price_rmb, onePrice));
        // Draws the first quantity and total before any click.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void setListener() {
        PayListenerUtils.getInstance(this).addListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_st_goods_confirm;
    }

    @OnClick({R.id.title_finish, R.id.couponLayout, R.id.edit_goods_plus,
            R.id.edit_goods_sub, R.id.ll_pay_yuE, R.id.ll_pay_zfb,
            R.id.ll_pay_wx, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.couponLayout:
                Intent intent = new Intent(this, CouponListActivity.class);
                // Passes the current total and the company id to the coupon list, which is started
                // with request code 1.
                intent.putExtra("account",totalPrice);
                intent.putExtra("companyid",companyid);
                startActivityForResult(intent, 1);
                break;
            case R.id.edit_goods_plus:
                // Example: with store 2 and num 2, the toast shows and num stays 2; with num 1,
                // num becomes 2 and the total is redrawn.
                if (num >= store) {
                    ToastUtils.showToast("库存不足");
                    return;
                }
                num++;
                handler.sendEmptyMessage(0);
                break;
            case R.id.edit_goods_sub:
                // The quantity never drops below 1, and a tap at 1 is ignored without a message.
                if (num <= 1) {
                    return;
                }
                num--;
                handler.sendEmptyMessage(0);
                break;
            case R.id.ll_pay_yuE:
                ivYuEChoose.setSelected(true);
                ivZfbChoose.setSelected(false);
                ivWxChoose.setSelected(false);
                payType = 0;
                break;
            case R.id.ll_pay_zfb:
                ivYuEChoose.setSelected(false);
                ivZfbChoose.setSelected(true);
                ivWxChoose.setSelected(false);
                payType = 1;
                break;
            case R.id.ll_pay_wx:
                ivYuEChoose.setSelected(false);
                ivZfbChoose.setSelected(false);
                ivWxChoose.setSelected(true);
                payType = 2;
                break;
            case R.id.btn_sure:
                // Once an order exists, later confirms reuse it, so a failed or cancelled payment
                // is retried on the same order.
                if (orderId.equals("0") || TextUtils.isEmpty(orderId)) {
                    createOrder();
                } else {
                    toPay();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the coupon list started from couponLayout.
        if (requestCode == 1 && data != null) {
            data.getStringExtra("couponId");
        }
    }

    private void toPay() {
        KLog.e("uid=" + uid + ", orderId=" + orderId + ", totalPrice=" + totalPrice);
        // A payType other than 0, 1 or 2 sends nothing.
        switch (payType) {
            case 0:
                postPayYue();
                break;
            case 1:
                postPayZfb();
                break;
            case 2:
                postPayWx();
                break;
        }
    }

    private void createOrder() {
        // Sends the quantity, unit price and computed total while orderId is still "0" or empty.
        mApiHelper.createStOrder(uid, productid, num + "", onePrice,
                totalPrice, orderId,
                new Observer<BaseBean<CreateIdBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<CreateIdBean> createIdBeanBaseBean) {
                        if (createIdBeanBaseBean.getCode().equals("200")) {
                            CreateIdBean data = createIdBeanBaseBean.getData();
                            // Storing the id before paying makes later confirm taps go straight to
                            // toPay.
                            orderId = data.getOrderid();
                            toPay();
                        } else {
                            ToastUtils.showToast(createIdBeanBaseBean.getMs());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure orderId is left unchanged, so the next confirm tap tries to
                        // create the order again.
                        ToastUtils.showToast("请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Handles only message 0, and each send re-renders the count and recomputes totalPrice.
     * Example: onePrice "12.5" and num 3 are passed to BigDecimalUtil.mul, and formatDoubleScale
     * turns the result into the string that is shown and sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                tvGoodsNum.setText(num + "");
                totalPrice = BigDecimalUtil.formatDoubleScale(BigDecimalUtil.mul(Double.parseDouble(onePrice), num));
                tvTotalMoney.setText(getString(R.string.price_rmb, totalPrice));
            }
        }
    };

    private void postPayWx() {
        mApiHelper.payStWx(uid, orderId,
                totalPrice, new Observer<BaseBean<WxPayBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<WxPayBean> wxPayBeanBaseBean) {
                        if (wxPayBeanBaseBean.getCode().equals("200")) {
                            // getInstance is called with the context before the static WeChat
                            // call; a code other than "200" shows the server message and dismisses
                            // the AlertUtils alert.
                            PayUtils.getInstance(mContext);
                            PayUtils.toWxPay(wxPayBeanBaseBean.getData());
                        } else {
                            ToastUtils.showToast(wxPayBeanBaseBean.getMs());
                            AlertUtils.dismissAlert();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors are reported to PayListenerUtils, where this activity
                        // registered itself as a PayResultListener in setListener.
                        PayListenerUtils.getInstance(mContext).addError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void postPayZfb() {
        mApiHelper.payStZfb(uid, orderId,
                totalPrice, new Observer<BaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        if (stringBaseBean.getCode().equals("200")) {
                            PayUtils.getInstance(mContext);
                            // mContext is cast to Activity here, so it must refer to an activity;
                            // the order string from the server is passed to PayUtils.pay.
                            PayUtils.pay((Activity) mContext, 2, stringBaseBean.getData(), null);
                        } else {
                            ToastUtils.showToast(stringBaseBean.getMs());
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
        mApiHelper.payStYuE(uid, orderId,
                totalPrice, new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode().equals("200")) {
                            // Balance payment needs no outside payment step, so success is
                            // reported straight to PayListenerUtils.
                            PayListenerUtils.getInstance(mContext).addSuccess();
                        } else {
                            ToastUtils.showToast(baseBean.getMs());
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

    private void toOrderDetail() {
        // finish() below is called before the posted runnable runs, so this screen is already
        // finishing when the detail screen starts.
        AlertUtils.dismissAlert();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                StOrderStatusDetailActivity.start(mContext, orderId);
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
    }

    @Override
    public void onPayCancel() {
        ToastUtils.showToast("取消支付");
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before destruction, so PayListenerUtils stops calling back into
        // this finished activity.
        PayListenerUtils.getInstance(mContext).removeListener(this);
        super.onDestroy();
    }
}
