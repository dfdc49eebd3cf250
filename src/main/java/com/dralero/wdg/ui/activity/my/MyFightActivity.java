/*
 * Shows the user's group-buy orders in five tabs over a ViewPager, each page a PinOrderFragment
 * that receives its status filter as the int argument "type". initData builds the fragment list
 * and the title list in matching order, hands both to ViewPagerFragmentAdapter and links the
 * TabLayout to the pager. As a result, tab i shows the fragment created with type i.
 */
package com.dralero.wdg.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.base.ViewPagerFragmentAdapter;
import com.dralero.wdg.ui.fragment.order.PinOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的拼团
 */

public class MyFightActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_iv_r)
    ImageView titleIvR;
    @BindView(R.id.title_tv_r)
    TextView titleTvR;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyFightActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fight;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("我的拼团");
        // Types 0 to 4 line up by index with the five titles below, so adding a tab means adding
        // to both lists at the same position.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(createFragment(0));
        fragmentList.add(createFragment(1));
        fragmentList.add(createFragment(2));
        fragmentList.add(createFragment(3));
        fragmentList.add(createFragment(4));
        List<String> titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("待付款");
        titleList.add("拼团中");
        titleList.add("拼团成功");
        titleList.add("拼团失败");
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        // A limit of 5 covers more than the four other pages, so every fragment stays alive once
        // created and switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);
        // Selecting a tab moves the pager to the same index.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Passing the filter through setArguments keeps it in a Bundle that the framework restores
     * when it re-creates the fragment; a constructor argument would be lost at that point.
     */
    private PinOrderFragment createFragment(int type) {
        PinOrderFragment fragment = new PinOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
