/*
 * Shows the user's cart in a refreshable list, lets the user select entries, switch between a
 * checkout mode and a delete mode, and then either open the confirm screen or delete the selected
 * entries on the server. Cart data goes from getCartList into mList, which is also handed to the
 * adapter, so selection flags changed on mList show after notifyDataSetChanged. Every change of
 * selection, count, price or mode ends in setBottomUI, which derives the select-all, commit, total
 * and count views from mList and the edit toggle. EventBus registration in initData is paired with
 * unregistration in onDestroyView, and an event with code 5 reloads the cart.
 */
package com.dralero.wdg.ui.activity.shopcart;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseFragment;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.cart.ShopcartBean;
import com.dralero.wdg.bean.event.CommentEvent;
import com.dralero.wdg.util.BigDecimalUtil;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopcartFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_tv_r)
    TextView mEdit;
    @BindView(R.id.recyCart)
    RecyclerView recyCart;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.all_select)
    TextView mAllSelect;
    @BindView(R.id.sum_money_is)
    TextView mSumMoneyIs;
    @BindView(R.id.sum_money)
    TextView mSumMoney;

    @BindView(R.id.commit)
    TextView mCommit;



    private int page = 1;
    private ShopcartAdapter mAdapter;
    /**
     * Count of selected entries as last computed by setBottomUI in normal mode; it is what the
     * confirm screen receives.
     */
    private int num=1;
    /**
     * uid is read once in initData; cardids holds the JSON id list built on each commit click and
     * is reused by postDelete.
     */
    private String uid = "",cardids="",totalMoney="";
    /**
     * After each successful load this is the very list the adapter displays, and selection flags
     * are toggled on its elements directly.
     */
    private List<ShopcartBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopcar_new;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        EventBus.getDefault().register(this);
        titleContent.setText("购物车");
        mEdit.setText(R.string.edit);

        // The user id is read only here, so every later load and delete uses it until initData
        // runs again.
        uid = SharePrefUtils.getUserId();
        recyCart.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mList = new ArrayList<>();
        mAdapter = new ShopcartAdapter(R.layout.item_shopcart);
        recyCart.setAdapter(mAdapter);

        // Triggers the first load; mList and mAdapter must already exist because onRefresh clears
        // both.
        onRefresh(refreshLayout);
    }

    private void postCart() {
        mApiHelper.getCartList(uid, new Observer<BaseBean<List<ShopcartBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<ShopcartBean>> bean) {
                // Success is a string comparison against "200"; any other code shows the server
                // message and leaves the list that onRefresh already cleared empty.
                if (bean.getCode().equals("200")) {
                    // mList is replaced by the response list and passed to the adapter, so
                    // fragment and adapter share one list from here on.
                    mList = bean.getData();
                    mAdapter.setNewData(mList);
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

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        // Load-more is off, so the whole cart comes from one request.
        refreshLayout.setEnableLoadmore(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mAdapter.setOnItemSelectListener(new ShopcartAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                 // Flips only that entry's flag, redraws all rows and recomputes the bottom bar,
                 // e.g. selecting the last unselected entry turns the select-all view on.
                 mList.get(position).setSelect(!mList.get(position).isSelect());
                 mAdapter.notifyDataSetChanged();
                 setBottomUI();
            }
        });
        mAdapter.setOnUpdateListener(new ShopcartAdapter.OnUpdateListener() {
            @Override
            public void onCountChange(int position, int num) {
                // The bottom bar is recomputed from mList; the list itself is not reloaded.
                setBottomUI();
            }

            @Override
            public void onSkuClick(int position) {

            }

            @Override
            public void OnPriceChange() {
                setBottomUI();
            }
        });
    }

    // 设置底部的UI，底部三个按钮的状态
    private void setBottomUI() {
        // Both states are derived from mList on each call rather than stored; mCommit's selected
        // state later gates both deletion and checkout.
        mAllSelect.setSelected(ShopcartHelper.isAllSelect(mList));
        mCommit.setSelected(ShopcartHelper.hasSelect(mList));

        // The adapter's delete mode follows the edit toggle's selected state, which is the single
        // source of the current mode.
        mAdapter.setDeleteMode(mEdit.isSelected());
        if (mEdit.isSelected()) {  // 删除模式
            mEdit.setText(R.string.complete);
            mSumMoneyIs.setVisibility(View.GONE);
            mSumMoney.setVisibility(View.GONE);
            mCommit.setText(getString(R.string.delete));
        } else { // 正常模式
            mEdit.setText(R.string.edit);
            mSumMoneyIs.setVisibility(View.VISIBLE);
            mSumMoney.setVisibility(View.VISIBLE);
            // totalMoney and num are only recomputed in normal mode. The num passed to checkout is
            // the value from the last call here.
            totalMoney = BigDecimalUtil.formatDoubleScale(ShopcartHelper.getTotal(mList));
            num = ShopcartHelper.getSelectNum(mList);

            mSumMoney.setText(getString(R.string.price_rmb, totalMoney));
            mCommit.setText(getString(R.string.settlement_num, num));
        }
    }

    @OnClick({R.id.all_select, R.id.commit, R.id.title_finish, R.id.title_tv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_select:
                // Sets every entry to the opposite of the current select-all state, so pressing it
                // when all are selected clears them all.
                ShopcartHelper.setSelect(mList,!mAllSelect.isSelected(),false);
                mAdapter.notifyDataSetChanged();
                setBottomUI();
                break;
            case R.id.commit:
                List<Integer> selectCarIds = ShopcartHelper.getSelectCarIds(mList);
                // Gson turns the id list into a JSON array, e.g. ids 3 and 7 become "[3,7]"; the
                // string stays in cardids for postDelete.
                cardids = new Gson().toJson(selectCarIds);
                // With no selected ids nothing happens in either mode.
                if(selectCarIds.size() > 0){
                    if(mEdit.isSelected()){//删除模式
                        if(mCommit.isSelected()){//已选
                            postDelete();
                        }
                    }else{
                        if(mCommit.isSelected()){
                            // num is the count from the last normal-mode setBottomUI call, not
                            // recomputed here.
                            ShopcartConfirmActivity.start(mContext,cardids,num);
                        }

                    }
                }
                break;
            case R.id.title_finish:
                getActivity().finish();
                break;
            case R.id.title_tv_r:
                // Toggling the mode also clears every selection before redrawing, so selections
                // never carry over between checkout and delete modes.
                mEdit.setSelected(!mEdit.isSelected());
                ShopcartHelper.setSelect(mList,false,true);
                mAdapter.notifyDataSetChanged();
                setBottomUI();
                break;
        }
    }

    private void postDelete() {
        mApiHelper.delCart(uid, cardids, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The server message is shown for success and failure alike.
                ToastUtils.showToast(baseBean.getMs());
                if(baseBean.getCode().equals("200")){
                    // The local list is pruned instead of reloading from the server, and the
                    // adapter receives the same mList again.
                    ShopcartHelper.deleteSelectItem(mList);
                    mAdapter.setNewData(mList);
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
    public void onPause() {
        super.onPause();
        // Leaving the screen clears every selection, so on return nothing is selected and the
        // bottom bar is reset.
        ShopcartHelper.setSelect(mList,false,false);
        mAdapter.notifyDataSetChanged();
        setBottomUI();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the pull-to-refresh animation after a fixed 1000 ms delay, independent of when the
        // request finishes.
        refreshLayout.finishRefresh(1000);
        // Cleared before the request, so the cart stays empty, with a message, if the request
        // fails.
        mList.clear();
        mAdapter.clear();
        postCart();
    }

    @Subscribe
    public void getEvent(CommentEvent event) {
        // Only code 5 is handled; any other code is ignored.
        switch (event.getCode()) {
            case 5:
                onRefresh(refreshLayout);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initData; without it the bus would keep delivering events
        // to this fragment after its views are gone.
        EventBus.getDefault().unregister(this);
    }
}
