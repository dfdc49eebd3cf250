package com.dralero.wdg.ui.fragment.th;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseFragment;

/**
 * 特惠区：砍
 */
public class KanFragment extends BaseFragment {

    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_th_list;
    }

    @Override
    protected void initData() {
        multStatusView.showEmpty();
    }

    @Override
    protected void setListener() {

    }
}
