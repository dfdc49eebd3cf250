/*
 * Loads the list of membership levels from the server, lets the user pick one and pays for it with
 * a method chosen in a popup. initData sets up the list and calls getData, which preselects the
 * first level; later taps on the list move that selection. Both write clickId and clickMoney,
 * which the pay button hands to showPayWindow. The popup's choice becomes a server payment type
 * sent by pay(). Its reply then either closes the screen for balance, passes an order string to
 * PayUtils.startAlipay (whose result mHandler matches as message 0x10), or builds a WxPayBean for
 * WeChat Pay.
 */
package com.dralero.wdg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.LevelPayResponse;
import com.dralero.wdg.bean.response.LevelResponse;
import com.dralero.wdg.bean.response.WxResponse2;
import com.dralero.wdg.pay.PayPopWindow2;
import com.dralero.wdg.pay.PayResultListener;
import com.dralero.wdg.util.PayUtils;
import com.dralero.wdg.pay.WxPayBean;
import com.dralero.wdg.ui.activity.my.LevelWebViewActivity;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.transform.FastSpeedLinearLayoutManager;
import com.dralero.wdg.widget.alertview.AlertUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @describe 用户等级
 */
public class LevelRechargeActivity extends BaseActivity {

    /**
     * These view fields are filled by LevelRechargeActivity_ViewBinding and set back to null by
     * its unbind, so they are only usable while bound.
     */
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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.parent)
    ConstraintLayout parent;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.btLayout)
    LinearLayout btLayout;
    /**
     * Holds at most one popup; showPayWindow dismisses and replaces it on every press of the pay
     * button.
     */
    private PayPopWindow2 payPopWindow;
    private MyAdapter adapter;
    /**
     * The id and price of the selected level. They stay null until getData gets at least one item
     * or the user taps a row, and pay() sends them as they are.
     */
    private String clickId;
    private String clickMoney;


    /**
     * Starts this screen with no extras; all data comes from getData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LevelRechargeActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("立即升级");
        titleIvR.setImageResource(R.mipmap.question);
        // The question icon in the title bar opens LevelWebViewActivity.
        titleIvR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LevelRechargeActivity.this, LevelWebViewActivity.class);
                startActivity(intent);
            }
        });
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        recyclerview.setLayoutManager(new FastSpeedLinearLayoutManager(this));
        adapter = new MyAdapter(R.layout.item_level_recharge);
        recyclerview.setAdapter(adapter);
        // Keeps exactly one row selected by walking every item. For example, tapping position 2 of
        // three rows clears 0 and 1 and marks 2. The tapped row's id and price also go into
        // clickId, clickMoney and the price text.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<LevelResponse.DataBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    LevelResponse.DataBean dataBean = data.get(i);
                    if (i == position) {
                        dataBean.setSelected(true);
                        // The id is turned into a string here because pay() sends every parameter
                        // as a string.
                        clickId = dataBean.getId() + "";
                        clickMoney = dataBean.getService();
                        money.setText("￥" + clickMoney);
                    } else {
                        dataBean.setSelected(false);
                    }
                }
                // A full refresh is needed so convert redraws the icons of both the old and the
                // new selected row.
                adapter.notifyDataSetChanged();
            }
        });
        multStatusView.showLoading();
        getData();
    }


    @Override
    protected void setListener() {
        // Pull to refresh and load more are both off, so the list is only loaded once, from
        // initData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_recharge;
    }

    /**
     * The binding class routes clicks on the close icon and the pay button here, and the switch
     * tells them apart by view id.
     */
    @OnClick({R.id.title_finish, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.pay:
                // Passes the current selection; if no level was ever selected, both values are
                // still null.
                showPayWindow(clickMoney, clickId);
                break;
        }
    }

    /**
     * 选择支付方式
     *
     * @param payMoney
     * @param levelid
     */
    private void showPayWindow(final String payMoney, final String levelid) {
        // Dismisses the old popup before making a new one, so repeated presses never stack popups.
        if (payPopWindow != null) {
            payPopWindow.dismiss();
            payPopWindow = null;
        }
        payPopWindow = new PayPopWindow2(LevelRechargeActivity.this, payMoney);
        payPopWindow.show(parent);
        payPopWindow.setOnPayLiatener(new PayPopWindow2.OnPayLiatener() {
            @Override
            public void payType(int payType) {
                // The waiting alert shown here is closed by AlertUtils.dismissAlert in pay()'s
                // callbacks.
                AlertUtils.payAlert(LevelRechargeActivity.this);
                // Maps the popup's index to the server type: 0 becomes "3", 1 becomes "1" and 2
                // becomes "2".
                switch (payType) {
                    /**
                     * 1 支付宝 2 微信 3 余额
                     */
                    case 0:
                        pay("3", payMoney, levelid);
                        break;
                    case 1:
                        pay("1", payMoney, levelid);
                        break;
                    case 2:
                        pay("2", payMoney, levelid);
                        break;
                }
            }
        });
    }


    private void getData() {
        multStatusView.showLoading();
        // Posts to levelC with no parameters. Tagging the call with this activity lets it be
        // cancelled by tag, and onError returns early for a cancelled call so it does not show the
        // error view.
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/login/levelC")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (call.isCanceled()) {
                    return;
                }
                multStatusView.showError();
            }

            @Override
            public void onResponse(String response, int id) {
                // The content view is shown first, even when parsing fails or the code is not
                // "200", so loading never stays on screen after a reply.
                multStatusView.showContent();
                if (response != null) {
                    LevelResponse levelResponse = JsonUtils.parseByGson(response, LevelResponse.class);
                    if (levelResponse == null) {
                        return;
                    }
                    // The server's code is compared as the string "200"; any other code shows the
                    // server message from getMs.
                    if ("200".equals(levelResponse.getCode())) {
                        List<LevelResponse.DataBean> data = levelResponse.getData();
                        // Preselects the first level so the pay button works without a tap.
                        // setNewData runs after this, so the first row is drawn already selected.
                        if (data != null && data.size() > 0) {
                            data.get(0).setSelected(true);
                            clickId = data.get(0).getId() + "";
                            clickMoney = data.get(0).getService();
                            money.setText("￥" + clickMoney);
                        }
                        adapter.setNewData(data);
                    } else {
                        ToastUtils.showToast(levelResponse.getMs());
                    }
                }
            }
        });
    }

    private void getDetail() {

    }


    /**
     * 充值
     *
     * @param type    支付方式
     * @param account 支付金额
     */
    private void pay(final String type, String account, String levelId) {
        // Posts the user id from SharePrefUtils together with the payment type, amount and level
        // id. How the reply is read depends on type.
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/login/levelPay")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("type", type)
                .addParams("account", account)
                .addParams("levelid", levelId)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (call.isCanceled()) {
                    return;
                }
                // The waiting alert is only closed for real failures; a cancelled call returns
                // early and leaves it alone.
                AlertUtils.dismissAlert();
            }

            @Override
            public void onResponse(String response, int id) {
                AlertUtils.dismissAlert();
                if (response != null) {
                    // For WeChat, the reply's data field is itself a JSON string, so it is parsed
                    // a second time into WxResponse2.
                    if ("2".equals(type)) { // 微信
                        LevelPayResponse wechatResponse = JsonUtils.parseByGson(response, LevelPayResponse.class);
                        if (wechatResponse == null) {
                            return;
                        }
                        if ("200".equals(wechatResponse.getCode())) {
                            WxResponse2 orderResponse = JsonUtils.parseByGson(wechatResponse.getData(), WxResponse2.class);
                            WxPayBean payBean = new WxPayBean();
                            // The timestamp is turned into a string because WxPayBean takes it as
                            // text.
                            payBean.setTimestamp(orderResponse.getData().getTimestamp() + "");
                            payBean.setSign(orderResponse.getData().getSign());
                            payBean.setPrepayid(orderResponse.getData().getPrepayid());
                            payBean.setPartnerid(orderResponse.getData().getPartnerid());
                            payBean.setPackageX(orderResponse.getData().getPackageX());
                            payBean.setNoncestr(orderResponse.getData().getNoncestr());
                            payBean.setAppid(orderResponse.getData().getAppid());
                            PayUtils.getInstance(LevelRechargeActivity.this);
                            PayUtils.toWxPay(payBean, new PayResultListener() {
                                @Override
                                public void onPaySuccess() {
                                    ToastUtils.showToast("支付成功！");
                                    // Only a successful WeChat payment closes the screen; failure
                                    // and cancel just show a toast.
                                    finish();
                                }

                                @Override
                                public void onPayError() {
                                    ToastUtils.showToast("支付失败！");
                                }

                                @Override
                                public void onPayCancel() {
                                    ToastUtils.showToast("支付取消！");
                                }
                            });
                        } else {
                            ToastUtils.showToast(wechatResponse.getMs());
                        }
                    } else {
                        LevelPayResponse payResponse = JsonUtils.parseByGson(response, LevelPayResponse.class);
                        if (payResponse == null) {
                            return;
                        }
                        if ("200".equals(payResponse.getCode())) {
                            // Balance payment needs no further step, so on "200" it shows the
                            // server message and closes the screen.
                            if ("3".equals(type)) {
                                ToastUtils.showToast(payResponse.getMs());
                                finish();
                            } else {
                                String alpayInfo = payResponse.getData();
                                // Turns escaped ampersands back into plain ones before Alipay gets
                                // the string, e.g. "a=1&amp;b=2" becomes "a=1&b=2".
                                alpayInfo = alpayInfo.replace("&amp;", "&");
                                // 0x10 is the message code that mHandler matches to read the
                                // Alipay result.
                                PayUtils.startAlipay(LevelRechargeActivity.this, mHandler, 0x10, alpayInfo);
                            }
                        } else {
                            ToastUtils.showToast(payResponse.getMs());
                        }
                    }
                }
            }
        });
    }

    /**
     * Receives the Alipay result as a Map of strings in msg.obj. resultStatus "9000" shows success
     * and closes the screen, "4000" shows failure and "6001" shows cancel. Any other status, and
     * any other message code, is ignored without a message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x10: {
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    if ("9000".equals(result.get("resultStatus"))) {
                        Toast.makeText(LevelRechargeActivity.this, "支付宝支付成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if ("4000".equals(result.get("resultStatus"))) {
                        Toast.makeText(LevelRechargeActivity.this, "支付宝支付失败！", Toast.LENGTH_SHORT).show();
                    } else if ("6001".equals(result.get("resultStatus"))) {
                        Toast.makeText(LevelRechargeActivity.this, "支付宝支付取消！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    };


    /**
     * Draws each level's name, price and selection icon. The selected state lives in each
     * DataBean, so redrawing shows whatever the click handler or getData last set.
     */
    class MyAdapter extends BaseQuickAdapter<LevelResponse.DataBean, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, LevelResponse.DataBean item) {
            helper.setText(R.id.title, item.getName());
            helper.setText(R.id.money, "￥" + item.getService());
            ImageView imageView = helper.getView(R.id.statusImage);
            if (item.isSelected()) {
                imageView.setImageResource(R.mipmap.address_selected);
            } else {
                imageView.setImageResource(R.mipmap.address_default);
            }
        }
    }

}
