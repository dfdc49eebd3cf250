/*
 * Lists the shops of one category near the stored location, in pages, inside a pull-to-refresh
 * layout that three header tabs can sort. start passes the category id and title as Intent extras,
 * and initData reads the address and coordinates from SharePrefUtils. Every fetch goes through
 * getList, which sends the page, category, location and the three sort fields type, price and
 * grade. onRefresh resets to page 1 and onLoadmore moves to the next page. A tab click in
 * onViewClicked rewrites the sort fields, redraws the arrows with upXu and then refreshes from
 * page 1.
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

public class StCateListActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    private StShopAdapter mAdapter;
    private String categoryid = "";
    private String title = "";
    private String address = "";
    private String lng = "";
    private String lat = "";
    /**
     * Page index starting at 1; onRefresh resets it to 1 and onLoadmore increments it before each
     * request.
     */
    private int page = 1;
    /**
     * Sort mode for the first tab: 1 or 2 while that tab is active, 0 while price or grade sorting
     * is active; it starts at 1 to match tv0 being selected in initData.
     */
    private int type = 1;

    private int price = 0;// 0默认 1由低到高 2由高到低
    /**
     * Same 0/1/2 scheme as price, for the third tab.
     */
    private int grade = 0;
    /**
     * Parallel arrays indexed by tab position 0 to 2, filled in initData and walked together in
     * upXu.
     */
    private ImageView[] imageViews;
    private TextView[] textViews;

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        // Placeholder title, replaced a few lines later by the title extra.
        titleContent.setText("附近商家");
        Intent intent = getIntent();
        categoryid = intent.getStringExtra("categoryid");
        title = intent.getStringExtra("title");
        titleContent.setText(title);
        // Location is read once here, so later changes in SharePrefUtils do not reach this
        // screen's requests.
        address = SharePrefUtils.getAddress();
        lat = SharePrefUtils.getLatitude();
        lng = SharePrefUtils.getLongitude();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StShopAdapter(R.layout.item_shop);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean at the tapped row supplies the id that opens the shop detail screen.
                CompanyBean bean = mAdapter.getItem(position);
                StShopDetailActivity.start(mContext, bean.getId());
            }
        });
        imageViews = new ImageView[]{iv0, iv1, iv2};
        textViews = new TextView[]{tv0, tv1, tv2};
        tv0.setSelected(true);
        // The loading view stays until the first response switches it to content, empty or error.
        multStatusView.showLoading();
        // Fetches the first page directly, without waiting for a user pull.
        onRefresh(refreshLayout);
    }

    public static void start(Context context, String categoryid, String title) {
        Intent intent = new Intent(context, StCateListActivity.class);
        intent.putExtra("categoryid", categoryid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
    @Override
    protected void setListener() {
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_fj;
    }

    @OnClick({R.id.title_finish, R.id.title_iv_r})
    public void onViewClicked1(View view) {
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
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv0:
                // Toggles between 1 and 2, and arriving from another tab (type 0) it lands on 1.
                // Example: type 1 becomes 2 with a down arrow, and the next tap gives 1 with an up
                // arrow. The other two fields are zeroed so only one sort is sent.
                type = type == 1 ? 2 : 1;
                price = 0;
                grade = 0;
                upXu(0, type == 1);

                break;
            case R.id.tv1:
                type = 0;
                // The first tap from 0 gives 1 (low to high, up arrow), the next gives 2 (high to
                // low, down arrow), and the one after that gives 1 again.
                price = price == 1 ? 2 : 1;
                grade = 0;
                upXu(1, price == 1);
                break;
            case R.id.tv2:
                type = 0;
                price = 0;
                grade = grade == 1 ? 2 : 1;
                upXu(2, grade == 1);
                break;
        }
        // Every tab change restarts from page 1 with the adapter cleared.
        onRefresh(refreshLayout);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Ends the load-more animation after 500 ms, whether or not the request has returned.
        refreshlayout.finishLoadmore(500);
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh(500);
        page = 1;
        // The list is cleared before the request, so it stays empty if the call fails.
        mAdapter.clear();
        getList();
    }

    private void getList() {
        KLog.e("附近type=" + type + ",价格price=" + price + ",好评grade=" + grade);
        mApiHelper.getStCateList(page + "", categoryid,
                address, lng, lat, type + "",
                price + "", grade + "", new Observer<BaseBean<List<CompanyBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<List<CompanyBean>> listBaseBean) {
                        // Only code "200" counts as success, and the page number decides whether
                        // the data replaces the list or extends it.
                        if (listBaseBean.getCode().equals("200")) {
                            multStatusView.showContent();
                            if (page == 1) {
                                mAdapter.setNewData(listBaseBean.getData());
                            } else {
                                mAdapter.addData(listBaseBean.getData());
                            }
                        } else {
                            ToastUtils.showToast(listBaseBean.getMs());
                            // When a later page fails, the rows already loaded stay visible and
                            // only the toast is shown.
                            if (page == 1) {
                                multStatusView.showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport error switches the whole screen to the error view, even
                        // when earlier pages were showing.
                        multStatusView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Marks the tab at position as selected and shows its arrow up or down, while the other tabs
     * lose selection and get the default arrow. Example: upXu(1, false) gives tv1 xu_down and
     * gives tv0 and tv2 xu_default.
     */
    public void upXu(int position, boolean isUp) {
        for (int i = 0; i < imageViews.length; i++) {
            textViews[i].setSelected(position == i);
            if (i != position) {
                imageViews[i].setImageResource(R.mipmap.xu_default);
            } else {
                imageViews[i].setImageResource(isUp ? R.mipmap.xu_up : R.mipmap.xu_down);
            }
        }
    }
}
