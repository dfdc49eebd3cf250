/*
 * Page with a title bar, a row of eight fixed tabs and a two-column staggered grid backed by
 * HtAdapter. initData() configures the title bar and builds the tabs and grid. setListener() makes
 * every grid item open HtDetailActivity, and the right title icon opens HtPublishActivity. This
 * class sets no tab selection listener, so switching tabs does not change the grid.
 */
package com.dralero.wdg.ui.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.ht.HtAdapter;
import com.dralero.wdg.base.BaseFragment;
import com.dralero.wdg.ui.activity.ht.HtDetailActivity;
import com.dralero.wdg.ui.activity.ht.HtPublishActivity;
import com.dralero.wdg.util.ViewUtils;

/**
 * 汇淘
 */
public class HTaoFragment extends BaseFragment {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_iv_r)
    ImageView titleIvR;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HtAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_four;
    }


    @Override
    protected void initData() {
        initStatusBar(topView, false);
        // The title bar's back arrow is hidden, and its right icon is given the ht_fb image and
        // bound to the publish action below.
        titleFinish.setVisibility(View.GONE);
        titleIvR.setImageResource(R.mipmap.ht_fb);
        titleContent.setText("汇淘");


        tabLayout.addTab(tabLayout.newTab().setText("关注"));
        tabLayout.addTab(tabLayout.newTab().setText("爱生活"));
        tabLayout.addTab(tabLayout.newTab().setText("爱时尚"));
        tabLayout.addTab(tabLayout.newTab().setText("爱美妆"));
        tabLayout.addTab(tabLayout.newTab().setText("视频"));
        tabLayout.addTab(tabLayout.newTab().setText("运动"));
        tabLayout.addTab(tabLayout.newTab().setText("美食"));
        tabLayout.addTab(tabLayout.newTab().setText("摄影"));

        // All eight tabs are added before tabRelex() runs, so whatever it changes on the tab
        // layout applies to every tab.
        ViewUtils.tabRelex(tabLayout);

        adapter = new HtAdapter(R.layout.item_ht);
        // Two spans with vertical scrolling, so items fill two columns of varying height rather
        // than aligned rows.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        // adapter must already exist here, so this relies on initData() having run first. The
        // position is ignored, so every item opens the same detail screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HtDetailActivity.start(mContext, "");
            }
        });
    }

    @OnClick(R.id.title_iv_r)
    public void onViewClicked() {
        startActivity(new Intent(mContext, HtPublishActivity.class));
    }
}
