/*
 * Shows a paged list that switches between video items and text items, each fetched by POST from
 * its own endpoint with a page parameter. initData selects the video tab and loads page 1. Tab
 * clicks, pull-to-refresh and load-more all reset or bump the shared page counter, then call
 * whichever loader isVideo selects. Each loader shows the loading view only for page 1. On a
 * successful page 1 it installs the matching adapter through showVedio or showText and replaces
 * the data; on later pages it appends, and a failed later page rolls page back by one. reset ends
 * any pending refresh or load-more gesture.
 */
package com.dralero.wdg.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.base.BaseGWebViewActivity;
import com.dralero.wdg.bean.response.HomeVideoBean;
import com.dralero.wdg.bean.response.TeachWenResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.WebViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class NewActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Current page sent as the page parameter. It starts at 1 and is set back to 1 by refresh and
     * by tab switches. Load-more increments it, and a failed later page decrements it again, so
     * after a failed page 3 request it returns to 2 and the next load-more asks for 3 once more.
     */
    private int page = 1;
    /**
     * Chooses which loader refresh and load-more call: true for the video list, false for the text
     * list. initData and the video tab set it true.
     */
    private boolean isVideo = false;

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        // Starts on the video tab. The layout manager is set before the first load because a
        // loader installs an adapter and the scroll listener reads positions from
        // linearLayoutManager.
        tvVideo.setSelected(true);
        isVideo = true;
        WebViewUtils.init(webView);
        initRecyclerView();
        getVedioList();
    }

    /**
     * Kept as a field because the scroll listener added in showVedio reads the first and last
     * visible positions from it.
     */
    private LinearLayoutManager linearLayoutManager;

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
    }

    /**
     * adapter2 is created once and reused across text loads, while adapter is replaced by a new
     * instance on every successful page-1 video load.
     */
    TextAdapter adapter2;
    VedioAdapter adapter;

    /**
     * Called by getTextDetail only when page 1 succeeds, before setNewData. It puts the text
     * adapter on the list and routes an item tap to BaseGWebViewActivity with that item's title
     * and content.
     */
    private void showText() {
        if (adapter2 == null) {
            adapter2 = new TextAdapter(R.layout.item_home_txt);
        }
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        recyclerview.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeachWenResponse.DataBean dataBean = (TeachWenResponse.DataBean) adapter.getItem(position);
                BaseGWebViewActivity.start(NewActivity.this, dataBean.getTitle(), dataBean.getContent());
            }
        });
    }

    /**
     * Called on each successful page-1 video load. It builds a new VedioAdapter, attaches it and
     * adds a scroll listener that compares the player's play position with the visible rows.
     */
    private void showVedio() {
        adapter = new VedioAdapter(R.layout.item_home_video);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        recyclerview.setAdapter(adapter);
        // Releases the playing video once its item scrolls out of view (unless in full screen)
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible range is recomputed on every scroll event. For example, with rows 3
                // to 6 visible and the player at position 8, position > lastVisibleItem holds and
                // the video is released.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Only a play position of zero or more whose play tag equals VedioAdapter.TAG is
                // checked, so playback started under another tag is left running.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if (GSYVideoManager.instance().getPlayTag().equals(VedioAdapter.TAG)) {
                        if ((position < firstVisibleItem || position > lastVisibleItem)) {
                            if (!GSYVideoManager.isFullState(NewActivity.this)) {
                                GSYVideoManager.releaseAllVideos();
                                // Rebinds all rows so the released item is drawn again by convert.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new;
    }

    @Override
    protected void setListener() {
        // Refresh reloads page 1 of the tab chosen by isVideo; load-more asks for the next page of
        // the same tab.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                if (isVideo) {
                    getVedioList();
                } else {
                    getTextDetail();
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                if (isVideo) {
                    getVedioList();
                } else {
                    getTextDetail();
                }
            }
        });
    }

    /**
     * Both tab cases do the same visibility steps: the list and its refresh container are shown
     * and the web view is hidden. page is then reset to 1 so the loader replaces the list instead
     * of appending to it.
     */
    @OnClick({R.id.title_finish, R.id.tv_video, R.id.tv_word})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_video:
                tvVideo.setSelected(true);
                tvWord.setSelected(false);
                recyclerview.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                llRefresh.setVisibility(View.VISIBLE);
                this.isVideo = true;
                page = 1;
                getVedioList();
                break;
            case R.id.tv_word:
                tvVideo.setSelected(false);
                tvWord.setSelected(true);
                recyclerview.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                llRefresh.setVisibility(View.VISIBLE);
                this.isVideo = false;
                page = 1;
                getTextDetail();
                break;
        }
    }

    /**
     * Requests the current page of the text list, tagged with this activity. With code 200, page 1
     * replaces the adapter data and later pages append a non-null list. With other codes, page 1
     * shows the empty view only when the returned list is null or empty.
     */
    private void getTextDetail() {
        if (page == 1) {
            multStatusView.showLoading();
        }
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/index/teachWen")
                .addParams("page", page + "")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled calls change nothing. Otherwise page 1 shows the error view, and a
                // later page rolls page back so the same page can be requested again.
                if (!call.isCanceled()) {
                    if (page == 1) {
                        multStatusView.showError();
                    } else {
                        page--;
                    }
                    reset();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The content view is shown before parsing, so a null or unparsable body leaves
                // the content view up rather than showing the error view.
                multStatusView.showContent();
                reset();
                if (response != null) {
                    TeachWenResponse bean = JsonUtils.parseByGson(response, TeachWenResponse.class);
                    if (bean == null) {
                        return;
                    }
                    List<TeachWenResponse.DataBean> dataBeans = bean.getData();
                    if ("200".equals(bean.getCode())) {
                        if (page == 1) {
                            showText();
                            adapter2.setNewData(dataBeans);
                        } else if (dataBeans != null) {
                            adapter2.addData(dataBeans);
                        }
                    } else {
                        if (page == 1) {
                            if (dataBeans == null || dataBeans.isEmpty()) {
                                multStatusView.showEmpty();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Video counterpart of getTextDetail with the same paging rules. Here a null body, or an
     * unparsable one on page 1, shows the error view, and the content view appears only once a
     * page-1 response with code 200 arrives.
     */
    private void getVedioList() {
        if (page == 1) {
            multStatusView.showLoading();
        }
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/index/teach")
                .addParams("page", page + "")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    if (page == 1) {
                        multStatusView.showError();
                    } else {
                        page--;
                    }
                    reset();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                reset();
                if (response == null) {
                    multStatusView.showError();
                } else {
                    HomeVideoBean bean = JsonUtils.parseByGson(response, HomeVideoBean.class);
                    if (bean == null) {
                        if (page == 1) {
                            multStatusView.showError();
                        }
                        return;
                    }
                    if ("200".equals(bean.getCode())) {
                        List<HomeVideoBean.DataBean> dataBeans = bean.getData();
                        if (page == 1) {
                            showVedio();
                            multStatusView.showContent();
                            // showEmpty runs after showContent when page 1 has no items, so the
                            // empty view is what remains; setNewData still runs with the null or
                            // empty list.
                            if (dataBeans == null || dataBeans.isEmpty()) {
                                multStatusView.showEmpty();
                            }
                            adapter.setNewData(dataBeans);
                        } else if (dataBeans != null) {
                            adapter.addData(dataBeans);
                        }
                    } else if (page == 1) {
                        multStatusView.showEmpty();
                    }
                }
            }
        });
    }

    /**
     * Called from each non-cancelled callback so that a pending gesture stops. finishRefresh runs
     * only while refreshing, but finishLoadmore runs every time.
     */
    private void reset() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadmore();
    }

    /**
     * Binds one text item: the avatar is loaded with Glide into logo, then name, time and title
     * fill their text views.
     */
    private class TextAdapter extends BaseQuickAdapter<TeachWenResponse.DataBean, BaseViewHolder> {

        public TextAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Empties the adapter's data list in place and redraws every row.
         */
        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, TeachWenResponse.DataBean item) {
            ImageView imageView = helper.getView(R.id.logo);
            Glide.with(NewActivity.this).load(item.getAvatar()).into(imageView);
            TextView name = helper.getView(R.id.name);
            name.setText(item.getName());
            helper.setText(R.id.time, item.getAddtime());
            helper.setText(R.id.content, item.getTitle());
        }
    }

    /**
     * Binds one video item: avatar, cover picture, name, title and hit count. The pic area is made
     * to open DetailControlActivity with the item's content.
     */
    private class VedioAdapter extends BaseQuickAdapter<HomeVideoBean.DataBean, BaseViewHolder> {
        /**
         * Compared by the scroll listener in showVedio with the player's play tag to decide
         * whether the playing video belongs to this list.
         */
        public static final String TAG = "VideoAdapter";

        public VedioAdapter(int layoutResId) {
            super(layoutResId);
        }

        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeVideoBean.DataBean item) {
            ImageView imageView = helper.getView(R.id.logo);
            Glide.with(NewActivity.this).load(item.getAvatar()).into(imageView);
            ImageView iv_cover = helper.getView(R.id.iv_cover);
            String pic = item.getPic();
            Glide.with(NewActivity.this).load(pic).into(iv_cover);
            helper.setText(R.id.tv_title, item.getName());
            helper.setText(R.id.tv_content, item.getTitle());
            helper.setText(R.id.tv_num, item.getHit());
            RelativeLayout layout = helper.getView(R.id.pic);
            layout.setOnClickListener(new OnPicClickListener(item.getContent()));
        }

        /**
         * Each bound row gets its own instance holding that item's content, which is passed to
         * DetailControlActivity as the url extra.
         */
        private class OnPicClickListener implements View.OnClickListener {
            private String url;

            public OnPicClickListener(String url) {
                this.url = url;
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewActivity.this, DetailControlActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }
    }
}
