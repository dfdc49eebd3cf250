/*
 * Shows the details of one after-sale refund request. One of three start helpers puts the order id
 * and optional flags into the Intent. initData reads them, sets up an empty goods list and posts a
 * request whose style parameter picks the order kind. On code "200" the response callback fills
 * the status, goods rows, reason, photos and amounts; any other code shows the server message as a
 * toast. The phone field is written by that callback and read by the call button's listener, so
 * the button only dials once a successful response has arrived.
 */
package com.dralero.wdg.ui.activity.order;

import android.content.Context;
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

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.BackOrderResponse;
import com.dralero.wdg.constant.MCConfig;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 售后详情
 */
public class BackOrderDetailActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.orderTime)
    TextView orderTime;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.fs)
    TextView fs;
    @BindView(R.id.yy)
    TextView yy;
    @BindView(R.id.pdesc)
    TextView pdesc;
    @BindView(R.id.pping)
    TextView pping;
    @BindView(R.id.ninePhotoLayout)
    BGANinePhotoLayout ninePhotoLayout;
    @BindView(R.id.pmoney)
    TextView pmoney;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.pshentime)
    TextView pshentime;
    @BindView(R.id.pno)
    TextView pno;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.title_tv_r)
    TextView titleTvR;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.title_iv_r)
    ImageView titleIvR;
    @BindView(R.id.pnum)
    TextView pnum;
    private String orderId;
    ZyOrderDetailAdapter adapter;
    private boolean isStOrder;
    private boolean isMjOrder;
    @BindView(R.id.status)
    TextView status;
    private String phone;

    /**
     * Passes only the order id; both flags then default to false in initData, so the request sends
     * style "1".
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, BackOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * With isStOrder true and no isMjOrder extra, the request sends style "2".
     */
    public static void start(Context context, String orderId, boolean isStOrder) {
        Intent intent = new Intent(context, BackOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isStOrder", isStOrder);
        context.startActivity(intent);
    }

    /**
     * isMjOrder is checked before isStOrder when the style is chosen, so this launch always sends
     * style "3".
     */
    public static void startByMj(Context context, String orderId) {
        Intent intent = new Intent(context, BackOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isMjOrder", true);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("退款详情");
        // getBooleanExtra returns false for an absent extra, which is what keeps the first start
        // helper on style "1".
        orderId = getIntent().getStringExtra("orderId");
        isStOrder = getIntent().getBooleanExtra("isStOrder", false);
        isMjOrder = getIntent().getBooleanExtra("isMjOrder", false);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Turning off nested scrolling and focus keeps the list from scrolling on its own or
        // taking focus when its rows are filled in.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        // The adapter starts with no rows; they arrive through setNewData once the response is
        // parsed.
        adapter = new ZyOrderDetailAdapter(R.layout.include_order_goods);
        recyclerview.setAdapter(adapter);
        // The request is asynchronous, so the click listener set up next can fire before phone has
        // been filled.
        getDetail(orderId);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phone stays null until a "200" response sets it, and is empty if the server sent
                // none; in both cases only a "try again later" toast is shown.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请稍后再试");
                    return;
                }
                ViewUtils.call(BackOrderDetailActivity.this, phone);
            }
        });
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_order_detail;
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    private void getDetail(String orderId) {
        // Tagging with the activity lets OkHttpUtils cancel this request by tag. The style ternary
        // gives "3" when isMjOrder is set, otherwise "2" when isStOrder is set, otherwise "1"; for
        // example isMjOrder false and isStOrder true gives "2".
        OkHttpUtils
                .post()
                .url("https://shop.example/oa/public/index.php/index/own/backdetail")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderId)
                .addParams("style", isMjOrder ? "3" : isStOrder ? "2" : "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        // A null body and an unparseable body both end the callback silently; only
                        // a parsed response with a code other than "200" reaches the toast.
                        if (response != null) {
                            BackOrderResponse backOrderResponse = JsonUtils.parseByGson(response, BackOrderResponse.class);
                            if (backOrderResponse == null) {
                                return;
                            }
                            if ("200".equals(backOrderResponse.getCode())) {
                                BackOrderResponse.DataBean orderdatabean = backOrderResponse.getData();
                                BackOrderResponse.DataBean.OrderBean orderbean = orderdatabean.getOrder();
                                // "0".equals is false for null, so a missing getZi value shows the
                                // customer-service label rather than the merchant label.
                                phone = orderdatabean.getMobile();
                                if ("0".equals(orderdatabean.getZi())) {
                                    call.setText("联系商家");

                                } else {
                                    call.setText("联系客服");
                                }
                                call.setVisibility(View.VISIBLE);

                                // For any type other than 1 or 2 the prefix stays empty, so status
                                // shows only the state words, such as "待审核".
                                String type = "";
                                if (orderbean.getType() == 1) {
                                    type = "仅退款 ";
                                } else if (orderbean.getType() == 2) {
                                    type = "退款退货 ";
                                }
                                fs.setText(type);
                                // Only status 2 shows bottomLayout and view1; statuses 0 and 1
                                // hide them, and any other value leaves both as the layout
                                // declared them.
                                if (orderbean.getStatus() == 0) {//0  待审核  1 已经退款  2 审核不通过
                                    status.setText(type + "待审核");
                                    bottomLayout.setVisibility(View.GONE);
                                    view1.setVisibility(View.GONE);
                                } else if (orderbean.getStatus() == 1) {
                                    status.setText(type + "已退款");
                                    bottomLayout.setVisibility(View.GONE);
                                    view1.setVisibility(View.GONE);
                                } else if (orderbean.getStatus() == 2) {
                                    status.setText(type + "审核不通过");
                                    view1.setVisibility(View.VISIBLE);
                                    bottomLayout.setVisibility(View.VISIBLE);
                                }

                                //订单信息
                                orderNo.setText(orderbean.getDsn() + "");
                                orderTime.setText(orderbean.getAddtime());
                                //商品信息
                                List<BackOrderResponse.DataBean.DetailBean> detail = orderdatabean.getDetail();
                                // setNewData replaces all current rows with the returned detail
                                // list.
                                adapter.setNewData(detail);
                                //总金额
                                tvTotalMoney.setText("￥" + orderbean.getAccount());
                                //其他信息
                                yy.setText(orderbean.getReason());
                                pdesc.setText(orderbean.getRemark());
                                //图片
                                ArrayList<String> photos = new ArrayList<>();
                                photos.addAll(orderbean.getPic());
                                ninePhotoLayout.setData(photos);
                                // Tapping a photo opens the preview over the whole photo list at
                                // the tapped index; images saved from the preview go to
                                // MCConfig.PICTURE_DIR.
                                ninePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {

                                    @Override
                                    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view,
                                                                     int position, String model,
                                                                     List<String> models) {

                                        File takePhotoDir = new File(MCConfig.PICTURE_DIR);
                                        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                                                .saveImgDir(takePhotoDir); // 保存图片的目录
                                        photoPreviewIntentBuilder.previewPhotos((ArrayList<String>) models) // 当前预览的图片路径集合
                                                .currentPosition(position); // 当前预览图片的索引
                                        mContext.startActivity(photoPreviewIntentBuilder.build());
                                    }
                                });
                                pmoney.setText("￥" + orderbean.getAccount());
                                pnum.setText(orderbean.getYun() + "");

                                pshentime.setText(orderbean.getAddtime());
                                pno.setText(orderbean.getBack_dsn());

                                content.setText(orderbean.getRefuse());
                            } else {
                                ToastUtils.showToast(backOrderResponse.getMs());
                            }
                        }
                    }
                });

    }


    /**
     * Binds each DetailBean into one include_order_goods row.
     */
    class ZyOrderDetailAdapter extends BaseQuickAdapter<BackOrderResponse.DataBean.DetailBean, BaseViewHolder> {

        public ZyOrderDetailAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Empties the adapter's own list in place and redraws it, so the list shows no rows.
         */
        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, BackOrderResponse.DataBean.DetailBean item) {
            // The price goes through the price_rmb string format with getAccount as its argument,
            // and the quantity gets an "x" prefix, so a num of 2 shows "x2".
            ViewUtils.loadImage(mContext, item.getPic(), (ImageView) helper.getView(R.id.iv_goods));
            helper.setText(R.id.tv_goods_name, item.getProduct_name());
            helper.setText(R.id.tv_rules, item.getRule_name());
            helper.setText(R.id.tv_money, mContext.getString(R.string.price_rmb, item.getAccount()));
            helper.setText(R.id.tv_num, "x" + item.getNum());
        }
    }
}
