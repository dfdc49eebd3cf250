/*
 * Settings screen that opens FwtkActivity and VersionActivity, sends free-text feedback and signs
 * the user out. Feedback is trimmed, refused when empty, and posted with the stored user id
 * through postYjfk; the field is cleared only on code "200". Sign-out blanks the stored user id
 * and code, then starts LoginActivity as the root of a fresh task and finishes this screen.
 */
package com.dralero.wdg.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.ui.activity.login.LoginActivity;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.et_feedback)
    EditText etFeedback;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("设置");
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.title_finish, R.id.ll_fwtk, R.id.ll_version, R.id.btn_feedback, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.ll_fwtk:
                startActivity(new Intent(mContext, FwtkActivity.class));
                break;
            case R.id.ll_version:
                VersionActivity.start(mContext);
                break;
            case R.id.btn_feedback:
                postFeedback();
                break;
            case R.id.btn_logout:
                // Both stored values are overwritten before any navigation starts.
                SharePrefUtils.saveUserId("");
                SharePrefUtils.saveUserCode("");
                ToastUtils.showToast("已退出登录");
                // NEW_TASK with CLEAR_TASK removes every activity of the current task, so Back
                // from the login screen cannot return to screens opened while signed in; type 0 is
                // passed along as an extra.
                startActivity(new Intent(mContext, LoginActivity.class).putExtra("type", 0)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
        }
    }

    private void postFeedback() {
        String content = etFeedback.getText().toString().trim();
        // Whitespace-only feedback trims to empty and is refused without a request.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入反馈内容");
            return;
        }
        mApiHelper.postYjfk(SharePrefUtils.getUserId(), content, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                // The server message is shown whatever the code; after a failure the typed text
                // stays in the field so it can be sent again.
                ToastUtils.showToast(bean.getMs());
                if (bean.getCode().equals("200")) {
                    etFeedback.setText("");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        ViewUtils.closeKeyboard(this);
    }
}
