/*
 * Shows one pending news item. The launcher passes a title and an id as extras, and initData puts
 * the title in the header, prepares the WebView through WebViewUtils and posts the id to the
 * detail endpoint. The callback parses the JSON and fills the time, title and WebView body only
 * for code "200" with non-null data; any other outcome leaves the page as first laid out.
 */
package com.dralero.wdg.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.DaiKaiDetailResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.WebViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

/**
 * 待开新闻内容
 */
public class MyDaiKaiMenuWebViewActivity extends BaseActivity {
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
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    /**
     * Stores both arguments under the keys "title" and "id", which initData reads back; renaming a
     * key here without changing initData would leave that extra null.
     */
    public static void  start(Context context,String title,String id){
        Intent intent = new Intent(context,MyDaiKaiMenuWebViewActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dai_kai_web_view;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        String contentTitle = getIntent().getStringExtra("title");
        String id = getIntent().getStringExtra("id");
        initStatusBar(topView, false);
        titleContent.setText(contentTitle);
        // The WebView is set up before getDetail so it is already configured when the callback
        // hands it content.
        WebViewUtils.init(webView);
        getDetail(id);
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    private void getDetail(String id) {
        // The id is sent as the form field "did", and tagging the request with this activity lets
        // OkHttpUtils cancel it by that tag.
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/index/daidetail")
                .addParams("did",id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DaiKaiDetailResponse dResponse = JsonUtils.parseByGson(response, DaiKaiDetailResponse.class);
                        if (dResponse != null) {
                            String code = dResponse.getCode();
                            if ("200".equals(code)) {
                                DaiKaiDetailResponse.DataBean data = dResponse.getData();
                                if (data != null) {
                                    // addtime is treated as seconds since the epoch. Multiplying
                                    // by the long literal 1000 gives milliseconds in long
                                    // arithmetic, so a value of 1 becomes 1000 ms, and
                                    // SimpleDateFormat prints the result in the device's default
                                    // time zone.
                                    time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(data.getAddtime() * 1000l)));
                                    title.setText(data.getTitle());
                                    WebViewUtils.setData(webView, data.getContent());
                                }
                            }
                        }
                    }
                });
    }
}
