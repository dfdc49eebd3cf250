/*
 * Shows one merchant's profile, received as a parcelable extra, and offers two actions: calling
 * the merchant's phone and opening a map app with a route from the user to the merchant. initData
 * fills the views from the bean and wires the photo grid to a full-screen preview. It then calls
 * initLocation, which asks for fine-location permission and starts a single high-accuracy fix. The
 * listener stores a successful fix in slat and slng. The location click refuses to navigate while
 * either is still 0, so routing only works after the callback has succeeded.
 */
package com.dralero.wdg.ui.activity.center_st;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.event.CommentEvent;
import com.dralero.wdg.bean.st.CompanyDetailBean;
import com.dralero.wdg.constant.MCConfig;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.alertview.AlertViewFactory;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StShopDetail3Activity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_fen)
    TextView tvShopFen;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.tv_shop_location)
    TextView tvShopLocation;
    @BindView(R.id.photos)
    BGANinePhotoLayout ninePhotoLayout;
    private CompanyDetailBean companyBean;
    private double lat;
    private double lng;
    private String phone="";

    /**
     * Passes the whole bean as the "detail" extra. initData reads it back with getParcelableExtra
     * under the same key, so the two keys must stay in step.
     */
    public static void start(Context context, CompanyDetailBean company) {
        Intent intent = new Intent(context, StShopDetail3Activity.class);
        intent.putExtra("detail", company);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail3;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("商家详情");
        // A missing extra leaves companyBean null, and the views then keep whatever the layout
        // shows.
        companyBean = getIntent().getParcelableExtra("detail");
        if (companyBean != null) {
            companyBean.getCompanyid();
            ViewUtils.loadRoundCircleImage(this, companyBean.getPic(), ivShopLogo);
            tvShopName.setText(companyBean.getName());
            // Builds one line from grade and sold with two spaces between the parts, e.g. grade
            // 4.5 and sold 120 give "评分4.5  月销120".
            tvShopFen.setText("评分" + companyBean.getGrade() + "  月销" + companyBean.getSold());
            tvShopType.setText(companyBean.getCategoryid());
            // phone is kept in a field because the click handler reads it. A null from the bean
            // counts as empty there, because TextUtils.isEmpty treats null as empty.
            phone = companyBean.getPhone();
            tvShopPhone.setText(phone);
            tvShopLocation.setText(companyBean.getMap_address());
            lat = companyBean.getLat();
            lng = companyBean.getLng();
            // The cast requires getQualification to return an ArrayList; any other List type
            // throws ClassCastException here.
            ninePhotoLayout.setData((ArrayList<String>) companyBean.getQualification());
            ninePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    // Each tap opens the preview over the whole list at the tapped position.
                    // MCConfig.PICTURE_DIR is handed to the preview as its save folder.
                    File saveImgDir = new File(MCConfig.PICTURE_DIR);
                    BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext).saveImgDir(saveImgDir);
                    photoPreviewIntentBuilder
                            .previewPhotos((ArrayList<String>) models)
                            .currentPosition(position);
                    mContext.startActivity(photoPreviewIntentBuilder.build());
                }
            });
        }
        // This call sits outside the null check, so a fix is requested even when no bean arrived.
        initLocation();
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.title_finish, R.id.tv_shop_location,R.id.tv_shop_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_phone:
                // An empty or null phone shows a retry message instead of the call dialog.
                if (TextUtils.isEmpty(phone)){
                    ToastUtils.showToast("请稍后再试");
                }else{
                    AlertViewFactory.getInstance().getCallAlert(mContext, phone).show();
                }
                break;
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_shop_location:
                // slat and slng stay 0.0 until onLocationChanged gets a successful fix, so either
                // one being exactly 0 means no fix has arrived yet.
                if (slat == 0 || slng == 0) {
                    ToastUtils.showToast("正在获取您的位置，请稍后再试!");
                    return;
                }else{
                    // The package is looked up on every tap. If it is not found, a toast asks the
                    // user to install the map app and nothing is launched.
                    if (isInstalled(this, "com.autonavi.minimap")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // The start point comes from the coordinates the listener saved in
                        // preferences, not from slat and slng. The destination coordinates and
                        // name come from the bean.
                        intent.setData(Uri.parse(
                                "amapuri://route/plan/?sid=BGVIS1&slat="
                                        + SharePrefUtils.getLatitude()
                                        + "&slon="
                                        + SharePrefUtils.getLongitude()
                                        + "&sname=我的位置&did=BGVIS2&dlat="
                                        + companyBean.getLat()
                                        + "&dlon="
                                        + companyBean.getLng()
                                        + "&dname="
                                        + companyBean.getName()
                                        + "&dev=0&t=0"));
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("请安装高德地图！");
                    }
                }
                break;
        }
    }

    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * These hold the user's latest successful fix, and 0.0 doubles as the "not located yet" marker
     * checked in onViewClicked.
     */
    private double slat = 0.0;
    private double slng = 0.0;
    private void initLocation() {
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode, together with setOnceLocationLatest, asks the client for one recent fix
        // instead of continuous updates.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // startLocation runs whatever the permission result is, because the Boolean passed to
        // accept is never read.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                mLocationClient.startLocation();//启动定位
            }
        });
    }

    /**
     * 定位回调
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A fix counts only when the error code is 0. It is then stored in preferences,
            // broadcast as CommentEvent(3), and copied into slat and slng, which opens the
            // navigation gate.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    String city = amapLocation.getCity();
                    // Drops every "市" character from the city before saving, e.g. "北京市" is stored
                    // as "北京". A null city would throw here.
                    city = city.replace("市", "");
                    // Coordinates are saved as strings, and the route URI in onViewClicked reads
                    // them back through the matching getters.
                    SharePrefUtils.saveLatitude(amapLocation.getLatitude() + "");
                    SharePrefUtils.saveLongitude(amapLocation.getLongitude() + "");
                    SharePrefUtils.saveAddress(city);
                    // Posted after the three preference writes, so a subscriber that reads
                    // preferences on this event sees the new values.
                    EventBus.getDefault().post(new CommentEvent(3));
                    slng = amapLocation.getLongitude();
                    slat = amapLocation.getLatitude();
                    KLog.e("Latitude=" + amapLocation.getLatitude() + ",Longitude=" + amapLocation.getLongitude() + "");
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    KLog.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Returns true only when packageName equals the packageName of an entry from
     * getInstalledApplications(0). An empty or null name returns false at once.
     */
    public static boolean isInstalled(Context context, String packageName) {
        boolean installed = false;
        if (TextUtils.isEmpty(packageName))
            return installed;
        List<ApplicationInfo> installedApplications = context.getPackageManager().getInstalledApplications(0);
        // The loop stops at the first match. The else branch keeps installed false until then, so
        // an empty list also yields false.
        for (ApplicationInfo app : installedApplications) {
            if (packageName.equals(app.packageName)) {
                installed = true;
                break;
            } else {
                installed = false;
            }
        }

        ActivityManager systemService = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = systemService
                .getRunningAppProcesses();
        // 遍历正在运行的所有进程，这个集合里面有所有正在运行的进程
        for (int i = 0; i < runningAppProcesses.size(); i++) {
            ActivityManager.RunningAppProcessInfo appProcess = runningAppProcesses
                    .get(i);
        }
        return installed;
    }
}
