/*
 * Shows a merchant's storefront with a header, an image, a description, a product list and a
 * review list, plus share, favorite and a link to the fuller profile screen. initData gives both
 * lists empty adapters and calls getShopDetail. On a "200" response, onNext replaces product,
 * discuss and company and fills the header. The goods and reviews tabs switch which RecyclerView
 * is visible, and they show tvNull when the chosen list is empty; both read the fields set by
 * onNext. collectShop posts the favorite request and flips btnCollect's selected state on a "200"
 * reply.
 */
package com.dralero.wdg.ui.activity.center_st;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.PingLunAdapter;
import com.dralero.wdg.adapter.center_st.StGoodsAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.DiscussBean;
import com.dralero.wdg.bean.response.CollectShopResponse;
import com.dralero.wdg.bean.st.CompanyDetailBean;
import com.dralero.wdg.bean.st.StProductBean;
import com.dralero.wdg.bean.st.StShopDetailBean;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.widget.SharePopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StShopDetailActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_pf)
    TextView tvShopPf;
    @BindView(R.id.btn_collect)
    ImageView btnCollect;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.image)
    RelativeLayout image;
    @BindView(R.id.tv_null)
    TextView tvNull;
    /**
     * shopId comes from the "shopId" extra written by start. The detail request, the favorite
     * request and the share link all use it.
     */
    private String shopId = "";
    private String uid = "";
    private CompanyDetailBean company;
    /**
     * These start empty so that tab clicks made before the detail response arrives show tvNull
     * instead of failing on null.
     */
    private List<DiscussBean> discuss = new ArrayList<>();
    private List<StProductBean> product = new ArrayList<>();
    private StGoodsAdapter goodsAdapter;
    private PingLunAdapter plAdapter;

    public static void start(Context context, String shopId) {
        Intent intent = new Intent(context, StShopDetailActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }


    @Override
    protected void initData() {
        initStatusBar(topView, true);
        // The goods tab starts selected, which matches onNext setting the visibility of the goods
        // list.
        tvGoods.setSelected(true);
        shopId = getIntent().getStringExtra("shopId");
        uid = SharePrefUtils.getUserId();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview2.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new StGoodsAdapter(R.layout.item_shop_goods);
        plAdapter = new PingLunAdapter(R.layout.item_pl);
        recyclerview.setAdapter(goodsAdapter);
        recyclerview2.setAdapter(plAdapter);
        mShareAPI = UMShareAPI.get(this);
        popupWindow = new SharePopupWindow(this, mShareAPI);
        getShopDetail();
    }

    private UMShareAPI mShareAPI;
    private SharePopupWindow popupWindow;

    private void getShopDetail() {
        mApiHelper.getStShopDetail(shopId, uid, new Observer<BaseBean<StShopDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<StShopDetailBean> value) {
                // Only code "200" updates the screen. Any other code, and onError, leave the empty
                // lists and the blank header in place. getCode must not return null here.
                if (value.getCode().equals("200")) {
                    StShopDetailBean data = value.getData();
                    company = data.getCompany();
                    // The response must carry non-null discuss and product lists, because the
                    // size() checks below and in the tab handler read them directly.
                    discuss = data.getDiscuss();
                    product = data.getProduct();
                    // A null description is shown as empty text.
                    tv_desc.setText(company.getDesc()==null?"":company.getDesc());
                    goodsAdapter.setNewData(product);
                    plAdapter.setNewData(discuss);
                    ViewUtils.loadRoundCircleImage(mContext, company.getPic(), ivShopLogo);
                    tvShopName.setText(company.getName());
                    tvShopPf.setText("评分" + company.getGrade() + "|" + "月销" + company.getSold());
                    tvLocation.setText(company.getMap_address());
                    // With 0 products, recyclerview is hidden and tvNull is shown; with 1 or more,
                    // it is the other way round.
                    recyclerview.setVisibility(product.size() > 0 ? View.VISIBLE : View.GONE);
                    tvNull.setVisibility(product.size() > 0 ? View.GONE : View.VISIBLE);
                    // The favorite icon starts selected only when getSou() is 1; any other value
                    // leaves it unselected.
                    btnCollect.setSelected(company.getSou() == 1);
                    Glide.with(StShopDetailActivity.this).load(company.getPic()).into(pic);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("tag", "1");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void setListener() {
        // A product tap opens the goods detail for the tapped item's id. getItem reads the
        // adapter's current data, which onNext replaced.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StProductBean item = goodsAdapter.getItem(position);
                StGoodsDetailActivity.start(mContext, item.getId());
            }
        });
    }

    @OnClick({R.id.btn_finish, R.id.btn_share, R.id.btn_collect, R.id.tv_goods, R.id.tv_pj, R.id.clickLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clickLayout:
                // Passes the current company bean, which stays null until the detail request
                // succeeds. The profile screen then shows no merchant fields.
                StShopDetail3Activity.start(mContext, company);
                break;
            case R.id.btn_finish:
                finish();
                break;
            case R.id.btn_share:
                // The share link carries the shop id as its gid parameter.
                popupWindow.setShareData(getString(R.string.app_name),"商家店铺","https://shop.example/oa/public/dist/index.html#/store?store=1&gid="+shopId,"",0);
                popupWindow.show(mRootView);
                break;
            case R.id.btn_collect:
                collectShop();
                break;
            case R.id.tv_goods:
                tvGoods.setSelected(true);
                tvPj.setSelected(false);
                recyclerview2.setVisibility(View.GONE);
                // Each tab recomputes tvNull from its own list, e.g. with 3 products and 0
                // reviews, tv_goods shows the product list and tv_pj shows tvNull.
                recyclerview.setVisibility(product.size() > 0 ? View.VISIBLE : View.GONE);
                tvNull.setVisibility(product.size() > 0 ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_pj:
                tvGoods.setSelected(false);
                tvPj.setSelected(true);
                recyclerview.setVisibility(View.GONE);
                recyclerview2.setVisibility(discuss.size() > 0 ? View.VISIBLE : View.GONE);
                tvNull.setVisibility(discuss.size() > 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }


    //收藏
    private void collectShop() {
        String url = "https://shop.example/oa/public/index.php/index/company/companySou";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("companyid", shopId + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both a canceled call and any other error end here without showing
                        // anything to the user.
                        if (call.isCanceled()) {
                            return;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null body, or a body that parses to null, is dropped without any
                        // message.
                        if (response == null) return;
                        CollectShopResponse collectShopBean = JsonUtils.parseByGson(response, CollectShopResponse.class);
                        if (collectShopBean == null) return;
                        // On "200" the icon is inverted from its current state rather than set
                        // from the reply. The server message is shown in both branches.
                        if ("200".equals(collectShopBean.getCode())) {
                            ToastUtils.showToast(collectShopBean.getMs());
                            if (btnCollect.isSelected()) {
                                btnCollect.setSelected(false);
                            } else {
                                btnCollect.setSelected(true);
                            }
                        } else {
                            ToastUtils.showToast(collectShopBean.getMs());
                        }
                    }
                });
    }
}
