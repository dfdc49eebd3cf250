/*
 * Shows a two-column grid of products fetched from a remote goods list, filtered by a horizontal
 * category strip and four sort tabs. The category title, sort type and page number are fields
 * shared by every request. Tab taps, category taps, pull-to-refresh and load-more each adjust
 * those fields and then call getProductList. getProductList posts them, then replaces the grid on
 * page 1 or appends to it on later pages. Tapping a product hands SingleCall an action that opens
 * the product's detail, together with a LoginValid. reset ends the refresh and load-more
 * indicators once a request answers.
 */
package com.dralero.wdg.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.TabAdapter;
import com.dralero.wdg.adapter.home.JxGoodsAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BannerBean;
import com.dralero.wdg.bean.response.HomeProductResponse;
import com.dralero.wdg.ui.activity.login.LoginValid;
import com.dralero.wdg.util.AlibcUtils;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.delayaction.Action;
import com.dralero.wdg.util.delayaction.SingleCall;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TbJxActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_iv_r)
    ImageView titleIvR;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * Filled in initData in tab order, so index i in setSelect matches tv0 to tv3. It must be set
     * before the first setSelect call.
     */
    private TextView[] textViews;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TabAdapter tabAdapter;
    private JxGoodsAdapter adapter;


    /**
     * Page to request. Every filter change and refresh resets it to 1, load-more raises it, and it
     * is lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Sort mode sent as the type parameter. It is 0, 1 and 2 for the first three tabs, and 3 or 4
     * for the fourth tab, flipping between them on each tap.
     */
    private int type = 0;
    /**
     * Sent as the keyword parameter. It starts equal to the first entry in initCategory, which
     * starts selected, and is replaced by the title of whichever category is tapped.
     */
    private String title = "全部";
    /**
     * Opens this screen with no extras; all filters start from the field defaults.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,TbJxActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tb_jx;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("购物精选");
        titleIvR.setImageResource(R.mipmap.zy_search);

        // Must come before setSelect(0), which loops over this array.
        textViews = new TextView[]{tv0, tv1, tv2, tv3};

        // Marks the first tab selected and also sends the first product request.
        setSelect(0);
        // A single row laid out horizontally makes the category tabs scroll sideways.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        tabAdapter = new TabAdapter(R.layout.item_tab);
        recyclerview.setAdapter(tabAdapter);
        initCategory();

        recyclerview2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new JxGoodsAdapter(R.layout.item_goods);
        adapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The action reads the item at click time and opens its detail with the item's
                // num_iid and the stored user id. A LoginValid is added to the same call before
                // doCall runs it.
                SingleCall.getInstance().addAction(new Action() {
                    @Override
                    public void call() {
                        HomeProductResponse.DataBean item = (HomeProductResponse.DataBean) adapter.getItem(position);
                        AlibcUtils.showDetail(TbJxActivity.this, item.getNum_iid(), SharePrefUtils.getUserId());
                    }
                }).addValid(new LoginValid(mContext, 1)).doCall();
            }
        });
        recyclerview2.setAdapter(adapter);
        getProductList();

    }

    @Override
    protected void setListener() {
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped category becomes the keyword and the list restarts at page 1. type is
                // left as it is, so the current sort tab carries over to the new category.
                tabAdapter.setSelect(position);
                BannerBean item = (BannerBean) adapter.getItem(position);
                title = item.getTitle();
                page = 1;
                getProductList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With page 1, getProductList shows the loading state and replaces the grid; reset
                // in the callback ends the refresh indicator.
                page = 1;
                getProductList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; onError lowers it again, so the next load-more asks
                // for the same page.
                page++;
                getProductList();
            }
        });
    }

    @OnClick({R.id.title_finish, R.id.title_iv_r, R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_iv_r:
                //搜索
                TbSearchActivity.start(this);
                break;
            case R.id.tv0:
                // Each tab sets type before setSelect, because setSelect sends the request with
                // whatever type holds at that moment.
                type = 0;
                setSelect(0);
                break;
            case R.id.tv1:
                type = 1;
                setSelect(1);
                break;
            case R.id.tv2:
                type = 2;
                setSelect(2);
                break;
            case R.id.tv3:
                // The fourth tab toggles: from any other type it becomes 3, and repeated taps
                // alternate between 3 and 4, for example 0 → 3 → 4 → 3. The arrow icon follows,
                // showing xu_down for 3 and xu_up for 4.
                type = type == 3 ? 4 : 3;
                setSelect(3);
                iv3.setImageResource(type == 3 ? R.mipmap.xu_down : R.mipmap.xu_up);
                break;
            default:
                break;
        }

    }

    /**
     * Marks only the tab at index as selected, then restarts at page 1 and sends a request. Any
     * tab tap, including a repeated tap on the same tab, therefore reloads the grid.
     */
    private void setSelect(int index) {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setSelected(i == index);
        }
        page = 1;
        getProductList();
    }


    private void initCategory() {
        // Built locally, with only the first entry selected to match the initial value of title.
        String[] strings = {"全部", "男装", "女装", "内衣", "美妆", "居家", "母婴", "食品", "数码", "电器", "文体", "户外"};
        List<BannerBean> beans = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            BannerBean bean = new BannerBean();
            if (i == 0)
                bean.setSelect(true);
            else
                bean.setSelect(false);
            bean.setTitle(strings[i]);
            beans.add(bean);
        }
        tabAdapter.setNewData(beans);
    }

    private void getProductList() {
        // Only the first page shows the full-screen loading state; later pages rely on the
        // load-more footer.
        if (page == 1)
            multStatusView.showLoading();

        // Posts uid, page, type and keyword as form parameters, all read when the request is
        // built. The request is tagged with this activity, which lets OkHttpUtils cancel it by
        // that tag.
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/highreturn/goodsLists")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", "" + page)
                .addParams("type", "" + type)
                .addParams("keyword", title)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A cancelled request leaves the view unchanged. A failed later page keeps
                        // the grid and is asked for again on the next load.
                        if (!call.isCanceled()) {
                            if (page == 1)
                                multStatusView.showError();
                            else
                                page--;
                            // Ends whichever indicator is running, on both first and later pages.
                            reset();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The indicators stop before parsing, so they also end on the early
                        // returns below.
                        reset();
                        if (response != null) {
                            HomeProductResponse productResponse = JsonUtils.parseByGson(response, HomeProductResponse.class);
                            // An unparseable body or a code other than "200" leaves the list
                            // unchanged; on page 1 it ends the loading state.
                            if (productResponse == null) {
                                if (page == 1)
                                    multStatusView.showError();
                                return;
                            }
                            String code = productResponse.getCode();
                            if (!"200".equals(code)) {
                                if (page == 1)
                                    multStatusView.showEmpty();
                                return;
                            }
                            List<HomeProductResponse.DataBean> data = productResponse.getData();
                            if (page == 1) {
                                // Content is shown first and then replaced by the empty view when
                                // the first page is null or empty, so an empty first page ends on
                                // the empty view.
                                multStatusView.showContent();
                                if (data == null || data.isEmpty()) {
                                    multStatusView.showEmpty();
                                }
                                adapter.setNewData(data);
                            } else if (data != null) {
                                adapter.addData(data);
                            }
                        } else {
                            // A null body shows the error view whatever the page. The parse and
                            // code failures above change the view only on page 1.
                            multStatusView.showError();
                        }
                    }
                });
    }

    private void reset() {
        // finishRefresh(true) is called only while a refresh is running and reports it as
        // successful whatever the outcome. finishLoadmore also runs for tab and category reloads
        // that started neither indicator.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadmore();
    }
}
