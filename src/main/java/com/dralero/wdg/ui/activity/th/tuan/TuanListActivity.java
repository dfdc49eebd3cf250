/*
 * Shows a titled list screen. start() launches it with a string extra. initData() then sets the
 * status bar and title, attaches a TuanListAdapter to a vertical LinearLayoutManager and fills it
 * with five rows. The back arrow in the title bar closes the activity, and setListener() registers
 * nothing.
 */
package com.dralero.wdg.ui.activity.th.tuan;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.th.TuanListAdapter;
import com.dralero.wdg.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 团购列表
 */
public class TuanListActivity extends BaseActivity {


    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    private TuanListAdapter adapter;

    /**
     * Static launcher that stores the id under the key tuan_id, so any code reading it from the
     * intent must use that exact key.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TuanListActivity.class);
        intent.putExtra("tuan_id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        // The @BindView fields are already bound here, since this method dereferences topView,
        // titleContent and recyclerview without null checks.
        initStatusBar(topView, false);
        titleContent.setText("团购列表");
        adapter = new TuanListAdapter(R.layout.item_pt_join);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);

        // The five entries give the adapter five items, so the list shows five rows, each inflated
        // from item_pt_join.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        adapter.setNewData(list);
    }

    @Override
    protected void setListener() {
    }


    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
