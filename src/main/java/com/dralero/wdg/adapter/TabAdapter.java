/*
 * Shows a row of tab labels whose highlighted state comes from each BannerBean's select flag.
 */
package com.dralero.wdg.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.BannerBean;

import java.util.List;

public class TabAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public TabAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * Marks only the entry at position as selected, clears all others, then redraws; an
     * out-of-range position leaves none selected. For example, setSelect(1) on three tabs gives
     * false, true, false.
     */
    public void setSelect(int position){
        List<BannerBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            BannerBean b = data.get(i);
            b.setSelect(i==position);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        TextView tvTab = (TextView) helper.getView(R.id.tv_tab);
        tvTab.setText(item.getTitle());
        tvTab.setSelected(item.isSelect());
    }

}
