/*
 * Shows the shop details for the stored user id. initData sets up the status bar and title, then
 * starts a POST request for the shop record. The response callback parses the JSON into
 * ShopInfoResponse and, when the code is "200", loads the logo image with Glide and fills the
 * phone, address and name text views. The back button only finishes the activity.
 */
package com.dralero.wdg.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.ShopInfoResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MyShopActivity extends BaseActivity {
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
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.vi)
    View vi;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.address)
    TextView address;

    @Override
    protected int getLayoutId() {
        // The ids in this layout must match the @BindView fields above, since each of those
        // lookups is required.
        return R.layout.activity_my_shop;
    }

    @Override
    protected void setListener() {}

    @Override
    protected void initData() {
        initStatusBar(topView,true);
        titleContent.setText("商家");
        // The request runs asynchronously, so the shop fields stay as laid out until onResponse
        // runs.
        getDetail();
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    private void getDetail() {
        // Tagged with this activity so the request can be found and cancelled by that tag.
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/company/company")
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
                        // A null body, a failed parse or a non-200 code leaves the views
                        // unchanged; of these, only the non-200 code shows the server message.
                        if (response != null) {
                            ShopInfoResponse shopInfoResponse = JsonUtils.parseByGson(response, ShopInfoResponse.class);
                            if (shopInfoResponse == null) {
                                return;
                            }
                            // The code is compared as the text "200", so it must parse to exactly
                            // that string.
                            if ("200".equals(shopInfoResponse.getCode())) {
                                // The server message is shown on success too, before the fields
                                // are filled.
                                ToastUtils.showToast(shopInfoResponse.getMs());
                                ShopInfoResponse.DataBean data = shopInfoResponse.getData();
                                // Glide.with(activity) ties the image load to this activity's
                                // lifecycle.
                                Glide.with(MyShopActivity.this).load(data.getPic()).into(logo);
                                tel.setText(data.getPhone());
                                address.setText(data.getMap_address());
                                shopName.setText(data.getName());
                            } else {
                                ToastUtils.showToast(shopInfoResponse.getMs());
                            }
                        }
                    }
                });
    }
}
