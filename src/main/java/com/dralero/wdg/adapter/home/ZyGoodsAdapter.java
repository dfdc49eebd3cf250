/*
 * Binds GoodsBean items into product rows showing the name, the price as old price, l_price as
 * current price, hui as the saving, the sold count and a picture. Unlike the home product lists,
 * no number is computed here: each field is shown as given.
 */
package com.dralero.wdg.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.zy.GoodsBean;
import com.dralero.wdg.util.ViewUtils;

public class ZyGoodsAdapter extends BaseQuickAdapter<GoodsBean,BaseViewHolder>{
    public ZyGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, GoodsBean bean) {
        holder.setText(R.id.tv_name,bean.getName());
        TextView tv_old_money2 = holder.getView(R.id.tv_old_money2);
        // The old price goes into tv_old_money2 here; this adapter never touches tv_old_money.
        ViewUtils.setDeletLine(tv_old_money2);
        tv_old_money2.setText(mContext.getString(R.string.price_rmb,bean.getPrice()));
        holder.setText(R.id.tv_money,mContext.getString(R.string.price_rmb,bean.getL_price()));
        holder.setText(R.id.tv_quan,bean.getHui()+"元优惠");
        holder.setText(R.id.tv_sold,"已售"+bean.getSold());
        Glide.with(mContext).load(bean.getPic()).into((ImageView) holder.getView(R.id.iv_pic));
    }
}
