/*
 * Binds each StProductBean to one row of a BaseQuickAdapter list: its name, its price formatted
 * through the price_rmb string resource, a 销量 sales-count label and a picture loaded with Glide.
 * The tv_content view is always hidden.
 */
package com.dralero.wdg.adapter.center_st;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.st.StProductBean;

public class StGoodsAdapter extends BaseQuickAdapter<StProductBean, BaseViewHolder> {
    public StGoodsAdapter(int layoutResId) {
        super(layoutResId);

    }

    /**
     * Empties the adapter's own backing list in place and redraws every row, so the list returned
     * by getData stays the same object.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StProductBean item) {
        helper.getView(R.id.tv_content).setVisibility(View.GONE);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_price, mContext.getString(R.string.price_rmb, item.getPrice()));
        helper.setText(R.id.tv_sold, "销量" + item.getSold());
        ImageView imageView = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getPic()).into(imageView);
    }
}
