/*
 * Shows a paged, two-column grid of goods for one category, with sort tabs, pull-to-refresh and
 * load-more. The title, category id and isCategory flag come from the Intent built by start, and
 * isCategory picks which of two list endpoints every request uses. Fetching only goes through
 * onRefresh and onLoadmore: refresh resets page to 1, clears the list and cancels pending
 * requests, while load-more advances page; both send the current page and sort mode xu. The
 * Observer callbacks read page when the response arrives to decide between replacing and appending
 * rows and which status view to show. Tapping a row opens its detail screen.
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
import com.dralero.wdg.adapter.home.ZyGoodsAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.zy.GoodsBean;
import com.dralero.wdg.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ZyCateListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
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
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    private ZyGoodsAdapter mAdapter;
    /**
     * Page number sent with each request, starting at 1; the response callbacks read it to choose
     * between replacing the list (page 1) and appending (any later page).
     */
    private int page = 1;
    private int xu = 0;//排序方式（0-4），tv0-tv2 对应 0-2，tv3 在 3 和 4 之间切换
    private String title = "";
    private String categoryid = "";
    /**
     * Makes every request go to getListByCategory instead of getList; false unless the
     * four-argument start passed true.
     */
    private boolean isCategory = false;
    /**
     * Holds the Disposable of each request as it subscribes, so onRefresh can cancel every request
     * still pending.
     */
    private CompositeDisposable mRequests = new CompositeDisposable();

    /**
     * Opens the list without the isCategory extra, so initData reads the default false and getList
     * is used.
     */
    public static void start(Context context, String title, String categoryid) {
        Intent intent = new Intent(context, ZyCateListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("categoryid", categoryid);
        context.startActivity(intent);
    }
    //isCategory 为 true 时按分类接口获取商品列表
    public static void start(Context context, String title, String categoryid,boolean isCategory) {
        Intent intent = new Intent(context, ZyCateListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("categoryid", categoryid);
        intent.putExtra("isCategory", isCategory);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zy_cate_list;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleIvR.setImageResource(R.mipmap.zy_search);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        categoryid = intent.getStringExtra("categoryid");
        isCategory=intent.getBooleanExtra("isCategory",false);
        titleContent.setText(title);
        // Starts with the first tab highlighted to match the initial xu of 0.
        tv0.setSelected(true);

        mAdapter = new ZyGoodsAdapter(R.layout.item_goods);
        recyclerview2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerview2.setAdapter(mAdapter);

        // The loading view stays until the first response or error swaps it for content, empty or
        // error.
        multStatusView.showLoading();
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        // Relies on mAdapter having been created in initData, since the listener is attached to
        // it.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the id of the goods in the tapped row.
                GoodsDetailActivity.start(mContext, mAdapter.getItem(position).getId());
            }
        });
    }


    @OnClick({R.id.title_finish, R.id.title_iv_r})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_iv_r:
                ZySearchActivity.start(mContext);
                break;


        }
    }

    @OnClick({R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3})
    public void onViewClicked(View view) {
        // Each tab sets xu and highlights only itself; any tap, even on the tab already selected,
        // then reloads from page 1.
        switch (view.getId()) {
            case R.id.tv0:
                setSelect(true, false, false, false);
                iv3.setImageResource(R.mipmap.xu_default);
                xu = 0;
                break;
            case R.id.tv1:
                setSelect(false, true, false, false);
                iv3.setImageResource(R.mipmap.xu_default);
                xu = 1;
                break;
            case R.id.tv2:
                setSelect(false, false, true, false);
                iv3.setImageResource(R.mipmap.xu_default);
                xu = 2;
                break;
            case R.id.tv3:
                setSelect(false, false, false, true);
                // tv3 toggles direction: from any other mode or from 4 it becomes 3 with the down
                // icon, and from 3 it becomes 4 with the up icon, so taps on tv3 after tv0 give 3,
                // 4, 3.
                xu = xu == 3 ? 4 : 3;
                iv3.setImageResource(xu == 3 ? R.mipmap.xu_down : R.mipmap.xu_up);
                break;
        }
        onRefresh(refreshLayout);
    }

    private void setSelect(boolean tv0, boolean tv1, boolean tv2, boolean tv3) {
        this.tv0.setSelected(tv0);
        this.tv1.setSelected(tv1);
        this.tv2.setSelected(tv2);
        this.tv3.setSelected(tv3);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Closes the load-more indicator after 500 ms whatever the request's outcome; the request
        // is not awaited.
        refreshlayout.finishLoadmore(500);
        // Incremented before the request so the next page number is sent, e.g. 1 becomes 2. A
        // failed request steps it back.
        page++;
        if(isCategory){
            getListByCategory();
        }else{
            getList();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Closes the refresh indicator after 500 ms without waiting for the response.
        refreshlayout.finishRefresh(500);
        page = 1;
        // Cleared before the request so old rows do not remain while page 1 loads, and the
        // answers of earlier requests, of another order or page, are no longer taken.
        mAdapter.clear();
        mRequests.clear();
        if(isCategory){
            getListByCategory();
        }else{
            getList();
        }
    }

    private void getList() {
        // Page and sort mode are sent as decimal strings, e.g. page 2 with xu 4 sends "2" and "4".
        mApiHelper.getZyCateList("" + page, categoryid, "" + xu, new Observer<BaseBean<List<GoodsBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so a later onRefresh can dispose this request before its answer is
                // used.
                mRequests.add(d);
            }

            @Override
            public void onNext(BaseBean<List<GoodsBean>> listBaseBean) {
                // Only code "200" counts as success; its data replaces the list on page 1 and is
                // appended on later pages.
                if (listBaseBean.getCode().equals("200")) {
                    multStatusView.showContent();
                    if (page == 1) {
                        mAdapter.setNewData(listBaseBean.getData());
                    } else {
                        mAdapter.addData(listBaseBean.getData());
                    }
                } else {
                    // A non-success answer on page 1 shows the empty view; on a later page the
                    // loaded rows stay visible and the server's message is toasted.
                    if (page == 1) {
                        multStatusView.showEmpty();
                    }else{
                        multStatusView.showContent();
                        ToastUtils.showToast(listBaseBean.getMs());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A request error on page 1 replaces the list with the error view. A failed later
                // page keeps the loaded rows, and the next load-more asks for it again.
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
    private void getListByCategory() {
        // Handled exactly like getList; only the endpoint called differs.
        mApiHelper.getZyCateListByCategory("" + page, categoryid, "" + xu, new Observer<BaseBean<List<GoodsBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRequests.add(d);
            }

            @Override
            public void onNext(BaseBean<List<GoodsBean>> listBaseBean) {
                if (listBaseBean.getCode().equals("200")) {
                    multStatusView.showContent();
                    if (page == 1) {
                        mAdapter.setNewData(listBaseBean.getData());
                    } else {
                        mAdapter.addData(listBaseBean.getData());
                    }
                } else {
                    if (page == 1) {
                        multStatusView.showEmpty();
                    }else{
                        multStatusView.showContent();
                        ToastUtils.showToast(listBaseBean.getMs());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same rollback as getList: a failed later page steps page back by one so the next
                // load-more asks for it again.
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
