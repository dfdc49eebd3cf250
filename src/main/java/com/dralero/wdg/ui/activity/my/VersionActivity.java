/*
 * Shows the installed version and, when the user asks, requests the latest version from the
 * server. getVersion compares the returned version code with the installed one. When the returned
 * one is higher, it posts message 2 to the handler, which opens an update alert; accepting the
 * first item requests storage permission and starts ApkUpdateService. A CommentEvent with code 99
 * that arrives while the activity is in the foreground posts message 0, which shows a progress
 * dialog. initData registers the activity with EventBus and onDestroy unregisters it.
 */
package com.dralero.wdg.ui.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.event.CommentEvent;
import com.dralero.wdg.upversion.ApkUpdateService;
import com.dralero.wdg.upversion.MyProgressDialog;
import com.dralero.wdg.upversion.VersionBean;
import com.dralero.wdg.util.SystemUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.widget.alertview.AlertViewFactory;
import com.dralero.wdg.widget.alertview.OnItemClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VersionActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VersionActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("版本更新");
        // Paired with the unregister in onDestroy, so getEvent receives events only during the
        // activity's lifetime.
        EventBus.getDefault().register(this);
        tvVersion.setText("当前版本"+SystemUtils.getVersion(mContext));
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.title_finish, R.id.btn_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_check:
                getVersion();
                break;
        }
    }

    /**
     * 检测应用新版本
     */
    private void getVersion() {
        // The installed version code is read before the request so that onNext can compare against
        // it.
        int curCode = SystemUtils.getVersionCode(this);
        mApiHelper.getVersion(new Observer<BaseBean<VersionBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<VersionBean> versionBeanBaseBean) {
                // Only the "200" branch reads data; any other code shows the server's message in a
                // toast. onError takes no action, so a failed request leaves the screen unchanged.
                if (versionBeanBaseBean.getCode().equals("200")) {
                    VersionBean data = versionBeanBaseBean.getData();
                    // The download path is stored in the static field even when no newer version
                    // exists.
                    ApkUpdateService.APK_UPDATE = data.getPath();
                    // parseInt throws NumberFormatException if vercode is not a decimal integer.
                    // For example, a server code of 12 against an installed 11 shows the alert,
                    // while 11 or lower does nothing.
                    int version = Integer.parseInt(data.getVercode());
                    if (version > curCode) {
                        handler.sendEmptyMessage(2);
                    }
                } else {
                    ToastUtils.showToast(versionBeanBaseBean.getMs());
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

    private MyProgressDialog progressDialog;
    /**
     * Message 0 opens the progress dialog and message 2 opens the update alert; any other code is
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showProgressDialog();
                    break;
                case 2:
                    showUpView();
                    break;
            }
        }
    };

    /**
     * Called for every CommentEvent posted on the default bus. Only code 99 acts, and only while
     * isFront is true, so no dialog is opened while the activity is paused.
     */
    @Subscribe
    public void getEvent(CommentEvent event) {
        if (event.getCode() == 99) {
            if (isFront) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set to true in onResume and to false in onPause.
     */
    private boolean isFront = false;

    @Override
    public void onResume() {
        super.onResume();
        isFront = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isFront = false;
    }


    private void showProgressDialog() {
        // Any earlier dialog reference is dropped, and a new dialog is shown under the tag
        // "progress".
        if (progressDialog != null) {
            progressDialog = null;
        }
        progressDialog = new MyProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "progress");

    }

    private void showUpView() {
        AlertViewFactory.getInstance().getUpdateApkAlert(mContext, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only the first alert item starts the download; other positions do nothing here.
                if (position == 0) {
                    new RxPermissions(VersionActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    ToastUtils.showToast("开始下载");
                                    Intent intent = new Intent(VersionActivity.this, ApkUpdateService.class);
                                    startService(intent);
                                }
                            });
                }
            }
        }).show();

    }
}
