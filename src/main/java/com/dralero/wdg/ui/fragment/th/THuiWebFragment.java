/*
 * Hosts a web page in a WebView at a route chosen by each subclass, and answers the page's share
 * and pay requests natively. initData loads the fixed address with "#/" plus getRoute() appended
 * and adds a JavaInterface object under the name "android". It also registers for pay results.
 * Each time the fragment becomes visible, it registers itself in ObserverMap under the shared key
 * "THuiWebFragment". pay opens a payment picker, and postPay sends the order to the server and
 * then continues by type code. onPaySuccess reloads the page.
 */
package com.dralero.wdg.ui.fragment.th;

import android.webkit.WebView;

import butterknife.BindView;

import com.umeng.socialize.UMShareAPI;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseFragment;
import com.dralero.wdg.bean.response.StPayResponse;
import com.dralero.wdg.bean.response.WxResponse;
import com.dralero.wdg.pay.PayListenerUtils;
import com.dralero.wdg.pay.PayPopWindow2;
import com.dralero.wdg.pay.PayResultListener;
import com.dralero.wdg.pay.WxPayBean;
import com.dralero.wdg.util.JavaInterface;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ObserverMap;
import com.dralero.wdg.util.PayUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.WebViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.SharePopupWindow;
import com.dralero.wdg.widget.alertview.AlertUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 特惠区网页：团 / 砍 / 满 各自的页面，显示在页签上时以 "THuiWebFragment" 接收网页的分享和支付
 */
public abstract class THuiWebFragment extends BaseFragment implements ObserverMap.IPageDataChangeObserver, PayResultListener {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Created once in initData and reused for every share request.
     */
    private SharePopupWindow popupWindow;
    /**
     * Only one picker is kept; showPayWindow dismisses the previous one before creating a new one.
     */
    private PayPopWindow2 payPopWindow;

    /**
     * 网页的路由，如 group
     */
    protected abstract String getRoute();

    @Override
    protected int getLayoutId() {
        return R.layout.fm_th_web;
    }

    @Override
    protected void initData() {
        popupWindow = new SharePopupWindow(getActivity(), UMShareAPI.get(getActivity()));
        // Paired with removeListener in onDestroyView.
        PayListenerUtils.getInstance(mContext).addListener(this);
        WebViewUtils.init(webView);
        // Page scripts reach the JavaInterface object as window.android.
        webView.addJavascriptInterface(new JavaInterface(), "android");
        webView.loadUrl("https://api.example/oa/public/dist/index.html#/" + getRoute());
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visible tab registers under the same key; becoming hidden does not unregister it.
        if (isVisibleToUser) {
            ObserverMap.reg("THuiWebFragment", this);
        }
    }

    @Override
    public void onDestroyView() {
        // The shared key is removed only if this tab is the visible one, so destroying a hidden
        // tab does not drop the visible tab's registration.
        if (getUserVisibleHint()) {
            ObserverMap.remove("THuiWebFragment");
        }
        // Matches the addListener call in initData, so this fragment stops receiving pay results
        // once its view is gone.
        PayListenerUtils.getInstance(mContext).removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void change() {

    }

    @Override
    public void share(String gid, final String path) {
        // share may be called off the main thread, so the popup is built and shown on the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page-supplied path, the app name and the WebView's current address are
                // passed to the share popup.
                popupWindow.setShareData(path, getString(R.string.app_name), webView.getUrl(), "", 0);
                popupWindow.show(mRootView);
            }
        });
    }

    @Override
    public void share2(String gid, String path) {

    }

    @Override
    public void pay(final String orderno, String description, final int money, String title) {
        // money becomes its decimal text, so 25 becomes "25"; that text is shown in the picker and
        // later posted as total.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPayWindow(String.valueOf(money), orderno);
            }
        });
    }

    @Override
    public void back() {

    }

    @Override
    public void toKanOrderDetail(String orderId) {

    }

    @Override
    public void toPinOrderDetail(String orderId) {

    }

    private void showPayWindow(final String payMoney, final String orderNo) {
        // Dismisses any earlier picker so that repeated pay requests do not stack windows.
        if (payPopWindow != null) {
            payPopWindow.dismiss();
        }
        payPopWindow = new PayPopWindow2(getActivity(), payMoney);
        payPopWindow.show(mRootView);
        payPopWindow.setOnPayLiatener(new PayPopWindow2.OnPayLiatener() {
            @Override
            public void payType(int position) {
                // A wait alert is shown before the request. Both postPay callbacks dismiss it,
                // except when the call was cancelled.
                AlertUtils.payAlert(getActivity());
                // 0 余额(3)，1 支付宝(1)，2 微信(2)
                postPay(orderNo, payMoney, new String[]{"3", "1", "2"}[position]);
            }
        });
    }

    private void postPay(String orderNo, String payMoney, final String type) {
        // tag(this) ties the request to this fragment so it can be cancelled by tag; in that case
        // onError returns early.
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/tuan/pay")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderNo)
                .addParams("total", payMoney)
                .addParams("type", type)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                        AlertUtils.dismissAlert();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The alert closes before any parsing, so it does not outlive the
                        // response.
                        AlertUtils.dismissAlert();
                        if (response == null) {
                            return;
                        }
                        // Type "2" parses a WxResponse, and its fields are copied one by one into
                        // a WxPayBean, with the timestamp turned into text.
                        if ("2".equals(type)) {
                            WxResponse mData = JsonUtils.parseByGson(response, WxResponse.class);
                            if (mData != null && "200".equals(mData.getCode())) {
                                WxResponse.DataBean payBeans = mData.getData();
                                WxPayBean payBean = new WxPayBean();
                                payBean.setAppid(payBeans.getAppid());
                                payBean.setNoncestr(payBeans.getNoncestr());
                                payBean.setPackageX(payBeans.getPackageX());
                                payBean.setPartnerid(payBeans.getPartnerid());
                                payBean.setPrepayid(payBeans.getPrepayid());
                                payBean.setSign(payBeans.getSign());
                                payBean.setTimestamp(payBeans.getTimestamp() + "");
                                PayUtils.getInstance(mContext);
                                PayUtils.toWxPay(payBean);
                            } else if (mData != null) {
                                ToastUtils.showToast(mData.getMs());
                            }
                            return;
                        }
                        // Other types parse into StPayResponse; a null parse ends silently.
                        StPayResponse mData = JsonUtils.parseByGson(response, StPayResponse.class);
                        if (mData == null) {
                            return;
                        }
                        // A non-200 code only shows the server message, whatever the type.
                        if (!"200".equals(mData.getCode())) {
                            ToastUtils.showToast(mData.getMs());
                        } else if ("3".equals(type)) {
                            ToastUtils.showToast(mData.getMs());
                            webView.reload();
                        } else {
                            // The remaining type, "1", hands the returned data to PayUtils.pay
                            // with 2 as the second argument and null as the last.
                            PayUtils.getInstance(mContext);
                            PayUtils.pay(getActivity(), 2, mData.getData(), null);
                        }
                    }
                });
    }

    @Override
    public void onPaySuccess() {
        ToastUtils.showToast("支付成功");
        // The web page is reloaded after a payment reported as successful.
        webView.reload();
    }

    @Override
    public void onPayError() {
        ToastUtils.showToast("支付失败");
    }

    @Override
    public void onPayCancel() {
        ToastUtils.showToast("取消支付");
    }
}
