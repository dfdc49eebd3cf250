/*
 * Shows a web page whose address arrives as the "url" intent extra. start() builds that intent,
 * initData() sets up the bound WebView and loads the page, and the title's finish button closes
 * the screen.
 */
package com.dralero.wdg;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.util.WebViewUtils;

public class BaseWebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;

    @Override
    protected int getLayoutId() {
        return R.layout.base_web_view;
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        WebViewUtils.init(webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
    public static void start(Context context,String url){
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }
}
