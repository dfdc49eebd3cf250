/*
 * Shows one physical-store product and lets the user start buying it. initData reads the product
 * id from the launching intent, requests the product through mApiHelper, and fills in the name,
 * price, stock and picture. The response handler is the only place that sets goods, so the buy
 * button does nothing until a successful fetch has finished. Buying passes a login check and then
 * opens the confirmation screen with a quantity of one.
 */
package com.dralero.wdg.ui.activity.center_st;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.st.StGoodsBean;
import com.dralero.wdg.ui.activity.login.LoginValid;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.delayaction.Action;
import com.dralero.wdg.util.delayaction.SingleCall;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 实体店铺商品详情
 */
public class StGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_store)
    TextView tvStore;

    /**
     * Read from the intent in initData; the same id goes to both the detail request and the
     * confirmation screen.
     */
    private String productid = "";
    /**
     * Stays null until a response with code "200" arrives; onViewClicked treats null as nothing to
     * buy yet.
     */
    private StGoodsBean goods;

    /**
     * The extra key "productid" must match the key that initData reads back.
     */
    public static void start(Context context, String productid) {
        Intent intent = new Intent(context, StGoodsDetailActivity.class);
        intent.putExtra("productid", productid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_st_goods_detail;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("商品详情");
        productid = getIntent().getStringExtra("productid");
        mApiHelper.getStGoodsDetail(productid, new Observer<BaseBean<StGoodsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<StGoodsBean> bean) {
                // Only the string "200" counts as success; any other code leaves goods unset and
                // shows the server message instead.
                if (bean.getCode().equals("200")) {
                    goods = bean.getData();
                    tvName.setText(goods.getName());
                    // The price is formatted through the price_rmb string resource, not by
                    // concatenation.
                    tvPrice.setText(getString(R.string.price_rmb, goods.getPrice()));
                    tvStore.setText("库存" + goods.getStore());
                    Glide.with(StGoodsDetailActivity.this).load(goods.getPic()).into(ivPic);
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
    protected void setListener() {

    }

    @OnClick({R.id.title_finish, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_buy:
                if (goods == null) {
                    return;
                }
                // A stock of zero or less blocks buying. For example, getStore() returning 0 shows
                // the out-of-stock toast and stops here.
                if (goods.getStore() < 1) {
                    ToastUtils.showToast("库存不足");
                    return;
                }
                // The confirmation screen is opened through SingleCall with a LoginValid check
                // attached, not started directly. The quantity is fixed at 1, and the current
                // stock and company id are passed along.
                SingleCall.getInstance().addAction(new Action() {
                    @Override
                    public void call() {
                        StGoodsConfirmActivity.start(mContext, goods.getName(), productid, goods.getPrice(),
                                1, goods.getStore(), goods.getCompanyid());
                    }
                }).addValid(new LoginValid(mContext, 1)).doCall();
                break;
        }
    }
}
