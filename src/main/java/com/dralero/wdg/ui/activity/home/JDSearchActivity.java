/*
 * A search page that lists the user's past searches in a three-column staggered grid. The user can
 * type a keyword or clear the history, and a chosen keyword opens JDSearchListActivity. History is
 * fetched through mApiHelper with uid and the argument "5" when the page opens and again on every
 * onRestart, so returning to this page refreshes it. Clearing calls the helper with the same
 * arguments and empties the adapter only when the server answers "200".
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

public class JDSearchActivity extends BaseActivity {
    @BindView(R.id.title_content)
    EditText etContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.topView)
    View topView;

    private SearchHisAdapter mAdapter;
    /**
     * Read once in initData, and reused by both history calls.
     */
    private String uid = "";

    public static void start(Context context) {
        Intent starter = new Intent(context, JDSearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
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

    private void getHis() {
        // Only a "200" result replaces the list. Errors and other codes leave the current items in
        // place.
        mApiHelper.getHisSearch(uid, "5", new Observer<BaseBean<List<BannerBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<BannerBean>> result) {
                if (result.getCode().equals("200")) {
                    mAdapter.setNewData(result.getData());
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped history item searches again with that item's keyword.
                BannerBean item = (BannerBean) adapter.getItem(position);
                JDSearchListActivity.start(mContext, item.getKeyword());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tb_search;
    }

    @OnClick({R.id.title_finish, R.id.title_tv_r, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.iv_del:
                mApiHelper.clearHisSearch(uid, "5", new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean result) {
                        // The server message is shown whatever the code, but the list is cleared
                        // only on "200".
                        ToastUtils.showToast(result.getMs());
                        if (result.getCode().equals("200")) {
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
            case R.id.title_tv_r:
                // The text is trimmed, so input made only of spaces counts as empty and is
                // rejected with a toast.
                String keyword = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showToast("请输入搜索的商品");
                    return;
                }
                JDSearchListActivity.start(mContext, keyword);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ViewUtils.closeKeyboard(mContext);
    }
}
