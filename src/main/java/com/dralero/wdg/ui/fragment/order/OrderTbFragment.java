/*
 * An order fragment that only inflates include_refesh_recy; its initData and setListener do
 * nothing.
 */
package com.dralero.wdg.ui.fragment.order;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseFragment;

public class OrderTbFragment extends BaseFragment {
    private boolean isFirst= true;
    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_refesh_recy;
    }
}
