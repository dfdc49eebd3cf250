/*
 * Shows a single-choice list of RuleBean titles. The selection is stored in each bean and shown
 * through its TextView's selected state.
 */
package com.dralero.wdg.adapter.center_zy;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.zy.RuleBean;

import java.util.List;

public class ZyFlLAdapter extends BaseQuickAdapter<RuleBean, BaseViewHolder> {
    public ZyFlLAdapter(int layoutResId) {
        super(layoutResId);

    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * Marks only the bean at position as selected and redraws every row. With four items and
     * position 2, the flags become false, false, true, false. An out-of-range position clears them
     * all.
     */
    public void setSelect(int position) {
        List<RuleBean> data = getData();

        for (int i = 0; i < data.size(); i++) {
            boolean select = i == position;
            data.get(i).setSelected(select);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RuleBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.getTitle());
        textView.setSelected(item.isSelected());
    }
}
