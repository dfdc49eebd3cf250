/*
 * Shows the user's regional agency status and, while it allows, opens the application form. Until
 * a status has been stored, each onResume calls getStatus, which posts the user id. A reply with
 * code 200 and data 1, 2 or 3 sets the button label, the checkbox visibility and canClick, and
 * marks the status loaded so later resumes skip the request. The confirm button opens
 * QuDlInputActivity only while canClick is true. In state 1 the checkbox also drives whether that
 * button is enabled.
 */
package com.dralero.wdg.ui.activity.my.qydl;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.DaiLiStatusResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class QuDai1Activity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    /**
     * Becomes true only for data 1, 2 or 3 in a 200 reply; errors, unparseable bodies, other codes
     * or other values leave it false, so the next onResume asks again.
     */
    private boolean isStatusLoaded = false;
    /**
     * Reset to true by every reply and every uncancelled error, and cleared only for data 2 or 3,
     * so the button stays usable while the status is unknown or failed.
     */
    private boolean canClick = true;

    public static void start(Context context) {
        context.startActivity(new Intent(context, QuDai1Activity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qu_dai1;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        initStatusBar(topView, true);
        titleContent.setText("区域代理");

    }


    @Override
    protected void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the check is on resume rather than in initData, coming back to this screen
        // retries the request only when no status has been stored yet.
        if (!isStatusLoaded)
            getStatus();
    }

    @OnClick({R.id.title_finish, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_sure:
                // Besides this flag, in state 1 the checkbox listener enables or disables btnSure
                // itself.
                if (canClick)
                    QuDlInputActivity.start(mContext);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides any soft keyboard when the screen is left.
        ViewUtils.closeKeyboard(this);
    }

    private void getStatus() {
        multStatusView.showLoading();
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/login/agencyStatus")
                .addParams("uid", SharePrefUtils.getUserId())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls are ignored; any other failure shows the error state.
                        if (!call.isCanceled()) {
                            canClick = true;
                            multStatusView.showError();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        canClick = true;
                        // Content is shown before parsing, so an unparseable body or a non-200
                        // code leaves the screen as the layout set it, with isStatusLoaded still
                        // false.
                        multStatusView.showContent();
                        if (response != null) {
                            DaiLiStatusResponse daiLiStatusResponse = JsonUtils.parseByGson(response, DaiLiStatusResponse.class);
                            if (daiLiStatusResponse == null) return;
                            String code = daiLiStatusResponse.getCode();
                            if ("200".equals(code)) {
                                int data = daiLiStatusResponse.getData();
                                // State 1 shows the checkbox and ties btnSure's enabled state to
                                // it; until the box is first toggled, the button keeps whatever
                                // enabled state it already had.
                                if (data == 1) {  //未申请
                                    btnSure.setText("成为代理");
                                    isStatusLoaded = true;
                                    checkBox.setVisibility(View.VISIBLE);
                                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                            btnSure.setEnabled(isChecked);
                                        }
                                    });
                                } else if (data == 2) {  //审核中
                                    // States 2 and 3 hide the checkbox and set canClick false, so
                                    // taps on btnSure do nothing.
                                    btnSure.setText("审核中");
                                    checkBox.setVisibility(View.GONE);
                                    canClick = false;
                                    isStatusLoaded = true;
                                } else if (data == 3) { //成功
                                    checkBox.setVisibility(View.GONE);
                                    btnSure.setText("已审核");
                                    canClick = false;
                                    isStatusLoaded = true;
                                }
                            }

                        }
                    }
                });
    }

}
