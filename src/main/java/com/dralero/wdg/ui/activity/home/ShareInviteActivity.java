/*
 * Share menu page: it sets its title, opens ShareFaceActivity or ShareNetActivity from the two
 * option taps, and closes on the finish button.
 */
package com.dralero.wdg.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;

public class ShareInviteActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_invite;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("分享邀请");
    }

    @Override
    protected void setListener() {

    }

    /**
     * mContext comes from BaseActivity. Each option starts a new activity without finishing this
     * one, so going back returns here.
     */
    @OnClick({R.id.title_finish, R.id.tv_face2face, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_face2face:
                startActivity(new Intent(mContext, ShareFaceActivity.class));
                break;
            case R.id.tv_invite:
                startActivity(new Intent(mContext, ShareNetActivity.class));
                break;
        }
    }
}
