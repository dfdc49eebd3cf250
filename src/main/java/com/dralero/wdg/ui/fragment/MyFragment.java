/*
 * Shows the user's personal center. On each resume it loads the current user's profile into the
 * header views and fetches a list of extra menu entries, shown as a two-column grid whose taps
 * open a web view screen. Two click handlers route taps to other screens: onViewClicked starts its
 * screens directly, while onViewClicked2 wraps its navigation in an Action passed to SingleCall
 * together with a LoginValid, so SingleCall decides when it runs. The merchant entry first asks
 * the server for the user's company status and picks the screen from the number returned. name and
 * icon are filled by the profile request and read later when opening MyHtActivity.
 */
package com.dralero.wdg.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseFragment;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.UserInfoBean;
import com.dralero.wdg.bean.response.DaiKaiResponse;
import com.dralero.wdg.bean.response.DaiLiStatusResponse;
import com.dralero.wdg.ui.activity.LevelRechargeActivity;
import com.dralero.wdg.ui.activity.ht.MyHtActivity;
import com.dralero.wdg.ui.activity.login.LoginValid;
import com.dralero.wdg.ui.activity.my.AccountActivity;
import com.dralero.wdg.ui.activity.my.CollectionActivity;
import com.dralero.wdg.ui.activity.my.KanActivity;
import com.dralero.wdg.ui.activity.my.MyDaiKaiMenuWebViewActivity;
import com.dralero.wdg.ui.activity.my.MyFightActivity;
import com.dralero.wdg.ui.activity.my.MyKfActivity;
import com.dralero.wdg.ui.activity.my.MyQuanActivity;
import com.dralero.wdg.ui.activity.my.MyShopActivity;
import com.dralero.wdg.ui.activity.my.MySyActivity;
import com.dralero.wdg.ui.activity.my.PersonActivity;
import com.dralero.wdg.ui.activity.my.SettingActivity;
import com.dralero.wdg.ui.activity.my.ShopRz1Activity;
import com.dralero.wdg.ui.activity.my.jf.MyJfActivity;
import com.dralero.wdg.ui.activity.my.partner.MyPartnerActivity;
import com.dralero.wdg.ui.activity.my.qydl.QuDai1Activity;
import com.dralero.wdg.ui.activity.order.OrderActivity;
import com.dralero.wdg.ui.activity.shopcart.ShopcartActivity;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.delayaction.Action;
import com.dralero.wdg.util.delayaction.SingleCall;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.Call;

public class MyFragment extends BaseFragment {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_iv_r)
    ImageView titleIvR;
    /**
     * Filled from R.array.user_level in initData.
     */
    private String[] levelArray;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_id)
    TextView tvID;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.need)
    TextView need;
    /**
     * Nickname and avatar from the last successful profile response. Both stay null until one
     * arrives, which is why the ll_ht case substitutes "".
     */
    private String name;
    private String icon;
    /**
     * Starts empty and is reloaded from SharePrefUtils on every onResume, so a change of user is
     * picked up the next time the page is shown.
     */
    private String uid = "";
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.iv_tx)
    ImageView ivTx;

    /**
     * Sets up the title bar: the left button gets a settings icon and the right one a cart icon.
     * These match the title_finish and title_iv_r cases in the click handlers.
     */
    @Override
    protected void initData() {

        initStatusBar(topView, false);
        titleFinish.setImageResource(R.mipmap.my_setting);
        titleIvR.setImageResource(R.mipmap.my_cart);
        titleContent.setText("个人中心");
        levelArray = getResources().getStringArray(R.array.user_level);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_five;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Taps handled here start their screens at once, with no login check. Only ll_sjrz goes
     * through the network first, and its screen opens from the status callback, not from this
     * method. tv_vip and need lead to the same recharge screen.
     */
    @OnClick({R.id.title_finish, R.id.tv_vip, R.id.ll_sjrz, R.id.ll_qydl, R.id.need, R.id.ll_kf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                SettingActivity.start(mContext);
                break;
            case R.id.tv_vip:
                LevelRechargeActivity.start(getActivity());
                break;
            case R.id.ll_sjrz:
                //商户认证
                getStatus();
                break;
            case R.id.ll_qydl:
                //区域代理
                QuDai1Activity.start(mContext);
                break;
            case R.id.need:
                LevelRechargeActivity.start(getActivity());
                break;
            case R.id.ll_kf:
                //联系客服
                MyKfActivity.start(mContext);
                break;
        }
    }

    @OnClick({R.id.ll_user, R.id.ll_yhq, R.id.ll_collection, R.id.ll_order,
            R.id.ll_ht, R.id.ll_sy, R.id.title_iv_r, R.id.ll_hhr, R.id.ll_jf, R.id.ll_kj, R.id.ll_pt,
            R.id.ll_zh
    })
    public void onViewClicked2(final View view) {
        SingleCall.getInstance().addAction(new Action() {
            @Override
            public void call() {
                switch (view.getId()) {
                    case R.id.ll_collection:
                        //我的收藏
                        CollectionActivity.start(mContext);
                        break;
                    case R.id.ll_hhr:
                        //我的合伙人
                        MyPartnerActivity.start(mContext);
                        break;
                    case R.id.ll_jf:
                        //我的积分
                        MyJfActivity.start(mContext);
                        break;
                    case R.id.ll_kj:
                        //我要砍价
                        KanActivity.start(getActivity());
                        break;
                    case R.id.ll_order:
                        //我的订单
                        OrderActivity.start(mContext);
                        break;
                    case R.id.ll_pt:
                        //我要拼团
                        MyFightActivity.start(getActivity());
                        break;
                    case R.id.ll_sy:
                        //我的收益
                        MySyActivity.start(mContext);
                        break;
                    case R.id.ll_user:
                        //个人资料
                        PersonActivity.start(mContext);
                        break;
                    case R.id.ll_yhq:
                        //我的优惠券
                        MyQuanActivity.start(mContext);
                        break;
                    case R.id.title_iv_r:
                        //购物车
                        ShopcartActivity.start(mContext);
                        break;
                    // name and icon may still be null if the profile request has not yet
                    // succeeded, so empty strings are sent instead and MyHtActivity receives ""
                    // rather than a missing extra.
                    case R.id.ll_ht:
                        Intent intent = new Intent(getActivity(), MyHtActivity.class);
                        intent.putExtra("name", name == null ? "" : name);
                        intent.putExtra("icon", icon == null ? "" : icon);
                        startActivity(intent);
                        break;
                    case R.id.ll_zh:
                        //账户管理
                        AccountActivity.start(mContext);
                        break;
                }
            }
        }).addValid(new LoginValid(mContext, 1)).doCall();
    }

    /**
     * Runs each time the fragment comes back to the foreground, so the header and menu are
     * refreshed after the user returns from any screen opened here.
     */
    @Override
    public void onResume() {
        super.onResume();
        uid = SharePrefUtils.getUserId();
        // Errors and non-"200" codes are ignored, which leaves the previous header text and the
        // earlier name and icon values in place.
        mApiHelper.getUserInfo(uid, new Observer<BaseBean<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<UserInfoBean> bean) {
                if (bean.getCode().equals("200")) {
                    UserInfoBean userInfoBean = bean.getData();
                    tvUsername.setText(userInfoBean.getNickname());
                    tvID.setText("ID：" + userInfoBean.getUid());
                    tvInviteCode.setText("邀请码：" + userInfoBean.getCode());
                    tvVip.setText(userInfoBean.getLevles());

                    ViewUtils.loadCircleImage(mContext, userInfoBean.getAvatar(), ivTx);
                    // Saved for the ll_ht case in onViewClicked2.
                    name = userInfoBean.getNickname();
                    icon = userInfoBean.getAvatar();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Issued right after the profile request without waiting for it. The two responses may
        // arrive in either order, since they write to different views.
        getMenuList();
    }

    /**
     * Posts with no parameters and fills the grid only when the body parses, its code is "200" and
     * data is non-null. A failed request or any other code leaves the grid as it was. tag(this)
     * marks the request with this fragment, so OkHttpUtils can cancel it by tag.
     */
    private void getMenuList() {
        OkHttpUtils
                .post()
                .url("https://api.example/oa/public/index.php/index/index/dai")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DaiKaiResponse daiKaiResponse = JsonUtils.parseByGson(response, DaiKaiResponse.class);
                        if (daiKaiResponse != null && "200".equals(daiKaiResponse.getCode())) {
                            List<DaiKaiResponse.DataBean> data = daiKaiResponse.getData();
                            if (data != null) {
                                initAdapter(data);
                            }
                        }
                    }
                });

    }

    MyMenuAdapter adapter;

    /**
     * Built lazily on the first successful menu response; later calls from each onResume skip
     * setup and only replace the data. With two columns, five entries fill three rows and the last
     * row holds one cell. Nested scrolling and focus are turned off so the grid scrolls with the
     * page and does not take focus when it fills.
     */
    private void initAdapter(List<DaiKaiResponse.DataBean> data) {
        if (adapter == null) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            adapter = new MyMenuAdapter(R.layout.item_my_menu);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // getItem returns the entry at the tapped position. getDid() is turned into a
                    // String by concatenating "" before being passed along with the title.
                    DaiKaiResponse.DataBean dataBean = (DaiKaiResponse.DataBean) adapter.getItem(position);
                    MyDaiKaiMenuWebViewActivity.start(getActivity(),dataBean.getTitle(),dataBean.getDid()+"");
                }
            });
        }
        // setNewData replaces the whole list, so entries the server no longer returns vanish from
        // the grid.
        adapter.setNewData(data);
    }

    /**
     * Binds each menu entry to item_my_menu: its pic goes into R.id.image through Glide and its
     * title into R.id.tv_ct.
     */
    class MyMenuAdapter extends BaseQuickAdapter<DaiKaiResponse.DataBean, BaseViewHolder> {
        public MyMenuAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Empties the backing list in place and redraws all rows.
         */
        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, DaiKaiResponse.DataBean item) {
            Glide.with(mContext).load(item.getPic())
                    .into((ImageView) helper.getView(R.id.image));
            helper.setText(R.id.tv_ct, item.getTitle());
        }
    }


    /**
     * Sends the stored user id and, when the code is "200", opens a screen chosen by the integer
     * in data. Values 1 and 2 open ShopRz1Activity and 3 opens MyShopActivity. Any other value, a
     * non-"200" code or an unparsable body starts nothing. For example, data 2 leads to
     * ShopRz1Activity, the same as 1.
     */
    private void getStatus() {
        OkHttpUtils
                .post()
                .url("https://api.example/oa/public/index.php/index/login/companyStatus")
                .addParams("uid", SharePrefUtils.getUserId())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            DaiLiStatusResponse daiLiStatusResponse = JsonUtils.parseByGson(response, DaiLiStatusResponse.class);
                            if (daiLiStatusResponse != null) {
                                String code = daiLiStatusResponse.getCode();
                                if ("200".equals(code)) {
                                    int statusCode = daiLiStatusResponse.getData();
                                    if (statusCode == 1) {
                                        ShopRz1Activity.start(mContext);
                                    } else if (statusCode == 2) {
                                        ShopRz1Activity.start(mContext);
                                    } else if (statusCode == 3) {
                                        //跳转到我的店铺页面
                                        Intent intent = new Intent(getActivity(), MyShopActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                });
    }
}
