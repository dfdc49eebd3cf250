/*
 * Sets process-wide defaults and starts third-party SDKs when the app process starts. The static
 * block runs when the class loads, before onCreate, and registers the default SmartRefreshLayout
 * header and footer factories and the WeChat and QQ share credentials. onCreate stores static
 * references to itself, then initializes push, toasts, logging, the X5 web core, the Alibaba trade
 * SDK, Umeng and the JD Kepler SDK. Several of these report back asynchronously through callbacks
 * that only log. It also tracks live BaseActivity instances so exitApp() can finish them before
 * killing the process.
 */
package com.dralero.wdg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ali.auth.third.core.MemberSDK;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.widget.SmartRefreshHeader;

import java.util.HashSet;
import java.util.Set;

public class MyApplication extends MultiDexApplication {

    /**
     * Credentials passed to the share SDK in the static block and, for the Umeng key, to
     * UMConfigure in initUmeng.
     */
    public static final String QQAppId = "YOUR_QQ_APP_ID";
    public static final String QQ_SCRECT = "YOUR_QQ_APP_SECRET";
    public static final String WXAppId = "YOUR_WX_APP_ID";
    public static final String WX_SCRECT = "YOUR_WX_APP_SECRET";
    public static final String UMENG_KEY = "YOUR_UMENG_APP_KEY";

    static {
        //设置默认的刷新顶部
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Called per layout when it needs a header; it also sets that layout's primary
                // colors before returning the custom header.
                layout.setPrimaryColorsId(R.color.colorPrimary, R.color.line_color);
                return new SmartRefreshHeader(context);
            }
        });
        //设置默认的刷新底部
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Each layout without its own footer gets a ball-pulse footer that moves along
                // with the content (Translate spinner style).
                return new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        //微信  appid appsecret
        PlatformConfig.setWeixin(WXAppId, WX_SCRECT);
        PlatformConfig.setQQZone(QQAppId, QQ_SCRECT);
    }

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    @SuppressLint("StaticFieldLeak")
    private static MyApplication instance;
    /**
     * Created lazily on the first addActivity. Because it is a HashSet, adding the same activity
     * twice keeps one entry, and the order in which exitApp finishes them is unspecified.
     */
    private Set<BaseActivity> mActivities;

    //初始化

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK init so getContext() and getInstance() return non-null from this
        // point on; both stay null if called before onCreate.
        context = this;
        instance = this;
        JPushInterface.init(this);

        ToastUtils.init(this);
        KLog.init(false);
        initX5();
        initAlibc();
        initUmeng();
        initJD();


    }

    private void initJD() {
        KeplerApiManager.setD(true);
        // Initialization completes on a callback, and both outcomes are only logged, so a failed
        // init does not stop startup.
        KeplerApiManager.asyncInitSdk(this,
                "YOUR_KEPLER_APP_KEY",
                "YOUR_KEPLER_APP_SECRET",
                new AsyncInitListener() {
                    @Override
                    public void onSuccess() {
                        KLog.e("JD_Kepler", "Kepler asyncInitSdk onSuccess ");
                    }

                    @Override
                    public void onFailure() {
                        KLog.e("JD_Kepler", "Kepler asyncInitSdk 授权失败，请检查 lib 工程资源引用；包名,签名证书是否和注册一致");
                    }
                });
    }

    private void initX5() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean x5Loaded) {
                //X5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("app", " onViewInitFinished is " + x5Loaded);
            }
        };
        // Only the view-init result is logged; onCoreInitFinished does nothing.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void initUmeng() {
        UMConfigure.init(this, UMENG_KEY, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        UMShareAPI.get(this);
    }

    private void initAlibc() {
        MemberSDK.turnOnDebug();//开启调试日志
        // Runs asynchronously; the failure callback logs only the error code, not msg.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {

            @Override
            public void onSuccess() {
                //sdk初始化成功
                KLog.e("Alibc==成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                //sdk初始化失败
                KLog.e("Alibc==失败" + code);
            }
        });
    }


    public static Context getContext() {
        return context;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void addActivity(BaseActivity activity) {
        if (mActivities == null) {
            mActivities = new HashSet<>();
        }
        mActivities.add(activity);
    }

    public void removeActivity(BaseActivity activity) {
        if (mActivities != null) {
            mActivities.remove(activity);
        }
    }

    public void exitApp() {
        if (mActivities != null) {
            for (Activity activity : mActivities){
                activity.finish();
            }
        }
        // Killing the process right after finish() means those finishes are only queued.
        // System.exit runs only if the kill has not already ended the process.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
