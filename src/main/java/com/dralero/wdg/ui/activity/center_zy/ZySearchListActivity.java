/*
 * Lists search results for self-run goods in a two-column staggered grid, with pull-to-refresh and
 * load-more paging. keyword comes from the launching intent and uid from shared preferences; both
 * stay fixed while page changes. Refresh resets page to 1 and load-more increments it, and both
 * then call getList. getList's response handler checks page == 1 to decide whether to replace or
 * append the adapter data. Tapping a result opens GoodsDetailActivity with that item's id.
 */
package com.dralero.wdg.ui.activity.center_zy;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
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
import com.dralero.wdg.util.sp.SharePrefUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 自营商品搜索结果
 */
public class ZySearchListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;

    private ZyGoodsAdapter mAdapter;
    private String keyword = "";
    private String uid = "";
    /**
     * A 1-based page number shared by refresh, load-more and the response handler, which reads it
     * to tell the first page from later ones.
     */
    private int page = 1;

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, ZySearchListActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zy_search_list;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        keyword = getIntent().getStringExtra("keyword");
        titleContent.setText(keyword);
        uid = SharePrefUtils.getUserId();
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ZyGoodsAdapter(R.layout.item_goods);
        recyclerview.setAdapter(mAdapter);
        // The loading state shows before the first request; onNext or onError later switches it to
        // content, empty or error.
        multStatusView.showLoading();
        getList();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.start(mContext, mAdapter.getItem(position).getId());
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The refresh indicator closes after a fixed 500 ms delay, regardless of when the request
        // finishes.
        refreshlayout.finishRefresh(500);
        page = 1;
        getList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadmore(500);
        // For example, two load-more gestures on a fresh screen move page from 1 to 2 to 3, and
        // each result set is appended.
        page++;
        getList();
    }

    private void getList() {
        // ApiHelper forwards by position: page, keyword, xu, uid.
        mApiHelper.getZySearchList(page + "", keyword, "0", uid, new Observer<BaseBean<List<GoodsBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<GoodsBean>> bean) {
                if (bean.getCode().equals("200")) {
                    multStatusView.showContent();
                    // The first page replaces whatever is shown and later pages append, so a
                    // refresh drops earlier pages.
                    if (page == 1) {
                        mAdapter.setNewData(bean.getData());
                    } else {
                        mAdapter.addData(bean.getData());
                    }
                } else if (page == 1) {
                    mAdapter.clear();
                    multStatusView.showEmpty();
                } else {
                    ToastUtils.showToast(bean.getMs());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any request failure shows the error state, whatever the page.
                multStatusView.showError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
