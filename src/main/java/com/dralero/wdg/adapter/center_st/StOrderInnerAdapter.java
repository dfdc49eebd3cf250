/*
 * Shows the product lines of one order, with one row per DataBean in the list it is given. Each
 * row shows a Glide-loaded picture, a name, a price through the price_rmb resource and a quantity
 * such as x2. StOrderAdapter builds it with a one-item list for each order row. The holder also
 * looks up old-price, rules and points views, but binding fills none of them and always hides the
 * icon view.
 */
package com.dralero.wdg.adapter.center_st;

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
import com.dralero.wdg.bean.response.StOrderResponse;
import com.dralero.wdg.util.ViewUtils;

import java.util.List;

/**
 * 内层订单适配器
 */
public class StOrderInnerAdapter extends RecyclerView.Adapter<StOrderInnerAdapter.MyPiHolder> {

    private List<StOrderResponse.DataBean> list;
    private Context mContext;

    public StOrderInnerAdapter(List<StOrderResponse.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyPiHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false keeps item_order_inner's layout
        // params without attaching the view. RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_inner, viewGroup, false);
        return new MyPiHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPiHolder holder, int i) {
        StOrderResponse.DataBean dataBean = list.get(i);
        Glide.with(mContext).load(dataBean.getPic()).into(holder.ivGoods);
        holder.tvName.setText(dataBean.getName());
        // Concatenating an empty string passes the price to price_rmb as its String form, whatever
        // type getPrice returns.
        holder.tvMoney.setText(mContext.getString(R.string.price_rmb, dataBean.getPrice() + ""));
        holder.tvNum.setText("x" + dataBean.getNum());
        holder.icon.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    class MyPiHolder extends RecyclerView.ViewHolder {
        private ImageView ivGoods;
        private TextView tvName, tvMoney, tvOldMoney, tvRules, tvJf, tvNum;
        private ImageView icon;

        public MyPiHolder(View itemView) {
            super(itemView);
            ivGoods = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvOldMoney = (TextView) itemView.findViewById(R.id.tv_old_money);
            ViewUtils.setDeletLine(tvOldMoney);
            tvRules = (TextView) itemView.findViewById(R.id.tv_rules);
            tvJf = (TextView) itemView.findViewById(R.id.tv_jf);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
