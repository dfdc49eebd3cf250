/*
 * Shows a user's own list: the header sits under the status bar, the name and avatar come from the
 * launching intent's "name" and "icon" extras, and items fill a two-column staggered grid. Tapping
 * any item opens HtDetailActivity.
 */
package com.dralero.wdg.ui.activity.ht;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.ht.HtAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.util.ViewUtils;

/**
 * 我的汇淘
 */
public class MyHtActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private HtAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_ht;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        // If the "name" extra is absent, getStringExtra returns null, and setText then shows empty
        // text.
        tvName.setText(getIntent().getStringExtra("name"));
        ViewUtils.loadCircleImage(mContext, getIntent().getStringExtra("icon"), ivTx);
        adapter = new HtAdapter(R.layout.item_ht);
        // Two spans in vertical orientation give two columns whose cells keep their own heights.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is not used; every item opens the detail screen with the
                // same empty id.
                HtDetailActivity.start(mContext, "");
            }
        });
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
