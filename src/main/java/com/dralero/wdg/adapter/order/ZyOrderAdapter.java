/*
 * Shows a list of ZyOrderBean orders as item_order rows, each holding a nested list of the order's
 * detail lines drawn by a ZyOrderInnerAdapter. The order's numeric status selects the text and
 * visibility of two action buttons and of a refund note. Taps on those buttons or on the row are
 * passed to an OnOrderClickListener together with the status and position. setStatus stores a flag
 * that each inner adapter receives when its row is next bound. setData and clear replace or empty
 * the list and redraw every row.
 */
package com.dralero.wdg.adapter.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralero.wdg.R;
import com.dralero.wdg.bean.ZyOrderBean;

import java.util.List;

public class ZyOrderAdapter extends RecyclerView.Adapter<ZyOrderAdapter.MyHolder> {

    /**
     * Stored by reference, so clear also empties the caller's list passed to the constructor or
     * setData.
     */
    private List<ZyOrderBean> list;
    private Context context;
    /**
     * Only reaches the inner adapters as they are created at bind time; setStatus does not redraw,
     * so callers need a refresh to see the change.
     */
    private boolean isManJian = false;
    /**
     * Called without a null check from every click handler, so it must be set before the user can
     * tap a row.
     */
    private OnOrderClickListener onOrderClickListener;

    public void setOnOrderClickListener(OnOrderClickListener onOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener;
    }

    public ZyOrderAdapter(List<ZyOrderBean> list, Context context) {
        this.list = list;
        this.context = context;
    }


    public void setData(List<ZyOrderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setStatus(boolean isManJian) {
        this.isManJian = isManJian;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        final ZyOrderBean bean = list.get(position);
        // A fresh inner adapter on every bind means a recycled row never shows the previous
        // order's lines or an outdated isManJian value.
        ZyOrderInnerAdapter adapter = new ZyOrderInnerAdapter(bean.getDetail(), context);
        adapter.setStatus(isManJian);
        holder.recyclerView.setAdapter(adapter);
        holder.tvNo.setText("订单号：" + bean.getDsn());
        holder.tvStatus.setText(bean.getStatu());
        holder.tvMoneyH.setText(context.getString(R.string.price_rmb, bean.getAccount()));
        holder.tvNumH.setText("共" + bean.getTotal_num() + "件商品   实付");
        final TextView btnLeft = holder.btnLeft;
        final TextView btnRight = holder.btnRight;
        // These defaults equal case 0, so a status outside 0–6 shows the cancel and pay labels.
        String left = "取消订单";
        String right = "立即支付";
        final int status = bean.getStatus();
        switch (status) {
            case 0:
                left = "取消订单";
                right = "立即支付";
                break;
            case 1:
                left = "退款";
                right = "提醒发货";
                break;
            case 2:
                left = "查看物流";
                right = "确认收货";
                break;
            case 3:
                left = "查看物流";
                right = "立即评价";
                break;
            case 4:
                left = "删除订单";
                break;
            case 5:
                // The refund note joins the refund type and the review state. For example, a
                // b_type of "2" with a b_status of "1" gives "退货退款，退款成功". The joined text
                // overwrites whatever the branches below set.
                ZyOrderBean.Back b = bean.getBack();
                StringBuffer sb = new StringBuffer();
                if ("1".equals(b.getB_type())) {
                    sb.append("仅退款，");
                } else {
                    sb.append("退货退款，");
                }
                if ("0".equals(b.getB_status())) {
                    sb.append("待审核");
                    holder.tvTui.setText("退款中");
                } else if ("1".equals(b.getB_status())) {
                    sb.append("退款成功");
                    holder.tvTui.setText("退款成功");
                } else if ("2".equals(b.getB_status())) {
                    sb.append("退款失败");
                    holder.tvTui.setText("退款失败");
                }
                holder.tvTui.setText(sb.toString());
                right = "查看详情";
                break;
            case 6:
                // Status 6 shows a fixed failed-refund note and keeps only the details button.
                holder.tvTui.setText("退款失败");
                right = "查看详情";
                break;
        }
        btnLeft.setText(left);
        btnRight.setText(right);
        // Visibility is set on every bind, whatever the status, so recycled rows do not keep
        // another order's hidden buttons. Status 4 keeps only the left delete button, and statuses
        // 5 and 6 keep only the right details button plus the refund note.
        btnRight.setVisibility(status == 4 ? View.GONE : View.VISIBLE);
        holder.tvTui.setVisibility((status == 5 || status == 6) ? View.VISIBLE : View.GONE);
        btnLeft.setVisibility((status == 5 || status == 6) ? View.GONE : View.VISIBLE);
        // A status 3 order is further split by its discuss flag: "1" means it has already been
        // reviewed, so the review button is hidden and the status text is replaced.
        if (status == 3) {
            if ("1".equals(bean.getDiscuss())) {
                btnRight.setVisibility(View.GONE);
                holder.tvStatus.setText("已评价");
            } else {
                btnRight.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("待评价");
            }
        }
        // New listeners are attached on every bind, so they report the status and position of the
        // order this row currently shows.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOrderClickListener.OnLeftClickListener(status, position);
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOrderClickListener.OnRightClickListener(status, position);
            }
        });
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOrderClickListener.OnItemClickListener(position);
            }
        });
        // Touches on the nested list go to the row layout, so tapping a product line counts as a
        // row tap; the row's result decides whether the event is consumed.
        holder.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return holder.rlItem.onTouchEvent(motionEvent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * A non-static inner class, so it can use the adapter's context for the nested list's layout
     * manager.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlItem;
        private TextView tvNo;
        private TextView tvStatus;
        private RecyclerView recyclerView;
        private TextView tvMoneyH, tvNumH, tvTui;
        private TextView btnLeft, btnRight;

        public MyHolder(View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rl_item);
            tvNo = itemView.findViewById(R.id.tv_no);
            tvStatus = itemView.findViewById(R.id.tv_status);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // With nested scrolling off and focus refused, the inner list scrolls together with
            // the outer one and does not pull focus when rows are bound.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            tvMoneyH = itemView.findViewById(R.id.tv_money_all);
            tvNumH = itemView.findViewById(R.id.tv_num_all);
            tvTui = itemView.findViewById(R.id.tv_tui);
            btnLeft = itemView.findViewById(R.id.tv_l);
            btnRight = itemView.findViewById(R.id.tv_r);
        }
    }


}
