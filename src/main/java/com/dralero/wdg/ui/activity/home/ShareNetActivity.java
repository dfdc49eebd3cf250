/*
 * Shows a paged, pull-to-refresh list of invited friends with two summary totals, and opens a
 * share popup that carries an invite code. initData builds the adapter and share objects, shows
 * the loading state and starts the first refresh. Refresh and load-more both go through getList,
 * which keys on the shared page counter: page 1 replaces the list and totals, and later pages
 * append. The invite button fetches a code and url and hands them to SharePopupWindow. The
 * UMShareAPI instance receives forwarded activity results and is released in onDestroy.
 */
package com.dralero.wdg.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.my.FriendAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.home.InviteBean;
import com.dralero.wdg.bean.response.ShareCodeResponse;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;
import com.dralero.wdg.widget.SharePopupWindow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShareNetActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.tv_money_all)
    TextView tvMoneyAll;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.ll_friends)
    LinearLayout llFriends;
    private SharePopupWindow popupWindow;
    private UMShareAPI mShareAPI;

    private FriendAdapter adapter;
    /**
     * Next page to request, starting at 1. It is raised before a load-more request and lowered
     * again when that request fails.
     */
    private int page = 1;
    /**
     * Read once in initData from SharePrefUtils and sent unchanged with both the invite-code and
     * invite-list requests.
     */
    private String uid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_net;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        initStatusBar(topView, true);
        titleContent.setText("分享邀请");

        // Obtained before the popup because SharePopupWindow is built around this instance. The
        // same instance receives onActivityResult and is released in onDestroy.
        mShareAPI = UMShareAPI.get(this);
        popupWindow = new SharePopupWindow(this, mShareAPI);

        uid = SharePrefUtils.getUserId();
        // Turns off the RecyclerView's own nested-scroll dispatch and keeps it from taking focus
        // when its rows load.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendAdapter(R.layout.item_share_friends);
        recyclerview.setAdapter(adapter);
        // The loading state stays up until a getList request answers; onComplete switches it to
        // content, and a failed first page to the error view.
        multStatusView.showLoading();

        // Runs the refresh path directly for the first load: page becomes 1, the adapter is
        // cleared and getList requests page 1.
        onRefresh(refreshLayout);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @OnClick({R.id.tv_rule, R.id.btn_invite, R.id.title_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                //奖励规则
                startActivity(new Intent(this, ShareRuleActivity.class));
                break;
            case R.id.btn_invite:
                //邀请好友
                getInviteCode();
                break;
            case R.id.title_finish:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Each tap sends a fresh request. On code "200" the popup is filled with the app name, a fixed
     * prefix followed by the returned code, and the returned url, then shown over mRootView. Any
     * other code shows the server message, and a failed request shows a generic toast.
     */
    private void getInviteCode() {
        mApiHelper.getInviteCode(uid, new Observer<BaseBean<ShareCodeResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<ShareCodeResponse> bean) {
                if (bean.getCode().equals("200")) {
                    ShareCodeResponse data = bean.getData();
                    String code = data.getCode();
                    String url = data.getUrl();
                    popupWindow.setShareData(getString(R.string.app_name), "邀请码：" + code, url, "", 0);
                    popupWindow.show(mRootView);

                } else
                    ToastUtils.showToast(bean.getMs());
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

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // finishLoadmore(500) only closes the footer after 500 ms. It does not wait for getList,
        // so the footer can close before the data arrives.
        refreshLayout.finishLoadmore(500);
        // Raised before the request so getList asks for the next page; onError rolls it back if
        // that page fails.
        page++;
        getList();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(500);
        page = 1;
        // Cleared before the request so old rows do not linger while page 1 loads; page 1's onNext
        // then replaces the data with setNewData.
        adapter.clear();
        getList();
    }

    private void getList() {
        mApiHelper.getInviteList(uid, "" + page, new Observer<BaseBean<InviteBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<InviteBean> bean) {
                // A code other than "200" only shows the server message and changes neither page
                // nor the list.
                if (bean.getCode().equals("200")) {
                    InviteBean data = bean.getData();
                    // Only page 1 sets the totals and decides whether the friends section shows.
                    // For example, a first page with 0 entries hides llFriends, while later pages
                    // only append rows.
                    if (page == 1) {
                        llFriends.setVisibility(data.getList().size() > 0 ? View.VISIBLE : View.GONE);
                        tvPeopleNum.setText(data.getNum());
                        tvMoneyAll.setText(data.getMoney());
                        adapter.setNewData(data.getList());
                    } else
                        adapter.addData(data.getList());
                } else
                    ToastUtils.showToast(bean.getMs());

            }

            @Override
            public void onError(Throwable e) {
                // A failed first page swaps the loading view for the error view. A failed later
                // page steps page back, so after page 3 fails the counter is 2 again and the next
                // load-more asks for page 3 again.
                if (page == 1) {
                    multStatusView.showError();
                } else {
                    page--;
                    ToastUtils.showToast("请稍后再试");
                }
            }

            @Override
            public void onComplete() {
                multStatusView.showContent();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library can finish a share flow that comes back through an
        // activity result.
        mShareAPI.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance obtained in initData; this runs after super.onDestroy.
        mShareAPI.release();
    }
}
