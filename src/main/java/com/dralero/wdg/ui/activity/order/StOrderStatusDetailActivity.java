/*
 * Shows the details of one order fetched by order id. start() passes the id in the launching
 * intent, and initData() reads it back and calls getData(). getData() posts the user id and order
 * id and, when the response code is "200", hands the parsed body to fillView() to fill the bound
 * views. Any other code shows the response's message as a toast, and the title bar's back icon
 * closes the screen.
 */
package com.dralero.wdg.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.StOrderStatusDetailResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 实体订单详情
 */
public class StOrderStatusDetailActivity extends BaseActivity {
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
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    /**
     * Set once in initData() from the "orderId" extra; null if the activity was launched without
     * that extra.
     */
    private String orderId;

    /**
     * Launches this screen for the given order; the extra key must match the one read in
     * initData().
     */
    public static void start(Context ctx, String orderId) {
        Intent intent = new Intent(ctx, StOrderStatusDetailActivity.class);
        intent.putExtra("orderId", orderId);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_st_order_status_detail;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("实体订单");
        // The id must be read before getData() runs, since the request sends it as the orderid
        // parameter.
        orderId = getIntent().getStringExtra("orderId");
        getData();
    }

    /**
     * Called only for a response whose code is "200"; expects the response to carry data, since
     * data is used without a null check.
     */
    private void fillView(StOrderStatusDetailResponse response) {
        StOrderStatusDetailResponse.DataBean data = response.getData();
        Glide.with(this).load(data.getPic()).into(ivGoods);
        tvGoodsName.setText(data.getName());
        tvMoney.setText("￥" + data.getPrice());
        // The count is turned into text by appending "", so 3 becomes "3"; an int passed straight
        // to setText would be read as a string resource id.
        tvNum.setText(data.getNum() + "");
        tvGoodsMoney.setText("￥" + data.getAccount());
        code.setText("取货码：" + data.getCode());
        tvOrderNo.setText("订单编号：" + data.getDsn());
        tvOrderTime.setText("订单时间：" + data.getAddtime());
        // The payment method is a fixed label, not taken from the response.
        tvPayType.setText("支付方式：在线支付");
        tvPayTime.setText("支付时间：" + data.getPaytime());
    }

    @Override
    protected void setListener() {
        titleFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData() {

        // The request is tagged with this activity so OkHttpUtils can cancel it by that tag.
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/company/code")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderId)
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
                            // A null parse result is dropped without a message, leaving the views
                            // unfilled.
                            StOrderStatusDetailResponse detailResponse = JsonUtils.parseByGson(response, StOrderStatusDetailResponse.class);
                            if (detailResponse == null) return;
                            if ("200".equals(detailResponse.getCode())) {
                                fillView(detailResponse);
                            } else {
                                ToastUtils.showToast(detailResponse.getMs());
                            }
                        }
                    }
                });
    }
}
