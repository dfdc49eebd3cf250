/*
 * Shows the user's wallet and earnings summary. Each onResume posts the stored user id to two
 * endpoints: one fills the three balance texts, the other fills six earnings texts and caches
 * their values. Tapping an earnings row opens the detail screen with that row's index and cached
 * value, so a tap made before the earnings reply arrives passes "0". A failed request leaves the
 * screen unchanged, and a reply whose code is not "200" shows the server's message as a toast.
 */
package com.dralero.wdg.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.MyBagResponse;
import com.dralero.wdg.bean.response.MyShouYiResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AccountActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_tv_r)
    TextView titleTvR;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_wei_money)
    TextView tvWeiMoney;
    @BindView(R.id.tv_ti_money)
    TextView tvTiMoney;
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
    /**
     * Last earnings values received from myReceive, handed to SyActivity on row taps. Each starts
     * at "0" and is overwritten on every successful refresh.
     */
    private String byygValue = "0";
    private String jrsyValue = "0";
    private String syjsValue = "0";
    private String yjflValue = "0";
    private String tdjlValue = "0";
    private String dljlValue = "0";
    @BindView(R.id.tv_tx)
    TextView tvTx;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("我的账户");
        titleTvR.setText("提现记录");
    }

    /**
     * Fetching here rather than in initData refreshes the figures each time the screen returns to
     * the foreground, e.g. when coming back from TxActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMyAccount();
        getMyShouYi();
    }

    /**
     * Handles all nine bound clickable views. The six row ids map to fixed indices: ll_byyg 1,
     * ll_jrsy 2, ll_syjs 3, ll_yjfl 4, ll_tdjl 5 and ll_dljl 6. SyActivity receives each index
     * together with the matching cached value.
     */
    @OnClick({R.id.title_tv_r, R.id.title_finish, R.id.tv_tx, R.id.ll_byyg, R.id.ll_tdjl, R.id.ll_jrsy, R.id.ll_syjs, R.id.ll_dljl, R.id.ll_yjfl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_tv_r:
                TxHisActivity.start(mContext);
                break;
            case R.id.tv_tx:
                TxActivity.start(mContext);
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

    /**
     * Posts uid to mybag, with tag(this) labelling the request with this activity. The callback
     * writes straight into the views, and an error changes nothing on screen.
     */
    private void getMyAccount() {
        OkHttpUtils.post().url("https://app.example/oa/public/index.php/index/score/mybag")
                .addParams("uid", SharePrefUtils.getUserId()).tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null body, unparseable JSON or null data each return without touching
                        // the views.
                        if (response != null) {
                            MyBagResponse bagResponse = JsonUtils.parseByGson(response, MyBagResponse.class);
                            if (bagResponse == null) {
                                return;
                            }
                            // Code "200" is success, and the fields are mapped as they stand: ru
                            // goes to tvMoney, money to tvTiMoney and yu to tvWeiMoney.
                            if ("200".equals(bagResponse.getCode())) {
                                MyBagResponse.DataBean data = bagResponse.getData();
                                if (data != null) {
                                    tvMoney.setText(data.getRu());
                                    tvTiMoney.setText(data.getMoney());
                                    tvWeiMoney.setText(data.getYu());
                                }
                            } else {
                                ToastUtils.showToast(bagResponse.getMs());
                            }
                        }
                    }
                });
    }

    private void getMyShouYi() {
        OkHttpUtils.post().url("https://app.example/oa/public/index.php/index/score/myReceive")
                .addParams("uid", SharePrefUtils.getUserId()).tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The same null and code checks as getMyAccount apply, so a failed or
                        // rejected reply keeps the previous cached values.
                        if (response != null) {
                            MyShouYiResponse shouYiResponse = JsonUtils.parseByGson(response, MyShouYiResponse.class);
                            if (shouYiResponse == null) {
                                return;
                            }
                            if ("200".equals(shouYiResponse.getCode())) {
                                MyShouYiResponse.DataBean data = shouYiResponse.getData();
                                if (data != null) {
                                    // The cached values are stored alongside the texts, so a row
                                    // tap after this point passes the same figure that is shown on
                                    // screen.
                                    byygValue = data.getY_now_month();
                                    jrsyValue = data.getNow_today();
                                    syjsValue = data.getLast_month();
                                    yjflValue = data.getFen();
                                    tdjlValue = data.getTuan();
                                    dljlValue = data.getDai();
                                    tvByyg.setText(data.getY_now_month());
                                    tvJrsy.setText(data.getNow_today());
                                    tvSyjs.setText(data.getLast_month());
                                    tvYjfl.setText(data.getFen());
                                    tvTdjl.setText(data.getTuan());
                                    tvDljl.setText(data.getDai());
                                }
                            } else {
                                ToastUtils.showToast(shouYiResponse.getMs());
                            }
                        }
                    }
                });
    }
}
