/*
 * Shows the user's orders as four fragment pages in a NoScrollViewPager, with four TextView tabs
 * above it. initData builds the tab array and the fragment list in the same order, so index i of
 * textViews matches page i of the adapter. setSelector relies on that match to move the pager and
 * highlight one tab. Taps reach onViewClicked, which selects the first three pages directly and
 * passes the fourth tab to AlibcUtils.showOrder instead of switching pages.
 */
package com.dralero.wdg.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.adapter.FragmentAdapter;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.base.BaseFragment;
import com.dralero.wdg.ui.fragment.order.OrderMjFragment;
import com.dralero.wdg.ui.fragment.order.OrderStFragment;
import com.dralero.wdg.ui.fragment.order.OrderTbFragment;
import com.dralero.wdg.ui.fragment.order.OrderZyFragment;
import com.dralero.wdg.util.AlibcUtils;
import com.dralero.wdg.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_zy)
    TextView tvZy;
    @BindView(R.id.tv_st)
    TextView tvSt;
    @BindView(R.id.tv_mj)
    TextView tvMj;
    @BindView(R.id.tv_tb)
    TextView tvTb;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;


    /**
     * Launches this screen with no extras, so all setup happens in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Tabs in page order: index 0 is tvZy, 1 tvSt, 2 tvMj and 3 tvTb. The array is filled in
     * initData and read by setSelector.
     */
    private TextView[] textViews;
    private List<BaseFragment> fragments;
    private FragmentAdapter adapter;

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("我的订单");
        textViews = new TextView[]{tvZy, tvSt, tvMj, tvTb};
        fragments = new ArrayList<>();
        fragments.add(new OrderZyFragment());
        fragments.add(new OrderStFragment());
        fragments.add(new OrderMjFragment());
        fragments.add(new OrderTbFragment());
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current page alive, so moving between neighbouring
        // pages does not rebuild their fragment views.
        viewPager.setOffscreenPageLimit(1);
        setSelector(0);
    }

    @OnClick({R.id.title_finish, R.id.tv_zy, R.id.tv_st, R.id.tv_tb, R.id.tv_mj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_zy:
                setSelector(0);
                break;
            case R.id.tv_st:
                setSelector(1);
                break;
            case R.id.tv_mj:
                setSelector(2);
                break;
            case R.id.tv_tb:
                AlibcUtils.showOrder(OrderActivity.this);
                break;
        }
    }

    /**
     * Moves the pager to page id and marks only textViews[id] as selected, clearing the rest. For
     * example, id 2 shows page 2 and highlights tvMj alone. An id outside 0..3 matches no index in
     * the loop, so every tab ends up unselected.
     */
    public void setSelector(int id) {
        viewPager.setCurrentItem(id);
        for (int i = 0; i < textViews.length; i++) {
            if (id == i) {
                textViews[i].setSelected(true);
            } else {
                textViews[i].setSelected(false);
            }
        }
    }


}
