/*
 * Shows a searchable, paged list of discounted goods from a remote coupon endpoint and opens a
 * tapped item through the Kepler web-view service. The fields `keyword`, `type` and `page` form
 * the query state. `setSelect`, the search button and the refresh/load-more listeners change that
 * state and then call `getProductList`. Page 1 replaces the adapter data and drives the status
 * view, while later pages append. Tapping an item passes a login check, then `convertUrl` fetches
 * a link that `openJD` hands to Kepler, whose status codes come back through `openAppAction` and
 * `handler`.
 */
package com.dralero.wdg.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.JDConvertResponse;
import com.dralero.wdg.bean.response.JDResponse;
import com.dralero.wdg.ui.activity.login.LoginValid;
import com.dralero.wdg.util.BigDecimalUtil;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.delayaction.Action;
import com.dralero.wdg.util.delayaction.SingleCall;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class JDSearchListActivity extends BaseActivity {


    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    EditText titleContent;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.iv3)
    ImageView iv3;

    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;

    private TextView[] textViews;
    private JxGoodsAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;

    /**
     * Current result page, starting at 1. Page 1 replaces the list and shows loading, empty or
     * error states; higher pages append and only move the load-more footer.
     */
    private int page = 1;
    /**
     * Sort/filter code sent as the `type` parameter. 0–2 come from tabs tv0–tv2, and 3 and 4 are
     * the two directions of the tv3 toggle.
     */
    private int type = 0;
    private String keyword;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_jd_search_list;
    }

    /**
     * The search term travels as the "keyword" extra, which `initData` reads back.
     */
    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, JDSearchListActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }
    @Override
    protected void initData() {
        initStatusBar(topView,false);
        // The edit box starts empty; the first search uses the intent keyword instead of its text.
        titleContent.setText("");
        keyword = getIntent().getStringExtra("keyword");
        // This array must be built before `setSelect(0)` below, because `setSelect` walks it to
        // mark the chosen tab.
        textViews=new TextView[]{tv0,tv1,tv2,tv3};
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview2.setLayoutManager(layoutManager);

        adapter = new JxGoodsAdapter(R.layout.item_goods);
        recyclerview2.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // The click does not convert the link directly. It queues an action in
                // `SingleCall`, attaches a `LoginValid` check and calls `doCall`, so the
                // conversion request goes through that chain.
                SingleCall.getInstance().addAction(new Action() {
                    @Override
                    public void call() {
                        JDResponse.DataBean item = (JDResponse.DataBean) adapter.getItem(position);
                        String discount_link = item.getDiscount_link();
                        String goods_id = item.getGoods_id();
                        convertUrl(discount_link,goods_id);
                    }
                }).addValid(new LoginValid(mContext, 1)).doCall();


            }
        });

        // Selects the first tab with type 0, which also resets to page 1 and fires the first
        // request.
        setSelect(0);


    }


    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always reloads from the first page with the current keyword
                // and type.
                page=1;
                getProductList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; `onError` steps it back if a later page
                // fails.
                page++;
                getProductList();
            }
        });
    }
    @OnClick({R.id.title_finish, R.id.title_tv_r, R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_tv_r:
                // The keyword is replaced only when the box has text, so an empty box repeats the
                // last keyword (initially the intent's).
                if(ViewUtils.isNotEmpty(titleContent)) keyword=titleContent.getText().toString().trim();
                page=1;
                getProductList();
                break;
            case R.id.tv0:
                type=0;
                setSelect(0);
                break;
            case R.id.tv1:
                type=1;
                setSelect(1);
                break;
            case R.id.tv2:
                type=2;
                setSelect(2);
                break;
            case R.id.tv3:
                // Flips between 3 and 4 on repeated taps and enters at 3 from any other tab. For
                // example, type 2 gives 3, then 4, then 3 again.
                type=(type==3?4:3);
                setSelect(3);
                // The icon follows the new type: xu_down for 3 and xu_up for 4.
                iv3.setImageResource((type==3?R.mipmap.xu_down:R.mipmap.xu_up));
                break;
        }
    }

    /**
     * Marks only the tab at `index` as selected, then resets to page 1 and reloads. Re-tapping the
     * current tab therefore also refetches.
     */
    private void setSelect(int index){
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setSelected(i==index);
        }
        page=1;
        getProductList();
    }


    class JxGoodsAdapter extends BaseQuickAdapter<JDResponse.DataBean, BaseViewHolder> {

        public JxGoodsAdapter(int layoutResId) {
            super(layoutResId);
        }


        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, JDResponse.DataBean item) {
            helper.getView(R.id.tv_old_money2).setVisibility(View.GONE);
            String goods_price = item.getGoods_price();
            String discount_price = item.getDiscount_price();
            helper.setText(R.id.tv_name,item.getGoods_name());
            TextView tvMoney = helper.getView(R.id.tv_old_money);
            ViewUtils.setDeletLine(tvMoney);
            tvMoney.setText(mContext.getString(R.string.price_rmb,goods_price));
            // The shown price is `goods_price` minus `discount_price`, for example 59.9 − 10 =
            // 49.9 before `formatDoubleScale` formats it. `Double.parseDouble` throws on null or
            // non-numeric text, so both prices must be numeric strings.
            String money = BigDecimalUtil.formatDoubleScale(BigDecimalUtil.sub(Double.parseDouble(goods_price), Double.parseDouble(discount_price)));
            helper.setText(R.id.tv_money,mContext.getString(R.string.price_rmb,money));
            helper.setText(R.id.tv_quan,mContext.getString(R.string.price_rmb,discount_price)+"元优惠");
            // The "earn" label is built from `getZhuan()` as returned, without any arithmetic.
            helper.setText(R.id.tv_sold,"赚¥"+item.getZhuan());
            Glide.with(mContext).load(item.getGoods_img()).into((ImageView) helper.getView(R.id.iv_pic));
        }

    }
    private void getProductList() {
        // The full-screen loading state only appears for page 1; the footer spinner covers later
        // pages.
        if(page==1){
            multStatusView.showLoading();
        }
        // Every request is tagged with this activity, so requests can be cancelled by tag.
        // Cancelled calls are ignored in `onError`.
        OkHttpUtils.post()
                .url("https://shop.example/oa/public/index.php/index/jingdong/getCoupon")
                .addParams("page",page+"")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("keyword",keyword)
                .addParams("type",type+"")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) return;
                        if(page==1){
                            multStatusView.showError();
                        }else{
                            // Rolls back the optimistic increment so the next load-more asks for
                            // the same page. For example, page 3 fails, page becomes 2, and the
                            // next load-more requests 3 again.
                            page--;
                        }
                        reset();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Stops the refresh/load-more animations before any parsing, so the early
                        // returns below still leave the layout idle.
                        reset();
                        if (response != null) {
                            JDResponse mResponse = JsonUtils.parseByGson(response, JDResponse.class);
                            if (mResponse == null) {
                                if(page==1) multStatusView.showError();
                                return;
                            }
                            // The status code is compared as the string "200"; anything else
                            // counts as failure.
                            if ("200".equals(mResponse.getCode())) {
                                List<JDResponse.DataBean> data = mResponse.getData();
                                if(page==1){
                                    // Content is shown first and then switched to empty when page
                                    // 1 has no items, so an empty first page never keeps old rows
                                    // visible.
                                    multStatusView.showContent();
                                    if(data==null || data.isEmpty()){
                                        multStatusView.showEmpty();
                                    }else{
                                        adapter.setNewData(data);
                                    }
                                }else{
                                    if(data!=null){
                                        // Later pages append what arrives. A null list leaves the
                                        // adapter unchanged, but `page` keeps its increment.
                                        adapter.addData(data);
                                    }

                                }
                            }else if(page==1){
                                multStatusView.showEmpty();
                            }
                        } else {
                            multStatusView.showError();
                        }
                    }
                });
    }
    /**
     * Ends only a refresh that is actually running, but always closes load-more, since either
     * gesture can lead here.
     */
    private void reset(){
        if(refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }

    /**
     * Posts the item's discount link and goods id with the user id. On code "200" the returned
     * data string is opened with `openJD`; on any other code the server message is shown as a
     * toast.
     */
    private void convertUrl(String discountLink, String goodsId) {
        OkHttpUtils.post()
                .url("https://shop.example/oa/public/index.php/index/jingdong/jingLink")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("discount_link",discountLink)
                .addParams("goods_id", goodsId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) return;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            JDConvertResponse mResponse = JsonUtils.parseByGson(response, JDConvertResponse.class);
                            if (mResponse != null) {
                                if ("200".equals(mResponse.getCode())) {
                                    // 跳转第三方app
                                    String data = mResponse.getData();
                                    openJD(data);
                                } else {
                                    ToastUtils.showToast(mResponse.getMs());
                                }
                            } else {
                                ToastUtils.showToast("请求失败！");
                            }
                        }
                    }
                });
    }

    private void openJD(String url){
        // Opens the converted URL through Kepler's web-view service, reusing the shared attach
        // parameter and reporting progress to `openAppAction`.
        KeplerApiManager.getWebViewService().openAppWebViewPage(this, url, mKeplerAttachParameter, openAppAction);
    }

    /**
     * A single attach-parameter instance is reused for every item opened from this screen.
     */
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    /**
     * Turns Kepler status codes into toasts; only the two codes handled below produce user
     * feedback, and all others are ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Kepler状态码: -1100 网络异常, 3 未安装京东
            switch (msg.what) {
                case -1100:

                    ToastUtils.showToast("网络异常");
                    break;
                case 3:
                    ToastUtils.showToast("未安装京东");

                    break;
            }
        }
    };
    OpenAppAction openAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, String url) {
            // Kepler's status callback is re-posted to the handler's thread before touching UI.
            // There the status is forwarded as a message for the toast and logged.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(status);
                    switch (status) {
                        case -1100:
                            KLog.e("网络异常");
                            break;
                        case 1:
                            KLog.e("开始");
                            break;
                        case 0:
                            KLog.e("呼京东成功");
                            break;
                        case 3:
                            KLog.e("未安装京东");
                            break;
                        case 4:
                            KLog.e("不在白名单");
                            break;
                        case 2:
                            KLog.e("协议错误");
                            break;
                    }
                }
            });
        }
    };
}
