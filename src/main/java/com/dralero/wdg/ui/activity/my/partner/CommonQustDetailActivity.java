/*
 * Shows the answer to one question. initData reads the id passed in by start, getData posts it to
 * the server, and the returned data goes into the WebView through WebViewUtils. A loading view
 * covers the screen until the request ends. On success, on a non-200 code and on an uncancelled
 * error it switches back to content, and a non-200 code also shows the server's message as a
 * toast.
 */
package com.dralero.wdg.ui.activity.my.partner;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.QuestionDetailResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.WebViewUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CommonQustDetailActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * detailId is stored under detail_id, which is the key initData reads back into qid.
     */
    public static void start(Context context, String detailId) {
        Intent intent = new Intent(context, CommonQustDetailActivity.class);
        intent.putExtra("detail_id", detailId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_qust_detail;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        initStatusBar(topView, true);
        titleContent.setText("常见问题");
        // qid must be set before getData, which sends it as the qid parameter.
        qid = getIntent().getStringExtra("detail_id");
        // The WebView is set up before the request so the callback can load content into it.
        WebViewUtils.init(webView);
        getData();
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    /**
     * The question id from the launching intent, posted as-is.
     */
    private String qid;


    private void getData() {
        multStatusView.showLoading();
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/login/answer")
                .addParams("qid", qid)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An error switches back to the content view without loading anything into
                        // the WebView. A cancelled call leaves the loading view in place.
                        if (!call.isCanceled()) {
                            multStatusView.showContent();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The loading view is dismissed first, so every branch below, including a
                        // parse failure, ends on the content view.
                        multStatusView.showContent();
                        if (response != null) {
                            QuestionDetailResponse questionResponse = JsonUtils.parseByGson(response, QuestionDetailResponse.class);
                            if (questionResponse == null) {
                                return;
                            }
                            String code = questionResponse.getCode();
                            // Only the exact string "200" loads the answer. Other codes leave the
                            // WebView as it was and show the server's message.
                            if ("200".equals(code)) {
                                String data = questionResponse.getData();
                                WebViewUtils.setData(webView,data);
                            } else {
                                ToastUtils.showToast(questionResponse.getMs());
                            }
                        }
                    }
                });
    }

}
