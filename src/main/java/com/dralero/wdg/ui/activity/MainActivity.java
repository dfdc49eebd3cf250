/*
 * Hosts the five bottom tabs and swaps their fragments in R.id.fl_content, showing one and hiding
 * the rest. fragments and tabs are parallel arrays indexed 0 to 4 in the order home, 特惠区, center,
 * 汇淘, my; clicks, HomeFragment's callbacks and showMPage all end in showTab. Opening a specific
 * page inside the 特惠区 tab may have to wait until that fragment has a view, which thPageId and
 * onStart handle.
 */
package com.dralero.wdg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.base.BaseFragment;
import com.dralero.wdg.ui.fragment.CenterFragment;
import com.dralero.wdg.ui.fragment.HTaoFragment;
import com.dralero.wdg.ui.fragment.HomeFragment;
import com.dralero.wdg.ui.fragment.MyFragment;
import com.dralero.wdg.ui.fragment.THuiFragment;

/**
 * 主页：首页、特惠区、中心、汇淘、我的
 */
public class MainActivity extends BaseActivity implements HomeFragment.OnHomeChangeListener {

    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_th)
    TextView tvTh;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_ht)
    TextView tvHt;
    @BindView(R.id.tv_my)
    TextView tvMy;

    private BaseFragment[] fragments;
    private TextView[] tabs;
    private THuiFragment tHuiFragment;
    /**
     * 特惠区里待选中的页签（tv_kan / tv_man），特惠区页面创建后在 onStart 里选中
     */
    private int thPageId = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setOnHomeChangeListener(this);
        tHuiFragment = new THuiFragment();
        fragments = new BaseFragment[]{homeFragment, tHuiFragment, new CenterFragment(), new HTaoFragment(), new MyFragment()};
        tabs = new TextView[]{tvHome, tvTh, tvCenter, tvHt, tvMy};
        // A true "p" extra opens the 特惠区 tab on its tv_kan page instead of the home tab.
        if (getIntent().getBooleanExtra("p", false)) {
            showTeHui(R.id.tv_kan);
        } else {
            showTab(0);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applies a page id deferred by showTeHui once the fragment has a view, then resets it to
        // 0 so the page is selected once, not on every later onStart.
        if (thPageId != 0 && tHuiFragment.getView() != null) {
            tHuiFragment.onViewClicked(tHuiFragment.getView().findViewById(thPageId));
            thPageId = 0;
        }
    }

    private void showTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Loops over fragments.length and indexes tabs with the same i, so both arrays must keep
        // the same length and order.
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(i == index ? 0xFFFF5000 : 0xFF666666);
            if (i == index) {
                // Fragments are added only the first time they are selected and afterwards just
                // shown or hidden, so each keeps its state across tab switches.
                if (fragments[i].isAdded()) {
                    ft.show(fragments[i]);
                } else {
                    ft.add(R.id.fl_content, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                ft.hide(fragments[i]);
            }
        }
        // Runs the transaction immediately rather than queueing it, so isAdded is already true on
        // the next call; it also proceeds after the activity's state has been saved.
        ft.commitNowAllowingStateLoss();
    }

    private void showTeHui(int pageId) {
        showTab(1);
        View view = tHuiFragment.getView();
        // If the view doesn't exist yet, the page id waits in thPageId for onStart.
        if (view != null) {
            tHuiFragment.onViewClicked(view.findViewById(pageId));
        } else {
            thPageId = pageId;
        }
    }

    /**
     * 满减专区
     */
    public void showMPage() {
        showTeHui(R.id.tv_man);
    }

    @Override
    public void toCenter() {
        showTab(2);
    }

    @Override
    public void toTeHui() {
        showTab(1);
    }

    @OnClick({R.id.tv_home, R.id.tv_th, R.id.tv_center, R.id.tv_ht, R.id.tv_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                showTab(0);
                break;
            case R.id.tv_th:
                showTab(1);
                break;
            case R.id.tv_center:
                showTab(2);
                break;
            case R.id.tv_ht:
                showTab(3);
                break;
            case R.id.tv_my:
                showTab(4);
                break;
        }
    }
}
