/*
 * Shows one product's detail page: start() opens it with a goods id, and initData fetches the
 * detail through mApiHelper to fill in the price, name, freight, sales count, banner, HTML
 * description and first review. It then switches the MultipleStatusView from loading to content or
 * to error. A scroll listener fades the title bar from transparent to solid as the banner scrolls
 * out of view. Click handling relies on shared fields: mobile, from the detail response, gates the
 * call dialog; goodsid and uid feed the collect and rules requests; code records whether the last
 * tap was add-to-cart or buy, so getRules can pass it on to GoodsRulesActivity.
 */
package com.dralero.wdg.ui.activity.center_zy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.classic.common.MultipleStatusView;
import com.socks.library.KLog;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.DiscussBean2;
import com.dralero.wdg.bean.zy.GoodsBean;
import com.dralero.wdg.bean.zy.GoodsRulesBean;
import com.dralero.wdg.bean.zy.ZyGoodsBean;
import com.dralero.wdg.constant.MCConfig;
import com.dralero.wdg.ui.activity.login.LoginValid;
import com.dralero.wdg.ui.activity.shopcart.ShopcartActivity;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.WebViewUtils;
import com.dralero.wdg.util.banner.BannerImageLoader;
import com.dralero.wdg.util.delayaction.Action;
import com.dralero.wdg.util.delayaction.SingleCall;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.SharePopupWindow;
import com.dralero.wdg.widget.alertview.AlertViewFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 商品详情
 */

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_collect)
    TextView tvCollect;//收藏
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Scroll distance, in the same units as NestedScrollView's scrollY, over which the title bar
     * goes from transparent to opaque.
     */
    private int bannerHeight = 710;
    @BindView(R.id.tv_money)
    TextView tvMoney;//现价
    @BindView(R.id.tv_old_money)
    TextView tvOldMoney;//原价
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yun)
    TextView tvYun;
    @BindView(R.id.tv_sold)
    TextView tvSold;
    @BindView(R.id.iv_pl_tx)
    ImageView ivPlTx;//头像
    @BindView(R.id.tv_pl_nick)
    TextView tvPlNick;//昵称
    @BindView(R.id.tv_pl_content)
    TextView tvPlContent;//内容
    @BindView(R.id.ll_pl_1)
    LinearLayout llPl1;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.iv_photos)
    BGANinePhotoLayout ninePhotoLayout;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;
    /**
     * Filled from SharePrefUtils in initData and sent with the detail and collect requests.
     */
    private String uid = "";
    private String goodsid = "";
    /**
     * Stays null until a detail response with code "200" arrives, so the phone button shows a
     * toast until then.
     */
    private String mobile;
    private String imageUrl = "";
    private SharePopupWindow popupWindow;
    private UMShareAPI mShareAPI;
    /**
     * Set by the add-to-cart and buy buttons just before getRules runs, and forwarded as
     * GoodsRulesActivity.JUMP_CODE; "buy" is the default.
     */
    private String code = "buy";


    /**
     * The goods id travels under the key "goodsid", which initData reads back; opening this
     * activity without that extra leaves goodsid null.
     */
    public static void start(Context context, String goodsid) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsid", goodsid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }


    /**
     * Banner auto-play runs only between onStart and onStop, so it pauses while the page is not
     * visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * Loads the detail once. The loading view stays up until onComplete, which fires after onNext
     * has filled the fields, or until a failed request shows the error view.
     */
    @Override
    protected void initData() {
        initStatusBar(topView, false);
        banner.setImageLoader(new BannerImageLoader());
        // Strikes through the original price so it reads as the pre-discount value next to
        // tvMoney.
        ViewUtils.setDeletLine(tvOldMoney);
        WebViewUtils.init(webView);
        // With a plain WebViewClient set, links tapped in the HTML description load inside this
        // WebView instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        uid = SharePrefUtils.getUserId();
        goodsid = getIntent().getStringExtra("goodsid");
        mShareAPI = UMShareAPI.get(this);
        popupWindow = new SharePopupWindow(this, mShareAPI);
        // The loading view is shown before the request starts; only onError or onComplete replace
        // it.
        multStatusView.showLoading();
        mApiHelper.getZyGoodsdetail(uid, goodsid, new Observer<BaseBean<ZyGoodsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<ZyGoodsBean> bean) {
                // Any code other than "200" leaves every field at its layout default, yet
                // onComplete still shows the content view.
                if (bean.getCode().equals("200")) {
                    mobile = bean.getData().getMobile();
                    GoodsBean gb = bean.getData().getGoods();
                    tvMoney.setText(getString(R.string.price_rmb, gb.getL_price()));
                    tvOldMoney.setText(getString(R.string.price_rmb, gb.getPrice()));
                    tvName.setText(gb.getName());
                    // Only the exact string "0.00" counts as free shipping; for example, "0" or
                    // "5.00" is shown with the freight prefix followed by that raw value.
                    tvYun.setText(gb.getYun().equals("0.00") ? "免运费" : "运费" + gb.getYun());
                    tvSold.setText("月销" + gb.getSold() + "笔");
                    // A sou value of 1 marks the item as collected; any other value shows it as
                    // not collected.
                    tvCollect.setSelected(gb.getSou() == 1);
                    // The images must be set before start(), which builds the banner pages from
                    // them.
                    banner.setImages(gb.getPictures());
                    banner.start();
                    WebViewUtils.setH5Data(webView, gb.getDetail());

                    List<DiscussBean2> discuss = bean.getData().getDiscuss();
                    // The review block is hidden when the list is null or empty; otherwise only
                    // the first review is shown.
                    if (discuss == null || discuss.size() == 0) {
                        llPl1.setVisibility(View.GONE);
                    } else {
                        llPl1.setVisibility(View.VISIBLE);
                        DiscussBean2 discussBean = discuss.get(0);
                        ViewUtils.loadCircleImage(mContext, discussBean.getAvatar(), ivPlTx);
                        tvPlNick.setText(discussBean.getNickname());
                        tvPlContent.setText(discussBean.getContent());
                    }

                    // 首条评论的图片，点击后进入大图预览
                    List<DiscussBean2> discussList = bean.getData().getDiscuss();
                    // The same first review supplies the photo grid, guarded separately against a
                    // null or empty list.
                    if (discussList != null && discussList.size() > 0) {
                        DiscussBean2 firstDiscuss = discussList.get(0);
                        List<String> pic = firstDiscuss.getPic();
                        ninePhotoLayout.setData((ArrayList<String>) pic);
                        ninePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                            @Override
                            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                                // Tapping a photo opens the preview at that photo's index within
                                // the review's whole picture list, and saved images go to
                                // MCConfig.PICTURE_DIR.
                                File takePhotoDir = new File(MCConfig.PICTURE_DIR);
                                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                                        // 保存图片的目录
                                        .saveImgDir(takePhotoDir);

                                photoPreviewIntentBuilder.previewPhotos((ArrayList<String>) models) // 当前预览的图片路径集合
                                        .currentPosition(position); // 当前预览图片的索引
                                mContext.startActivity(photoPreviewIntentBuilder.build());
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                multStatusView.showError();
            }

            @Override
            public void onComplete() {
                multStatusView.showContent();
            }
        });
    }

    @Override
    protected void setListener() {
        // Title bar alpha follows scrollY linearly up to bannerHeight; for example, scrollY 355
        // gives scale 0.5 and alpha 127 (127.5 truncated).
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                KLog.e("y=" + scrollY + ",oldScrollY=" + oldScrollY);
                if (scrollY <= 0) {
                    title.setBackgroundColor(Color.parseColor("#00000000"));
                } else if (scrollY > 0 && scrollY <= bannerHeight) {
                    float scale = (float) scrollY / bannerHeight;
                    float alpha = (255 * scale);
                    // At scrollY equal to bannerHeight the alpha reaches 255, and the RGB values
                    // 254, 74, 112 match hex fe4a70, so there is no colour jump when the else
                    // branch takes over.
                    title.setBackgroundColor(Color.argb((int) alpha, 254, 74, 112));
                } else {
                    title.setBackgroundColor(Color.parseColor("#fe4a70"));
                }
            }
        });
    }


    /**
     * One handler serves all eight views and branches on the id of the view that was clicked.
     */
    @OnClick({R.id.tv_phone, R.id.tv_collect, R.id.tv_add_cart, R.id.tv_buy, R.id.ll_2_pl, R.id.btn_finish, R.id.btn_share, R.id.btn_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
//                联系我们
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast("请稍后再试");
                } else {
                    AlertViewFactory.getInstance().getCallAlert(this, mobile).show();
                }
                break;
            case R.id.tv_collect:
//                收藏
                mApiHelper.colZyGoods(goodsid, uid, new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        ToastUtils.showToast(bean.getMs());
                        if (bean.getCode().equals("200")) {
                            tvCollect.setSelected(!tvCollect.isSelected());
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
            case R.id.tv_add_cart:
                // code must be set before the action is queued, because getRules reads it when the
                // rules response arrives.
                code = "cart";
                // getRules is wrapped in a SingleCall action that carries a LoginValid check and
                // is triggered by doCall.
                SingleCall.getInstance().addAction(new Action() {
                    @Override
                    public void call() {
                        getRules();
                    }
                }).addValid(new LoginValid(mContext, 1)).doCall();
                break;
            case R.id.tv_buy:
                code = "buy";
                SingleCall.getInstance().addAction(new Action() {
                    @Override
                    public void call() {
                        getRules();
                    }
                }).addValid(new LoginValid(mContext, 1)).doCall();
                break;
            case R.id.ll_2_pl:
//                所有评论
                GoodsPlActivity.start(mContext, goodsid);
                break;
            case R.id.btn_finish:
                finish();
                break;
            case R.id.btn_share:
//                分享
                String shareUrl = "https://shop.example/oa/public/dist/index.html#/details?store=1&id=" + goodsid;
                String shareDesc = "商品详情";
                popupWindow.setShareData(getString(R.string.app_name), shareDesc, shareUrl, "",
                        0);
                // The share popup is anchored to mRootView.
                popupWindow.show(mRootView);
                break;
            case R.id.btn_cart:
                ShopcartActivity.start(this);
                break;
        }
    }

    /**
     * Fetches the product and its rule list for goodsid, then opens GoodsRulesActivity with the
     * product under "goodsBean", the rules under "rules" and code under JUMP_CODE. The new screen
     * slides in from the bottom with no exit animation, and a non-"200" response only shows the
     * server message.
     */
    private void getRules() {
        mApiHelper.getZyRules(goodsid, new Observer<BaseBean<GoodsRulesBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<GoodsRulesBean> bean) {
                if (bean.getCode().equals("200")) {
                    GoodsBean gb = bean.getData().getProduct();
                    Intent intent = new Intent(mContext, GoodsRulesActivity.class);
                    intent.putExtra("goodsBean", gb);
                    intent.putExtra(GoodsRulesActivity.JUMP_CODE, code);
                    // The rule items are carried as a Parcelable list, so the receiving activity
                    // must read them back with the "rules" key.
                    intent.putParcelableArrayListExtra("rules", (ArrayList) bean.getData().getRule());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_bottom, 0);
                } else {
                    ToastUtils.showToast(bean.getMs());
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


}
