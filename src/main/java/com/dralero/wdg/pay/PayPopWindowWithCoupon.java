/*
 * Bottom popup that shows an order amount, lets the user pick one of three payment methods and a
 * coupon, and reports the choice through OnPayLiatener. The host opens it with show, asks for a
 * coupon via onCouponClick, then calls setMoney and setPrice, and receives payType with the method
 * index and the final amount string when the commit button is pressed. payType and total are the
 * state read at commit; showing and dismissing dim and restore the host Activity's window.
 */
package com.dralero.wdg.pay;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.util.BigDecimalUtil;

/**
 * 支付窗口（可选优惠券）: the amount less the chosen coupon, paid by balance (0), Alipay (1) or
 * WeChat (2).
 */
public class PayPopWindowWithCoupon extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private TextView tvMoney, tvCoupon, btnCommit;
    private ImageView ivYuE, ivZfb, ivWx, ivFinish;
    private LinearLayout llYuE, llZfb, llWx, llCoupon;
    private ImageView[] imageViews;
    private int payType = 0;
    private OnPayLiatener onPayLiatener;
    private String paymoney;
    /**
     * Amount sent on commit; it starts as paymoney, so committing without a coupon pays the full
     * order amount.
     */
    private String total;

    public void setOnPayLiatener(OnPayLiatener onPayLiatener) {
        this.onPayLiatener = onPayLiatener;
    }

    public PayPopWindowWithCoupon(Context context, String paymoney) {
        super(context);
        this.mContext = context;
        this.paymoney = paymoney;
        this.total = paymoney;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        View mRootView = LayoutInflater.from(mContext).inflate(R.layout.pop_zhifu_coupon, null);
        tvMoney = (TextView) mRootView.findViewById(R.id.tv_money);
        tvCoupon = (TextView) mRootView.findViewById(R.id.tv_coupon);
        ivYuE = (ImageView) mRootView.findViewById(R.id.iv_yuE_choose);
        ivZfb = (ImageView) mRootView.findViewById(R.id.iv_zfb_choose);
        ivWx = (ImageView) mRootView.findViewById(R.id.iv_wx_choose);
        ivFinish = (ImageView) mRootView.findViewById(R.id.iv_finish);
        llYuE = (LinearLayout) mRootView.findViewById(R.id.ll_pay_yuE);
        llWx = (LinearLayout) mRootView.findViewById(R.id.ll_pay_wx);
        llZfb = (LinearLayout) mRootView.findViewById(R.id.ll_pay_zfb);
        llCoupon = (LinearLayout) mRootView.findViewById(R.id.ll_coupon);
        btnCommit = (TextView) mRootView.findViewById(R.id.btn_commit);
        setContentView(mRootView);
        // Order must match the payType indices used in onClick: 0 balance, 1 Alipay, 2 WeChat.
        imageViews = new ImageView[]{ivYuE, ivZfb, ivWx};
        tvMoney.setText(mContext.getString(R.string.price_rmb, total));
        setSelected(0);
        llYuE.setOnClickListener(this);
        llWx.setOnClickListener(this);
        llZfb.setOnClickListener(this);
        llCoupon.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        ivFinish.setOnClickListener(this);
    }

    /**
     * The chosen coupon's text, e.g. "满100减10".
     */
    public void setMoney(String coupon) {
        tvCoupon.setText(coupon);
    }

    /**
     * The chosen coupon's discount: the amount to pay becomes the order amount less it.
     */
    public void setPrice(double price) {
        // Always subtracts from the original paymoney, not the current total, so choosing another
        // coupon replaces the discount rather than stacking it, and a discount above the amount is
        // clamped to 0. Example: paymoney "100" with price 10 gives 90, with price 120 gives 0. A
        // non-numeric paymoney makes parseDouble throw NumberFormatException.
        double pay = Math.max(0, BigDecimalUtil.sub(Double.parseDouble(paymoney), price));
        total = BigDecimalUtil.formatDoubleScale(pay);
        tvMoney.setText(mContext.getString(R.string.price_rmb, total));
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_commit) {
            if (onPayLiatener != null) {
                // The listener gets the current payType and the discounted total string; the popup
                // dismisses whether or not a listener is set.
                onPayLiatener.payType(payType, total);
            }
            dismiss();
        } else if (i == R.id.iv_finish) {
            dismiss();
        } else if (i == R.id.ll_coupon) {
            if (onPayLiatener != null) {
                // Only notifies; the shown amount changes only when setPrice is called afterwards.
                onPayLiatener.onCouponClick();
            }
        } else if (i == R.id.ll_pay_yuE) {
            setSelected(0);
        } else if (i == R.id.ll_pay_zfb) {
            setSelected(1);
        } else if (i == R.id.ll_pay_wx) {
            setSelected(2);
        }
    }

    private void setSelected(int position) {
        payType = position;
        // Marks the chosen check image selected and visible and makes the others INVISIBLE, which
        // keeps their layout space so the rows don't shift.
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i].setSelected(i == position);
            imageViews[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the whole host window to 80% opacity while the popup shows; mContext must be an
        // Activity or this cast throws ClassCastException.
        final WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 0.8f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity; both the commit and the close clicks go through this override.
        final WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public interface OnPayLiatener {
        /**
         * position is 0, 1 or 2 as set by setSelected.
         */
        void payType(int position, String total);

        void onCouponClick();
    }
}
