/*
 * Lists the user's point exchanges in two tabs, tv_wfh (type 0) and tv_yfh (type 1), with
 * pull-to-refresh and load-more paging. The fields page and type are the shared state. The tab
 * clicks and the refresh listener reset page to 1, and load-more increments it. Each change is
 * followed by getList, which posts uid, page and type, then either replaces the adapter's rows or
 * appends to them. Answers that arrive after page or type have changed are ignored, and a failure
 * lowers page so the same page is asked for again.
 */
package com.dralero.wdg.ui.activity.my.jf;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.MyChangeResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;
import com.dralero.wdg.util.transform.DividerGridItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 我的兑换
 */
public class MyJfdhActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_wfh)
    TextView tvWfh;
    @BindView(R.id.tv_yfh)
    TextView tvYfh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    /**
     * The next page to request, starting at 1. Page 1 replaces the list, and any later page
     * appends to it.
     */
    private int page = 1;
    /**
     * The selected tab: 0 for tv_wfh and 1 for tv_yfh. It is sent with each request, and the
     * adapter also reads it when drawing rows.
     */
    private int type = 0;
    private JfDuiHuanAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyJfdhActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_jfdh;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        initStatusBar(topView, true);
        titleContent.setText("我的兑换");
        // Matches the starting type of 0.
        tvWfh.setSelected(true);
        adapter = new JfDuiHuanAdapter(R.layout.item_jf_exchange);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new DividerGridItemDecoration(mContext, LinearLayout.VERTICAL, R.color.line_color));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyChangeResponse.DataBean item = (MyChangeResponse.DataBean) adapter.getItem(position);
                Intent intent = new Intent(MyJfdhActivity.this, JfOrderDetailActivity.class);
                // Appending "" turns the id into a String, which is sent as the "orderid" extra.
                intent.putExtra("orderid", item.getId() + "");
                startActivity(intent);
            }
        });
        // First load, which asks for page 1 of type 0.
        getList();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request; onError or an unparseable body lowers it again.
                page++;
                getList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
    }

    @OnClick({R.id.title_finish, R.id.tv_wfh, R.id.tv_yfh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_wfh:
                tvWfh.setSelected(true);
                tvYfh.setSelected(false);
                // Switching tab starts paging again from page 1, so the answer replaces the other
                // tab's rows.
                type = 0;
                page = 1;
                getList();
                break;
            case R.id.tv_yfh:
                tvWfh.setSelected(false);
                tvYfh.setSelected(true);
                type = 1;
                page = 1;
                getList();
                break;
            default:
                break;
        }
    }

    private void getList() {
        // Copies of type and page taken at send time. The callbacks compare them with the fields
        // to spot an answer that a later tab switch, refresh or load-more has replaced. For
        // example, page 2 of type 0 is still waiting when the user taps tv_yfh, so type becomes 1
        // and page becomes 1. The late page-2 answer then fails the check and is dropped.
        final int requestType = type;
        final int requestPage = page;
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/score/myChange")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", page + "")
                .addParams("type", type + "")
                .tag(MyJfdhActivity.this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled or replaced request changes nothing, not even the spinners; the
                // newer request's callback stops them.
                if (call.isCanceled() || requestType != type || requestPage != page) {
                    return;
                }
                // A failed later page gives its number back, so the rows already shown stay. For
                // example, if page 4 fails, page returns to 3 and the next load-more asks for 4
                // again. Only a failed first page shows the error view.
                if (page > 1) {
                    page--;
                } else {
                    multStatusView.showError();
                }
                reset();
            }

            @Override
            public void onResponse(String response, int id) {
                // The answer to a request that another tab or page has replaced is dropped. For the
                // others reset runs first, so the refresh or load-more spinner stops on every
                // response path, including a body that fails to parse.
                if (requestType != type || requestPage != page) return;
                reset();
                if (response == null) {
                    multStatusView.showError();
                } else {
                    MyChangeResponse changeResponse = JsonUtils.parseByGson(response, MyChangeResponse.class);
                    // A body that cannot be parsed leaves the current list and status view as they
                    // are, and a later page is asked for again.
                    if (changeResponse == null) {
                        if (page > 1) page--;
                        return;
                    }
                    String code = changeResponse.getCode();
                    if ("200".equals(code)) {
                        List<MyChangeResponse.DataBean> beans = changeResponse.getData();
                        // showContent runs first so that a first page with rows clears an earlier
                        // error or empty state. An empty first page then switches to the empty
                        // view.
                        if (page == 1) {
                            multStatusView.showContent();
                            if (beans == null || beans.isEmpty()) {
                                multStatusView.showEmpty();
                            }
                            adapter.setNewData(beans);
                        } else if (beans != null) {
                            adapter.addData(beans);
                        }
                    } else {
                        // Any other code shows the empty view only on the first page. On later
                        // pages the rows stay and page is not lowered.
                        if (page == 1) {
                            multStatusView.showEmpty();
                        }
                    }
                }
            }
        });
    }

    /**
     * Stops whichever spinner is running. The refresh spinner is closed only while refreshing, and
     * the load-more spinner is closed every time.
     */
    private void reset() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }

    /**
     * Draws each exchange row: name, image and score, plus the add time on the tv_yfh tab only.
     */
    class JfDuiHuanAdapter extends BaseQuickAdapter<MyChangeResponse.DataBean, BaseViewHolder> {


        public JfDuiHuanAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        /**
         * Empties the adapter's list in place and redraws.
         */
        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, MyChangeResponse.DataBean item) {
            helper.setText(R.id.name, item.getName());
            ViewUtils.loadImage(mContext, item.getPic(), (ImageView) helper.getView(R.id.image));
            helper.setText(R.id.status, "积分:" + item.getScore());
            TextView tvTime = helper.getView(R.id.time);
            // Reads the activity's current type, so a row drawn after a tab switch follows the new
            // tab's rule. INVISIBLE, unlike GONE, keeps the space the time takes up.
            if (type == 0) {
                tvTime.setVisibility(View.INVISIBLE);
                tvTime.setText("");
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(item.getAddtime());
            }
        }
    }
}
