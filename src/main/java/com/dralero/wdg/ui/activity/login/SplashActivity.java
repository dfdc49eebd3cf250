/*
 * Decides where the app goes at launch. A launch that carries a data URI is forwarded straight to
 * the order detail screen with that URI's query values. Otherwise the status bar is made
 * translucent, a one-shot location fix is requested and, 500 ms later, the handler routes either
 * through the login check (first launch) or directly to the main screen. A successful fix is
 * stored in shared preferences as latitude, longitude and city, and the splash finishes on every
 * path once it has handed off.
 */
package com.dralero.wdg.ui.activity.login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.order.PinOrderDetailActivity;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.ui.activity.MainActivity;
import com.dralero.wdg.util.delayaction.Action;
import com.dralero.wdg.util.delayaction.SingleCall;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;

import io.reactivex.functions.Consumer;

public class SplashActivity extends BaseActivity implements Action {

    /**
     * Runs on the main thread after the delay posted in initData. What 0 goes through the login
     * check with this activity as the action to run on success, and what 1 opens the main screen.
     * finish() sits after the switch, so the splash closes for every message value.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    SingleCall.getInstance()
                            .addAction(SplashActivity.this)
                            .addValid(new LoginValid(mContext,0))
                            .doCall();
                    break;
                case 1:
                    startActivity(new Intent(mContext, MainActivity.class));
                    break;
            }
            finish();
        }
    };

    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * Receives the one-shot fix. Error code 0 means success: the coordinates are saved as strings
     * and the city is saved with 市 removed, e.g. 杭州市 becomes 杭州. Any other code is only logged,
     * and a null location is ignored.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                if (loc.getErrorCode() == 0) {
                    SharePrefUtils.saveLatitude(loc.getLatitude() + "");
                    SharePrefUtils.saveLongitude(loc.getLongitude() + "");
                    SharePrefUtils.saveAddress(loc.getCity().replace("市", ""));
                    KLog.e("Latitude=" + loc.getLatitude() + ",Longitude=" + loc.getLongitude());
                } else {
                    KLog.e("AmapError", "location Error, ErrCode:"
                            + loc.getErrorCode() + ", errInfo:"
                            + loc.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        setTheme(R.style.AppTheme);
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        // A non-null data URI marks a link launch. Query parameter did is passed on as the extra
        // orderid, while money, type and url keep their names; a missing parameter becomes a null
        // extra. The early return means no location request or timed routing is started.
        if(getIntent()!=null){
            Uri uri = getIntent().getData();
            if(uri!=null) {
                String oid = uri.getQueryParameter("did");
                String money = uri.getQueryParameter("money");
                String type = uri.getQueryParameter("type");
                String url = uri.getQueryParameter("url");
                Intent intent = new Intent(this, PinOrderDetailActivity.class);
                intent.putExtra("orderid", oid);
                intent.putExtra("money", money);
                intent.putExtra("type", type);
                intent.putExtra("url", url);
                startActivity(intent);
                finish();
                return;
            }
        }
        // Both status bar calls run only on the normal launch path.
        StatusBarUtil.setTranslucentStatus(this, true);
        StatusBarUtil.setStatusBarTextColor(this,true);

        initLocation();
        // The first-launch flag is cleared before the message is posted, so only the very first
        // launch goes through the login check. Every later launch sends message 1.
        if (SharePrefUtils.isStartFirst(this)) {
            SharePrefUtils.saveStartStatus(false);
            handler.sendEmptyMessageDelayed(0, 500);
        } else {
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * 登录校验通过后进入主页
     */
    @Override
    public void call() {
        MainActivity.start(this);
        // Finishing removes the splash from the back stack once the main screen is opened.
        finish();
    }

    /**
     * Configures a single high-accuracy fix that waits for the newest result and bypasses the
     * cache, then asks for fine-location permission. The client is built from the application
     * context rather than this activity.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // startLocation is called from the permission subscriber, so locating
                        // begins only after the request emits its result.
                        mLocationClient.startLocation();
                    }
                });
    }
}
