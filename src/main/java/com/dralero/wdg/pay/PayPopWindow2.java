/*
 * Payment chooser with the same layout and flow as the balance-aware variant, but it takes only
 * the amount and never writes a balance into tvYuE, which keeps whatever text the layout provides.
 * The constructor inflates pop_zhifu, shows the price and preselects row 0. Row taps update
 * payType and the check highlight, and commit hands payType to the listener and dismisses. Showing
 * the popup dims the host Activity window to 0.8 alpha, and dismissing restores it to 1.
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
import com.dralero.wdg.util.ScreenUtils;

/**
 * 支付窗口
 */

public class PayPopWindow2 extends PopupWindow implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private TextView tvMoney;
    private ImageView ivYuE, ivZfb, ivWx, ivFinish;
    private LinearLayout llYuE, llZfb, llWx;
    /**
     * tvYuE is bound in bindView but never given text here, so the balance row shows only the
     * layout's own content.
     */
    private TextView btnCommit, tvYuE;
    /**
     * Index order here defines payType: 0 for ivYuE, 1 for ivZfb, 2 for ivWx.
     */
    private ImageView[] imageViews;
    private int payType = 0;
    private OnPayLiatener onPayLiatener;
    private String paymoney;

    public void setOnPayLiatener(OnPayLiatener onPayLiatener) {
        this.onPayLiatener = onPayLiatener;
    }

    /**
     * The context must be an Activity because the dimming code casts it. The init calls must stay
     * in this order, since initView and setListener read the fields that bindView sets.
     */
    public PayPopWindow2(Context context, String paymoney) {
        super(context);
        this.mContext = context;
        this.paymoney = paymoney;
        initPopup();
        bindView();
        initView();
        setListener();
    }

    private void initPopup() {
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        ScreenUtils.getScreenWidth(mContext);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is what lets outside touches dismiss the popup, which in turn runs
        // the alpha-restoring dismiss below.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void bindView() {
        View mRootView = LayoutInflater.from(mContext).inflate(R.layout.pop_zhifu, null);
        tvMoney = (TextView) mRootView.findViewById(R.id.tv_money);
        tvYuE = (TextView) mRootView.findViewById(R.id.tv_yuE);
        ivYuE = (ImageView) mRootView.findViewById(R.id.iv_yuE_choose);
        ivZfb = (ImageView) mRootView.findViewById(R.id.iv_zfb_choose);
        ivWx = (ImageView) mRootView.findViewById(R.id.iv_wx_choose);
        ivFinish = (ImageView) mRootView.findViewById(R.id.iv_finish);
        llYuE = (LinearLayout) mRootView.findViewById(R.id.ll_pay_yuE);
        llWx = (LinearLayout) mRootView.findViewById(R.id.ll_pay_wx);
        llZfb = (LinearLayout) mRootView.findViewById(R.id.ll_pay_zfb);
        btnCommit = (TextView) mRootView.findViewById(R.id.btn_commit);
        llYuE.setVisibility(View.VISIBLE);
        setContentView(mRootView);
    }

    private void initView() {
        // paymoney is passed as the format argument of the price_rmb string resource.
        tvMoney.setText(mContext.getString(R.string.price_rmb, paymoney));
        imageViews = new ImageView[]{ivYuE, ivZfb, ivWx};
        // Starts on row 0 so that commit always has a valid index, even if the user never taps a
        // row.
        setSelected(0);
    }

    private void setListener() {
        llYuE.setOnClickListener(this);
        llWx.setOnClickListener(this);
        llZfb.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        ivFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_commit) {
            // onPayLiatener must be set before this runs, because it is called directly; the popup
            // then closes through the overridden dismiss.
            onPayLiatener.payType(payType);
            dismiss();
        } else if (i == R.id.iv_finish) {
            dismiss();
        } else if (i == R.id.ll_pay_yuE) {
            setSelected(0);
        } else if (i == R.id.ll_pay_zfb) {
            setSelected(1);
        } else if (i == R.id.ll_pay_wx) {
            setSelected(2);
        }
    }

    /**
     * Sets payType and leaves exactly one of the three check images selected; a position outside
     * 0–2 would clear all of them and still store that value.
     */
    private void setSelected(int position) {
        payType = position;
        for (int i = 0; i < imageViews.length; i++) {
            if (i == position) {
                imageViews[i].setSelected(true);
            } else {
                imageViews[i].setSelected(false);
            }
        }
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Lowers the Activity window alpha to 0.8 only after the popup is attached, so the popup
        // and the dimmed page appear together.
        final WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 0.8f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Restores full window alpha after closing, whether the popup was closed by commit, the
        // finish icon or an outside tap.
        super.dismiss();
        final WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Separate from the identically shaped listener in the other payment window, so a handler for
     * one type cannot be registered on the other.
     */
    public interface OnPayLiatener {
        void payType(int position);
    }


}
