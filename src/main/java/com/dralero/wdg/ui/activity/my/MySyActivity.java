/*
 * Shows an earnings summary in six text views and opens a detail screen for whichever of the six
 * rows is tapped. initData starts a POST request for the summary, keyed by the stored user id. On
 * a "200" reply, the six figures are stored in the *Value fields and shown in the matching text
 * views. Clicks read those fields, so a row tapped before the reply arrives, or after a failed
 * reply, passes "0".
 */
package com.dralero.wdg.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.MyShouYiResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MySyActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tv_byyg)
    TextView tvByyg;
    @BindView(R.id.tv_jrsy)
    TextView tvJrsy;
    @BindView(R.id.tv_syjs)
    TextView tvSyjs;
    @BindView(R.id.tv_yjfl)
    TextView tvYjfl;
    @BindView(R.id.tv_tdjl)
    TextView tvTdjl;
    @BindView(R.id.tv_dljl)
    TextView tvDljl;
    @BindView(R.id.title_content)
    TextView titleContent;
    /**
     * Each value starts as "0" and is replaced by the server figure; this field, not the text
     * view's content, is what the matching row passes to SyActivity.
     */
    private String byygValue = "0";
    private String jrsyValue = "0";
    private String syjsValue = "0";
    private String yjflValue = "0";
    private String tdjlValue = "0";
    private String dljlValue = "0";

    /**
     * Adds no extras, because the screen loads its own data in initData.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MySyActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sy;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("我的收益");
        getMyShouYi();
    }

    /**
     * The six row ids are the containers (ll_*), not the tv_* text views, so a tap anywhere in a
     * row reaches this handler.
     */
    @OnClick({R.id.title_finish, R.id.ll_byyg, R.id.ll_jrsy, R.id.ll_syjs, R.id.ll_yjfl, R.id.ll_tdjl, R.id.ll_dljl})
    public void onViewClicked(View view) {
        // Rows map to 1 through 6 in the order byyg, jrsy, syjs, yjfl, tdjl, dljl; for example,
        // tapping ll_jrsy calls SyActivity.start with 2 and jrsyValue.
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.ll_byyg:
                SyActivity.start(mContext, 1, byygValue);
                break;
            case R.id.ll_jrsy:
                SyActivity.start(mContext, 2, jrsyValue);
                break;
            case R.id.ll_syjs:
                SyActivity.start(mContext, 3, syjsValue);
                break;
            case R.id.ll_yjfl:
                SyActivity.start(mContext, 4, yjflValue);
                break;
            case R.id.ll_tdjl:
                SyActivity.start(mContext, 5, tdjlValue);
                break;
            case R.id.ll_dljl:
                SyActivity.start(mContext, 6, dljlValue);
                break;
        }
    }

    private void getMyShouYi() {
        // Tagged with this activity so the request can be cancelled by that tag.
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/score/myReceive")
                .addParams("uid", SharePrefUtils.getUserId())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null body or a failed parse returns silently and leaves every value at
                        // its previous content.
                        if (response != null) {
                            MyShouYiResponse shouYiResponse = JsonUtils.parseByGson(response, MyShouYiResponse.class);
                            if (shouYiResponse == null) {
                                return;
                            }
                            if ("200".equals(shouYiResponse.getCode())) {
                                MyShouYiResponse.DataBean data = shouYiResponse.getData();
                                // A "200" reply with no data changes nothing and shows no message.
                                if (data != null) {
                                    // The values are stored alongside the text so that later row
                                    // taps pass the same figures that are displayed.
                                    byygValue = data.getY_now_month();
                                    jrsyValue = data.getNow_today();
                                    syjsValue = data.getLast_month();
                                    yjflValue = data.getFen();
                                    tdjlValue = data.getTuan();
                                    dljlValue = data.getDai();
                                    tvByyg.setText(data.getY_now_month()); //本月预估收入
                                    tvJrsy.setText(data.getNow_today());     //今日收益
                                    tvSyjs.setText(data.getLast_month()); //上月结算收入
                                    tvYjfl.setText(data.getFen());     //积分
                                    tvTdjl.setText(data.getTuan());   //团队佣金
                                    tvDljl.setText(data.getDai());     //代理佣金
                                }
                            } else {
                                // Only replies whose code is not "200" show the server message
                                // here.
                                ToastUtils.showToast(shouYiResponse.getMs());
                            }
                        }
                    }
                });
    }
}
