/*
 * Collects a payment account, a verification code and a name, and submits them to bind the
 * account. The code button starts a 60-second countdown on itself and asks the sendcode endpoint
 * to send a code for the stored user id. The confirm button trims the three inputs and rejects the
 * form if any is empty. Otherwise it sends them through mApiHelper.bindAli and closes the screen
 * when the reply code is "200". The account field is prefilled from the zfb extra unless that
 * extra is the literal 支付宝.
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
import com.dralero.wdg.bean.response.AlipayBindStatusResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.TimeCount;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.Call;

public class BindZfbActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.et_zfb)
    EditText etZfb;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * mobile and code hold the trimmed account and code from the last confirm tap. postCode sends
     * mobile and may overwrite code with the server's data.
     */
    private String mobile = "";
    private String uid = "";
    private String code = "";
    private TimeCount timeCount;

    public static void start(Context context, String ali) {
        Intent intent = new Intent(context, BindZfbActivity.class);
        intent.putExtra("zfb", ali);
        context.startActivity(intent);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_zfb;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("账号绑定");
        // A value of 支付宝 clears the field; any other value is shown as is, and a null extra also
        // leaves the field empty.
        if ("支付宝".equals(getIntent().getStringExtra("zfb"))) {
            etZfb.setText("");
        } else {
            etZfb.setText(getIntent().getStringExtra("zfb"));
        }
        uid = SharePrefUtils.getUserId();
        // 60 000 ms in total with 1 000 ms ticks gives 60 ticks on btnCode. Every code request
        // restarts this same instance.
        timeCount = new TimeCount(60 * 1000, 1000, btnCode);
    }

    @OnClick({R.id.title_finish, R.id.btn_sure, R.id.btn_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_sure:
                mobile = etZfb.getText().toString().trim();
                code = etCode.getText().toString().trim();
                String user = etName.getText().toString().trim();
                // All three trimmed values must be non-empty, e.g. an account made only of spaces
                // is rejected.
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code) || TextUtils.isEmpty(user)) {
                    ToastUtils.showToast("信息不能为空");
                    return;
                }
                // Arguments go in the order uid, name, account, code. The server message is
                // toasted for every reply, and the screen closes only on "200". Errors are ignored
                // and the form stays open.
                mApiHelper.bindAli(uid, user, mobile, code, new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        ToastUtils.showToast(baseBean.getMs());
                        if (baseBean.getCode().equals("200")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            case R.id.btn_code:
                getCode();
                break;
        }
    }

    /**
     * Starts the countdown and requests a code for the mobile field. A "200" reply replaces code
     * with the returned data; any other reply has its message toasted.
     */
    private void postCode() {
        timeCount.start();
        mApiHelper.getMsmCode(mobile, new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                if (stringBaseBean.getCode().equals("200")) {
                    code = stringBaseBean.getData();
                } else {
                    ToastUtils.showToast(stringBaseBean.getMs());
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

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        ViewUtils.closeKeyboard(this);
    }

    private void getCode() {
        // The countdown starts before the request is sent, so the button counts down even if
        // sending fails. Only uid is posted; the account typed in the form is not part of the
        // request.
        timeCount.start();
        OkHttpUtils.post().url("https://app.example/oa/public/index.php/index/login/sendcode")
                .addParams("uid", SharePrefUtils.getUserId()).tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            AlipayBindStatusResponse bindStatusResponse = JsonUtils.parseByGson(response, AlipayBindStatusResponse.class);
                            if (bindStatusResponse == null) {
                                return;
                            }
                            // Both branches toast the server message, so success and failure
                            // differ to the user only in that text.
                            if ("200".equals(bindStatusResponse.getCode())) {
                                ToastUtils.showToast(bindStatusResponse.getMs());
                            } else {
                                ToastUtils.showToast(bindStatusResponse.getMs());
                            }
                        }
                    }
                });
    }

    /**
     * Posts the untrimmed field contents as alicode, code and name, together with the stored uid,
     * and toasts the reply message. Unlike the confirm path, it checks for no empty fields and
     * does not close the screen.
     */
    private void bindAliPay() {
        timeCount.start();
        OkHttpUtils.post().url("https://app.example/oa/public/index.php/index/score/bind")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("alicode", etZfb.getText().toString())
                .addParams("code", etCode.getText().toString())
                .addParams("name", etName.getText().toString()).tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            AlipayBindStatusResponse bindStatusResponse = JsonUtils.parseByGson(response, AlipayBindStatusResponse.class);
                            if (bindStatusResponse == null) {
                                return;
                            }
                            if ("200".equals(bindStatusResponse.getCode())) {
                                ToastUtils.showToast(bindStatusResponse.getMs());
                            } else {
                                ToastUtils.showToast(bindStatusResponse.getMs());
                            }
                        }
                    }
                });
    }
}
