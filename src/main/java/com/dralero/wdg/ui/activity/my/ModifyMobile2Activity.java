/*
 * Lets the saved user bind a new phone number. The code button checks the number and requests an
 * SMS code while a 60-second countdown runs. The confirm button checks the number and code before
 * sending them with the saved user id. The server's message is shown on reply and the screen
 * closes on code "200", and the keyboard is closed whenever the screen pauses.
 */
package com.dralero.wdg.ui.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.TimeCount;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 绑定新手机号
 */
public class ModifyMobile2Activity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;

    private TimeCount timeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_mobile2;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("更换手机号");
        // 60000 ms in 1000 ms ticks, handed btnCode.
        timeCount = new TimeCount(60000L, 1000L, btnCode);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the keyboard on pause keeps it from staying up after the screen is covered or
        // left.
        ViewUtils.closeKeyboard(this);
    }

    @OnClick({R.id.title_finish, R.id.btn_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        // The number is read on every click, including close, and only its length is checked:
        // exactly 11 characters after trimming. A 10-character entry is refused, and an
        // 11-character one passes whatever its characters are.
        String mobile = etMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_code:
                if (mobile.length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                postCode(mobile);
                break;
            case R.id.btn_sure:
                String code = etCode.getText().toString().trim();
                if (mobile.length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                modifyPhone(mobile, code);
                break;
        }
    }

    private void postCode(String mobile) {
        // The countdown starts before the reply, so it runs whether or not the request succeeds.
        timeCount.start();
        mApiHelper.getMsmCode(mobile, new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> baseBean) {
                // Only a failure message is shown; a "200" reply stays silent.
                if (!baseBean.getCode().equals("200")) {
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

    private void modifyPhone(String mobile, String code) {
        // ApiHelper forwards by position: uid, code, mobile.
        mApiHelper.modifyPhone(SharePrefUtils.getUserId(), code, mobile, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The message is shown for every reply, and only code "200" closes the screen, so
                // otherwise the user can correct the input and retry.
                ToastUtils.showToast(baseBean.getMs());
                if (baseBean.getCode().equals("200")) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows a generic retry-later toast instead of a server message.
                ToastUtils.showToast("请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
