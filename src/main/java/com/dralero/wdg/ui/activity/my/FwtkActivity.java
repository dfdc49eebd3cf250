/*
 * Shows the service terms screen. After setting the title and preparing the WebView, it asks
 * mApiHelper for an HTML string. On code "200" the string is loaded into the WebView; otherwise
 * the server message is toasted. A failed request shows a generic retry toast, and the back button
 * closes the screen.
 */
package com.dralero.wdg.ui.activity.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.WebViewUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FwtkActivity extends BaseActivity {


    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("服务条款");
        // The WebView is set up before the request, so it is ready when onNext hands it content.
        WebViewUtils.init(webView);
        mApiHelper.getFwlk(new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> baseBean) {
                // A non-"200" code leaves the WebView blank and only shows the server's message.
                if (baseBean.getCode().equals("200")) {
                    WebViewUtils.setH5Data(webView, baseBean.getData());
                } else {
                    ToastUtils.showToast(baseBean.getMs());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fwtk;
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
