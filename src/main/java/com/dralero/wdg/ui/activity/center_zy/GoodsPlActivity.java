/*
 * Lists a product's buyer comments page by page, driven by pull-to-refresh and load-more. initData
 * sets up a one-column list and starts loading page 1. onRefresh resets page to 1 and empties the
 * adapter, onLoadmore advances page, and both call getList, which picks one of two endpoints
 * depending on whether a type was passed in. Page 1 replies replace the rows and later pages
 * append, while a failed later page steps the shared page counter back. PingLunAdapter binds each
 * comment's author, text, time, avatar and photo grid, and opens a full-screen preview when a
 * photo is tapped.
 */
package com.dralero.wdg.ui.activity.center_zy;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.DiscussBean2;
import com.dralero.wdg.constant.MCConfig;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.view.EStarView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoodsPlActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {

    /**
     * Product whose comments are listed; passed in by start as the "productid" extra.
     */
    private String productid = "";
    /**
     * 1-based page number sent with each request; onNext also uses it to decide whether the reply
     * replaces or extends the list.
     */
    private int page = 1;
    /**
     * Optional filter. It stays null when the two-argument start opens the screen, because
     * getStringExtra returns null for a missing extra, and that null selects the untyped endpoint
     * in getList.
     */
    private String type = "";

    /**
     * Opens the list with no type extra, so getList uses getZyDiscussList.
     */
    public static void start(Context context, String productid) {
        Intent intent = new Intent(context, GoodsPlActivity.class);
        intent.putExtra("productid", productid);
        context.startActivity(intent);
    }

    /**
     * Opens the list with a type extra, so getList uses getZyDiscussList2 and sends the type
     * along.
     */
    public static void start(Context context, String productid, String type) {
        Intent intent = new Intent(context, GoodsPlActivity.class);
        intent.putExtra("productid", productid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_iv_r)
    ImageView titleIvR;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    private PingLunAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }


    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("全部评论");
        productid = getIntent().getStringExtra("productid");
        type = getIntent().getStringExtra("type");
        // A staggered grid with a single span lays the rows out as one vertical column.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new PingLunAdapter(R.layout.item_pl);
        recyclerview.setAdapter(adapter);
        // The loading view stays up until the first onNext switches to content, or until onError
        // on page 1 switches to the error view.
        multStatusView.showLoading();
        // onRefresh needs the adapter built above, because it clears it before requesting page 1.
        onRefresh(refreshLayout);
        getList();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }


    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Closes the load-more indicator after 600 ms whether or not the reply has arrived.
        refreshLayout.finishLoadmore(600);
        // The page is advanced before the request, so the reply is appended as the next page. A
        // failed request steps it back.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Uses the same fixed 600 ms close for the pull indicator; the rows themselves change only
        // when onNext runs.
        refreshLayout.finishRefresh(600);
        page = 1;
        // Empties the rows at once, so old pages don't stay visible while page 1 loads.
        adapter.clear();
        getList();
    }

    /**
     * Sends the current page to the typed or the untyped endpoint; the two observers below handle
     * replies identically.
     */
    private void getList() {
        if (type != null) {
            mApiHelper.getZyDiscussList2(productid, "" + page, type, new Observer<BaseBean<List<DiscussBean2>>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean<List<DiscussBean2>> listBaseBean) {
                    // Any reply, even a non-200 one, hides the loading or error view.
                    multStatusView.showContent();
                    // A non-200 reply only shows the server's message, and page is not stepped
                    // back here as it is in onError.
                    if (listBaseBean.getCode().equals("200")) {
                        // Example: after a refresh page is 1, so the rows are replaced; after two
                        // load-mores page is 3, and the reply is appended below pages 1 and 2.
                        if (page == 1) {
                            adapter.setNewData(listBaseBean.getData());
                        } else {
                            adapter.addData(listBaseBean.getData());
                        }
                    } else {
                        ToastUtils.showToast(listBaseBean.getMs());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A network or parse failure on page 1 replaces the list with the error view. A
                    // failed later page keeps the rows, and the next load-more asks for it again.
                    if (page > 1) {
                        page--;
                        ToastUtils.showToast("请稍后再试");
                    } else {
                        multStatusView.showError();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            // Untyped request used after the two-argument start; it handles replies the same way
            // as the branch above.
            mApiHelper.getZyDiscussList(productid, "" + page, new Observer<BaseBean<List<DiscussBean2>>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean<List<DiscussBean2>> listBaseBean) {
                    multStatusView.showContent();
                    if (listBaseBean.getCode().equals("200")) {
                        if (page == 1) {
                            adapter.setNewData(listBaseBean.getData());
                        } else {
                            adapter.addData(listBaseBean.getData());
                        }
                    } else {
                        ToastUtils.showToast(listBaseBean.getMs());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Same rollback as the typed branch: a failure on page 3 returns page to 2, so
                    // the next load-more asks for page 3 again.
                    if (page > 1) {
                        page--;
                        ToastUtils.showToast("请稍后再试");
                    } else {
                        multStatusView.showError();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }


    /**
     * Binds one DiscussBean2 to each row of R.layout.item_pl. Its data list is the one that
     * setNewData replaces and addData extends.
     */
    class PingLunAdapter extends BaseQuickAdapter<DiscussBean2, BaseViewHolder> {

        public PingLunAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Clears the backing list in place and redraws every row, so onRefresh starts from an
         * empty list.
         */
        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, DiscussBean2 item) {
            helper.setText(R.id.tv_pl_nick, item.getNickname());
            helper.setText(R.id.tv_pl_content, item.getContent());
            helper.setText(R.id.tv_time, item.getAddtime());
            EStarView starView = helper.getView(R.id.starView);
            LinearLayout starLayout = helper.getView(R.id.starLayout);
            // The star rating row is hidden for every comment.
            starLayout.setVisibility(View.GONE);
            ViewUtils.loadCircleImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_pl_tx));
            BGANinePhotoLayout photos = helper.getView(R.id.photos);
            ArrayList<String> pic = (ArrayList<String>) item.getPic();
            photos.setData(pic);
            // A new delegate is set on every bind because rows are recycled, and each row must
            // open its own comment's photos.
            photos.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    // Tapping a photo opens the preview on all of that comment's photos, starting
                    // at the tapped one, with saved images going to MCConfig.PICTURE_DIR.
                    File file = new File(MCConfig.PICTURE_DIR);
                    BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(mContext).saveImgDir(file);
                    builder.previewPhotos((ArrayList<String>) models).currentPosition(position);
                    mContext.startActivity(builder.build());
                }
            });
        }
    }
}
