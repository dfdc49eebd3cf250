/*
 * Binds each RuleBean.SubBean to a row showing its title and its picture, which is loaded through
 * ViewUtils.loadImage with the adapter's context.
 */
package com.dralero.wdg.adapter.center_zy;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.zy.RuleBean;
import com.dralero.wdg.util.ViewUtils;

public class ZyFlRAdapter extends BaseQuickAdapter<RuleBean.SubBean, BaseViewHolder> {

    public ZyFlRAdapter(int layoutResId) {
        super(layoutResId);

    }

    /**
     * Empties the backing list in place and redraws every row, so the list returned by getData
     * stays the same object.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RuleBean.SubBean item) {
        ImageView view = helper.getView(R.id.iv_pic);
        ViewUtils.loadImage(mContext, item.getPic(), view);
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
