/*
 * Lets the user pick a city in one of three ways: from a one-shot device location fix, from a grid
 * of hot cities fetched from the server, or from a name search over those hot cities. Picking a
 * hot city or a search result saves its name through SharePrefUtils, posts a CommentEvent with
 * value 3 on the default EventBus and finishes the activity. A successful location fix saves the
 * coordinates and city and posts the same event, but leaves the screen open. The fix reaches the
 * label through a Handler after a two-second delay. Search results appear in a MultipleStatusView
 * overlay, which the back key and the title's back button close before the screen itself.
 */
package com.dralero.wdg.ui.activity.home;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.home.LocationAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BannerBean;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.event.CommentEvent;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.transform.FastSpeedLinearLayoutManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_tv_r)
    TextView titleTvR;
    @BindView(R.id.title_content)
    EditText etContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;

    private LocationAdapter mAdapter;
    /**
     * Last city text from the location listener, or the failure text; the handler reads it when
     * its delayed message fires.
     */
    private String address = "";
    /**
     * Search-result adapter, created on the first search and reused afterwards.
     */
    private CustomSearchAdapter adapter;

    /**
     * Hot cities collected from every successful response. The search filters this list, so a
     * search run before the request returns shows the empty state.
     */
    private List<BannerBean> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    /**
     * Copies address into the location label on the thread that created the activity. The listener
     * posts to it with a 2000 ms delay, so the label keeps the in-progress text for two seconds
     * after a result arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvLocation.setText(address);
        }
    };


    @Override
    protected void initData() {
        initStatusBar(topView, false);
        etContent.setHint("请输入城市名称");
        tvLocation.setText("定位中...");
        // The right-hand title text acts as the search button and filters the hot-city list by the
        // text in the title's input field.
        titleTvR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearch(data);
            }
        });
        // Hot cities are laid out three per row in a vertical staggered grid.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new LocationAdapter(R.layout.item_his_text);
        recyclerview.setAdapter(mAdapter);
        //初始化定位
        initLocation();

        // Only code "200" fills the list. The values are appended to data for searching and also
        // shown in the grid. Errors are ignored, leaving the grid empty.
        mApiHelper.getHotCity(new Observer<BaseBean<List<BannerBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<BannerBean>> value) {
                if (value.getCode().equals("200")) {
                    data.addAll(value.getData());
                    mAdapter.setNewData(value.getData());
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

    @Override
    protected void setListener() {
        // Uses mAdapter built in initData, so this must run after it. Tapping a hot city saves its
        // name as the address, notifies listeners with event value 3 and closes the screen.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SharePrefUtils.saveAddress(mAdapter.getItem(position).getName());
                EventBus.getDefault().post(new CommentEvent(3));
                finish();
            }
        });
    }

    /**
     * When the search overlay is showing, the back button clears the query and hides the overlay
     * instead of closing the screen.
     */
    @OnClick({R.id.title_finish, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                if (multStatusView.getVisibility() == View.VISIBLE){
                    etContent.setText("");
                    multStatusView.setVisibility(View.GONE);
                    return;
                }
                finish();
                break;
        }
    }

    /****************************************************
     * 功能描述: 初始化高德定位
     ***************************************************/
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;

    /**
     * Configures a single high-accuracy fix that waits for the freshest result and bypasses the
     * location cache. It starts the client once the fine-location permission request emits its
     * result.
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);


        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                mLocationClient.startLocation();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops a pending label update so it does not run after the screen has stopped.
        handler.removeMessages(0);
    }

    /**
     * Ignores a null location. On error code 0 it strips every 市 from the city name, so 广州市
     * becomes 广州. It then saves latitude, longitude and that name, and posts event 3 without
     * finishing. Any other code sets the failure text and logs the code and info. In both cases
     * the label changes only after the 2000 ms delay.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    address = location.getCity().replace("市", "");
                    handler.sendEmptyMessageDelayed(0, 2000);
                    SharePrefUtils.saveLatitude(location.getLatitude() + "");
                    SharePrefUtils.saveLongitude(location.getLongitude() + "");
                    SharePrefUtils.saveAddress(address);
                    EventBus.getDefault().post(new CommentEvent(3));
                    KLog.e("Latitude=" + location.getLatitude() + ",Longitude=" + location.getLongitude());
                } else {
                    address = "定位失败";
                    handler.sendEmptyMessageDelayed(0, 2000);
                    KLog.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());

                }
            }
        }
    };

    /**
     * Keeps hot cities whose name contains the query as a case-sensitive substring; entries with a
     * null name are skipped. With Beijing and Nanjing loaded, the query jing keeps both, while
     * Jing keeps neither. An empty query returns without touching the overlay.
     */
    private void showSearch(List<BannerBean> data) {
        String key = etContent.getText().toString();
        if ("".equals(key)) {
            return;
        }

        List<BannerBean> temp = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            BannerBean bean = data.get(i);
            if (bean.getName() != null && bean.getName().contains(key)) {
                temp.add(bean);
            }
        }
        // The layout manager, divider and click handler are attached only on the first search, so
        // repeated searches do not stack extra dividers.
        if (adapter == null) {
            adapter = new CustomSearchAdapter(R.layout.item_his_text);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BannerBean bean = (BannerBean) adapter.getItem(position);
                    SharePrefUtils.saveAddress(bean.getName());
                    EventBus.getDefault().post(new CommentEvent(3));
                    finish();
                }
            });
            searchRecyclerView.setLayoutManager(new FastSpeedLinearLayoutManager(this));
            searchRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            searchRecyclerView.setAdapter(adapter);
        }

        // No match shows the empty state. The overlay itself is made visible below in both cases.
        if (temp.isEmpty()) {
            multStatusView.showEmpty();
        } else {
            multStatusView.showContent();
        }

        adapter.setNewData(temp);
        multStatusView.setVisibility(View.VISIBLE);
    }

    /**
     * Binds each result's name into the tv_content view of the item layout shared with the
     * hot-city grid.
     */
    private class CustomSearchAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

        public CustomSearchAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BannerBean item) {
            helper.setText(R.id.tv_content, item.getName());

        }
    }


    /**
     * Back with the overlay visible hides it, clears the query and returns true, so the activity
     * stays open. Other keys, and back with no overlay, fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && multStatusView.getVisibility() == View.VISIBLE) {
            multStatusView.setVisibility(View.GONE);
            etContent.setText("");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
