/*
 * Binds FenOrderResponse.DataBean.ListBean orders into rows with avatar and username, levle,
 * product picture and name, quantity after an x prefix, order status and l_price. Each bind starts
 * two Glide loads, one into iv_tx and one into iv_goods.
 */
package com.dralero.wdg.adapter.my;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.response.FenOrderResponse;
import com.dralero.wdg.util.ViewUtils;

public class JfOrderAdapter  extends BaseQuickAdapter<FenOrderResponse.DataBean.ListBean,BaseViewHolder>{
    public JfOrderAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, FenOrderResponse.DataBean.ListBean bean) {
        Glide.with(mContext).load(bean.getAvatar()).into((ImageView) holder.getView(R.id.iv_tx));
        holder.setText(R.id.tv_nick,bean.getUsername());
        holder.setText(R.id.tv_fs_type,bean.getLevle());
        Glide.with(mContext).load(bean.getPic()).into((ImageView) holder.getView(R.id.iv_goods));
        holder.setText(R.id.tv_goods_name,bean.getProduct_name());
        holder.setText(R.id.tv_num,"x"+bean.getNum());
        // The order status is joined to an empty string, so its value reaches setText as text
        // whatever type getOrder_status returns.
        holder.setText(R.id.tv_status,""+bean.getOrder_status());
        holder.setText(R.id.tv_hl,bean.getL_price());
        TextView tv_money_old = holder.getView(R.id.tv_old_money);
           ViewUtils.setDeletLine(tv_money_old);
        // l_price fills tv_hl unformatted, and both price views get it formatted through
        // price_rmb.
        tv_money_old.setText(mContext.getString(R.string.price_rmb,bean.getL_price()));
        holder.setText(R.id.tv_money,mContext.getString(R.string.price_rmb,bean.getL_price()));
    }
}
