/*
 * Shows a titled page with three tab labels above a NoScrollViewPager holding three child
 * fragments, and keeps the selected label and the visible page in step. initData fills the title
 * bar, builds the page list and starts on page 0 with its label selected. Clicks arrive through
 * the @OnClick method, which selects one label and moves the pager to the matching index.
 */
package com.dralero.wdg.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.adapter.FragmentAdapter;
import com.dralero.wdg.base.BaseFragment;
import com.dralero.wdg.ui.fragment.th.KanFragment;
import com.dralero.wdg.ui.fragment.th.ManFragment;
import com.dralero.wdg.ui.fragment.th.TuanFragment;
import com.dralero.wdg.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class THuiFragment extends BaseFragment {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_iv_r)
    ImageView titleIvR;
    @BindView(R.id.tv_tuan)
    TextView tvTuan;
    @BindView(R.id.tv_kan)
    TextView tvKan;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * List order fixes the page indices: 0 TuanFragment, 1 KanFragment, 2 ManFragment, matching
     * tvTuan, tvKan and tvMan in onViewClicked.
     */
    private List<BaseFragment> fragments;
    private FragmentAdapter fmAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_two;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        // The title bar's finish icon is hidden and its right icon shows the search image.
        titleFinish.setVisibility(View.GONE);
        titleIvR.setImageResource(R.mipmap.zy_search);
        titleContent.setText("特惠区");

        // Selects the first label to match page 0, set below; the two must change together.
        tvTuan.setSelected(true);
        fragments = new ArrayList<>();
        fragments.add(new TuanFragment());
        fragments.add(new KanFragment());
        fragments.add(new ManFragment());
        // The child fragment manager is used because the pages live inside this fragment.
        fmAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(fmAdapter);
        viewPager.setCurrentItem(0);
    }

    /**
     * Left empty because every click this fragment handles is routed through onViewClicked by the
     * binding.
     */
    @Override
    protected void setListener() {

    }

    /**
     * Each tab case marks only its own label selected and clears the other two, then shows the
     * page at the same index as in the list; for example, tapping tv_kan selects tvKan and moves
     * to index 1, KanFragment.
     */
    @OnClick({R.id.title_iv_r, R.id.tv_tuan, R.id.tv_kan, R.id.tv_man})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iv_r:
                break;
            case R.id.tv_tuan:
                tvTuan.setSelected(true);
                tvKan.setSelected(false);
                tvMan.setSelected(false);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_kan:
                tvTuan.setSelected(false);
                tvKan.setSelected(true);
                tvMan.setSelected(false);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_man:
                tvTuan.setSelected(false);
                tvKan.setSelected(false);
                tvMan.setSelected(true);
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
