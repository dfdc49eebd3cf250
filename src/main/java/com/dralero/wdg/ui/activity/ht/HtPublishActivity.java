/*
 * Shows a publish screen from activity_ht_publish that only places its header under the status bar
 * and closes when the close view is tapped.
 */
package com.dralero.wdg.ui.activity.ht;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;

/**
 * 汇淘发布
 */
public class HtPublishActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ht_publish;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
