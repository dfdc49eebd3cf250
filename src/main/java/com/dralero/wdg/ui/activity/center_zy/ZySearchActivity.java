/*
 * Search entry screen that lists the user's past search terms from the server in three columns. It
 * opens the result list for a term that is typed or tapped. History is fetched in initData and
 * again in onRestart, so the list is loaded anew each time the user comes back to this screen. The
 * delete button asks the server to clear the history and empties the list only on success.
 */
package com.dralero.wdg.ui.activity.center_zy;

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

public class ZySearchActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    EditText etContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    public static void start(Context context) {
        Intent intent = new Intent(context, ZySearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Read once in initData and sent with both the history request and the clear request.
     */
    private String uid;
    private SearchHisAdapter mAdapter;

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        uid = SharePrefUtils.getUserId();
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new SearchHisAdapter(R.layout.item_his_text);
        recyclerview.setAdapter(mAdapter);
        // Failures and non-200 answers leave the list as it was, and nothing is shown to the user.
        getHis();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getHis();
    }

    private void getHis() {
        // The same "3" is passed to clearHisSearch below, so listing and clearing name the same
        // history.
        mApiHelper.getHisSearch(uid, "3", new Observer<BaseBean<List<BannerBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<List<BannerBean>> bean) {
                if (bean.getCode().equals("200")) {
                    mAdapter.setNewData(bean.getData());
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
                // A tapped history entry starts the result screen with its keyword, just as a
                // typed search does.
                ZySearchListActivity.start(mContext, mAdapter.getItem(position).getKeyword());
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
            case R.id.title_tv_r:
                // The text is trimmed, so input made only of spaces counts as empty and gives a
                // toast instead of a search.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入搜索的商品");
                    return;
                }
                ZySearchListActivity.start(mContext, content);
                break;
            case R.id.iv_del:// 清空搜索记录
                mApiHelper.clearHisSearch(uid, "3", new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // The server message is toasted for any answer, but the list is emptied
                        // only on code "200".
                        ToastUtils.showToast(bean.getMs());
                        if (bean.getCode().equals("200")) {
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
        // Hides the keyboard whenever the screen is paused, for example when the result screen
        // opens on top.
        ViewUtils.closeKeyboard(mContext);
    }
}
