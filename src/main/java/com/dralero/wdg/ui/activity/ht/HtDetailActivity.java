/*
 * Shows a detail page: a header placed under the status bar, a list backed by HtYlAdapter with
 * item_ht_pl rows, and a close view that finishes the screen.
 */
package com.dralero.wdg.ui.activity.ht;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.adapter.ht.HtYlAdapter;
import com.dralero.wdg.base.BaseActivity;

/**
 * 汇淘详情
 */
public class HtDetailActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private HtYlAdapter adapter;

    /**
     * The id travels as the "id" string extra of the intent.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, HtDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ht_detail;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        adapter = new HtYlAdapter(R.layout.item_ht_pl);
        // A LinearLayoutManager defaults to vertical orientation, so rows stack one per line under
        // the header.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
