/*
 * Lists nearby merchants page by page, querying with the address and coordinates stored in
 * preferences plus a numeric sort code xu. Three header tabs each switch xu between two values; a
 * tap updates the tab highlight and arrow icons and then reloads from page 1. Pull-to-refresh
 * resets to page 1 and replaces the list, load-more increments page and appends the results.
 * Tapping a row opens the merchant detail by company id, and the title's right icon opens search.
 */
package com.dralero.wdg.ui.activity.center_st;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

/**
 * 商家附近
 */
public class ShopFjActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_iv_r)
    ImageView titleIvR;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv2)
    ImageView iv2;

    /**
     * Parallel arrays indexed 0..2 in tab order; upXu relies on them having the same length.
     */
    private ImageView[] imageViews;
    private TextView[] textViews;

    private StShopAdapter mAdapter;
    /**
     * One-based page number, sent as a string; reset to 1 by onRefresh.
     */
    private int page = 1;
    private String address = "";
    private String lng = "";
    private String lat = "";
    /**
     * Sort code sent to the API: tab 0 toggles 1/2, tab 1 toggles 3/4, tab 2 toggles 5/6.
     */
    private int xu = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_fj;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShopFjActivity.class));
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("附近商家");
        titleIvR.setImageResource(R.mipmap.zy_search);
        imageViews = new ImageView[]{iv0, iv1, iv2};
        textViews = new TextView[]{tv0, tv1, tv2};
        // Highlights the first tab to match the starting xu of 1.
        tv0.setSelected(true);
        address = SharePrefUtils.getAddress();
        lat = SharePrefUtils.getLatitude();
        lng = SharePrefUtils.getLongitude();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StShopAdapter(R.layout.item_shop);
        recyclerview.setAdapter(mAdapter);
        multStatusView.showLoading();
        // The first load goes through the same refresh path as pull-to-refresh.
        onRefresh(refreshLayout);
    }


    @Override
    protected void setListener() {
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyBean item = (CompanyBean) adapter.getItem(position);
                StShopDetailActivity.start(ShopFjActivity.this, item.getId());
            }
        });
    }

    @OnClick({R.id.title_finish, R.id.title_iv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_iv_r:
                StSearchActivity.start(mContext);
                break;
        }
    }

    @OnClick({R.id.tv0, R.id.tv1, R.id.tv2})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.tv0:

                // Trace: from xu 1, a tap gives 2 with a down arrow, and a second tap gives 1 with
                // an up arrow. Coming from another tab (say xu 3), the first tap gives 2.
                xu = (xu == 2) ? 1 : 2;
                upXu(0, (xu == 1));
                break;
            case R.id.tv1:

                // The first tap from another tab gives 3 (down arrow); a second tap gives 4 (up).
                xu = (xu == 3) ? 4 : 3;
                upXu(1, (xu == 4));
                break;
            case R.id.tv2:

                // The first tap gives 5, which shows an up arrow here, the reverse of the other
                // two tabs.
                xu = (xu == 5) ? 6 : 5;
                upXu(2, (xu == 5));
                break;
        }
        // Every tab tap reloads from page 1 with the new xu.
        onRefresh(refreshLayout);
    }

    /**
     * Highlights only the tab at index and gives its arrow an up or down icon; all other tabs get
     * the default icon and lose their highlight.
     */
    public void upXu(int index, boolean isUp) {
        for (int i = 0; i < imageViews.length; i++) {
            textViews[i].setSelected(i == index);
            if (i == index) {
                imageViews[i].setImageResource(isUp ? R.mipmap.xu_up : R.mipmap.xu_down);
            } else {
                imageViews[i].setImageResource(R.mipmap.xu_default);
            }
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The loading indicator closes after 500 ms whatever the request does.
        refreshLayout.finishLoadmore(500);
        // page is raised before the request, and a failed load does not lower it again.
        page++;getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(500);
        page = 1;
        // Clearing first means the list is empty while the refresh request is in flight.
        mAdapter.clear();
        getList();
    }

    private void getList() {
        KLog.e("xu = " + xu);
        mApiHelper.getStFjList(page + "", address, lng, lat, xu + "", new Observer<BaseBean<List<CompanyBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<CompanyBean>> bean) {
                if (bean.getCode().equals("200")) {
                    multStatusView.showContent();
                    // Page 1 replaces the adapter data; later pages append to it.
                    if (page == 1) {
                        mAdapter.setNewData(bean.getData());
                    } else {
                        mAdapter.addData(bean.getData());
                    }
                } else {
                    // A non-"200" reply toasts the server message; only page 1 switches to the
                    // empty state, so later pages keep the rows already loaded.
                    ToastUtils.showToast(bean.getMs());
                    if (page == 1) {
                        multStatusView.showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure shows the error state, including during load-more.
                multStatusView.showError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
