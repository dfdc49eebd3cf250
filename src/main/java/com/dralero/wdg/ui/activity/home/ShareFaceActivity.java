/*
 * Sends a registration request built from a phone number, an SMS code and a password typed twice,
 * together with the stored user id. A tap on the code button checks that the phone is non-empty
 * and 11 characters long, starts the countdown on that button and asks mApiHelper for an SMS code.
 * A tap on confirm re-reads all four inputs, requires them to be non-empty and the two passwords
 * equal, then calls postRegister. postRegister shows the server message and closes the page on
 * code 200.
 */
package com.dralero.wdg.ui.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.response.FaceToFaceRespsonse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.TimeCount;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.Call;

public class ShareFaceActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.et_psw1)
    EditText etPsw1;
    @BindView(R.id.et_psw2)
    EditText etPsw2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_face;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("面对面注册");
        // TimeCount is given a 60000 ms span, a 1000 ms step and the code button. postCode starts
        // it, so it must exist before the first code tap.
        timeCount = new TimeCount(60000, 1000, btnCode);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.title_finish, R.id.btn_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_code:
                // mobile is stored in a field because postCode reads it. The length check counts
                // characters only, so any 11-character string passes.
                mobile=etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }

                if (mobile.length() != 11) {
                    ToastUtils.showToast("手机号码格式不正确");
                    return;
                }

                postCode();
                break;
            case R.id.btn_sure:
                mobile=etPhone.getText().toString().trim();
                p1=etPsw1.getText().toString().trim();
                p2=etPsw2.getText().toString().trim();
                code=etCode.getText().toString().trim();

                // All four values are trimmed first, so a field holding only spaces counts as
                // empty.
                if (TextUtils.isEmpty(code)||TextUtils.isEmpty(mobile)||TextUtils.isEmpty(p1)||TextUtils.isEmpty(p2)){
                    ToastUtils.showToast("输入信息不能为空...");
                    return;
                }

                if (!p1.equals(p2)){
                    ToastUtils.showToast("密码输入不一致!");
                    return;
                }


                postRegister();
                break;
        }
    }

    /**
     * These fields are filled by onViewClicked and read by postRegister and postCode. postCode's
     * success callback can also set code, but a confirm tap reads code again from etCode before
     * posting.
     */
    private String mobile="";
    private String code="";
    private String p1="";
    private String p2="";

    /**
     * The form values go out as named POST parameters with SharePrefUtils.getUserId() as uid. The
     * server message from getMs is toasted whether or not the code is 200, and only 200 closes the
     * page. A null or unparsable body, and onError, cause no visible change.
     */
    private void postRegister() {
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/login/faceRegister")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("mobile", mobile)
                .addParams("pass", p1)
                .addParams("repass", p2)
                .addParams("code", code)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (call.isCanceled()) {
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    FaceToFaceRespsonse faceToFaceRespsonse = JsonUtils.parseByGson(response, FaceToFaceRespsonse.class);
                    if (faceToFaceRespsonse == null) {
                        return;
                    }
                    if ("200".equals(faceToFaceRespsonse.getCode())) {
                        ToastUtils.showToast(faceToFaceRespsonse.getMs());
                        finish();
                    } else {
                        ToastUtils.showToast(faceToFaceRespsonse.getMs());
                    }
                }
            }
        });
    }

    private TimeCount timeCount;
    /**
     * The countdown starts before the request is sent, so it runs whatever the outcome. On code
     * 200 the returned data is stored in code; otherwise the server message is toasted.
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
                    ShareFaceActivity.this.code = stringBaseBean.getData();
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
}
