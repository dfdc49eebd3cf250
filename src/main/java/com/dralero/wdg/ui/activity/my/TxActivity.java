/*
 * Withdrawal screen. On open, getStatus asks the server for the user's bound account. A "200"
 * reply shows it in tvZfb, and any other code opens BindZfbActivity. The confirm button rejects an
 * empty amount and otherwise calls submitTiXian once, with isStarted blocking repeats until a
 * response or error arrives. A "200" reply to the submit shows the server's message and closes the
 * screen, and other codes only show the message.
 */
package com.dralero.wdg.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.AlipayBindStatusResponse;
import com.dralero.wdg.bean.response.SubmitTiXianResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class TxActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    private String alicount;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TxActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        // The title is set in code rather than in the layout.
        titleContent.setText("我要提现");
        // The bound-account check runs on every open, so an unbound user goes straight to the bind
        // screen.
        getStatus();
    }

    @OnClick({R.id.title_finish, R.id.tv_zfb, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_zfb:
                // Passes tvZfb's current text, trimmed, to BindZfbActivity.
                BindZfbActivity.start(this, tvZfb.getText().toString().trim());
                break;
            case R.id.btn_sure:
                // Only an empty field is rejected here. Any other text is sent exactly as typed.
                if ("".equals(etMoney.getText().toString())) {
                    ToastUtils.showToast("请输入提现金额！");
                    return;
                }
                // isStarted is set before the request, and only the callbacks of submitTiXian
                // clear it. Taps until then do nothing.
                if (!isStarted) {
                    isStarted = true;
                    submitTiXian();
                }
                break;
        }
    }

    /**
     * Guards against overlapping withdrawal requests. Only onViewClicked sets it, and only
     * submitTiXian's callbacks reset it.
     */
    private boolean isStarted = false;

    private void getStatus() {
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/score/totx")
                .addParams("uid", SharePrefUtils.getUserId())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // A null or unparsable body leaves tvZfb unchanged and opens nothing.
                        if (s != null) {
                            AlipayBindStatusResponse response = JsonUtils.parseByGson(s, AlipayBindStatusResponse.class);
                            if (response == null) {
                                return;
                            }
                            if ("200".equals(response.getCode())) {
                                // The data string is shown as the bound account.
                                tvZfb.setText(response.getData());
                            } else {
                                // Any code other than "200" opens the bind screen with tvZfb's
                                // current text.
                                BindZfbActivity.start(TxActivity.this, tvZfb.getText().toString().trim());
                            }
                        }
                    }
                });
    }

    /**
     * Sends the typed amount under the parameter name "account", along with uid.
     */
    private void submitTiXian() {
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/score/tx")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("account", etMoney.getText().toString())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Clears the guard so the user can tap confirm again after a failure.
                        isStarted = false;
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Cleared before parsing, so every response, including a null or
                        // unparsable one, allows another attempt.
                        isStarted = false;
                        if (s != null) {
                            SubmitTiXianResponse response = JsonUtils.parseByGson(s, SubmitTiXianResponse.class);
                            if (response == null) {
                                return;
                            }
                            if ("200".equals(response.getCode())) {
                                // The server's message is shown in both branches. Only a "200"
                                // code closes the screen.
                                ToastUtils.showToast(response.getMs());
                                finish();
                            } else {
                                ToastUtils.showToast(response.getMs());
                            }
                        }
                    }
                });

    }
}
