/*
 * Shows a category tab strip above a two-column goods list that the user can page, refresh and
 * reorder from the server. initData builds both lists and asks for the categories. When they
 * arrive, the first tab is picked and setSelect(0) starts the first list request. Tab taps, the
 * four order buttons and pull-to-refresh all go through onRefresh, which returns to page 1 and
 * calls getList. Load-more raises page and calls getList. Every list request reads the shared
 * fields categoryid, xu and page, so each one must be set before getList runs.
 */
package com.dralero.wdg.ui.activity.center_zy;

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
import com.dralero.wdg.adapter.home.ZyGoodsAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BannerBean;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.zy.GoodsBean;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ZyHotActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_iv_r)
    ImageView titleIvR;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;

    /**
     * Opens this screen with no extras; the category and the order are both chosen inside it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ZyHotActivity.class);
        context.startActivity(intent);
    }

    private TabAdapter tabAdapter;
    private ZyGoodsAdapter mAdapter;
    /**
     * Holds tv0 to tv3 in index order, so setSelect(i) marks the i-th order button; it is filled
     * in initData and read only by setSelect.
     */
    private TextView[] textViews;
    /**
     * Id of the chosen tab, sent with every list request; it stays empty until getTab succeeds.
     */
    private String categoryid = "";
    private String uid = "";

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("热门商品");
        uid = SharePrefUtils.getUserId();
        titleIvR.setImageResource(R.mipmap.zy_search);
        textViews = new TextView[]{tv0, tv1, tv2, tv3};
        // One horizontal row for the category tabs.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        tabAdapter = new TabAdapter(R.layout.item_tab);
        recyclerview.setAdapter(tabAdapter);

        // Goods list laid out in two vertical columns.
        recyclerview2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ZyGoodsAdapter(R.layout.item_goods);
        recyclerview2.setAdapter(mAdapter);

        // The loading view stays up until a list response arrives or getTab fails. The first list
        // request starts only after getTab succeeds, through setSelect(0).
        multStatusView.showLoading();
        getTab();
    }

    private void getTab() {
        mApiHelper.getZyHotCate(new Observer<BaseBean<List<BannerBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<BannerBean>> bean) {
                // Only code "200" fills the tabs; any other code leaves the screen on the empty
                // view, and no list request is made.
                if (bean.getCode().equals("200")) {
                    tabAdapter.setNewData(bean.getData());
                    tabAdapter.setSelect(0);//默认选中第一位
                    // categoryid must be set before setSelect(0), because setSelect ends in
                    // getList, which reads it.
                    categoryid = bean.getData().get(0).getId();//选中分类的id
                    setSelect(0);
                } else {
                    multStatusView.showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                multStatusView.showError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // categoryid changes first, then setSelect(0) highlights tv0 and reloads page 1
                // for the new category.
                categoryid = tabAdapter.getItem(position).getId();
                tabAdapter.setSelect(position);
                setSelect(0);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped goods by its id.
                GoodsDetailActivity.start(mContext, mAdapter.getItem(position).getId());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tb_jx;
    }

    /**
     * Moves only the highlight in the tab adapter; neither categoryid nor the list changes.
     */
    public void setTabSelect(int position) {
        tabAdapter.setSelect(position);
    }

    @OnClick({R.id.title_finish, R.id.title_iv_r})
    public void onViewClicked0(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_iv_r:
                ZySearchActivity.start(mContext);
                break;
        }
    }

    /**
     * Order code sent with each list request: 0, 1 and 2 for tv0 to tv2, and 3 or 4 for tv3, which
     * flips between the two.
     */
    private int xu = 0;

    @OnClick({R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv0:
                iv3.setImageResource(R.mipmap.xu_default);
                xu = 0;
                setSelect(0);
                break;
            case R.id.tv1:
                iv3.setImageResource(R.mipmap.xu_default);
                xu = 1;
                setSelect(1);
                break;
            case R.id.tv2:
                iv3.setImageResource(R.mipmap.xu_default);
                xu = 2;
                setSelect(2);
                break;
            case R.id.tv3:
                // Worked case: the first tap on tv3 after any other button gives xu 3 and the
                // xu_down icon, the next gives 4 and xu_up, and the next gives 3 again; tv0 to tv2
                // set the icon back to xu_default.
                if (3 == xu) {
                    xu = 4;
                } else {
                    xu = 3;
                }
                iv3.setImageResource(xu == 3 ? R.mipmap.xu_down : R.mipmap.xu_up);
                setSelect(3);
                break;
        }
    }

    /**
     * Highlights only the button at index select and reloads from page 1; select is a button
     * index, so tv3 passes 3 whether xu is 3 or 4.
     */
    private void setSelect(int select) {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setSelected(i == select);
        }
        onRefresh(refreshLayout);
    }


    private int page = 1;
    /**
     * Holds the subscriptions of list requests still running, so onRefresh can drop them all at
     * once.
     */
    private CompositeDisposable mRequests = new CompositeDisposable();

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The footer closes after 500 ms whether or not the response has arrived. A failed request
        // steps the page back.
        refreshlayout.finishLoadmore(500);
        // page rises before the request; onError steps it back, so the same page is asked for
        // again on the next load-more.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Page 1 and an empty adapter are set before the request, so the response replaces the
        // data instead of appending to it. The answers of earlier requests, of another category,
        // order or page, are no longer taken.
        refreshlayout.finishRefresh(500);
        page = 1;
        mAdapter.clear();
        mRequests.clear();
        getList();

    }

    private void getList() {
        // page and xu go out as strings; for example, page 2 with xu 4 sends "2" and "4".
        mApiHelper.getZyHotList(page + "", categoryid, "", xu + "", uid, new Observer<BaseBean<List<GoodsBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so that a later onRefresh can cancel this request before its answer
                // lands.
                mRequests.add(d);
            }

            @Override
            public void onNext(BaseBean<List<GoodsBean>> bean) {
                if (bean.getCode().equals("200")) {
                    multStatusView.showContent();
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        mAdapter.setNewData(bean.getData());
                    } else {
                        mAdapter.addData(bean.getData());
                    }
                } else {
                    // A non-200 answer on page 1 shows the empty view; on later pages the goods
                    // already loaded stay, and the server message is toasted.
                    if (page == 1) {
                        multStatusView.showEmpty();
                    } else {
                        multStatusView.showContent();
                        ToastUtils.showToast(bean.getMs());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed later page keeps the list and steps page back; a failed page 1 shows
                // the error view.
                if (page > 1) {
                    page--;
                    ToastUtils.showToast("请稍后再试");
                } else {
                    multStatusView.showError();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
