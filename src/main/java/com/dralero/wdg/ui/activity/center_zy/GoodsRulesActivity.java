/*
 * Option picker shown over a product. It shows the product's picture, unit price, stock and chosen
 * option name, lists the option groups from the "rules" extra, and lets the user set a quantity
 * before buying or adding to the cart. Each option tap sends the selected ids to chooseRule, which
 * takes the stock, price, name and product_rule_id from the reply and redraws them through the
 * handler. The commit button uses the stored product_rule_id directly or, when it is empty,
 * fetches it first through commit. Both paths end in the confirm screen when isBuy is set and in
 * addCart otherwise.
 */
package com.dralero.wdg.ui.activity.center_zy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.socks.library.KLog;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.center_zy.GoodsRulesAdapter;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.zy.GoodsBean;
import com.dralero.wdg.bean.zy.RuleBean;
import com.dralero.wdg.net.ApiHelper;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GoodsRulesActivity extends Activity {

    public static final int up_bottom = 0;
    public static final int up_top = 1;

    @BindView(R.id.btn_finish)
    View btnFinish;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit_goods_sub)
    ImageView ivGoodsSub;
    @BindView(R.id.edit_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.edit_goods_plus)
    ImageView ivGoodsPlus;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    /**
     * Set from the JUMP_CODE extra: "buy" makes it true and "cart" false, while any other value
     * keeps false and leaves the button's layout text.
     */
    private boolean isBuy = false;
    private String goodsid = "";
    private String priceOne = "";
    private String rules = "";
    /**
     * The JUMP_CODE value as passed in. initData calls equals on it, so the extra must be present.
     */
    private String code = "";
    private String uid = "";
    /**
     * Server id of the exact option combination. It stays empty until a choice reply or commit
     * supplies it, and the commit button branches on whether it is empty.
     */
    private String product_rule_id = "";
    /**
     * Chosen quantity, kept between 1 and totalNum by the plus and minus buttons.
     */
    private int buyNum = 1;
    /**
     * Upper bound for buyNum. The 100 here is replaced by the product's store count in initData
     * and again by each choice reply.
     */
    private int totalNum = 100;

    private ApiHelper mApiHelper;
    public static final String JUMP_CODE = "cart_buy";
    private GoodsBean product;
    private List<RuleBean> list;
    private GoodsRulesAdapter mAdapter;

    private Unbinder mUnbinder;
    /**
     * Holds the chooseRule and commit subscriptions so onDestroy can dispose them.
     */
    private CompositeDisposable mRequests = new CompositeDisposable();
    /**
     * Number of option groups, fixed from the "rules" list in initData; getRulesIds walks exactly
     * this many groups.
     */
    private int groupSize = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_rules);
        // Binding must come before initData, which sets the button text and fills views.
        // setListener must follow initData, because mAdapter exists only once initData has run.
        mUnbinder = ButterKnife.bind(this);
        //初始化Api帮助类
        mApiHelper = new ApiHelper();
        initData();
        setListener();
    }

    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        uid = SharePrefUtils.getUserId();
        list = new ArrayList<>();
        Intent intent = getIntent();
        this.code = intent.getStringExtra(JUMP_CODE);
        if (code.equals("cart")) {
            this.isBuy = false;
            btnCommit.setText("加入购物车");
        } else if (code.equals("buy")) {
            this.isBuy = true;
            btnCommit.setText("立即购买");
        }
        product = intent.getParcelableExtra("goodsBean");
        list = intent.getParcelableArrayListExtra("rules");
        // parseInt throws if the store value is not a whole number.
        totalNum = Integer.parseInt(product.getStore());
        priceOne = product.getL_price();
        groupSize = list.size();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoodsRulesAdapter(this, list);
        recyclerView.setAdapter(mAdapter);
        this.goodsid = product.getId();
        Glide.with(this).load(product.getPic()).into(ivGoods);
        // Draws the initial stock, price and still-empty option name (message 1), then the
        // quantity 1 (message 0).
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(0);

    }

    protected void setListener() {
        // Every child tap, whatever its indices, rebuilds the selection from the RuleBean flags
        // and asks the server again.
        mAdapter.setOnChildClickListener(new GoodsRulesAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int groupIndex, int childIndex) {
                chooseRule();
            }
        });
    }

    @OnClick({R.id.btn_finish, R.id.edit_goods_plus, R.id.edit_goods_sub, R.id.btn_commit, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.edit_goods_plus:
                // Example: with totalNum 3 and buyNum 3 the tap is ignored; with totalNum 0 the
                // quantity stays at 1.
                if (buyNum >= totalNum) return;
                buyNum++;
                handler.sendEmptyMessage(0);
                break;
            case R.id.edit_goods_sub:
                // The minus button never takes the quantity below 1.
                if (buyNum <= 1) return;
                buyNum--;
                handler.sendEmptyMessage(0);
                break;
            case R.id.btn_commit:
                if (isBuy) {
                    // An empty product_rule_id means no choice reply has supplied one yet, so
                    // commit() asks for it with the current selection before going on.
                    if (TextUtils.isEmpty(product_rule_id)) {
                        commit();
                    } else {
                        toConfirmActivity();
                    }
                } else {
                    if (TextUtils.isEmpty(product_rule_id)) {
                        commit();
                    } else {
                        addCart();
                    }
                }
                break;
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    /**
     * Builds one slot per group, separated by commas, with no comma after the last slot. Each slot
     * holds the ids of that group's selected options, written back to back. Example: with three
     * groups, where 7 is picked in the first, nothing in the second and 12 in the third, the
     * result is "7,,12".
     */
    @NonNull
    private String getRulesIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < groupSize; i++) {
            List<RuleBean.SubBean> sub = list.get(i).getSub();
            for (int j = 0; j < sub.size(); j++) {
                RuleBean.SubBean subBean = sub.get(j);
                if (subBean.isSelected()) {
                    ids.append(subBean.getId());
                }
            }
            if (i < groupSize - 1) {
                ids.append(",");
            }
        }
        KLog.e("" + ids.toString());
        return "" + ids.toString();
    }

    private void chooseRule() {
        String ids = getRulesIds();
        // The earlier choice's rule id no longer holds; commit() fetches it again until this
        // reply supplies it.
        product_rule_id = "";
        mApiHelper.chooseRule(goodsid, ids, new Observer<BaseBean<GoodsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Added so onDestroy can dispose this request if the screen closes before the
                // reply arrives.
                mRequests.add(d);
            }

            @Override
            public void onNext(BaseBean<GoodsBean> bean) {
                // Non-200 replies and errors leave the shown stock and price as they were.
                if (bean.getCode().equals("200")) {
                    GoodsBean data = bean.getData();
                    // The reply's stock becomes the new cap for the plus button, while buyNum
                    // itself is left unchanged.
                    totalNum = Integer.parseInt(data.getStore());
                    priceOne = data.getL_price();
                    rules = data.getRule_name();
                    product_rule_id = data.getProduct_rule_id();
                    // Message 1 redraws stock, price and option name; the quantity text is left as
                    // it is.
                    handler.sendEmptyMessage(1);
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

    /**
     * Created during field setup on the main thread, so handleMessage runs there too. Message 0
     * shows the quantity; message 1 shows stock, unit price and option name.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    tvGoodsNum.setText(buyNum + "");
                    break;
                case 1:
                    tvNum.setText("库存" + totalNum + "件");
                    // The price string resource is formatted with the unit price as its argument.
                    tvMoney.setText(getString(R.string.price_rmb, priceOne));
                    tvRules.setText(rules);
                    break;

            }
        }
    };

    /**
     * Sends the same request as chooseRule. On a 200 reply it only stores product_rule_id and goes
     * on to the confirm screen or the cart, leaving the shown stock and price as they were. A
     * non-200 reply does nothing.
     */
    private void commit() {
        String ids = getRulesIds();
        mApiHelper.chooseRule(goodsid, ids, new Observer<BaseBean<GoodsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRequests.add(d);
            }

            @Override
            public void onNext(BaseBean<GoodsBean> bean) {
                if (bean.getCode().equals("200")) {
                    GoodsBean data = bean.getData();
                    product_rule_id = data.getProduct_rule_id();
                    if (isBuy) {
                        toConfirmActivity();
                    } else {
                        addCart();
                    }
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

    private void toConfirmActivity() {
        // Hands the chosen rule id and quantity to the confirm screen, then closes the picker.
        ZyGoodsConfirmActivity.start(this, product_rule_id, "" + buyNum);
        finish();
    }

    /**
     * Shows the server's message either way but closes the picker only on a 200 reply, so a
     * rejected add leaves the choice open for another try.
     */
    private void addCart() {
        KLog.e("uid=" + uid + ",product_rule_id=" + product_rule_id + ",buyNum=" + buyNum);
        mApiHelper.addCart(uid, product_rule_id, "" + buyNum, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                ToastUtils.showToast(baseBean.getMs());
                if (baseBean.getCode().equals("200")) {
                    finish();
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
    protected void onDestroy() {
        super.onDestroy();
        // Drops the replies still on their way, then releases the bound views and click listeners.
        mRequests.dispose();
        mUnbinder.unbind();
    }


}
