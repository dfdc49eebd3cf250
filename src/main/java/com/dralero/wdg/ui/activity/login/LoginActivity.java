/*
 * Runs one screen in three modes, chosen by tapping the three tabs, with mode deciding which
 * inputs show and which request commit() sends. Taps reach onViewClicked, which either switches
 * mode through setMode, requests an SMS code, or validates the fields and calls login, register or
 * forget through mApiHelper. A successful sign-up signs in at once with the same number and
 * password, and a successful reset returns to sign-in mode. The launch type decides whether
 * leaving opens MainActivity first.
 */
package com.dralero.wdg.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.UserInfoBean;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.delayaction.SingleCall;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.TimeCount;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 登录 / 注册 / 忘记密码
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_invite)
    EditText etInvite;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Launch type from the "type" extra, defaulting to 1; only the value 0 changes behaviour, in
     * back().
     */
    private int type = 1;
    /**
     * 0-登录 1-注册 2-忘记密码
     */
    private int mode = 0;
    private TimeCount timeCount;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        type = getIntent().getIntExtra("type", 1);
        // The countdown runs 60000 ms in 1000 ms steps, giving 60 ticks, and is handed btnCode.
        timeCount = new TimeCount(60000L, 1000L, btnCode);
        // Every launch opens in sign-in mode, whatever the type.
        setMode(0);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Keeps the three tabs, the code row, the invite field and both texts in step with one mode: 0
     * hides the code row and invite, 1 shows both, 2 shows the code row only. Any value other than
     * 0 or 1 gets the reset texts.
     */
    private void setMode(int mode) {
        this.mode = mode;
        tvLogin.setSelected(mode == 0);
        tvRegister.setSelected(mode == 1);
        tvForget.setSelected(mode == 2);
        llCode.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        etInvite.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        if (mode == 0) {
            titleContent.setText("登录");
            btnCommit.setText("登录");
        } else if (mode == 1) {
            titleContent.setText("注册");
            btnCommit.setText("注册");
        } else {
            titleContent.setText("忘记密码");
            btnCommit.setText("确定");
        }
    }

    /**
     * System back goes through back(), so a launch with type 0 still lands on the main screen.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * 启动页进来的未登录也进入主页
     */
    private void back() {
        // Any type other than 0, including the default 1, only finishes.
        if (type == 0) {
            MainActivity.start(this);
        }
        finish();
    }

    @OnClick({R.id.title_finish, R.id.tv_login, R.id.tv_register, R.id.tv_forget, R.id.btn_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                back();
                break;
            case R.id.tv_login:
                setMode(0);
                break;
            case R.id.tv_register:
                setMode(1);
                break;
            case R.id.tv_forget:
                setMode(2);
                break;
            case R.id.btn_code:
                getCode();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void getCode() {
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        // Any non-empty trimmed text passes, with no length check, and the countdown starts before
        // any reply arrives.
        timeCount.start();
        mApiHelper.getMsmCode(mobile, new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> bean) {
                // The server message is shown whatever the code, so both success and failure texts
                // reach the user.
                ToastUtils.showToast(bean.getMs());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fields are trimmed before the checks, and the checks stop at the first empty field. The code
     * is required only outside sign-in mode, where its row is visible.
     */
    private void commit() {
        String mobile = etMobile.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (mode != 0 && TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        // Example: in mode 1 with mobile, code and password filled, register runs with the trimmed
        // invite text, which may be empty.
        if (mode == 0) {
            login(mobile, pwd);
        } else if (mode == 1) {
            register(mobile, code, pwd, etInvite.getText().toString().trim());
        } else {
            forget(mobile, code, pwd);
        }
    }

    private void login(String mobile, String pwd) {
        mApiHelper.postLogin(mobile, pwd, "", new Observer<BaseBean<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<UserInfoBean> bean) {
                // The code is compared as the string "200". On success the user id and user code
                // are stored before SingleCall.getInstance().doCall() runs and the screen closes.
                if ("200".equals(bean.getCode())) {
                    // Storing the uid is what makes LoginValid.check() pass from now on.
                    SharePrefUtils.saveUserId(bean.getData().getUid());
                    SharePrefUtils.saveUserCode(bean.getData().getCode());
                    SingleCall.getInstance().doCall();
                    finish();
                } else {
                    ToastUtils.showToast(bean.getMs());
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

    private void register(final String mobile, String code, final String pwd, String invite) {
        // ApiHelper 按位置转发：第三个参数是 invicode，第四个是 password，其后是 province、city、county
        mApiHelper.postRegister(mobile, code, invite, pwd, "", SharePrefUtils.getAddress(), "", new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                if ("200".equals(bean.getCode())) {
                    // Sign-up chains straight into login with the same mobile and password, which
                    // is why those two parameters are final.
                    login(mobile, pwd);
                } else {
                    ToastUtils.showToast(bean.getMs());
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

    private void forget(String mobile, String code, String pwd) {
        // The single password field is passed in both password positions.
        mApiHelper.modifyPsw(mobile, code, pwd, pwd, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                // The message is shown before the code check, so success and failure are both
                // reported; only success switches back to sign-in.
                ToastUtils.showToast(bean.getMs());
                if ("200".equals(bean.getCode())) {
                    setMode(0);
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
