/*
 * Shows a store-search screen: a three-column grid of past search keywords fetched from the
 * server, a text box whose trimmed text opens StSearchListActivity, and a delete button that asks
 * the server to clear the history. initData builds the grid and adapter and then loads the
 * history. onRestart loads it again, so coming back from the result screen shows whatever the
 * server now holds. Both history calls pass uid and the same "4" value. Tapping a history entry
 * opens the result screen with that entry's keyword.
 */
package com.dralero.wdg.ui.activity.center_st;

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
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.home.SearchHisAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BannerBean;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class StSearchActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    EditText etContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private SearchHisAdapter mAdapter;
    /**
     * Read once in initData from stored preferences and empty until then; both history calls send
     * it as is.
     */
    private String uid = "";


    public static void start(Context context) {
        Intent starter = new Intent(context, StSearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tb_search;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        etContent.setHint("请输入搜索的店铺");
        uid = SharePrefUtils.getUserId();
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new SearchHisAdapter(R.layout.item_his_text);
        recyclerview.setAdapter(mAdapter);
        getHis();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getHis();
    }

    /**
     * Replaces the grid's data with the server list only when the code is "200"; any other code,
     * or an error, leaves the current entries unchanged.
     */
    private void getHis() {
        mApiHelper.getHisSearch(uid, "4", new Observer<BaseBean<List<BannerBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<BannerBean>> listBaseBean) {
                if (listBaseBean.getCode().equals("200")) {
                    mAdapter.setNewData(listBaseBean.getData());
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
        // Needs initData to have run first, since mAdapter is created there.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The adapter only receives BannerBean lists from getHis, so the cast matches;
                // only the keyword is passed on.
                BannerBean item = (BannerBean) adapter.getItem(position);
                StSearchListActivity.start(mContext, item.getKeyword());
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
                // Trimmed, so input of only spaces counts as empty and shows a toast instead of
                // opening the result screen.
                String keyword = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showToast("请输入搜索的商品");
                    return;
                }
                StSearchListActivity.start(mContext, keyword);
                break;
            case R.id.iv_del:
                mApiHelper.clearHisSearch(uid, "4", new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The server message is shown for any response, but the grid is emptied
                        // only on code "200"; on error the grid is kept and a generic toast is
                        // shown instead.
                        ToastUtils.showToast(baseBean.getMs());
                        if (baseBean.getCode().equals("200")) {
                            mAdapter.clear();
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

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever this screen is covered, for example when the result
        // screen opens over it.
        ViewUtils.closeKeyboard(mContext);
    }
}
