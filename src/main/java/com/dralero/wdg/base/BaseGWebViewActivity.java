/*
 * Page that shows an HTML text below a title: start() puts both strings in the intent, and
 * initData() reads them back into the title view and the WebView. title_finish closes the page.
 */
package com.dralero.wdg.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.util.WebViewUtils;

/**
 * Shows an HTML text (extra "content") under a title (extra "title").
 */
public class BaseGWebViewActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.webView)
    WebView webView;

    public static void start(Context context, String title, String content) {
        // The keys "title" and "content" must match the ones initData reads.
        Intent intent = new Intent(context, BaseGWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_g_web_view;
    }

    @Override
    protected void initData() {
        // false is passed to StatusBarUtil as the text colour choice.
        initStatusBar(topView, false);
        titleContent.setText(getIntent().getStringExtra("title"));
        // The WebView is set up through WebViewUtils before the content is loaded into it.
        WebViewUtils.init(webView);
        WebViewUtils.setData(webView, getIntent().getStringExtra("content"));
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
