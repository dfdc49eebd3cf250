/*
 * Shows a title bar and a web view filled with text fetched from a remote endpoint. initData
 * prepares the web view through WebViewUtils and calls getXieYi. getXieYi shows the loading view
 * and posts a request with no parameters; on a "200" reply it passes the data string to
 * WebViewUtils.setData. Other outcomes show a toast or leave the web view without data.
 */
package com.dralero.wdg.ui.activity.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.XieYiResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.WebViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class XieYiActivity extends BaseActivity {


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
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.topView)
    View topView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xie_yi;
    }

    @Override
    protected void initData() {
        titleContent.setText("商家入驻协议");
        initStatusBar(topView, true);
        WebViewUtils.init(webView);

        getXieYi();
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    private void getXieYi() {
        // The loading view stays until a callback replaces it with the content view.
        multStatusView.showLoading();
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/company/xieyi")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call leaves the loading view up; any other failure reveals
                        // the content area without data.
                        if (!call.isCanceled()) {
                            multStatusView.showContent();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Content is shown first on every reply, so the loading view is gone even
                        // on the early returns below.
                        multStatusView.showContent();
                        if (response == null) {
                            //获取协议数据错误
                            return;
                        }
                        XieYiResponse xieYiResponse = JsonUtils.parseByGson(response, XieYiResponse.class);
                        if (xieYiResponse == null) {
                            ToastUtils.showToast("请求失败！");
                            return;
                        }
                        // Any other code shows the message text from the reply as a toast.
                        if ("200".equals(xieYiResponse.getCode())) {
                            String data = xieYiResponse.getData();
                            //协议HTML
                            WebViewUtils.setData(webView, data);
                        } else {
                            //协议数据请求错误
                            ToastUtils.showToast(xieYiResponse.getMs());
                        }

                    }
                });

    }
}
