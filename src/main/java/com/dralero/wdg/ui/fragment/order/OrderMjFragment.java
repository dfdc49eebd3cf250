/*
 * Shows a paged, filterable list of the user's orders, with a row of six filter tabs,
 * pull-to-refresh and load-more. The selected tab index and the page counter feed getList, which
 * fetches through mApiHelper, then either replaces the shared list (page 1) or appends to it, and
 * hands the result to ZyOrderAdapter. A click on a row button records clickPosition, then either
 * opens another screen or posts an order action, and a successful action reloads page 1. Other
 * screens call back through the ListObserverMap registration, and its ping, pay and cancel
 * callbacks act on the row at clickPosition.
 */
package com.dralero.wdg.ui.fragment.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.order.OnOrderClickListener;
import com.dralero.wdg.adapter.order.ZyOrderAdapter;
import com.dralero.wdg.adapter.order.ZyOrderDetailActivity;
import com.dralero.wdg.base.BaseFragment;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.ZyOrderBean;
import com.dralero.wdg.bean.cart.ShopcartBean;
import com.dralero.wdg.bean.response.CollectShopResponse;
import com.dralero.wdg.bean.response.ShouResponse;
import com.dralero.wdg.ui.activity.order.AplyBackOrderActivity;
import com.dralero.wdg.ui.activity.order.BackOrderDetailActivity;
import com.dralero.wdg.ui.activity.order.EmsActivity;
import com.dralero.wdg.ui.activity.order.ZyOrderPlActivity;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ListObserverMap;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OrderMjFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, ListObserverMap.IListDataChangeObserver {

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_fk)
    TextView tvFk;
    @BindView(R.id.tv_fh)
    TextView tvFh;
    @BindView(R.id.tv_sh)
    TextView tvSh;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.tv_tk)
    TextView tvTk;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    private ZyOrderAdapter mAdapter;
    /**
     * Backing list shared with the adapter; after a page-1 response it becomes the response's own
     * list object, so later pages append to that object.
     */
    private List<ZyOrderBean> list;
    /**
     * Tabs in index order, matching the values of type and setSelector; filled in initData once
     * the views are bound.
     */
    private TextView[] textViews;
    /**
     * Constant sent as the last filter argument of every list request.
     */
    private String style = "3";
    /**
     * One-based page number; refresh, resume and successful order actions reset it to 1, and
     * load-more increments it.
     */
    private int page = 1;
    /**
     * Row of the latest adapter click; ping and cancel act on it later, so it must still point at
     * that row when they are called.
     */
    private int clickPosition;
    /**
     * 当前选中的标签下标（0 全部，其余依次对应 textViews 中的标签）
     */
    private int type = 0;
    /**
     * Collects list-request subscriptions so onDestroyView can dispose any still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.fm_order_zy;
    }

    @Override
    protected void initData() {
        // Must be built before setSelector, which loops over this array.
        textViews = new TextView[]{tvAll, tvFk, tvFh, tvSh, tvPj, tvTk};
        setSelector(0);
        list = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Created before onRefresh below, which calls mAdapter.clear.
        mAdapter = new ZyOrderAdapter(list, mContext);
        mAdapter.setStatus(true);
        recyclerview.setAdapter(mAdapter);
        onRefresh(refreshLayout);
        // Lets other screens call ping, pay or cancel on this fragment; onDestroy removes the same
        // key.
        ListObserverMap.reg("OrderMjFragment",this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Aborts the order-action posts tagged with this fragment, so their callbacks don't run
        // against a destroyed view.
        OkHttpUtils.getInstance().cancelTag(this);
        // clear, unlike dispose, leaves the composite usable for requests made after the view is
        // recreated.
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ListObserverMap.remove("OrderMjFragment");
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Uses mAdapter, so initData must have run before this.
        mAdapter.setOnOrderClickListener(new OnOrderClickListener() {
            @Override
            public void OnLeftClickListener(int type, int position) {
                clickPosition = position;
                // A position past the end of the list is ignored, so a stale click does nothing.
                if (list.size() <= position) {
                    return;
                }
                ZyOrderBean bean = list.get(position);
                switch (type) {
                    case 0:
                        cancelOrder(bean.getOrderid());
                        break;
                    case 1:
                        AplyBackOrderActivity.start(getActivity(), bean.getOrderid(), 1, true);
                        break;
                    case 2:
                        //物流
                        Intent intent = new Intent(getActivity(), EmsActivity.class);
                        // Tracking uses the order's courier number and courier type fields; case 3
                        // repeats this exactly.
                        intent.putExtra("emsNo", bean.getKd_no());
                        intent.putExtra("emsTypeCode", bean.getKd_type());
                        startActivity(intent);
                        break;
                    case 3:
                        //物流
                        Intent i = new Intent(getActivity(), EmsActivity.class);
                        i.putExtra("emsNo", bean.getKd_no());
                        i.putExtra("emsTypeCode", bean.getKd_type());
                        startActivity(i);
                        break;
                }
            }

            @Override
            public void OnRightClickListener(int type, int position) {
                clickPosition = position;
                ZyOrderBean bean = list.get(position);
                switch (type) {
                    case 0:
                        ZyOrderDetailActivity.start(mContext, list.get(position).getOrderid(), false);
                        break;
                    case 1:
                        //提醒发货
                        notifyOrder(bean.getOrderid());
                        break;
                    case 2:
                        shou(bean.getOrderid());
                        break;
                    case 3:
                        //评价
                        if (bean.getDetail() != null && bean.getDetail().size() > 0) {
                            ShopcartBean goodsBean = bean.getDetail().get(0);
                            ZyOrderPlActivity.start(getActivity(), goodsBean.getProductid() + "", bean.getOrderid(), 0, false);
                        }
                        break;
                    // Types 5 and 6 share the after-sale screen; type 4 and any other value fall
                    // through and do nothing.
                    case 5:
                    case 6:
                        //售后详情
                        BackOrderDetailActivity.startByMj(mContext, list.get(position).getOrderid());
                        break;
                }
            }

            @Override
            public void OnItemClickListener(int position) {
                clickPosition = position;
                list.get(position).getStatus();

                ZyOrderDetailActivity.start(mContext, list.get(position).getOrderid(), false);
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The loading indicator closes after 500 ms, whether or not the response has arrived.
        refreshlayout.finishLoadmore(500);
        // Example: while page 2 is shown, this requests page 3, and onNext appends it because page
        // is no longer 1.
        page++;
        getList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so the list is current after returning from a detail or
        // action screen; the page-1 reply replaces the list rather than appending.
        page = 1;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh(500);
        page = 1;
        // Emptying both the list and the adapter clears the screen before page 1 arrives.
        list.clear();
        mAdapter.clear();
        getList();
    }

    @OnClick({R.id.tv_all, R.id.tv_fk, R.id.tv_fh, R.id.tv_sh, R.id.tv_pj, R.id.tv_tk})
    public void onViewClicked(View view) {
        // Each tab maps to its index in textViews; every click then refreshes, so tapping the tab
        // already selected also reloads page 1.
        switch (view.getId()) {
            case R.id.tv_all:
                setSelector(0);
                break;
            case R.id.tv_fk:
                setSelector(1);
                break;
            case R.id.tv_fh:
                setSelector(2);
                break;
            case R.id.tv_sh:
                setSelector(3);
                break;
            case R.id.tv_pj:
                setSelector(4);
                break;
            case R.id.tv_tk:
                setSelector(5);
                break;
        }
        onRefresh(refreshLayout);
    }

    /**
     * Selects only the tab at the given index and stores the index as type, which getList sends; a
     * value outside 0 to 5 leaves every tab unselected.
     */
    public void setSelector(int type) {
        for (int i = 0; i < textViews.length; i++) {
            if (type == i) {
                textViews[i].setSelected(true);
            } else {
                textViews[i].setSelected(false);

            }
        }
        this.type = type;

    }

    private void getList() {
        // Page and tab are sent as strings; for example, page 2 on the fourth tab sends "2" and
        // "3".
        mApiHelper.getZyOrderList(SharePrefUtils.getUserId(), page + "", type + "", style, new Observer<BaseBean<List<ZyOrderBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(BaseBean<List<ZyOrderBean>> listBaseBean) {
                // The code is matched as the string "200"; any other value is treated as a failure
                // carrying a message.
                if (listBaseBean.getCode().equals("200")) {
                    multStatusView.showContent();
                    // Page 1 replaces the list reference; later pages append to the same object
                    // the adapter already holds.
                    if (page == 1) {
                        list = listBaseBean.getData();
                    } else {
                        list.addAll(listBaseBean.getData());
                    }
                    mAdapter.setData(list);
                } else {
                    ToastUtils.showToast(listBaseBean.getMs());
                    // On a later page, a failed reply only shows the toast and keeps the rows
                    // already on screen.
                    if (page == 1) {
                        multStatusView.showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any transport failure switches to the error view, even while a later page is
                // loading.
                multStatusView.showError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts a cancel with type "1" for the order; the tag ties the request to this fragment for
     * cancelTag.
     */
    private void cancelOrder(String orderId) {
        OkHttpUtils.post()
                .url("https://api.shop.example/oa/public/index.php/index/own/quxiao")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("type", "1")
                .addParams("orderid", orderId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Calls aborted by cancelTag in onDestroyView land here and return at
                        // once.
                        if (call.isCanceled()) {
                            return;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (null == response) {
                            return;
                        }
                        final CollectShopResponse collectShopResponse = JsonUtils.parseByGson(
                                response, CollectShopResponse.class);
                        if (null == collectShopResponse) {
                            return;
                        }
                        // On success, reloads page 1 so the order's new state shows; the reply
                        // replaces the list in onNext.
                        if ("200".equals(collectShopResponse.getCode())) {
                            ToastUtils.showToast(collectShopResponse.getMs());
                            page = 1;
                            getList();
                        } else {
                            ToastUtils.showToast(collectShopResponse.getMs());
                        }
                    }
                });
    }

    /**
     * Sends a shipping reminder for the order; the server message is toasted either way, and the
     * list is not reloaded.
     */
    private void notifyOrder(String orderId) {
        OkHttpUtils.post()
                .url("https://api.shop.example/oa/public/index.php/index/own/tixing")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderId)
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
                        if (null == response) {
                            return;
                        }
                        final CollectShopResponse collectShopResponse = JsonUtils.parseByGson(
                                response, CollectShopResponse.class);
                        if (null == collectShopResponse) {
                            return;
                        }
                        if ("200".equals(collectShopResponse.getCode())) {
                            ToastUtils.showToast(collectShopResponse.getMs());
                        } else {
                            ToastUtils.showToast(collectShopResponse.getMs());
                        }
                    }
                });
    }

    /**
     * Posts the order id with type "2"; when the reply code is "200", the list reloads from page
     * 1.
     */
    private void shou(String orderId) {
        OkHttpUtils.post()
                .url("https://api.shop.example/oa/public/index.php/index/own/receive")
                .addParams("type", "2")
                .addParams("orderid", orderId)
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
                        if (null == response) {
                            return;
                        }
                        final ShouResponse shouResponse = JsonUtils.parseByGson(
                                response, ShouResponse.class);
                        if (null == shouResponse) {
                            return;
                        }
                        if ("200".equals(shouResponse.getCode())) {
                            ToastUtils.showToast(shouResponse.getMs());
                            page = 1;
                            getList();
                        } else {
                            ToastUtils.showToast(shouResponse.getMs());
                        }
                    }
                });
    }

    @Override
    public void ping() {
        // Skips the update if clickPosition is past the end, for example after a reload shortened
        // the list.
        if(list!=null&&list.size()>clickPosition){
            // Marks the clicked row's discuss flag as "1" and redraws only that row.
            list.get(clickPosition).setDiscuss("1");
            mAdapter.notifyItemChanged(clickPosition);
        }
    }

    @Override
    public void pay() {
        // Reloads from page 1 rather than editing a single row.
        page=1;
        getList();
    }

    @Override
    public void cancel() {
        if(list!=null&&list.size()>clickPosition){
            // Removes the clicked row in place, with the same bounds check as ping.
            list.remove(clickPosition);
            mAdapter.notifyItemRemoved(clickPosition);
        }
    }
}
