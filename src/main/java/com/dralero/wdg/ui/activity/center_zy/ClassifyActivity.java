/*
 * Shows a two-pane category browser: the left list holds top-level categories from getZyFenlei,
 * and the right three-column grid shows the sub-items of whichever one is selected. initData
 * builds both adapters, shows the loading state and requests the data. The response either fills
 * the left list and picks an initial selection, or switches the status view to empty or error.
 * Selection goes through setSelect, which keeps the left highlight and right grid in step, and
 * tapping a sub-item opens ZyCateListActivity with its title and id.
 */
package com.dralero.wdg.ui.activity.center_zy;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;
import com.dralero.wdg.adapter.center_zy.ZyFlLAdapter;
import com.dralero.wdg.adapter.center_zy.ZyFlRAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.zy.RuleBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ClassifyActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.multStatusView)
    MultipleStatusView multStatusView;

    private ZyFlLAdapter lAdapter;
    private ZyFlRAdapter rAdapter;
    private List<RuleBean> list = new ArrayList<>();
    private String categoryId = "";

    /**
     * Puts no categoryId extra on the intent, so an activity opened this way starts on the first
     * category.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, ClassifyActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("全部分类");
        // Overwrites the empty default; getStringExtra gives null when the extra is absent, and
        // the null check in onNext relies on that.
        categoryId = getIntent().getStringExtra("categoryId");
        lAdapter = new ZyFlLAdapter(R.layout.item_fenli_l);
        rAdapter = new ZyFlRAdapter(R.layout.item_zy_fl_r);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview2.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerview.setAdapter(lAdapter);
        recyclerview2.setAdapter(rAdapter);
        multStatusView.showLoading();
        mApiHelper.getZyFenlei(new Observer<BaseBean<List<RuleBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<RuleBean>> bean) {
                // Only the code string "200" counts as success; any other code shows the empty
                // view, not the error view.
                if (bean.getCode().equals("200")) {
                    multStatusView.showContent();
                    // The response list replaces the field, so setSelect indexes into this same
                    // list.
                    list = bean.getData();
                    lAdapter.setNewData(list);
                    // Picks the first category whose id equals categoryId; with ids a, b, c and
                    // categoryId c, the loop stops at i = 2. No match leaves pos at 0. An empty
                    // list selects nothing, and the right grid stays empty.
                    if (categoryId != null && list.size() > 0) {
                        int pos = 0;
                        for (int i = 0; i < list.size(); i++) {
                            RuleBean flBean = list.get(i);
                            if (categoryId.equals(flBean.getId())) {
                                pos = i;
                                break;
                            }
                        }
                        setSelect(pos);
                    } else if (list.size() > 0) {
                        setSelect(0);
                    }
                } else {
                    multStatusView.showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                multStatusView.showError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * pos must be a valid index into list; both adapters are updated together so the highlighted
     * category matches the grid.
     */
    private void setSelect(int pos) {
        lAdapter.setSelect(pos);
        rAdapter.setNewData(list.get(pos).getSub());
    }

    @Override
    protected void setListener() {
        lAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                setSelect(i);
            }
        });
        rAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The item comes from the right adapter's current data, which is the sub list of
                // the selected category.
                RuleBean.SubBean item = rAdapter.getItem(i);
                ZyCateListActivity.start(mContext,item.getTitle(), item.getId());
            }
        });
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
