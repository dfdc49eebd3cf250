/*
 * Shows a paged, filterable list of the current user's orders, fetched from a form-POST endpoint,
 * and handles actions on each order: cancel, refund request, detail, review and payment. Tabs set
 * the status filter, and pull-to-refresh and load-more change the page. getList merges each page
 * into datas, which backs the adapter. Paying opens a coupon-aware pay window, and the chosen
 * method plus any coupon id in quanid decide which of three pay requests runs. Other screens reach
 * the list through the ListObserverMap callbacks ping, pay and cancel, which edit or reload it
 * using clickPosition from the last button press.
 */
package com.dralero.wdg.ui.fragment.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.center_st.StOrderAdapter;
import com.dralero.wdg.adapter.order.OnOrderClickListener;
import com.dralero.wdg.base.BaseFragment;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.response.CollectShopResponse;
import com.dralero.wdg.bean.response.StOrderResponse;
import com.dralero.wdg.bean.response.StPayResponse;
import com.dralero.wdg.pay.PayListenerUtils;
import com.dralero.wdg.pay.PayPopWindowWithCoupon;
import com.dralero.wdg.pay.PayResultListener;
import com.dralero.wdg.util.PayUtils;
import com.dralero.wdg.pay.WxPayBean;
import com.dralero.wdg.ui.activity.my.CouponListActivity;
import com.dralero.wdg.ui.activity.order.AplyBackOrderActivity;
import com.dralero.wdg.ui.activity.order.BackOrderDetailActivity;
import com.dralero.wdg.ui.activity.order.StOrderStatusDetailActivity;
import com.dralero.wdg.ui.activity.order.ZyOrderPlActivity;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ListObserverMap;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.transform.FastSpeedLinearLayoutManager;
import com.dralero.wdg.widget.alertview.AlertUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OrderStFragment extends BaseFragment implements PayResultListener , ListObserverMap.IListDataChangeObserver {
    private TextView[] textViews;
    /**
     * Status sent to the server as "status". 3 is the All tab, and onViewClicked maps the other
     * three tabs to 0, 1 and 2.
     */
    private int type = 3;

    /**
     * 1-based page number. Every path that changes the filter or the data resets it to 1, so the
     * next non-empty response replaces datas instead of appending to it.
     */
    private int page = 1;
    /**
     * Rows of all loaded pages, in server order. Positions reported by the adapter index into this
     * list.
     */
    List<StOrderResponse.DataBean> datas = new ArrayList<>();
    StOrderAdapter adapter;
    /**
     * Row of the last left or right button press. ping and pay use it later, so it must still
     * match datas when those callbacks arrive.
     */
    private int clickPosition;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_fk)
    TextView tvFk;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.tv_Pj)
    TextView tvPj;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.p)
    LinearLayout parent;

    /**
     * Current pay window. showPayWindow dismisses and replaces it, and onActivityResult writes the
     * chosen coupon into it.
     */
    PayPopWindowWithCoupon payPopWindow;

    /**
     * Coupon id picked for the pending payment, or null for none. postPayYue and postPayZfb send
     * it only when it is set.
     */
    private String quanid;

    @Override
    protected void initData() {
        // Array order matches the tab index used by setSelector, so index 0 is the All tab, which
        // matches the initial type of 3.
        textViews = new TextView[]{tvAll, tvFk, tvUse, tvPj};
        setSelector(0);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        recyclerview.setLayoutManager(new FastSpeedLinearLayoutManager(getContext()));
        // The adapter starts empty; getList later hands it datas through setData.
        adapter = new StOrderAdapter(new ArrayList<>(), getActivity());
        recyclerview.setAdapter(adapter);
        getList();
        // Registered under a fixed key so other screens can call ping, pay or cancel on this
        // fragment; onDestroy removes the same key.
        ListObserverMap.reg("OrderStFragment",this);
        // Receives the onPay* callbacks; onDestroy removes it again.
        PayListenerUtils.getInstance(mContext).addListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, so returning from any activity it
        // started shows fresh data.
        page = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ListObserverMap.remove("OrderStFragment");
        PayListenerUtils.getInstance(mContext).removeListener(this);
        // Cancels every request tagged with this fragment. Their onError handlers see isCanceled
        // and return without touching views.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 with the current tab's status.
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page, and getList appends its rows to datas.
                page++;
                getList();
            }
        });

        adapter.setOnOrderClickListener(new OnOrderClickListener() {
            @Override
            public void OnLeftClickListener(int type, int position) {
                // Stored before the size check so the later observer callbacks target this row.
                clickPosition = position;
                if (datas.size() < position) {
                    return;
                }
                StOrderResponse.DataBean dataBean = datas.get(position);
                // Left button: 0 cancels the order, and 1 opens the refund request screen with
                // mode 2.
                switch (type) {
                    case 0:
                        cancelOrder(dataBean.getId()+"");
                        break;
                    case 1:
                        AplyBackOrderActivity.start(getActivity(), "" + dataBean.getId(),2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void OnRightClickListener(int type, int position) {
                clickPosition = position;
                StOrderResponse.DataBean dataBean = datas.get(position);
                // Right button: 0 opens the pay window with the order price, 1 opens the status
                // detail, and 2 opens the review screen with mode 1.
                switch (type) {
                    case 0:
                        showPayWindow(dataBean.getPrice(), dataBean.getId()+"",dataBean.getCompanyid()+"");
                        break;
                    case 1:
                        StOrderStatusDetailActivity.start(getActivity(),dataBean.getId()+"");
                        break;
                    case 2:
                        ZyOrderPlActivity.start(getActivity(), dataBean.getCompanyid()+"", dataBean.getProductid()+"", dataBean.getId()+"",1);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void OnItemClickListener(int position) {
                // Only orders with status 5 open the refund detail screen; taps on other rows do
                // nothing.
                if (datas.get(position).getStatus() == 5) {
                    BackOrderDetailActivity.start(mContext, datas.get(position).getId() + "", true);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_order_st;
    }

    @OnClick({R.id.tv_all, R.id.tv_fk, R.id.tv_use, R.id.tv_Pj})
    public void onViewClicked(View view) {
        // Each tab selects its own text view and sets the status. For example, tapping tv_use
        // highlights index 2 and requests status 1.
        switch (view.getId()) {
            case R.id.tv_all:
                setSelector(0);
                type = 3;
                break;
            case R.id.tv_fk:
                setSelector(1);
                type = 0;
                break;
            case R.id.tv_use:
                setSelector(2);
                type = 1;
                break;
            case R.id.tv_Pj:
                setSelector(3);
                type = 2;
                break;
            default:
                break;
        }
        // The filter changed, so the list restarts at page 1 and is replaced.
        page=1;
        getList();
    }

    /**
     * Selects the text view at index i and deselects the other three. textViews must already be
     * filled by initData.
     */
    public void setSelector(int i) {
        for (int j = 0; j < textViews.length; j++) {
            if (i == j) {
                textViews[j].setSelected(true);
            } else {
                textViews[j].setSelected(false);
            }
        }
    }

    private void getList() {
        // Posts uid, page and status. The tag lets onDestroy cancel the request.
        OkHttpUtils.post().url("https://shop.example/oa/public/index.php/index/company/myOrder")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", page + "")
                .addParams("status", type + "")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled requests skip the error view, since the fragment may already be
                // destroyed.
                if (call.isCanceled()) {
                    return;
                }
                multStatusView.showError();
                reset();
            }

            @Override
            public void onResponse(String response, int id) {
                // Stops any refresh or load-more spinner before the response is checked, so the
                // spinner ends on every outcome.
                reset();
                if (response == null) {
                    multStatusView.showError();
                    return;
                }
                StOrderResponse bean = JsonUtils.parseByGson(response, StOrderResponse.class);
                if (bean == null) {
                    // Unparsable JSON leaves both the list and the status view unchanged.
                    return;
                }
                if ("200".equals(bean.getCode())) {
                    List<StOrderResponse.DataBean> data = bean.getData();
                    if (data == null || data.isEmpty()) {
                        // An empty later page only means there are no more rows. An empty first
                        // page shows the empty view.
                        if (page == 1) {
                            multStatusView.showEmpty();
                        }
                    } else {
                        // A non-empty first page replaces the old rows, and later pages append.
                        // For example, page 1 with 10 rows followed by page 2 with 5 rows leaves
                        // 15 rows in datas.
                        if (page == 1) {
                            datas.clear();
                            multStatusView.showContent();
                        }
                        datas.addAll(data);
                    }
                    // Pushes the whole accumulated list to the adapter after every 200 response.
                    adapter.setData(datas);
                } else {
                    // A non-200 code shows the empty view only when it is for the first page.
                    if (page == 1) {
                        multStatusView.showEmpty();
                    }
                }
            }
        });
    }

    private void reset() {
        // finishRefresh applies only while a refresh is running; finishLoadmore is called
        // unconditionally, whichever gesture triggered the load.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }

    /**
     * 取消订单
     *
     * @param orderId 订单id
     */
    private void cancelOrder(String orderId) {
        // Sends type 2 with the order id. On a 200 code it shows the server message and reloads
        // page 1 so the order's new state appears.
        OkHttpUtils.post().url("https://shop.example/oa/public/index.php/index/own/quxiao")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("type", "2")
                .addParams("orderid", orderId)
                .tag(this)
                .build().execute(new StringCallback() {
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
                CollectShopResponse bean = JsonUtils.parseByGson(response, CollectShopResponse.class);
                if (bean == null) {
                    return;
                }
                if ("200".equals(bean.getCode())) {
                    ToastUtils.showToast(bean.getMs());
                    page = 1;
                    getList();
                } else {
                    ToastUtils.showToast(bean.getMs());
                }
            }
        });
    }

    /**
     * 订单提醒
     *
     * @param orderId 订单id
     */
    private void notifyOrder(String orderId) {
        // Sends the order id and shows the server message whether or not the code is 200.
        OkHttpUtils.post().url("https://shop.example/oa/public/index.php/index/own/tixing")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderId)
                .tag(this)
                .build().execute(new StringCallback() {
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
                CollectShopResponse bean = JsonUtils.parseByGson(response, CollectShopResponse.class);
                if (bean == null) {
                    return;
                }
                if ("200".equals(bean.getCode())) {
                    ToastUtils.showToast(bean.getMs());
                } else {
                    ToastUtils.showToast(bean.getMs());
                }
            }
        });
    }

    /**
     * 显示支付窗口
     *
     * @param payMoney   支付金额
     * @param orderId    订单id
     * @param companyid  计算优惠券需要的
     */
    private void showPayWindow(String payMoney, String orderId, String companyid) {
        // Keeps one pay window at a time: the old one is dismissed before a new one opens.
        if (payPopWindow != null) {
            payPopWindow.dismiss();
            payPopWindow = null;
        }
        // Clears any coupon chosen for a previous order so it is not sent with this one.
        quanid = null;
        payPopWindow = new PayPopWindowWithCoupon(getActivity(),payMoney);
        payPopWindow.show(parent);
        payPopWindow.setOnPayLiatener(new PayPopWindowWithCoupon.OnPayLiatener() {
            @Override
            public void payType(int type, String total) {
                // A blocking alert is shown before the request. Each pay path dismisses it in its
                // response handler and in its error handler, except for cancelled calls.
                AlertUtils.payAlert(getActivity());
                // Method 0 calls postPayYue, 1 calls postPayZfb and 2 calls postPayWx. total is
                // the amount the window reports, after any coupon.
                switch (type) {
                    case 0:
                        postPayYue(orderId, total);
                        break;
                    case 1:
                        postPayZfb(orderId, total);
                        break;
                    case 2:
                        postPayWx(orderId, total);
                        break;
                }
            }

            @Override
            public void onCouponClick() {
                // Passes the original amount and company id to the coupon list. Request code 1
                // routes the result back to onActivityResult.
                Intent intent = new Intent(getActivity(), CouponListActivity.class);
                intent.putExtra("account", payMoney);
                intent.putExtra("companyid", companyid);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the coupon list. A null intent means no coupon was returned, and the
        // window stays unchanged.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            // A missing couponId extra gives -1, which would then be stored as "-1" in quanid.
            int couponId = data.getIntExtra("couponId", -1);
            String price = data.getStringExtra("price");
            String limit = data.getStringExtra("limit");
            // price and limit must both be numeric strings, because Double.valueOf throws on null
            // or malformed text.
            Double aDouble = Double.valueOf(price);
            Double aDouble1 = Double.valueOf(limit);
            // Shows the threshold and the discount; for example, limit "100" and price "10" give
            // "满100减10" and set a discount of 10.0. payPopWindow must still be the window created
            // by showPayWindow.
            payPopWindow.setMoney("满" + limit + "减" + price);
            payPopWindow.setPrice(aDouble);
            quanid = couponId + "";
        }
    }

    private void postPayYue(String orderId, String total) {
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url("https://shop.example/oa/public/index.php/index/yu/pay_company");
        builder.addParams("uid", SharePrefUtils.getUserId());
        builder.addParams("orderid", orderId);
        builder.addParams("total", total);
        builder.addParams("type", "0");
        // The coupon id is sent only when one was picked for this window.
        if (quanid != null) {
            builder.addParams("quanid", quanid);
        }
        builder.tag(this)
                .build().execute(new StringCallback() {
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
                StPayResponse bean = JsonUtils.parseByGson(response, StPayResponse.class);
                if (bean == null) {
                    return;
                }
                // On a 200 code this path shows the message and reloads page 1 directly, with no
                // further payment step.
                if ("200".equals(bean.getCode())) {
                    ToastUtils.showToast(bean.getMs());
                    page = 1;
                    getList();
                } else {
                    ToastUtils.showToast(bean.getMs());
                }
            }
        });
    }

    private void postPayZfb(String orderId, String total) {
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url("https://shop.example/oa/public/index.php/index/alipay/ali_pay_company");
        builder.addParams("uid", SharePrefUtils.getUserId());
        builder.addParams("orderid", orderId);
        builder.addParams("total", total);
        builder.addParams("type", "0");
        if (quanid != null) {
            builder.addParams("quanid", quanid);
        }
        builder.tag(this)
                .build().execute(new StringCallback() {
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
                StPayResponse bean = JsonUtils.parseByGson(response, StPayResponse.class);
                if (bean == null) {
                    return;
                }
                if ("200".equals(bean.getCode())) {

                    // On a 200 code it hands the returned data to PayUtils.pay, passing 2, to
                    // start the payment in the app.
                    PayUtils.getInstance(mContext).pay(getActivity(), 2, bean.getData(), null);
                } else {
                    ToastUtils.showToast(bean.getMs());
                }
            }
        });
    }

    private void postPayWx(String orderId, String total) {
        // Unlike the other two paths, this request goes through mApiHelper and carries no coupon
        // id.
        mApiHelper.payStWx(SharePrefUtils.getUserId(), orderId, total, new Observer<BaseBean<WxPayBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<WxPayBean> wxPayBeanBaseBean) {
                AlertUtils.dismissAlert();
                // A 200 code passes the returned WxPayBean to PayUtils.toWxPay; other codes show
                // the server message.
                if (wxPayBeanBaseBean.getCode().equals("200")) {
                    PayUtils.getInstance(mContext).toWxPay(wxPayBeanBaseBean.getData());
                } else {
                    ToastUtils.showToast(wxPayBeanBaseBean.getMs());
                }
            }

            @Override
            public void onError(Throwable e) {
                AlertUtils.dismissAlert();
                // Closes the alert, then reports the failure to PayListenerUtils.
                PayListenerUtils.getInstance(mContext).addError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onPaySuccess() {
        // These three callbacks only show a toast; the list is not reloaded here.
        ToastUtils.showToast("支付成功！");
    }

    @Override
    public void onPayError() {
        ToastUtils.showToast("支付失败！");
    }

    @Override
    public void onPayCancel() {
        ToastUtils.showToast("支付取消！");
    }

    @Override
    public void ping() {
        // ping marks the clicked row's discuss field as "1" and redraws just that row. It is
        // skipped when clickPosition is out of range.
        if(datas!=null &&datas.size()>clickPosition){
            datas.get(clickPosition).setDiscuss("1");
            adapter.notifyItemChanged(clickPosition);
        }
    }

    @Override
    public void pay() {
        if(datas!=null &&datas.size()>clickPosition){
            // pay removes the clicked row and animates its removal instead of reloading the list.
            datas.remove(clickPosition);
            adapter.notifyItemRemoved(clickPosition);
        }
    }

    @Override
    public void cancel() {
        // cancel reloads the list from page 1.
        page=1;
        getList();
    }
}
