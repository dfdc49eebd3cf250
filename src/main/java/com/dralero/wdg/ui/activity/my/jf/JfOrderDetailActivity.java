/*
 * Shows one exchange order and lets the user change its delivery address while it is unshipped.
 * The order id comes from the "orderid" intent extra, and the caller must supply it because there
 * is no start helper. getDetail posts the user id and order id, parses the reply by hand with
 * org.json and fills the views. The address button is visible only for status "0". Tapping it
 * opens AddressListActivity for a result. The chosen address id goes to changeAddress, which calls
 * getDetail again on code "200" so the screen shows the new address.
 */
package com.dralero.wdg.ui.activity.my.jf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.AddressBean;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.net.UrlHost;
import com.dralero.wdg.ui.activity.address.AddressListActivity;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分兑换订单详情
 */
public class JfOrderDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_address)
    TextView btnAddress;

    /**
     * Read from the intent in initData and shared by getDetail and changeAddress.
     */
    private String orderid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jf_order_detail;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("订单详情");
        orderid = getIntent().getStringExtra("orderid");
        getDetail();
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.title_finish, R.id.btn_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_address:
                Intent intent = new Intent(this, AddressListActivity.class);
                // The extra "code" = 1 is read by AddressListActivity. Its result comes back to
                // onActivityResult under ADDRESS_CHOOSE.
                intent.putExtra("code", 1);
                startActivityForResult(intent, AddressListActivity.ADDRESS_CHOOSE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass: the request code matches, the result is RESULT_OK and data
        // is non-null. Backing out of the list sends nothing.
        if (requestCode == AddressListActivity.ADDRESS_CHOOSE && resultCode == RESULT_OK && data != null) {
            // Reads a Parcelable AddressBean under the key "address". This gives null when the
            // extra is absent, which is handled below.
            AddressBean addressBean = data.getParcelableExtra("address");
            if (addressBean != null) {
                changeAddress(addressBean.getId());
            }
        }
    }

    /**
     * data: name, pic, score, addtime, status ("0" not shipped) and the delivery address as an
     * object with the fields of AddressBean.
     */
    private void getDetail() {
        OkHttpUtils.post()
                .url(UrlHost.JF_ORDER_DETAIL)
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderid)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(response);
                            // optString returns an empty string for a missing key. A missing code
                            // therefore counts as failure, and the toast then shows the ms text,
                            // or nothing if ms is also missing.
                            if (!"200".equals(json.optString("code"))) {
                                ToastUtils.showToast(json.optString("ms"));
                                return;
                            }
                            // getJSONObject throws when "data" is missing or is not an object. The
                            // catch below handles it, and the views keep their previous text.
                            JSONObject data = json.getJSONObject("data");
                            tvName.setText(data.optString("name"));
                            ViewUtils.loadImage(mContext, data.optString("pic"), ivPic);
                            // For example, a score of "300" shows "积分:300".
                            tvJf.setText("积分:" + data.optString("score"));
                            tvTime.setText(data.optString("addtime"));
                            // Any status other than "0", including a missing one, counts as
                            // shipped and hides the address button. The address can therefore be
                            // changed only before shipping.
                            boolean notShipped = "0".equals(data.optString("status"));
                            tvStatus.setText(notShipped ? "未发货" : "已发货");
                            btnAddress.setVisibility(notShipped ? View.VISIBLE : View.GONE);
                            // optJSONObject returns null when "address" is absent, and then the
                            // consignee and address views keep their previous text.
                            JSONObject address = data.optJSONObject("address");
                            if (address != null) {
                                // Name and phone are separated by two spaces.
                                tvConsignee.setText(address.optString("name") + "  " + address.optString("phone"));
                                // The address parts are joined with no separator. For example,
                                // province "A", city "B", county "C" and address "D" give "ABCD".
                                tvAddress.setText(address.optString("province") + address.optString("city")
                                        + address.optString("county") + address.optString("address"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts the user id, the current orderid and the chosen address id.
     */
    private void changeAddress(String addressid) {
        OkHttpUtils.post()
                .url(UrlHost.FEN_GET_ADDRESS)
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("orderid", orderid)
                .addParams("addressid", addressid)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call shows no toast. Other failures show the retry message.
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
                        // The message is always shown. On code "200" the detail is fetched again
                        // instead of being patched locally, so the screen shows what the server
                        // holds.
                        ToastUtils.showToast(bean.getMs());
                        if ("200".equals(bean.getCode())) {
                            getDetail();
                        }
                    }
                });
    }
}
