/*
 * Lists the goods of one order in a RecyclerView, with one item_order_inner row per ShopcartBean
 * in the list given to the constructor. Each row shows the picture loaded through Glide, the name,
 * l_price as the price, price as the old price with the line drawn by ViewUtils, the rule name and
 * the count. setStatus() sets one flag for all rows that shows or hides the icon. It calls no
 * notify method, so only rows bound after the call reflect it.
 */
package com.dralero.wdg.adapter.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.cart.ShopcartBean;
import com.dralero.wdg.util.ViewUtils;

import java.util.List;

/**
 * 内层订单适配器: the goods of one self-run order.
 */
public class ZyOrderInnerAdapter extends RecyclerView.Adapter<ZyOrderInnerAdapter.MyPiHolder> {

    /**
     * The list passed in is kept as it is; a null list counts as empty.
     */
    private List<ShopcartBean> list;
    private Context mContext;
    private boolean isManJian = false;

    public ZyOrderInnerAdapter(List<ShopcartBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * Whether the order is a full-reduction (满减) order; its goods show the icon.
     */
    public void setStatus(boolean isManJian) {
        this.isManJian = isManJian;
    }

    @NonNull
    @Override
    public MyPiHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches rows itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_inner, viewGroup, false);
        return new MyPiHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPiHolder holder, int i) {
        ShopcartBean bean = list.get(i);
        Glide.with(mContext).load(bean.getPic()).into(holder.ivGoods);
        holder.tvName.setText(bean.getName());
        holder.tvMoney.setText(mContext.getString(R.string.price_rmb, bean.getL_price()));
        holder.tvOldMoney.setText(mContext.getString(R.string.price_rmb, bean.getPrice()));
        holder.tvRules.setText(bean.getRule_name());
        // Gives e.g. "x2" for num 2.
        holder.tvNum.setText("x" + bean.getNum());
        // Set on every bind, so a recycled row never keeps the icon state of the row it showed
        // before.
        holder.icon.setVisibility(isManJian ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once per holder, so binding does no findViewById calls.
     */
    class MyPiHolder extends RecyclerView.ViewHolder {
        private ImageView ivGoods;
        private TextView tvName, tvMoney, tvOldMoney, tvRules, tvNum;
        private ImageView icon;

        public MyPiHolder(View itemView) {
            super(itemView);
            ivGoods = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvOldMoney = (TextView) itemView.findViewById(R.id.tv_old_money);
            // Runs once per holder when the views are found, not on each bind.
            ViewUtils.setDeletLine(tvOldMoney);
            tvRules = (TextView) itemView.findViewById(R.id.tv_rules);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
