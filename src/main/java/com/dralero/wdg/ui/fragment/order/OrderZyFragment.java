/*
 * Shows a paged list of orders filtered by one of six tabs, loading each page through
 * mApiHelper.getZyOrderList and handing the rows to ZyOrderAdapter. Several paths share the tab
 * index in type, the page counter and the list field: the tab handler, pull-to-refresh, load-more
 * and the reloads after a request. Any path that sets page to 1 and calls getList replaces the
 * whole list. Row buttons either open other screens or post a cancel, notify or receive request.
 * The last tapped row is kept in clickPosition, so ping, pay and cancel, called through
 * ListObserverMap, can update that row later.
 */
package com.dralero.wdg.ui.fragment.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

/**
 * Acts as its own refresh and load-more listener, and as the ListObserverMap observer that other
 * screens notify under the key OrderZyFragment.
 */
public class OrderZyFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, ListObserverMap.IListDataChangeObserver {


    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_fh)
    TextView tvFh;
    @BindView(R.id.tv_fk)
    TextView tvFk;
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


    /**
     * Read from SharePrefUtils in initData and sent with each list request; cancelOrder and
     * notifyOrder read the user id again on their own.
     */
    private String uid = "";
    /**
     * Sent unchanged as the style parameter of every list request; nothing in this class changes
     * it.
     */
    private String style = "0";
    /**
     * One-based page sent with the list request; page 1 replaces the list, later pages append to
     * it.
     */
    private int page = 1;
    /**
     * Tab index set by setSelector and sent as the type parameter; 0 is the all tab.
     */
    private int type = 0;
    /**
     * Tabs in index order all, fk, fh, sh, pj, tk, so one index is both the highlighted tab and
     * the type value.
     */
    private TextView[] textViews;
    private ZyOrderAdapter mAdapter;
    /**
     * Rows that the click handlers and observer callbacks index into; on page 1 getList points
     * this field at the returned list and passes it to setData.
     */
    private List<ZyOrderBean> list;
    /**
     * Holds the list request subscriptions so onDestroyView can dispose of them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.fm_order_zy;
    }

    @Override
    protected void initData() {
        // This order fixes the index-to-tab mapping that setSelector and onViewClicked rely on.
        textViews = new TextView[]{tvAll, tvFk, tvFh, tvSh, tvPj, tvTk};
        setSelector(0);
        uid = SharePrefUtils.getUserId();
        list = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ZyOrderAdapter(list,mContext);
        recyclerview.setAdapter(mAdapter);

        // Loads page 1 here; onResume also resets page to 1 and requests again.
        onRefresh(refreshLayout);
        // Removed under the same key in onDestroy.
        ListObserverMap.reg("OrderZyFragment", this);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Each handler stores the tapped position in clickPosition first, and ping and cancel act
        // on that row later.
        mAdapter.setOnOrderClickListener(new OnOrderClickListener() {

            @Override
            public void OnLeftClickListener(int button, int position) {
                clickPosition = position;
                Log.e("tag","clickPosition "+position);
                // Ignores a position past the current rows, e.g. position 3 when only 3 rows
                // remain.
                if (list.size() <= position) return;
                ZyOrderBean item = list.get(position);
                // Button 0 cancels the order, 1 opens AplyBackOrderActivity with mode 1, and 2 and
                // 3 both open EmsActivity with kd_no as emsNo and kd_type as emsTypeCode.
                switch (button) {
                    case 0:
                        cancelOrder(item.getOrderid());
                        break;
                    case 1:

                        AplyBackOrderActivity.start(getActivity(), item.getOrderid(), 1);
                        break;
                    case 2: {
                        Intent intent = new Intent(getActivity(), EmsActivity.class);
                        intent.putExtra("emsNo", item.getKd_no());
                        intent.putExtra("emsTypeCode", item.getKd_type());
                        startActivity(intent);
                    }
                    break;
                    case 3: {

                        Intent intent = new Intent(getActivity(), EmsActivity.class);
                        intent.putExtra("emsNo", item.getKd_no());
                        intent.putExtra("emsTypeCode", item.getKd_type());
                        startActivity(intent);
                    }
                    break;
                }
            }

            @Override
            public void OnRightClickListener(int button, int position) {
                Log.e("tag","clickPosition "+position);
                clickPosition = position;
                ZyOrderBean item = list.get(position);
                // Code 1 posts notifyOrder, 2 posts shou, 3 opens ZyOrderPlActivity, and 0, 5 and
                // 6 open detail screens; 4 or any other code does nothing.
                switch (button) {
                    case 0: {
                        //详情
                        ZyOrderDetailActivity.start(mContext,list.get(position).getOrderid(),true);
                    }
                    break;
                    case 1: {

                        notifyOrder(item.getOrderid());
                    }
                    break;
                    case 2: {

                        shou(item.getOrderid());
                    }
                    break;
                    case 3: {
                        // Only the first detail line's product is passed; an order with no detail
                        // lines ignores the tap.
                        if (item.getDetail() != null && item.getDetail().size() > 0) {
                            ShopcartBean bean = item.getDetail().get(0);

                            // Concatenating with an empty string turns the product id into the
                            // String that ZyOrderPlActivity.start takes.
                            String goodsId = bean.getProductid() + "";
                            String orderCode = item.getOrderid();
                            ZyOrderPlActivity.start(getActivity(), goodsId, orderCode,0,true);
                        }
                    }
                    break;
                    case 5:
                    case 6: {
                        //退款详情
                        BackOrderDetailActivity.start(mContext,list.get(position).getOrderid());
                    }
                    break;
                }
            }

            @Override
            public void OnItemClickListener(int position) {
                // Statuses 5, 6 and 7 go to BackOrderDetailActivity and every other status goes to
                // ZyOrderDetailActivity; the right-button path sends only codes 5 and 6 there.
                clickPosition = position;
                //跳转详情
                if(list.get(position).getStatus()==5 || list.get(position).getStatus()==6 || list.get(position).getStatus()==7){
                    //退款详情
                    BackOrderDetailActivity.start(mContext,list.get(position).getOrderid());
                }else{
                    //普通详情
                    ZyOrderDetailActivity.start(mContext,list.get(position).getOrderid(),true);
                }

            }
        });
    }

    /**
     * Tab indices follow the textViews order, so tv_fk maps to 1 and tv_fh to 2; after the tab is
     * selected, onRefresh reloads page 1 for the new type.
     */
    @OnClick({R.id.tv_all, R.id.tv_fh, R.id.tv_fk, R.id.tv_sh, R.id.tv_pj, R.id.tv_tk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                setSelector(0);
                break;
            case R.id.tv_fh:
                setSelector(2);
                break;
            case R.id.tv_fk:
                setSelector(1);
                break;
            case R.id.tv_pj:
                setSelector(4);
                break;
            case R.id.tv_sh:
                setSelector(3);
                break;
            case R.id.tv_tk:
                setSelector(5);
                break;
        }
        onRefresh(refreshLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list from page 1 whenever the fragment returns to the foreground; the
        // response replaces the rows without clearing them first.
        page = 1;
        getList();
    }

    /**
     * Records type for the next getList and highlights only the matching tab; it does not load
     * anything itself, and a value outside 0 to 5 highlights no tab.
     */
    public void setSelector(int type) {
        this.type = type;
        for (int i = 0; i < textViews.length; i++) {
            if (type == i) {
                textViews[i].setSelected(true);
            } else {
                textViews[i].setSelected(false);
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Stops the load-more indicator after 500 ms regardless of the request's outcome, then
        // fetches the next page, which getList appends.
        refreshLayout.finishLoadmore(500);
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the rows before the request so the previous tab's orders disappear at once; the
        // page 1 response then becomes the list.
        refreshLayout.finishRefresh(500);
        page = 1;
        list.clear();
        mAdapter.clear();
        getList();
    }

    private void getList() {
        // Sends every parameter as a string, e.g. page 2 on tab 3 sends "2" and "3" with style
        // "0".
        mApiHelper.getZyOrderList(uid, page + "", type + "", style, new Observer<BaseBean<List<ZyOrderBean>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseBean<List<ZyOrderBean>> value) {
                // Only code "200" counts as success; any other code toasts the server message.
                if (value.getCode().equals("200")) {
                    multStatusView.showContent();
                    // Page 1 adopts the returned list object as the new list; later pages append
                    // to the existing one.
                    if (page == 1) {
                        list = value.getData();
                    } else {
                        list.addAll(value.getData());
                    }
                    mAdapter.setData(list);
                } else {
                    ToastUtils.showToast(value.getMs());
                    // A failed first page shows the empty view; a failed later page keeps the rows
                    // already shown.
                    if(page==1){
                        multStatusView.showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any transport error switches to the error view, even when earlier pages are on
                // screen.
                multStatusView.showError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    private void cancelOrder(String orderId) {

        // The loading view covers the list until a response arrives or an error from a call that
        // was not cancelled restores the content.
        multStatusView.showLoading();
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/own/quxiao")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("type", "1")
                .addParams("orderid", orderId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Calls are cancelled by cancelTag in onDestroyView, after the views are
                        // unbound, so a cancelled call leaves the status view alone.
                        if (!call.isCanceled()) {
                            multStatusView.showContent();
                        }
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        multStatusView.showContent();
                        if (json != null) {
                            // A response that fails to parse stops here, with no toast and no
                            // reload.
                            CollectShopResponse shopResponse = JsonUtils.parseByGson(json, CollectShopResponse.class);
                            if (shopResponse == null) {
                                return;
                            }
                            if ("200".equals(shopResponse.getCode())) {
                                ToastUtils.showToast(shopResponse.getMs());
                                // On success, reloads page 1 so the list matches the server after
                                // the cancel.
                                page = 1;
                                getList();
                            } else {
                                ToastUtils.showToast(shopResponse.getMs());
                            }
                        }
                    }
                });
    }

    /**
     * 提醒发货
     *
     * @param orderId
     */
    private void notifyOrder(String orderId) {
        // Sends uid and orderid; the server message is toasted for success and failure alike, and
        // the list is not reloaded.
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/own/tixing")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure produces no toast and no change to the views.
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        if (json != null) {
                            CollectShopResponse shopResponse = JsonUtils.parseByGson(json, CollectShopResponse.class);
                            if (shopResponse == null) {
                                return;
                            }
                            if ("200".equals(shopResponse.getCode())) {
                                ToastUtils.showToast(shopResponse.getMs());
                            } else {
                                ToastUtils.showToast(shopResponse.getMs());
                            }
                        }
                    }
                });
    }


    /**
     * 确认收货
     *
     * @param orderId
     */
    private void shou(String orderId) {
        // Unlike cancelOrder and notifyOrder, this request sends no uid, only type 1 and orderid.
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/own/receive")
                .addParams("type", "1")
                .addParams("orderid", orderId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        if (json != null) {
                            ShouResponse shopResponse = JsonUtils.parseByGson(json, ShouResponse.class);
                            if (shopResponse == null) {
                                return;
                            }
                            if ("200".equals(shopResponse.getCode())) {
                                ToastUtils.showToast(shopResponse.getMs());
                                // On success, reloads page 1 from the server, as cancelOrder does.
                                page = 1;
                                getList();
                            } else {
                                ToastUtils.showToast(shopResponse.getMs());
                            }
                        }
                    }
                });
    }

    /**
     * Row last tapped in any handler; ping and cancel act on it only after checking it against the
     * list size.
     */
    private int clickPosition;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the cancel, notify and receive requests tagged with this fragment and disposes
        // of the list subscriptions, so their callbacks stop updating the views after this.
        OkHttpUtils.getInstance().cancelTag(this);
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from initData until here, so observer calls can still arrive after
        // onDestroyView.
        ListObserverMap.remove("OrderZyFragment");
    }

    @Override
    public void ping() {
        // Marks the last tapped row with discuss "1" and redraws only that row; a position past
        // the end of the list is ignored.
        if(list!=null && list.size() >clickPosition ){
            list.get(clickPosition).setDiscuss("1");
            mAdapter.notifyItemChanged(clickPosition);
        }
    }

    @Override
    public void pay() {
        // Reloads page 1 for the current tab instead of editing a single row.
        page = 1;
        getList();
    }

    @Override
    public void cancel() {
        // Removes the last tapped row locally without a server reload; the size check skips a
        // position that no longer exists, e.g. after a refresh shortened the list.
        if(list!=null && list.size() >clickPosition ){
            list.remove(clickPosition);
            mAdapter.notifyItemRemoved(clickPosition);
        }
    }
}
