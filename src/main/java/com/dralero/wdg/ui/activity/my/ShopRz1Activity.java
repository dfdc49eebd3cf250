/*
 * Entry page for shop registration, with a checkbox and an apply button; each onResume asks the
 * server for the user's registration status. The button starts disabled and follows the checkbox
 * while the status allows applying. Any other status replaces the button's label, hides the
 * checkbox and keeps the button disabled. Tapping tv_rule opens XieYiActivity, and the enabled
 * button opens ShopRzInputActivity.
 */
package com.dralero.wdg.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.DaiLiStatusResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 商家入驻
 */
public class ShopRz1Activity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.btn_sure)
    Button btnSure;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShopRz1Activity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_rz1;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("商家入驻");
        // Stays disabled until the checkbox is ticked or a status reply sets it.
        btnSure.setEnabled(false);
    }

    @Override
    protected void setListener() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // After a status other than 1 the checkbox is hidden, so user taps no longer reach
                // this listener.
                btnSure.setEnabled(isChecked);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume updates the button after the user returns from submitting on
        // ShopRzInputActivity.
        getStatus();
    }

    @OnClick({R.id.title_finish, R.id.tv_rule, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_rule:
                startActivity(new Intent(mContext, XieYiActivity.class));
                break;
            case R.id.btn_sure:
                startActivity(new Intent(mContext, ShopRzInputActivity.class));
                break;
        }
    }

    /**
     * 1 not applied, 2 under review, 3 approved.
     */
    private void getStatus() {
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/login/companyStatus")
                .addParams("uid", SharePrefUtils.getUserId())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DaiLiStatusResponse statusResponse = JsonUtils.parseByGson(response, DaiLiStatusResponse.class);
                        // A reply that parses to null or whose code is not "200" leaves the button
                        // and checkbox as they are; network errors are ignored the same way.
                        if (statusResponse == null || !"200".equals(statusResponse.getCode())) {
                            return;
                        }
                        if (statusResponse.getData() == 1) {
                            btnSure.setText("申请入驻");
                            checkBox.setVisibility(View.VISIBLE);
                            // Re-reads the checkbox instead of enabling outright, so an unticked
                            // box still blocks applying.
                            btnSure.setEnabled(checkBox.isChecked());
                        } else {
                            // Every value other than 1 or 2 shows "已审核", not only 3; for example 0
                            // also gives "已审核".
                            btnSure.setText(statusResponse.getData() == 2 ? "审核中" : "已审核");
                            checkBox.setVisibility(View.GONE);
                            btnSure.setEnabled(false);
                        }
                    }
                });
    }
}
