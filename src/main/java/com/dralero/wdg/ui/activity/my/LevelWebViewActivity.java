/*
 * Shows server-supplied HTML content in a WebView under a fixed title. initData sets up the status
 * bar, the title and the WebView, then calls getData, which posts to the server without parameters
 * and hands the data field of a 200 response to WebViewUtils.setH5Data. Any other code shows the
 * server message as a toast, while a failed request, a null body or an unparseable body leaves the
 * WebView as it was initialised.
 */
package com.dralero.wdg.ui.activity.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.LevelInfoResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.WebViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 *用户等级介绍
 */
public class LevelWebViewActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_iv_r)
    ImageView titleIvR;
    @BindView(R.id.title_tv_r)
    TextView titleTvR;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_web_view;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("充值升级规则");
        // The WebView is set up before getData runs, so the content from the callback is loaded
        // into a prepared view.
        WebViewUtils.init(webView);
        getData();
    }

    @Override
    protected void setListener() {

    }

    private void getData() {
        String url = "https://api.example/oa/public/index.php/index/login/levleIntro";
        // Tagging the request with the activity lets it be cancelled by tag; onError returns on a
        // cancelled call and ignores other errors as well.
        OkHttpUtils
                .post()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            LevelInfoResponse bean = JsonUtils.parseByGson(response, LevelInfoResponse.class);
                            if (bean == null) {
                                return;
                            }
                            // Only a 200 code puts data into the WebView; a parsed reply with
                            // another code shows its message instead.
                            if ("200".equals(bean.getCode())) {
                                WebViewUtils.setH5Data(webView, bean.getData());
                            } else {
                                ToastUtils.showToast(bean.getMs());
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
