/*
 * Fills one goods row of an order from a ShopcartBean; BaseQuickAdapter inflates the layout passed
 * to the constructor and calls convert for each row it binds.
 */
package com.dralero.wdg.adapter.order;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.cart.ShopcartBean;
import com.dralero.wdg.util.ViewUtils;

/**
 * The goods of a self-run order, one row each.
 */
public class ZyOrderDetailAdapter extends BaseQuickAdapter<ShopcartBean, BaseViewHolder> {

    public ZyOrderDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopcartBean item) {
        // A null pic is passed on as an empty string.
        ViewUtils.loadImage(mContext, item.getPic() == null ? "" : item.getPic(), (ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_rules, item.getRule_name());
        // price_rmb formats l_price for display; tv_num then shows the count with a prefix, e.g.
        // num 3 gives "x3".
        helper.setText(R.id.tv_money, mContext.getString(R.string.price_rmb, item.getL_price()));
        helper.setText(R.id.tv_num, "x" + item.getNum());
    }
}
