/*
 * Verifies the current phone number with an SMS code before moving on to ModifyMobile2Activity.
 * The number arrives as the mobile extra set by start, is shown masked, and is sent by postCode
 * through mApiHelper.getMsmCode; a 200 reply stores the returned code in the code field. The next
 * button compares the trimmed input with that stored code, so it can pass only after a successful
 * code request during this activity's lifetime. The fields mobile, code and timeCount are shared
 * by initData, the click handler and the request callback.
 */
package com.dralero.wdg.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.widget.TimeCount;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *验证码验证手机号
 */

public class ModifyMobile1Activity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_next)
    TextView btnNext;

    private String mobile = "";
    private String code = "";
    private TimeCount timeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_mobile1;
    }

    /**
     * Passes the number as the mobile extra; starting the screen without it leaves mobile null,
     * because getStringExtra returns null for an absent key.
     */
    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, ModifyMobile1Activity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("更换手机号");
        mobile = getIntent().getStringExtra("mobile");
        tvMobile.setText("现有手机号：" + ViewUtils.changeMobile(mobile));
        // A 60 s countdown in 1 s steps, given btnCode and started by postCode.
        timeCount = new TimeCount(60000L, 1000L, btnCode);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The soft keyboard is closed whenever the screen loses the foreground.
        ViewUtils.closeKeyboard(this);
    }

    @OnClick({R.id.title_finish, R.id.btn_next, R.id.btn_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_code:
                postCode();
                break;
            case R.id.btn_next:
                String verificationCode = etCode.getText().toString().trim();
                // Empty input is rejected first, so the equality check below only sees a non-empty
                // entry; until a 200 reply arrives, no entry can match.
                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                if (!verificationCode.equals(code)) {
                    ToastUtils.showToast("验证码不正确");
                    return;
                }
                // finish removes this step, so going back from the next screen does not return
                // here.
                startActivity(new Intent(this, ModifyMobile2Activity.class));
                finish();
                break;
        }
    }

    private void postCode() {
        // The countdown starts before the request, so it runs whether or not the request succeeds.
        timeCount.start();
        mApiHelper.getMsmCode(mobile, new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> baseBean) {
                // Only a 200 code replaces the stored code; other codes show the server message
                // and keep any earlier code, and request errors change nothing.
                if (baseBean.getCode().equals("200")) {
                    //验证码消息获取成功
                    code = baseBean.getData();
                } else {
                    ToastUtils.showToast(baseBean.getMs());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
