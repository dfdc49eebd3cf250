/*
 * Shows the user's points screen: a balance, a count of days signed in a row, a sign-in button and
 * a two-column grid of goods bought with points. initData builds the grid and reads the user id
 * into uid. Every onResume then calls getInfo, which fills the header and the grid from one
 * getJfInfo response. Pulling down calls onRefresh, and so does a sign-in that returns code "200";
 * both reach getInfo again. The header links and the grid items open other screens through their
 * own start methods.
 */
package com.dralero.wdg.ui.activity.my.jf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.my.JfGoodsAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.MyJfBean;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 我的积分 列表页
 */
public class MyJfActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_tv_r)
    TextView titleTvR;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.tv_sign_days)
    TextView tvSignDays;
    @BindView(R.id.btn_sign)
    TextView btn_sign;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    /**
     * Shared by getInfo, which replaces its list, and the item click listener, which reads from
     * it. It is created in initData, so setListener must run after initData.
     */
    private JfGoodsAdapter mAdapter;
    /**
     * Read once in initData and sent with both the points query and the sign-in request.
     */
    private String uid;

    /**
     * Takes no extras, because the screen reads the user id itself from SharePrefUtils.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyJfActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_jf;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        initStatusBar(topView, true);
        titleContent.setText("我的积分");
        titleTvR.setText("积分说明");

        mAdapter = new JfGoodsAdapter(R.layout.item_jf_goods);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerview.setAdapter(mAdapter);
        uid = SharePrefUtils.getUserId();
        // The loading view stays until the first getInfo answer or error replaces it.
        multStatusView.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume updates the balance and sign-in state when the user comes back
        // from the detail, exchange or history screens opened here.
        getInfo();
    }

    private void getInfo() {

        mApiHelper.getJfInfo(uid, new Observer<BaseBean<MyJfBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<MyJfBean> bean) {
                // Content is shown before the code is checked, so an answer with any code other
                // than "200" leaves the header and grid unchanged instead of showing the error
                // view.
                multStatusView.showContent();
                String code = bean.getCode();

                if (code.equals("200")) {
                    MyJfBean data = bean.getData();
                    MyJfBean.InfoBean info = data.getInfo();
                    tvJf.setText(info.getScore());
                    tvSignDays.setText("已连续签到" + info.getDay() + "天");
                    mAdapter.setNewData(data.getShop());
                    String issign = info.getIssign();
                    // The label only ever changes to the signed state here; any value other than
                    // "1" leaves the button text as it was.
                    if ("1".equals(issign)) {
                        btn_sign.setText("今日已签到");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request replaces the whole page with the error view.
                multStatusView.showError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used, because the goods grid arrives in one response with no
        // paging.
        refreshLayout.setEnableLoadmore(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current list, which is the one getInfo last
                // set.
                MyJfBean.ShopBean item = mAdapter.getItem(position);
                String goodsid = item.getGoodsid();
                JfGoodsDetailsActivity.start(mContext, goodsid);
            }
        });
    }

    /**
     * tv_wddh and tv_jfmx only take clicks; this class has no fields for them.
     */
    @OnClick({R.id.title_finish, R.id.title_tv_r, R.id.btn_sign, R.id.tv_wddh, R.id.tv_jfmx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_tv_r:
                JfDescActivity.start(mContext);
                break;
            case R.id.btn_sign:
                postSign();
                break;
            case R.id.tv_jfmx:
                JfmxActivity.start(mContext);
                break;
            case R.id.tv_wddh:
                MyJfdhActivity.start(mContext);
                break;
            default:
                break;
        }
    }

    private void postSign() {
        mApiHelper.signUp(uid, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                // The server's message is shown for every response, whether it succeeded or not.
                ToastUtils.showToast(bean.getMs());
                if (bean.getCode().equals("200")) {
                    // Reloads so that the balance, the day count and the button label reflect the
                    // new sign-in.
                    onRefresh(refreshLayout);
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner is told to close 500 ms later without waiting for getInfo's answer, and the
        // reload runs either way.
        refreshLayout.finishRefresh(500);
        getInfo();
    }
}
