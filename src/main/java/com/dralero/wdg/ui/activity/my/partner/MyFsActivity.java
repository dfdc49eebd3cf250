/*
 * Shows the followers of the stored user id as a paged list in two tiers, chosen by the tvOneNum
 * and tvTwoNum tabs, with a summary of counts and commission above the list. initData builds the
 * list and makes the first request, setListener hooks pull-to-refresh and load-more, and taps on a
 * tab switch the tier; all three paths go through getList. The fields page and type are shared by
 * these paths: each request copies them, and its callbacks drop any reply whose copies no longer
 * match. A failed request for a page above 1 steps page back, so the next load-more asks for that
 * page again.
 */
package com.dralero.wdg.ui.activity.my.partner;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.MyFenSiResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;
import com.dralero.wdg.util.transform.FastSpeedLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 我的粉丝
 */

public class MyFsActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_fs_num)
    TextView tvFsNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_one_num)
    TextView tvOneNum;
    @BindView(R.id.tv_two_num)
    TextView tvTwoNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    /**
     * Backs the RecyclerView; a page 1 reply replaces its data and replies for later pages are
     * appended.
     */
    private MyFenSiAdapter adapter;

    /**
     * Page to request, starting at 1: refresh and tab taps reset it to 1, load-more raises it
     * before the request, and a failure past page 1 lowers it again.
     */
    private int page = 1;
    /**
     * Tier sent as the type parameter: 0 while the first-tier tab is selected, 1 for the second
     * tier.
     */
    private int type = 0;

    /**
     * Opens the screen with no extras; everything it shows is fetched after it starts.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyFsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fs;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        initStatusBar(topView, true);
        titleContent.setText("我的粉丝");
        //默认选中一级粉丝
        tvOneNum.setSelected(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        recyclerview.setLayoutManager(new FastSpeedLinearLayoutManager(this));
        adapter = new MyFenSiAdapter(R.layout.item_fs);
        recyclerview.setAdapter(adapter);
        // The loading view stays up until a reply for page 1 shows the content, empty or error
        // view.
        multStatusView.showLoading();
        // Matches the first-tier tab selected above, so the first request and the selected tab
        // agree.
        type = 0;
        getList();

    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, so its reply replaces the list instead of
                // being appended.
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if it fails, the callbacks lower it back.
                // For example, if page 3 fails, page drops back to 2, and the next load-more asks
                // for 3 again.
                page++;
                getList();
            }
        });
    }


    @OnClick({R.id.title_finish, R.id.tv_one_num, R.id.tv_two_num})
    public void onViewClicked(View view) {
        // A tab tap resets page to 1 and sets type before getList reads them, so a reply still
        // pending for the other tab no longer matches and is dropped. The old rows stay visible
        // until the new reply replaces them.
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_one_num:
                type = 0;
                page = 1;
                getList();
                tvOneNum.setSelected(true);
                tvTwoNum.setSelected(false);
                break;
            case R.id.tv_two_num:
                type = 1;
                page = 1;
                getList();
                tvOneNum.setSelected(false);
                tvTwoNum.setSelected(true);
                break;
        }
    }

    private void getList() {
        // Copies of the page and tier this request is for; the callbacks compare them with the
        // live fields to tell a current reply from a stale one.
        final int listPage = page, listType = type;
        // Posts the stored user id, the page and the tier as string parameters, and tags the
        // request with this activity.
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/score/myfen")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", page + "")
                .addParams("type", type + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call, or one for a page or tier no longer asked for, returns
                        // here, so the error view is not shown and the refresh state is left alone.
                        if (call.isCanceled() || listPage != page || listType != type) {
                            return;
                        }
                        // Only a later page is rolled back; a failed first page has nothing to
                        // fall back to, so the error view is shown instead.
                        if (page > 1) {
                            page--;
                        } else {
                            multStatusView.showError();
                        }
                        // Stops the refresh or load-more indicator once the failure has been
                        // handled.
                        reset();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The indicators are stopped before the staleness check, so even a reply
                        // that is dropped ends the spinner.
                        reset();
                        if (listPage != page || listType != type) {
                            return;
                        }
                        if (null != response) {
                            // A body that does not parse is handled like a failed request: a later
                            // page steps back, and page 1 shows the error view.
                            MyFenSiResponse fenSiResponse = JsonUtils.parseByGson(response, MyFenSiResponse.class);
                            if (fenSiResponse == null) {
                                if (page > 1) {
                                    page--;
                                } else {
                                    multStatusView.showError();
                                }
                                return;
                            }
                            // The code is compared as a string. Any other code leaves the list and
                            // the summary as they were.
                            if ("200".equals(fenSiResponse.getCode())) {
                                MyFenSiResponse.DataBean dataBean = fenSiResponse.getData();
                                if (dataBean != null) {
                                    //汇总信息
                                    tvFsNum.setText("累计粉丝量" + dataBean.getCount() + "人");
                                    tvMoney.setText("佣金：￥" + dataBean.getTotal());
                                    tvOneNum.setText("一级粉丝（" + dataBean.getCount1() + "）人");
                                    tvTwoNum.setText("二级粉丝（" + dataBean.getCount2() + "）人");
                                    List<MyFenSiResponse.DataBean.ListBean> data = dataBean.getList();
                                    // On page 1 the content view is shown first, then swapped for
                                    // the empty view when there are no rows. setNewData replaces
                                    // whatever the adapter held, so earlier pages and the other
                                    // tier's rows go away.
                                    if (page == 1) {
                                        multStatusView.showContent();
                                        if (data == null || data.isEmpty()) {
                                            multStatusView.showEmpty();
                                        }
                                        adapter.setNewData(data);
                                    } else if (data != null) {
                                        adapter.addData(data);
                                    }
                                }
                            } else if (page > 1) {
                                page--;
                            } else {
                                multStatusView.showError();
                            }
                        } else {
                            multStatusView.showError();
                        }
                    }
                });
    }


    /**
     * Binds each follower row of item_fs: the avatar, nickname, contribution and creation time.
     */
    class MyFenSiAdapter extends BaseQuickAdapter<MyFenSiResponse.DataBean.ListBean, BaseViewHolder> {

        public MyFenSiAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Empties the adapter's backing list and redraws the rows.
         */
        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, MyFenSiResponse.DataBean.ListBean item) {
            // Glide loads the avatar URL into iv_tx on every bind, so a recycled row gets the
            // image of its new item.
            Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.iv_tx));
            helper.setText(R.id.tv_nick, item.getNickname());
            // Concatenating with an empty string turns the contribution into text whatever its
            // type, so setText receives characters.
            helper.setText(R.id.tv_money, item.getContribute() + "");
            helper.setText(R.id.tv_time, item.getCreate_time());
        }
    }

    /**
     * Ends both indicators. The refresh is ended only when it is running and is reported as
     * successful; load-more is always ended.
     */
    private void reset() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }
}
