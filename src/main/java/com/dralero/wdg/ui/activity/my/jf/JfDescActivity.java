/*
 * Shows a description page: on creation it prepares the status bar, title and WebView, then posts
 * one request to UrlHost.FEN_DESCRIPTION. A response with code "200" has its data string loaded
 * into the WebView, and any other code shows the server message as a toast. The close view in the
 * title bar finishes the activity.
 */
package com.dralero.wdg.ui.activity.my.jf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.JiFenDescriptionResponse;
import com.dralero.wdg.net.UrlHost;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.WebViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 积分说明
 */
public class JfDescActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Needs no extras, because initData fetches everything the page shows.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, JfDescActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jf_desc;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("积分说明");
        // The WebView is set up before the request starts, so it is ready when the response
        // callback loads data into it.
        WebViewUtils.init(webView);
        // The request is tagged with this activity, so OkHttpUtils can cancel it by that tag.
        OkHttpUtils.post()
                .url(UrlHost.FEN_DESCRIPTION)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JiFenDescriptionResponse descriptionResponse = JsonUtils.parseByGson(response, JiFenDescriptionResponse.class);
                        // A null result from parseByGson ends the callback with nothing shown to
                        // the user.
                        if (descriptionResponse == null) {
                            return;
                        }
                        // The literal comes first, so a null code takes the else branch and the
                        // server message is shown instead of throwing.
                        if ("200".equals(descriptionResponse.getCode())) {
                            WebViewUtils.setH5Data(webView, descriptionResponse.getData());
                        } else {
                            ToastUtils.showToast(descriptionResponse.getMs());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {

    }

    /**
     * Only the close view is wired to this handler.
     */
    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
