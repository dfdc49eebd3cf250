package com.dralero.wdg.ui.fragment.th;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.th.TuanListAdapter;
import com.dralero.wdg.base.BaseFragment;

/**
 * 特惠区：团
 */
public class TuanFragment extends BaseFragment {

    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private TuanListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_th_list;
    }

    @Override
    protected void initData() {
        adapter = new TuanListAdapter(R.layout.item_pt_join);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        multStatusView.showEmpty();
    }

    @Override
    protected void setListener() {

    }
}
