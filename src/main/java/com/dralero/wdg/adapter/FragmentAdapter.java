/*
 * Backs a ViewPager with a fixed list of BaseFragment pages, one page per list entry, with
 * optional page titles.
 */
package com.dralero.wdg.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dralero.wdg.base.BaseFragment;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    //一个Fragment数据集
    private List<BaseFragment> mList;
    //可选数据项
    private String[] mTitles;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> list, String[] titles) {
        super(fm);
        mList = list;
        mTitles = titles;
    }

    /**
     * Without titles, getPageTitle falls back to the base class result.
     */
    public FragmentAdapter(FragmentManager fragmentManager, List<BaseFragment> list) {
        this(fragmentManager, list, null);
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles == null) {
            return super.getPageTitle(position);
        } else {
            // Titles are indexed by page position, so the array must be at least as long as the
            // fragment list; a shorter array throws for the later pages.
            return mTitles[position];
        }
    }

}
