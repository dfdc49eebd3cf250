/*
 * Binds HomeProductResponse.DataBean items into a product layout with picture, title, the
 * zk_final_price as old price, a computed price in tv_money, and separate tv_zhuan and tv_hui
 * labels. clear empties the backing list and redraws it.
 */
package com.dralero.wdg.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.response.HomeProductResponse;
import com.dralero.wdg.util.BigDecimalUtil;
import com.dralero.wdg.util.ViewUtils;

public class TbkAdapter extends BaseQuickAdapter<HomeProductResponse.DataBean,BaseViewHolder>{
    public TbkAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, HomeProductResponse.DataBean bean) {
        Glide.with(mContext).load(bean.getPict_url()).into((ImageView) holder.getView(R.id.iv_pic));
        holder.setText(R.id.tv_name,bean.getTitle());

        String zk_final_price = bean.getZk_final_price();
        String discount = bean.getDiscount();
        TextView tv_old_money = holder.getView(R.id.tv_old_money);
        ViewUtils.setDeletLine(tv_old_money);
        tv_old_money.setText(mContext.getString(R.string.price_rmb, zk_final_price));
        // Double.parseDouble throws on null or non-numeric strings, so zk_final_price and discount
        // must both hold numbers. The parsed pair goes to BigDecimalUtil.sub, and
        // formatDoubleScale formats the result.
        String mon = BigDecimalUtil.formatDoubleScale(BigDecimalUtil.sub(Double.parseDouble(zk_final_price), Double.parseDouble(discount)));
        holder.setText(R.id.tv_money,mContext.getString(R.string.price_rmb,mon));
        holder.setText(R.id.tv_zhuan,"赚"+bean.getZhuan());
        holder.setText(R.id.tv_hui,"优惠"+mContext.getString(R.string.price_rmb,bean.getDiscount()));
    }
}
