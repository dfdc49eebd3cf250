/*
 * Shows the partner hub screen, with a title, an image supplied by the server and five entries
 * that each open another screen. The image URL is fetched once at start and loaded into image.
 * Taps go to onViewClicked, which either closes this screen or starts the matching activity.
 */
package com.dralero.wdg.ui.activity.my.partner;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.JiFenDescriptionResponse;
import com.dralero.wdg.ui.activity.my.MySyActivity;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 我的合伙人
 */

public class MyPartnerActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.image)
    ImageView image;

    /**
     * Opens the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyPartnerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_partner;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        initStatusBar(topView, true);
        titleContent.setText("我的合伙人");
        // The image is requested once per creation; there is no refresh path.
        getImage();
    }

    /**
     * Left empty because every tap is bound through the annotated onViewClicked.
     */
    @Override
    protected void setListener() {

    }

    @OnClick({R.id.title_finish, R.id.tv_sybb, R.id.tv_wdfs, R.id.tv_kstg, R.id.tv_fsdd, R.id.tv_cjwt})
    public void onViewClicked(View view) {
        // Each entry starts its screen through that class's static start method with mContext;
        // title_finish closes this screen.
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_sybb:
                MySyActivity.start(mContext);
                break;
            case R.id.tv_wdfs:
                MyFsActivity.start(mContext);
                break;
            case R.id.tv_kstg:
                TgActivity.start(mContext);
                break;
            case R.id.tv_fsdd:
                FsOrderActivity.start(mContext);
                break;
            case R.id.tv_cjwt:
                CommonQuestionActivity.start(mContext);
                break;
        }
    }

    /**
     * Posts with no parameters. A reply with code 200 carries the image URL in data; any other
     * code shows its message as a toast.
     */
    private void getImage() {
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/index/partner")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors end here, cancelled or not, without any message, which leaves the
                        // image empty.
                        if (call.isCanceled()) {
                            return;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An answer that comes after the screen is destroyed is dropped.
                        if (response != null && !isDestroyed()) {
                            JiFenDescriptionResponse descriptionResponse = JsonUtils.parseByGson(response, JiFenDescriptionResponse.class);
                            // A body that does not parse is ignored.
                            if (descriptionResponse == null) {
                                return;
                            }
                            if ("200".equals(descriptionResponse.getCode())) {
                                String imgUrl = descriptionResponse.getData();
                                // Glide is bound to this activity, so the load follows the
                                // activity's lifecycle.
                                Glide.with(MyPartnerActivity.this).load(imgUrl).into(image);
                            } else {
                                ToastUtils.showToast(descriptionResponse.getMs());
                            }
                        }
                    }
                });
    }
}
