/*
 * Static screen over the activity_share_rule layout that sets up the status bar and title text.
 * The title_finish view closes it, and setListener registers nothing.
 */
package com.dralero.wdg.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;

public class ShareRuleActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_rule;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("奖励规则");

    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
