/*
 * Renders one read-only row per cart item on an order confirmation list: name, chosen rule, price
 * formatted through the price_rmb string, quantity, and the product image loaded with Glide.
 */
package com.dralero.wdg.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.zy.GoodsBean;

public class ShopcartConfirmAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public ShopcartConfirmAdapter(int layoutResId ) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.setText(R.id.tv_goods_name,item.getName());
        helper.setText(R.id.tv_rules, item.getRule_name());
        helper.setText(R.id.tv_money, mContext.getString(R.string.price_rmb,item.getL_price()));
        // A count of 3 shows as "x3".
        helper.setText(R.id.tv_num, "x"+item.getNum());
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(item.getPic()).into(ivGoods);
    }
}
