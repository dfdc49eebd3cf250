/*
 * Screen that only inflates activity_tuan_order_detail; initData() and setListener() are empty, so
 * it binds no data and handles no input.
 */
package com.dralero.wdg.ui.activity.th.tuan;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;

/**
 * 团购订单详情
 */
public class TuanOrderDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuan_order_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }
}
