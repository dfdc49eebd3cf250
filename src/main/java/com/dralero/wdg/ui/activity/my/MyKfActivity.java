/*
 * Shows customer-service contacts. initData asks mApiHelper.getKf for a record and, on code "200",
 * fills the phone, WeChat and QQ texts; otherwise it toasts the server message. The phone number
 * is also kept in a field so the call row can later open a call dialog with it.
 */
package com.dralero.wdg.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.UserInfoBean;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.widget.alertview.AlertViewFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 我的客服
 */

public class MyKfActivity extends BaseActivity {
    /**
     * Null until a successful getKf response; the call row checks it before dialling.
     */
    private String phone;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_mobie)
    TextView tvMobie;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_qq)
    TextView tvQq;


    public static void start(Context context) {
        Intent intent = new Intent(context, MyKfActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_kf;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("我的客服");
        mApiHelper.getKf(new Observer<BaseBean<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<UserInfoBean> userInfoBeanBaseBean) {
                // Any code other than "200" shows the server's message in a toast and leaves the
                // texts and the phone field unchanged.
                if (userInfoBeanBaseBean.getCode().equals("200")) {
                    UserInfoBean data = userInfoBeanBaseBean.getData();
                    phone = data.getPhone();
                    tvMobie.setText(phone);
                    tvWx.setText(data.getWechat());
                    tvQq.setText(data.getQq());
                } else {
                    ToastUtils.showToast(userInfoBeanBaseBean.getMs());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick({R.id.title_finish, R.id.ll_mobie, R.id.ll_wx, R.id.ll_qq,R.id.ll_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.ll_tel:
                // 拨打电话
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请稍后再试");
                } else {
                    AlertViewFactory.getInstance().getCallAlert(mContext, phone).show();
                }
                break;
            // The mobile, WeChat and QQ rows are bound to this method too but have no case of
            // their own, so their taps land here and do nothing.
            default:
                break;
        }
    }
}
