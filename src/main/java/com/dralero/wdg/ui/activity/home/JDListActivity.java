/*
 * Shows a horizontal strip of category tabs above a two-column staggered grid of discounted goods,
 * with pull-to-refresh and load-more paging, and fills both from HTTP endpoints. The fields page
 * and title hold the shared query state. Tapping a tab, refreshing or loading more changes them
 * and then calls getProductList, whose callback replaces the grid on page 1 and appends to it on
 * later pages. Tapping a product hands a link conversion to SingleCall together with a LoginValid
 * check. The returned URL is opened through the Kepler web view service, and its status reports
 * are forwarded to handler.
 */
package com.dralero.wdg.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dralero.wdg.bean.response.JDTypeResponse;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class JDListActivity extends BaseActivity {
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
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_conntent)
    LinearLayout llConntent;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    private JxGoodsAdapter adapter;
    /**
     * A 1-based page index sent to the server. Page 1 means a fresh list that replaces the grid
     * and drives the status view, while higher pages append. Load-more increments it before the
     * request, and a failed later page steps it back by one.
     */
    private int page = 1;
    /**
     * The category sent as the cate parameter. It starts at the literal shown here and becomes the
     * tapped tab's text from then on.
     */
    private String title = "全部";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Passed to openAppWebViewPage in openJD. No field of it is set anywhere in this class.
     */
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    private CateGoryAdapter cateAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, JDListActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("京东");
        titleIvR.setImageResource(R.mipmap.search_gray);
        titleIvR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JDListActivity.this, JDSearchActivity.class);
                startActivity(intent);
            }
        });

        initCateRecyclerView();
        initProductRecyclerView();
        getJDTypeList();
        getProductList();
    }

    /**
     * Builds the horizontal tab strip. A tap selects that tab and reloads products for its
     * category.
     */
    private void initCateRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        cateAdapter = new CateGoryAdapter(R.layout.item_tab);
        cateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setSelect marks only the tapped tab as selected and redraws the strip. The
                // product list is then reloaded from page 1 for the new category. For example,
                // tapping position 2 after three load-more pages sets title to that tab's text and
                // page back to 1.
                cateAdapter.setSelect(position);
                CateGory item = (CateGory) adapter.getItem(position);
                title = item.getCategory();
                page = 1;
                getProductList();
            }
        });
        recyclerView.setAdapter(cateAdapter);

    }

    /**
     * Renders CateGory items as tab text views. Each item's isSelected flag becomes the view's
     * selected state, so the tab layout can style the current tab.
     */
    class CateGoryAdapter extends BaseQuickAdapter<CateGory, BaseViewHolder> {

        public CateGoryAdapter(int layoutResId) {
            super(layoutResId);
        }

        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        /**
         * Walks every item, so at most one flag ends up true. An out-of-range pos matches no index
         * and clears every selection.
         */
        public void setSelect(int pos) {
            List<CateGory> list = getData();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(i == pos);
            }
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, CateGory item) {
            TextView textView = helper.getView(R.id.tv_tab);
            textView.setText(item.getCategory());
            textView.setSelected(item.isSelected());
        }
    }

    /**
     * Builds a two-column vertical staggered grid of goods cards. A tap on a card starts the link
     * conversion for that item.
     */
    private void initProductRecyclerView() {
        recyclerview2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new JxGoodsAdapter(R.layout.item_goods);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up inside the Action, at the moment call runs, not at tap
                // time. The Action is registered with a LoginValid built with the value 1, and
                // doCall decides when call runs.
                SingleCall.getInstance()
                        .addAction(new Action() {
                            @Override
                            public void call() {
                                JDResponse.DataBean item = (JDResponse.DataBean) adapter.getItem(position);
                                convertUrl(item.getDiscount_link(), item.getGoods_id());
                            }
                        })
                        .addValid(new LoginValid(mContext, 1))
                        .doCall();

            }
        });
        recyclerview2.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getProductList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                getProductList();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jd_list;
    }


    @OnClick(R.id.title_finish)
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.title_finish) {
            finish();
        }
    }

    /**
     * Fills one goods card with the struck-through original price, the price after discount, the
     * discount amount, the earnings text and the image.
     */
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
            TextView textView = helper.getView(R.id.tv_old_money2);
            // The second old-price view in the item layout is hidden on every card of this list.
            textView.setVisibility(View.GONE);
            String goods_price = item.getGoods_price();
            String discount_price = item.getDiscount_price();
            helper.setText(R.id.tv_name,item.getGoods_name());
            TextView tv_old_money = helper.getView(R.id.tv_old_money);
            ViewUtils.setDeletLine(tv_old_money);
            tv_old_money.setText(mContext.getString(R.string.price_rmb, goods_price));
            // The shown price is goods_price minus discount_price, computed through BigDecimalUtil
            // and then formatted by formatDoubleScale. For example, "59.9" and "10" give 49.9,
            // which is shown in the price_rmb format. Both strings must parse as doubles, or
            // Double.parseDouble throws NumberFormatException while the card is bound.
            double dels = BigDecimalUtil.sub(Double.parseDouble(goods_price), Double.parseDouble(discount_price));
            String formatDoubleScale = BigDecimalUtil.formatDoubleScale(dels);
            helper.setText(R.id.tv_money, mContext.getString(R.string.price_rmb, formatDoubleScale));
            helper.setText(R.id.tv_quan, mContext.getString(R.string.price_rmb, discount_price) + "元优惠");
            helper.setText(R.id.tv_sold, "赚¥" + item.getZhuan());
            Glide.with(mContext).load(item.getGoods_img()).into((ImageView) helper.getView(R.id.iv_pic));
        }
    }


    private void getProductList() {
        // Only page 1 shows the full-screen loading state; later pages rely on the load-more
        // footer. The request sends an empty keyword. It is tagged with this activity so
        // OkHttpUtils can cancel it by tag.
        if (page == 1) {
            multStatusView.showLoading();
        }
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/jingdong/getCoupon")
                .addParams("page", page + "")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("keyword", "")
                .addParams("cate", title)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call leaves the status view and the spinners untouched. A
                        // failed later page keeps the grid and is asked for again on the next load.
                        if (!call.isCanceled()) {
                            if (page == 1) {
                                multStatusView.showError();
                            } else {
                                page--;
                            }
                            reset();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The spinners stop before any parsing, so every response path, including
                        // a body that fails to parse, ends both the refresh and load-more
                        // animations.
                        reset();
                        if (response != null) {
                            JDResponse result = JsonUtils.parseByGson(response, JDResponse.class);
                            if (result != null) {
                                if ("200".equals(result.getCode())) {
                                    List<JDResponse.DataBean> data = result.getData();
                                    // On page 1 the status view switches to content before the
                                    // data is checked. An empty first page therefore ends on the
                                    // empty state, and a non-empty one ends on content with the
                                    // new list.
                                    if (page == 1) {
                                        multStatusView.showContent();
                                        if (data == null || data.isEmpty()) {
                                            multStatusView.showEmpty();
                                        } else {
                                            adapter.setNewData(data);
                                        }
                                    } else {
                                        // A later page with null data leaves the grid as it is.
                                        if (data != null) {
                                            adapter.addData(data);
                                        }
                                    }
                                } else if (page == 1) {
                                    // A code other than "200" shows the empty state only on page
                                    // 1. Later pages keep the grid unchanged.
                                    multStatusView.showEmpty();
                                }
                            } else if (page == 1) {
                                multStatusView.showError();
                            }
                        } else {
                            // A null body shows the error state whatever the page is.
                            multStatusView.showError();
                        }
                    }
                });
    }

    /**
     * Ends both the refresh and load-more indicators and reports success. It runs on every
     * non-cancelled outcome of the list and category requests.
     */
    private void reset() {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadmore(true);
    }

    /**
     * Receives launch status from the Kepler service and posts a Runnable to handler. That
     * Runnable sends the status as an empty message, which handleMessage turns into a toast for
     * -1100 and 3, and it also logs a line for each status listed in the switch. Any other value
     * is neither logged nor shown.
     */
    OpenAppAction openAppAction = new OpenAppAction() {

        @Override
        public void onStatus(final int status, String url) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(status);
                    switch (status) {
                        case 0:
                            KLog.e("呼京东成功");
                            break;
                        case 1:
                            KLog.e("开始");
                            break;
                        case 2:
                            KLog.e("协议错误");
                            break;
                        case 3:
                            KLog.e("未安装京东");
                            break;
                        case 4:
                            KLog.e("不在白名单");
                            break;
                        case -1100:
                            KLog.e("网络异常");
                            break;
                    }
                }
            });


        }
    };

    /**
     * Opens url in the Kepler app web view page, with progress reported through openAppAction.
     */
    private void openJD(String url) {
        {
            KeplerApiManager.getWebViewService()
                    .openAppWebViewPage(this,
                            url,
                            mKeplerAttachParameter,
                            openAppAction);
        }
    }

    /**
     * Posts the user id, the item's discount link and its goods id. On code "200" the data string
     * is the URL handed to openJD; any other code toasts the server's getMs text, and an
     * unparsable body toasts a fixed message. A null body and every onError, cancelled or not,
     * leave the UI unchanged.
     */
    private void convertUrl(String discountLink, String goodsId) {
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/jingdong/jingLink")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("discount_link", discountLink)
                .addParams("goods_id", goodsId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            JDConvertResponse result = JsonUtils.parseByGson(response, JDConvertResponse.class);
                            if (result != null) {
                                if ("200".equals(result.getCode())) {
                                    String url = result.getData();
                                    openJD(url);

                                } else {
                                    ToastUtils.showToast(result.getMs());
                                }
                            } else {
                                ToastUtils.showToast("请求失败！");
                            }
                        }

                    }
                });
    }

    /**
     * Bound to the looper of the thread that constructs the activity, so handleMessage runs there.
     * Only the values -1100 and 3 produce a toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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

    /**
     * Loads category names with a GET request. On code "200" it rebuilds cateGoryList with the
     * first name selected; for example, ["A","B"] yields A selected and B not. Other codes and
     * unparsable bodies change nothing, while a non-cancelled error shows the error state.
     */
    private void getJDTypeList() {
        OkHttpUtils.get()
                .url("https://api.example/oa/public/index.php/index/jingdong/cate")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            multStatusView.showError();
                            reset();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        reset();
                        if (response != null) {
                            JDTypeResponse result = JsonUtils.parseByGson(response, JDTypeResponse.class);
                            if (result != null) {
                                if ("200".equals(result.getCode())) {
                                    List<String> data = result.getData();
                                    // Cleared first so that a repeated load does not duplicate the
                                    // tabs.
                                    cateGoryList.clear();
                                    for (int i = 0; i < data.size(); i++) {
                                        if (i == 0) {
                                            cateGoryList.add(new CateGory(true, data.get(i)));
                                        } else {
                                            cateGoryList.add(new CateGory(false, data.get(i)));
                                        }
                                    }
                                    cateAdapter.setNewData(cateGoryList);
                                }
                            }
                        } else {
                            multStatusView.showError();
                        }
                    }
                });
    }

    /**
     * The backing list for the category strip, refilled by getJDTypeList.
     */
    private List<CateGory> cateGoryList = new ArrayList<>();

    /**
     * A tab model holding the category text and whether it is the selected tab.
     */
    private class CateGory {
        private boolean isSelected;
        private String category;

        public CateGory(boolean isSelected, String category) {
            this.isSelected = isSelected;
            this.category = category;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getCategory() {
            // A null category reads as an empty string, so neither the tab text nor the cate
            // parameter set from it is ever null.
            return category == null ? "" : category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }


}
