/*
 * Page holding two child fragments in a NoScrollViewPager, with a pair of text toggles and a title
 * icon. The type field records the current page (0 or 1). onViewClicked() keeps type in step with
 * the pager, the toggles' selected state and the title icon image. Depending on type, the title
 * icon opens ZySearchActivity or starts ScanActivity for a result. onActivityResult() reads the
 * scanned text and opens StShopDetailActivity with it.
 */
package com.dralero.wdg.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.adapter.FragmentAdapter;
import com.dralero.wdg.base.BaseFragment;
import com.dralero.wdg.ui.activity.center_st.StShopDetailActivity;
import com.dralero.wdg.ui.activity.center_zy.ZySearchActivity;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.zxing.ScanActivity;
import com.dralero.wdg.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 中心页
 */
public class CenterFragment extends BaseFragment {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.shiti)
    TextView shiti;
    @BindView(R.id.ziying)
    TextView ziying;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    private FragmentAdapter adapter;
    private List<BaseFragment> fragments;
    /**
     * Also decides what the title icon does; see the iv_title case in onViewClicked().
     */
    private int type = 0; //0-自营 1-实体

    @Override
    protected int getLayoutId() {
        return R.layout.fm_three;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        fragments = new ArrayList<>();
        fragments.add(new ZyFragment());
        fragments.add(new StFragment());
        // Page index 0 is ZyFragment and index 1 is StFragment, matching the values type takes.
        adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Starts on page 0. The title icon keeps the image from the layout until a toggle changes
        // it.
        type = 0;
        ziying.setSelected(true);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.iv_title, R.id.shiti, R.id.ziying})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title:
                if (type == 0) {//自营
                    startActivity(new Intent(mContext, ZySearchActivity.class));
                } else { //实体
                    // Calling startActivityForResult on the fragment sends the result back to this
                    // fragment's onActivityResult() with REQUEST_CODE_SCAN.
                    startActivityForResult(new Intent(getActivity(), ScanActivity.class), REQUEST_CODE_SCAN);
                }
                break;
            case R.id.shiti:
                // Tapping the toggle that is already selected does nothing, so the pager, type and
                // icon change only on a real switch.
                if (!view.isSelected()) {
                    type = 1;
                    viewPager.setCurrentItem(1);
                    ziying.setSelected(false);
                    shiti.setSelected(true);
                    ivTitle.setImageResource(R.mipmap.home_sao);
                }
                break;
            case R.id.ziying:
                if (!view.isSelected()) {
                    type = 0;
                    viewPager.setCurrentItem(0);
                    ziying.setSelected(true);
                    shiti.setSelected(false);
                    ivTitle.setImageResource(R.mipmap.zy_search);
                }
                break;
        }
    }

    /**
     * Request code matched in onActivityResult(); results with any other code pass through
     * untouched.
     */
    public static final int REQUEST_CODE_SCAN = 0x04;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN) {
            try {

                // resultCode is not checked. A null intent shows one toast, an intent without a
                // result extra shows another, and any non-null string is passed to
                // StShopDetailActivity.start().
                if (null != data) {
                    String cameraResult = data.getStringExtra("result");


                    if (cameraResult != null) {//店铺ID
                        StShopDetailActivity.start(getActivity(), cameraResult);
                    } else {
                        ToastUtils.showToast("未扫到任何二维码！");
                    }
                } else {
                    ToastUtils.showToast("二维码识别失败！");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
