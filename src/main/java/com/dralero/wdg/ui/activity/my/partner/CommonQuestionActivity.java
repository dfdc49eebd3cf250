/*
 * Shows a paged list of questions fetched from the server, with pull-to-refresh and load-more, and
 * opens a detail screen for the tapped row. initData builds the list and loads the first page, and
 * setListener wires the row tap and the two refresh gestures. Both gestures change the shared page
 * counter and then call getList. The getList callback replaces the adapter's rows for page 1 or
 * appends them for later pages, and calls reset to stop any running refresh or load-more
 * animation. When a later page fails, the counter is stepped back so the next load-more asks for
 * the same page again.
 */
package com.dralero.wdg.ui.activity.my.partner;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.my.QuestionAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.response.QuestionResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class CommonQuestionActivity extends BaseActivity {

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

    /**
     * Starts the screen with no extras, because the list always begins at page 1.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CommonQuestionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list2;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        initStatusBar(topView, true);
        titleContent.setText("常见问题");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // setListener dereferences adapter, so it depends on initData having run first.
        adapter = new QuestionAdapter(R.layout.item_question);
        recyclerview.setAdapter(adapter);
        getList();
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionResponse.DataBean item = (QuestionResponse.DataBean) adapter.getItem(position);
                // The question id is turned into a String because the detail screen reads its
                // detail_id extra as a String.
                CommonQustDetailActivity.start(mContext, item.getQid() + "");
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and getList's failure paths undo the
                // step. For example, if page 3 fails the counter goes back to 2, and the next
                // load-more requests 3 again.
                page++;
                getList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes getList show the loading view and replace the rows
                // instead of appending to them.
                page = 1;
                getList();
            }
        });
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }


    /**
     * The 1-based page to request. It is shared by the listeners and the callback, which picks
     * replace (page 1) or append (page > 1) from it.
     */
    private int page = 1;
    private QuestionAdapter adapter;

    private void getList() {
        // The full-screen loading view is used only for the first page. Later pages rely on the
        // load-more footer.
        if (page == 1) {
            multStatusView.showLoading();
        }
        // tag(this) ties the request to this activity. A cancelled call still reaches onError with
        // isCanceled true and is ignored there.
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/login/question")
                .addParams("page", page + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            // A failed later page only rolls the counter back. Only a failed first
                            // page replaces the list with the error view.
                            if (page > 1) {
                                page--;
                            } else {
                                multStatusView.showError();
                            }
                            reset();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The animations are stopped first, so every return path below leaves the
                        // refresh layout idle.
                        reset();
                        if (response != null) {
                            QuestionResponse questionResponse = JsonUtils.parseByGson(response, QuestionResponse.class);
                            // A body that could not be parsed into a QuestionResponse is handled
                            // like a network error.
                            if (questionResponse == null) {
                                if (page > 1) {
                                    page--;
                                } else {
                                    multStatusView.showError();
                                }
                                return;
                            }
                            String code = questionResponse.getCode();
                            // Only the exact string "200" counts as success. Any other code is
                            // treated as a failed page, and the server's message is shown as a
                            // toast.
                            if ("200".equals(code)) {
                                List<QuestionResponse.DataBean> data = questionResponse.getData();
                                if (page == 1) {
                                    multStatusView.showContent();
                                    // The empty view overrides showContent when page 1 has no
                                    // rows. setNewData still runs, so rows from an earlier load
                                    // are replaced.
                                    if (data == null || data.isEmpty()) {
                                        multStatusView.showEmpty();
                                    }
                                    adapter.setNewData(data);
                                } else if (data != null) {
                                    adapter.addData(data);
                                }
                            } else {
                                if (page > 1) {
                                    page--;
                                } else {
                                    multStatusView.showEmpty();
                                }
                                ToastUtils.showToast(questionResponse.getMs());
                            }
                        } else {
                            multStatusView.showError();
                        }
                    }
                });
    }

    /**
     * finishRefresh runs only while a refresh is active, but finishLoadmore is always called. This
     * lets one method close out the initial load, a refresh and a load-more alike.
     */
    private void reset() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }

}
