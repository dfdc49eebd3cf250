/*
 * Full-screen web page that loads the URL passed to start and implements the ObserverMap page
 * callbacks. While alive it is registered in ObserverMap under the key "KanWebViewActivity", and
 * the page gets a JavaInterface bridge named "android". The share, back and order-detail callbacks
 * act on this activity, each by posting its work to the UI thread.
 */
package com.dralero.wdg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.order.PinOrderDetailActivity;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.util.JavaInterface;
import com.dralero.wdg.util.ObserverMap;
import com.dralero.wdg.util.WebViewUtils;
import com.dralero.wdg.widget.SharePopupWindow;

/**
 * 砍价详情 / 拼团详情网页
 */
public class KanWebViewActivity extends BaseActivity implements ObserverMap.IPageDataChangeObserver {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.webView)
    WebView webView;
    private SharePopupWindow popupWindow;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, KanWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kan_web_view;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        popupWindow = new SharePopupWindow(this, UMShareAPI.get(this));
        // The key must match the one removed in onDestroy.
        ObserverMap.reg("KanWebViewActivity", this);
        WebViewUtils.init(webView);
        // Exposed to the page's scripts as the global "android"; it is added before loadUrl so the
        // first page load already sees it.
        webView.addJavascriptInterface(new JavaInterface(), "android");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the activity is destroyed stops ObserverMap from calling into a
        // finished screen.
        ObserverMap.remove("KanWebViewActivity");
        super.onDestroy();
    }

    @Override
    public void change() {

    }

    @Override
    public void share(String gid, final String path) {
        // Posted to the UI thread because the popup and WebView must be touched there whichever
        // thread delivers the callback; getUrl is read at that moment, so the currently shown page
        // is what gets shared.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                popupWindow.setShareData(getString(R.string.app_name), path, webView.getUrl(), "", 0);
                popupWindow.show(mRootView);
            }
        });
    }

    @Override
    public void share2(String gid, String path) {
        // Behaves exactly like share.
        share(gid, path);
    }

    @Override
    public void pay(String orderno, String description, int money, String title) {

    }

    @Override
    public void back() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void toPinOrderDetail(final String orderId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens PinOrderDetailActivity with the id under the extra key "orderid".
                Intent intent = new Intent(mContext, PinOrderDetailActivity.class);
                intent.putExtra("orderid", orderId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void toKanOrderDetail(String orderId) {

    }
}
