/*
 * Lists stores that match a keyword passed in by start, with pull-to-refresh, paging and three
 * sort tabs. The keyword is shown in a title box that is made unfocusable, so it cannot be edited
 * here. Every fetch goes through getList, which sends uid, keyword, page, the stored address and
 * coordinates, and the sort code xu. onRefresh resets page to 1 and empties the list, onLoadmore
 * moves to the next page, and a tab click changes xu and then refreshes. A page 1 response
 * replaces the list, later pages append to it, and tapping a store opens its detail screen by id.
 */
package com.dralero.wdg.ui.activity.center_st;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import com.socks.library.KLog;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.center_st.StShopAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.st.CompanyBean;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class StSearchListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.title_tv_r)
    TextView titleTvR;
    @BindView(R.id.title_content)
    EditText titleContent;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;

    /**
     * Taken from the "keyword" extra, which start always sets.
     */
    private String keyword = "";
    private String uid = "";
    private String address = "";
    private String lng = "";
    private String lat = "";
    /**
     * Page number sent with each request. 1 means a fresh list, and onNext reads it to choose
     * between replacing and appending.
     */
    private int page = 1;
    private ImageView[] imageViews;
    private TextView[] textViews;
    private StShopAdapter mAdapter;

    /**
     * Sort code sent with each request. Each tab owns a pair of values: tv0 toggles 1 and 2, tv1
     * toggles 3 and 4, and tv2 toggles 5 and 6. It starts at 1, matching tv0 being selected in
     * initData.
     */
    private int xu = 1;

    public static void start(Context context, String keyword) {
        Intent starter = new Intent(context, StSearchListActivity.class);
        starter.putExtra("keyword", keyword);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search_list;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleTvR.setText("");
        keyword = getIntent().getStringExtra("keyword");
        titleContent.setText(keyword);
        titleContent.setCursorVisible(false);
        titleContent.setFocusable(false);
        titleContent.setFocusableInTouchMode(false);
        // Both arrays use the same order, so index i pairs a tab's text with its arrow in upXu.
        imageViews = new ImageView[]{iv0, iv1, iv2};
        textViews = new TextView[]{tv0, tv1, tv2};
        tv0.setSelected(true);
        address = SharePrefUtils.getAddress();
        lat = SharePrefUtils.getLatitude();
        lng = SharePrefUtils.getLongitude();
        uid = SharePrefUtils.getUserId();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StShopAdapter(R.layout.item_shop);
        recyclerview.setAdapter(mAdapter);
        // The loading state stays until the first response switches it to content, empty or error.
        multStatusView.showLoading();
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyBean bean = (CompanyBean) adapter.getItem(position);
                StShopDetailActivity.start(StSearchListActivity.this, bean.getId());
            }
        });
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
        }
    }

    @OnClick({R.id.tv0, R.id.tv1, R.id.tv2})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.tv0:
                // Tapping the same tab toggles within its pair, and tapping a different tab starts
                // at that tab's first value. For example, with xu at 4, tapping tv0 gives 1
                // because 4 is not 1, so upXu(0, true) runs; tapping tv0 again gives 2 and its
                // arrow turns down.
                xu = xu == 1 ? 2 : 1;
                upXu(0, xu == 1);
                break;
            case R.id.tv1:
                xu = xu == 3 ? 4 : 3;
                upXu(1, xu == 4);
                break;
            case R.id.tv2:
                xu = xu == 5 ? 6 : 5;
                upXu(2, xu == 5);
                break;
        }
        // Any tab click reloads from page 1 with the new xu.
        onRefresh(refreshLayout);
    }

    /**
     * Marks only the tab at position as selected, shows its arrow up or down according to isUp,
     * and resets every other arrow to the default icon.
     */
    public void upXu(int position, boolean isUp) {
        for (int i = 0; i < imageViews.length; i++) {
            textViews[i].setSelected(i == position);
            if (i != position) {
                imageViews[i].setImageResource(R.mipmap.xu_default);
            } else {
                imageViews[i].setImageResource(isUp ? R.mipmap.xu_up : R.mipmap.xu_down);
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Stops the footer animation after 500 ms whatever the request does. The page is advanced
        // before the request is sent, so the response sees a page above 1 and appends.
        refreshlayout.finishLoadmore(500);
        page += 1;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clearing before the fetch empties the list at once; the page 1 data then replaces it.
        refreshlayout.finishRefresh(500);
        page = 1;
        mAdapter.clear();
        getList();
    }

    private void getList() {
        KLog.e("xu = " + xu);
        mApiHelper.getStSearchList(uid, keyword, page + "", address, lng, lat, xu + "", new Observer<BaseBean<List<CompanyBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<CompanyBean>> listBaseBean) {
                if (listBaseBean.getCode().equals("200")) {
                    multStatusView.showContent();
                    // page is read when the response arrives, not when the request was sent.
                    if (page == 1) {
                        mAdapter.setNewData(listBaseBean.getData());
                    } else {
                        mAdapter.addData(listBaseBean.getData());
                    }
                } else {
                    // On a non-200 code the server message is shown. Only on page 1 does the view
                    // switch to the empty state, so a failed later page keeps the rows already
                    // loaded.
                    ToastUtils.showToast(listBaseBean.getMs());
                    if (page == 1) {
                        multStatusView.showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error switches the whole view to the error state, even on a later page.
                multStatusView.showError();
            }

            @Override
            public void onComplete() {

            }
        });

    }


}
