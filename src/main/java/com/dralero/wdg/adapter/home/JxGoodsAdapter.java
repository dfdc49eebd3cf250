/*
 * Binds HomeProductResponse.DataBean items into product rows showing the title, a Glide-loaded
 * picture, the zk_final_price as the old price, a computed price, the discount and the zhuan
 * value. BaseQuickAdapter calls convert once per bound row, and clear empties the backing list and
 * redraws it.
 */
package com.dralero.wdg.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.response.HomeProductResponse;
import com.dralero.wdg.util.BigDecimalUtil;
import com.dralero.wdg.util.ViewUtils;

public class JxGoodsAdapter extends BaseQuickAdapter<HomeProductResponse.DataBean,BaseViewHolder>{
    public JxGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, HomeProductResponse.DataBean bean) {
        TextView tv_old_money2 = holder.getView(R.id.tv_old_money2);
        // tv_old_money2 is hidden on every bind, because a recycled row keeps the visibility it
        // had before.
        tv_old_money2.setVisibility(View.GONE);
        String zk_final_price = bean.getZk_final_price();
        String discount = bean.getDiscount();
        holder.setText(R.id.tv_name,bean.getTitle());
        TextView tv_old_money = holder.getView(R.id.tv_old_money);
        ViewUtils.setDeletLine(tv_old_money);
        tv_old_money.setText(mContext.getString(R.string.price_rmb,zk_final_price));
        // Both strings go through Double.parseDouble, which throws on null or non-numeric text.
        // For example, "20.5" and "5" become 20.5 and 5.0 before they are passed to
        // BigDecimalUtil.sub, and formatDoubleScale turns the result into the tv_money text.
        String mon = BigDecimalUtil.formatDoubleScale(BigDecimalUtil.sub(Double.parseDouble(zk_final_price), Double.parseDouble(discount)));
        holder.setText(R.id.tv_money,mContext.getString(R.string.price_rmb,mon));
        holder.setText(R.id.tv_quan,mContext.getString(R.string.price_rmb,discount)+"元优惠");
        holder.setText(R.id.tv_sold,"赚"+mContext.getString(R.string.price_rmb,""+bean.getZhuan()));
        Glide.with(mContext).load(bean.getPict_url()).into((ImageView) holder.getView(R.id.iv_pic));
    }
}
