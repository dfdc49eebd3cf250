/*
 * Shows a refund application form for one order: it loads the order's goods, amount and times from
 * the server, lets the user take or pick a proof image, uploads it, and posts the refund request.
 * initData reads the launch extras, sets up the goods list and calls getDetail, whose response
 * fills the list and stores dsn. Tapping the image goes through a photo-type dialog, a permission
 * request and CameraUtils; onActivityResult then compresses the chosen file and hands it to
 * commitPic, which stores the returned id in picid. submit sends the form only when the reason and
 * description are non-empty and picid is set, and closes the screen when the server answers code
 * "200".
 */
package com.dralero.wdg.ui.activity.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.UserInfoBean;
import com.dralero.wdg.bean.response.AplyBackRequestResponse;
import com.dralero.wdg.bean.response.AplyBackResponse;
import com.dralero.wdg.bean.response.AplyBackResponse2;
import com.dralero.wdg.util.ImageUtils;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.camera.CameraUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.alertview.AlertViewFactory;
import com.dralero.wdg.widget.alertview.OnItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 申请退款订单
 */
public class AplyBackOrderActivity extends BaseActivity {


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
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    @BindView(R.id.totalMoney)
    TextView totalMoney;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.yuanyin)
    EditText yuanyin;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Renders the goods rows; getDetail replaces its whole list through setNewData.
     */
    ZyOrderDetailAdapter adapter;
    /**
     * Both come from the launch intent; type is the int extra turned into text, e.g. 2 becomes
     * "2", and it chooses which response shape getDetail parses and is sent as status and style by
     * submit.
     */
    private String orderid, type;
    /**
     * Order number copied from the detail response; it starts empty, so a submit made before that
     * response arrives sends an empty dsn.
     */
    private String dsn = "";
    /**
     * Server id of the uploaded proof image; it stays null until commitPic gets code "200", and
     * submit refuses to send while it is null.
     */
    private String picid;
    /**
     * Set only by the four-argument start; when true, submit sends style "3" instead of the order
     * type.
     */
    private boolean isManJian;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aplyback_order;
    }

    /**
     * Puts no isManJian extra, so initData reads false for it.
     */
    public static void start(Context context, String orderId, int type) {
        Intent intent = new Intent(context, AplyBackOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    public static void start(Context context, String orderId, int type, boolean isManJian) {
        Intent intent = new Intent(context, AplyBackOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        intent.putExtra("isManJian", isManJian);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("申请退款");
        orderid = getIntent().getStringExtra("orderId");
        isManJian = getIntent().getBooleanExtra("isManJian", false);
        // A missing extra defaults to 0, giving "0", which matches neither parsing branch in
        // getDetail, so the goods list stays empty.
        type = getIntent().getIntExtra("type", 0) + "";
        productRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the list scrolls together with the enclosing NestedScrollView
        // instead of on its own.
        productRecyclerView.setNestedScrollingEnabled(false);
        productRecyclerView.setFocusable(false);
        adapter = new ZyOrderDetailAdapter(R.layout.include_order_goods);
        productRecyclerView.setAdapter(adapter);
        // Runs after the adapter is attached because the response handler writes straight into it.
        getDetail();
    }

    @Override
    protected void setListener() {
    }


    /**
     * Receives clicks from all three views, wired up by AplyBackOrderActivity_ViewBinding.
     */
    @OnClick({R.id.title_finish, R.id.submit, R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.title_finish:
                finish();
                break;
            case R.id.submit://提交
                submit();
                break;
            case R.id.image:
                // Dialog position 0 opens the camera and position 1 the album; any other position
                // does nothing.
                AlertViewFactory.getInstance().getPhotoTypeAlertView(this, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            RxPermissions rxPermissions = new RxPermissions(AplyBackOrderActivity.this); // where this is an Activity instance
                            // The consumer gets true only when both storage and camera permissions
                            // are granted; on a denial nothing happens and no message is shown.
                            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                CameraUtils.getInstance().takeCamera(AplyBackOrderActivity.this);
                                            }
                                        }
                                    });
                        } else if (position == 1) {
                            RxPermissions rxPermissions = new RxPermissions(AplyBackOrderActivity.this); // where this is an Activity instance
                            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                CameraUtils.getInstance().openAlbum(AplyBackOrderActivity.this);
                                            }
                                        }
                                    });
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * 获取订单详情
     */
    private void getDetail() {
        // Posts orderid and type and tags the request with this activity so it can be cancelled by
        // tag; any error, cancelled or not, leaves the screen unchanged.
        OkHttpUtils
                .post()
                .url("https://shop.example/oa/public/index.php/index/own/aplyback")
                .addParams("orderid", orderid)
                .addParams("type", "" + type)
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
                        // Type "1" answers with a list of goods, type "2" with a single goods
                        // object; both branches end in the same adapter and text views.
                        if ("1".equals(type)) {
                            AplyBackResponse backResponse = JsonUtils.parseByGson(response, AplyBackResponse.class);
                            if (backResponse == null) {
                                return;
                            }
                            if ("200".equals(backResponse.getCode())) {
                                AplyBackResponse.DataBean dataBean = backResponse.getData();
                                if (dataBean != null) {
                                    List<AplyBackResponse.DataBean.DetailBean> data = dataBean.getDetail();
                                    adapter.setNewData(data);
                                    // The same account value fills both the total line and the
                                    // refund amount.
                                    totalMoney.setText("￥" + dataBean.getAccount());
                                    money.setText("￥" + dataBean.getAccount());
                                    tvOrderTime.setText("订单时间：" + converTimeByUnixTimestemp("yyyy-MM-dd HH:mm:ss", dataBean.getAddtime()));
                                    tvOrderNo.setText("订单编号：" + dataBean.getDsn());
                                    tv_pay_time.setText("支付时间：" + converTimeByUnixTimestemp("yyyy-MM-dd HH:mm:ss", dataBean.getPaytime()));
                                    dsn = dataBean.getDsn();
                                }
                            }
                        } else if ("2".equals(type)) {
                            AplyBackResponse2 backResponse2 = JsonUtils.parseByGson(response, AplyBackResponse2.class);
                            if (backResponse2 == null) {
                                return;
                            }
                            if ("200".equals(backResponse2.getCode())) {
                                AplyBackResponse2.DataBean dataBean = backResponse2.getData();
                                if (dataBean != null) {
                                    AplyBackResponse2.DataBean.DetailBean detailBean = dataBean.getDetail();
                                    // Copies the single type-2 item into a one-element list of the
                                    // type-1 bean, so the one adapter type can render both order
                                    // kinds.
                                    List<AplyBackResponse.DataBean.DetailBean> data = new ArrayList<>();
                                    AplyBackResponse.DataBean.DetailBean goodsBean = new AplyBackResponse.DataBean.DetailBean();
                                    goodsBean.setPic(detailBean.getPic());
                                    goodsBean.setProduct_name(detailBean.getName());
                                    goodsBean.setRule_name(detailBean.getPdesrc());
                                    goodsBean.setPrice(detailBean.getPrice());
                                    goodsBean.setNum(detailBean.getNum());
                                    data.add(goodsBean);
                                    adapter.setNewData(data);
                                    totalMoney.setText("￥" + dataBean.getAccount());
                                    money.setText("￥" + dataBean.getAccount());
                                    tvOrderTime.setText("订单时间：" + converTimeByUnixTimestemp("yyyy-MM-dd HH:mm:ss", dataBean.getAddtime()));
                                    tvOrderNo.setText("订单编号：" + dataBean.getDsn());
                                    // Unlike type 1, the payment time here comes from the goods
                                    // object's addtime.
                                    tv_pay_time.setText("支付时间：" + converTimeByUnixTimestemp("yyyy-MM-dd HH:mm:ss", detailBean.getAddtime()));
                                    dsn = dataBean.getDsn();
                                }
                            }
                        }

                    }
                });

    }

    /**
     * 时间戳换成时间
     *
     * @param format
     * @param timestemp
     * @return 时间
     */
    public static String converTimeByUnixTimestemp(String format, long timestemp) {
        // A new formatter is built per call, using the device's default time zone and locale.
        SimpleDateFormat sf = new SimpleDateFormat(format);
        // The server time is in seconds while Date takes milliseconds, e.g. 1500000000 becomes
        // 1500000000000 ms.
        Date date = new Date(timestemp * 1000L);
        return sf.format(date);
    }

    /**
     * 提交申请
     */
    private void submit() {
        // Checks run in order (reason, description, proof image); the first failure shows its
        // toast and stops. Only an exactly empty field fails, so text made of spaces passes.
        if ("".equals(yuanyin.getText().toString())) {
            ToastUtils.showToast("请填写退款原因!");
            return;
        }
        if ("".equals(description.getText().toString())) {
            ToastUtils.showToast("请填写退款说明!");
            return;
        }
        if (picid == null) {
            ToastUtils.showToast("请上传凭证!");
            return;
        }
        // status carries the order type, type is "1" when radio1 is checked and "2" otherwise, and
        // style is "3" for isManJian orders. Example: type "2" with isManJian true sends status
        // "2" and style "3".
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("https://shop.example/oa/public/index.php/index/own/back")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderid)
                .addParams("status", type + "")
                .addParams("remark", description.getText().toString() + "")
                .addParams("type", radio1.isChecked() ? "1" : "2")
                .addParams("reason", yuanyin.getText().toString())
                .addParams("dsn", dsn + "")
                .addParams("pic", picid)
                .addParams("style", isManJian ? "3" : ""+type)
                .tag(this);
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                        ToastUtils.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }
                        AplyBackRequestResponse backResponse = JsonUtils.parseByGson(response, AplyBackRequestResponse.class);
                        if (backResponse == null) {
                            return;
                        }
                        // On success the server message is shown and the screen closes; on any
                        // other code the message is shown and the form stays open for another try.
                        if ("200".equals(backResponse.getCode())) {
                            ToastUtils.showToast(backResponse.getMs());
                            finish();
                        } else {
                            ToastUtils.showToast(backResponse.getMs());
                        }

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CameraUtils interprets the result and calls back one of the three methods below,
        // depending on how the image was obtained.
        CameraUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CameraUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String path) {
                // The preview uses the original file, while the upload uses a compressed copy
                // named after the current time in milliseconds plus ".png".
                Glide.with(AplyBackOrderActivity.this).load(path).into(image);
                String out_file_path = ImageUtils.compress(AplyBackOrderActivity.this, (System.currentTimeMillis()) + ".png", new File(path));
                commitPic(out_file_path);
            }

            @Override
            public void selectPictureFinish(String path) {
                Glide.with(AplyBackOrderActivity.this).load(path).into(image);
                String out_file_path = ImageUtils.compress(AplyBackOrderActivity.this, (System.currentTimeMillis()) + ".png", new File(path));
                commitPic(out_file_path);
            }

            // Crop results are ignored, so only direct camera or album results lead to an upload.
            @Override
            public void cropPictureFinish(String path) {

            }
        });
    }


    /**
     * Uploads the compressed image through mApiHelper; each successful upload overwrites picid, so
     * the latest upload is the one submitted. Errors show nothing.
     */
    private void commitPic(String path) {
        mApiHelper.commitPic(path, new Observer<BaseBean<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<UserInfoBean> userInfoBeanBaseBean) {
                if (userInfoBeanBaseBean.getCode().equals("200")) {
                    picid = userInfoBeanBaseBean.getData().getId();
                } else {
                    ToastUtils.showToast(userInfoBeanBaseBean.getMs());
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
     * Binds each goods bean to one include_order_goods row: picture, name, spec name, price and
     * quantity.
     */
    class ZyOrderDetailAdapter extends BaseQuickAdapter<AplyBackResponse.DataBean.DetailBean, BaseViewHolder> {

        public ZyOrderDetailAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Empties the adapter's own list in place and then redraws.
         */
        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder holder, AplyBackResponse.DataBean.DetailBean item) {
            ViewUtils.loadImage(mContext, item.getPic(), (ImageView) holder.getView(R.id.iv_goods));
            holder.setText(R.id.tv_goods_name, item.getProduct_name());
            holder.setText(R.id.tv_rules, item.getRule_name());
            // The price goes through the price_rmb string resource, which formats the currency
            // text.
            holder.setText(R.id.tv_money, mContext.getString(R.string.price_rmb, item.getPrice()));
            // Quantity is shown with an "x" prefix, e.g. 3 becomes "x3".
            holder.setText(R.id.tv_num, "x" + item.getNum());
        }
    }
}
