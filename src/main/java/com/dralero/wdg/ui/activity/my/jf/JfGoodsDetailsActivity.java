/*
 * Shows one goods item and lets the user exchange it. The id arrives as the "goodsid" intent extra
 * set by start and is kept in goodsid. Two requests use it: the detail lookup through mApiHelper
 * in initData, and the exchange POST in exchange. A successful lookup fills the name, score and
 * picture. The exchange shows the server message and closes the screen only when the code is
 * "200".
 */
package com.dralero.wdg.ui.activity.my.jf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.MyJfBean;
import com.dralero.wdg.net.UrlHost;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.Call;

/**
 * 积分商品详情
 */
public class JfGoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jf)
    TextView tvJf;

    /**
     * initData overwrites this with the intent extra, which is null if the activity was started
     * without start.
     */
    private String goodsid = "";

    /**
     * Sets the "goodsid" extra that initData reads.
     */
    public static void start(Context context, String goodsid) {
        Intent intent = new Intent(context, JfGoodsDetailsActivity.class);
        intent.putExtra("goodsid", goodsid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jf_goods_details;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("商品详情");
        goodsid = getIntent().getStringExtra("goodsid");
        // The response is a BaseBean wrapping MyJfBean.ShopBean, and code "200" marks success.
        mApiHelper.getJfGoodsDetail(goodsid, new Observer<BaseBean<MyJfBean.ShopBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<MyJfBean.ShopBean> bean) {
                // On success the name, score and picture views are filled. Any other code shows
                // the server's ms text instead.
                if (bean.getCode().equals("200")) {
                    MyJfBean.ShopBean data = bean.getData();
                    tvName.setText(data.getName());
                    // The score is prefixed with a label. For example, a score of 500 shows
                    // "积分：500".
                    tvJf.setText("积分：" + data.getScore());
                    ViewUtils.loadImage(mContext, data.getPic(), ivPic);
                } else {
                    ToastUtils.showToast(bean.getMs());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure of the lookup shows the same generic retry toast.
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

    @OnClick({R.id.title_finish, R.id.btn_exchange})
    public void onViewClicked(View view) {
        // Both ids share one handler, so the switch dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_exchange:
                exchange();
                break;
        }
    }

    /**
     * The order goes to the default address; it can be changed in JfOrderDetailActivity.
     */
    private void exchange() {
        // Posts the stored user id from SharePrefUtils together with goodsid, and no address
        // parameter.
        OkHttpUtils.post()
                .url(UrlHost.FEN_EXCHANGE)
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("goodsid", goodsid)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A call cancelled, for example by its tag, shows no toast. Other failures
                        // show the retry message.
                        if (!call.isCanceled()) {
                            ToastUtils.showToast("请稍后再试");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean bean = JsonUtils.parseByGson(response, BaseBean.class);
                        if (bean == null) {
                            return;
                        }
                        // The server message is shown whatever the code. Only code "200" then
                        // closes the screen, so after a failure the user stays here and can try
                        // again.
                        ToastUtils.showToast(bean.getMs());
                        if ("200".equals(bean.getCode())) {
                            finish();
                        }
                    }
                });
    }
}
