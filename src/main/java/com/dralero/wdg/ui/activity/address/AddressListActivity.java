/*
 * Shows the signed-in user's saved addresses, fetched from the API with the user id kept in shared
 * preferences, and lets the user set a default, delete, edit or add one. When started with a
 * nonzero code, tapping a row hands the chosen AddressBean back through setResult and closes the
 * screen. The list is reloaded on first load, each time the activity restarts, and after a
 * successful set-default or delete, so it follows changes made elsewhere. The status view shows
 * loading, content, empty when the response code is not "200", or error when the request fails.
 */
package com.dralero.wdg.ui.activity.address;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.my.AddressAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.AddressBean;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 地址列表页面
 */
public class AddressListActivity extends BaseActivity {

    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.btn_add)
    TextView btnAdd;

    private AddressAdapter mAdapter;
    /**
     * Screen mode read from the "code" extra: 0 means plain management, any other value makes row
     * taps pick an address.
     */
    private int code = 0;
    /**
     * Read once in initData and reused by every list reload.
     */
    private String uid = "";
    public static final int ADDRESS_CHOOSE = 0x00c8;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    /**
     * Passes code as the "code" extra, which initData reads with a default of 0.
     */
    public static void start(Context context, int code) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        initStatusBar(topView,false);
        titleContent.setText("地址管理");
        // An intent without the extra falls back to 0, i.e. management mode.
        code = getIntent().getIntExtra("code", 0);
        uid = SharePrefUtils.getUserId();
        mAdapter = new AddressAdapter(R.layout.item_address);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);
        // Only the first load shows the loading state; later reloads go straight from the old
        // state to content, empty or error.
        multStatusView.showLoading();
        getAddressList();
    }

    /**
     * Runs when the activity comes back after being stopped, so edits made on another screen
     * appear without a manual refresh.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getAddressList();
    }

    /**
     * Clears the adapter before the request, so the list stays blank until the response arrives.
     * The retry listener is set again on each call, replacing the previous one.
     */
    private void getAddressList() {
        mAdapter.clear();
        mApiHelper.getAddressList(uid, new Observer<BaseBean<List<AddressBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<AddressBean>> bean) {
                // The code is compared as the string "200"; any other value shows the empty state,
                // not the server message.
                if (bean.getCode().equals("200")) {
                    List<AddressBean> data = bean.getData();
                    mAdapter.setNewData(data);
                    multStatusView.showContent();
                } else {
                    multStatusView.showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                multStatusView.showError();
            }

            @Override
            public void onComplete() {

            }
        });
        // Only clicks on the empty view's retry button react, opening the edit screen in add mode
        // (-1, null) like the add button; other retry clicks do nothing.
        multStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.empty_retry_view) {
                    AddressEditActivity.start(mContext, -1, null);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In management mode (code 0) a row tap does nothing; the row buttons handled
                // below still work.
                if (code != 0) {
                    //选择地址
                    Log.e("tag", "点击了");
                    AddressBean item = mAdapter.getItem(position);
                    // The launching intent is reused as the result, carrying the chosen bean under
                    // "address".
                    Intent intent = getIntent();
                    intent.putExtra("address", item);
                    // The launching intent is reused as the result,
                    // carrying the chosen bean under "address".
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Each callback receives an adapter position, looks up the bean there and acts on its id
        // or the bean itself.
        mAdapter.setOnAddressEditListener(new AddressAdapter.OnAddressEditListener() {
            @Override
            public void onSetMoren(int position) {
                AddressBean item = mAdapter.getItem(position);
                setMoren(item.getId());
            }

            @Override
            public void onDelAddress(int position) {
                AddressBean item = mAdapter.getItem(position);
                delAddress(item.getId());
            }

            @Override
            public void onEditAddress(int position) {
                AddressBean item = mAdapter.getItem(position);
                // Edit mode passes 0 with the bean; add mode elsewhere passes -1 with null.
                AddressEditActivity.start(mContext, 0, item);
            }
        });
    }

    /**
     * Marks the address with this id as default through addressStatus. The server message is
     * toasted whatever the code, and the list reloads only on "200"; a failed request shows a
     * generic retry-later toast.
     */
    private void setMoren(String id) {
        mApiHelper.addressStatus(id, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                ToastUtils.showToast(bean.getMs());
                if(bean.getCode().equals("200")){
                    getAddressList();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * Deletes by id with the same pattern as setMoren: toast the server message, reload only when
     * the code is "200".
     */
    private void delAddress(String id) {
        mApiHelper.delAddress(id, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                ToastUtils.showToast(bean.getMs());
                if(bean.getCode().equals("200"))
                    getAddressList();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Back finishes the screen; the add button opens the edit screen in add mode.
     */
    @OnClick({R.id.title_finish, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_add:
                AddressEditActivity.start(mContext, -1, null);
                break;
        }
    }
}
