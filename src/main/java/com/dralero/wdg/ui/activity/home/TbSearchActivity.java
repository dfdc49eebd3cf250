/*
 * Searches goods by keyword with paging and keeps a server-side search history. initData sets up a
 * two-column result grid and a three-column history grid, then loads the history. A search starts
 * either from the right title button, using the trimmed text in the title EditText, or from
 * tapping a history entry. Both paths set keyword, reset page to 1 and call getProductList, which
 * posts the request with OkHttpUtils and parses the reply with Gson. Refresh and load-more reuse
 * the same keyword, with page reset or incremented. Tapping a result opens its detail through
 * AlibcUtils after a login check, and the delete icon clears the history on the server and then
 * locally.
 */
package com.dralero.wdg.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.home.JxGoodsAdapter;
import com.dralero.wdg.adapter.home.SearchHisAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BannerBean;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.response.HomeProductResponse;
import com.dralero.wdg.ui.activity.login.LoginValid;
import com.dralero.wdg.util.AlibcUtils;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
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

/**
 * 淘宝商品搜索
 */
public class TbSearchActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    /**
     * Although bound to the title id, this is an EditText; the title bar doubles as the search
     * input.
     */
    @BindView(R.id.title_content)
    EditText etContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.rv_his)
    RecyclerView rvHis;
    private JxGoodsAdapter adapter;
    private SearchHisAdapter hisAdapter;
    /**
     * Read once in initData for the history calls, while getProductList and the result tap read
     * the user id from preferences again each time.
     */
    private String uid = "";
    /**
     * A 1-based page shared by every search trigger and by the response handler, which uses page
     * == 1 to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * The last searched term. Refresh and load-more repeat it rather than reading the input box.
     */
    private String keyword = "";

    public static void start(Context context) {
        context.startActivity(new Intent(context, TbSearchActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tb_search_goods;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new JxGoodsAdapter(R.layout.item_goods);
        recyclerview.setAdapter(adapter);
        // Starts in the content state with an empty list, because no search has run yet.
        multStatusView.showContent();
        uid = SharePrefUtils.getUserId();
        rvHis.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        hisAdapter = new SearchHisAdapter(R.layout.item_his_text);
        rvHis.setAdapter(hisAdapter);
        getHis();
    }

    private void getHis() {
        // The "1" argument is passed the same way to both getHisSearch and clearHisSearch.
        mApiHelper.getHisSearch(uid, "1", new Observer<BaseBean<List<BannerBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<List<BannerBean>> bean) {
                // Only a "200" code updates the history; other codes and errors are ignored
                // without any message.
                if (bean.getCode().equals("200")) {
                    hisAdapter.setNewData(bean.getData());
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
        hisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a history entry puts its keyword in the input and starts a fresh
                // first-page search.
                keyword = hisAdapter.getItem(position).getKeyword();
                etContent.setText(keyword);
                page = 1;
                getProductList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Opening the detail goes through SingleCall with a LoginValid check attached. The
                // item is cast to HomeProductResponse.DataBean, the type that getProductList puts
                // into this adapter.
                SingleCall.getInstance().addAction(new Action() {
                    @Override
                    public void call() {
                        HomeProductResponse.DataBean item = (HomeProductResponse.DataBean) adapter.getItem(position);
                        AlibcUtils.showDetail(TbSearchActivity.this, item.getNum_iid(), SharePrefUtils.getUserId());
                    }
                }).addValid(new LoginValid(mContext, 1)).doCall();
            }
        });
        // Unlike the title-button search, refresh and load-more do not re-read the input box; they
        // reuse keyword.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getProductList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                getProductList();
            }
        });
    }

    @OnClick({R.id.title_finish, R.id.title_tv_r, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_tv_r:
                // The input is trimmed, so whitespace-only text counts as empty and shows a prompt
                // instead of searching.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入搜索的商品");
                    return;
                }
                ViewUtils.closeKeyboard(mContext);
                keyword = content;
                page = 1;
                getProductList();
                break;
            case R.id.iv_del:
                // The local history is cleared only after the server reports "200", while the
                // server message is toasted for any response.
                mApiHelper.clearHisSearch(uid, "1", new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        ToastUtils.showToast(bean.getMs());
                        if (bean.getCode().equals("200")) {
                            hisAdapter.clear();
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
                break;
        }
    }

    private void getProductList() {
        // The full-screen loading state is shown only for first pages; later pages rely on the
        // load-more footer.
        if (page == 1)
            multStatusView.showLoading();
        // The request is tagged with this activity, and page is sent as text; for example, page 2
        // becomes "2".
        OkHttpUtils.post()
                .url("https://api.example/oa/public/index.php/index/highreturn/goodsLists")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("page", "" + page)
                .addParams("type", "0")
                .addParams("keyword", keyword)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A cancelled call is ignored completely, so it neither shows the error
                        // state nor resets the indicators.
                        if (!call.isCanceled()) {
                            multStatusView.showError();
                            reset();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The indicators are reset on every response, before any of the early
                        // returns below.
                        reset();
                        // The history is reloaded after each first-page response, whether or not
                        // the search succeeded.
                        if (page == 1)
                            getHis();
                        HomeProductResponse productResponse = JsonUtils.parseByGson(response, HomeProductResponse.class);
                        // A null parse result or a non-"200" code shows the empty state on page 1;
                        // on later pages the list is left as it is.
                        if (productResponse == null || !"200".equals(productResponse.getCode())) {
                            if (page == 1)
                                multStatusView.showEmpty();
                            return;
                        }
                        List<HomeProductResponse.DataBean> data = productResponse.getData();
                        // On page 1 the empty state replaces the content state when data is null
                        // or empty. setNewData still runs in that case, so earlier results are
                        // replaced.
                        if (page == 1) {
                            multStatusView.showContent();
                            if (data == null || data.isEmpty()) {
                                multStatusView.showEmpty();
                            }
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                    }
                });
    }

    private void reset() {
        // The refresh is finished only when one is in progress, while finishLoadmore is called
        // every time.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadmore();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen leaves the foreground.
        ViewUtils.closeKeyboard(mContext);
    }
}
