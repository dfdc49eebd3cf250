/*
 * Renders the order list, where each order row shows its name, a status label, a total price and
 * count, and up to two action buttons chosen from the status code. Each row also holds a nested
 * list of one product line. That line is built as a fresh DataBean copy of the order's product
 * fields and shown by StOrderInnerAdapter. Taps on the left button, the right button and the whole
 * row go to the OnOrderClickListener with the status and the bound position.
 * setOnOrderClickListener must be called before the first tap, or the handler dereferences null.
 */
package com.dralero.wdg.adapter.center_st;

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
import com.dralero.wdg.adapter.order.OnOrderClickListener;
import com.dralero.wdg.bean.response.StOrderResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表适配器
 */
public class StOrderAdapter extends RecyclerView.Adapter<StOrderAdapter.MyHolder> {

    /**
     * The list is held by reference from the constructor or setData and is not copied. A null list
     * counts as zero rows in getItemCount.
     */
    private List<StOrderResponse.DataBean> list;
    private Context context;
    private OnOrderClickListener onOrderClickListener;

    public void setOnOrderClickListener(OnOrderClickListener onOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener;
    }

    public StOrderAdapter(List<StOrderResponse.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces the list reference and rebinds every row. The caller's list is shared, not copied.
     */
    public void setData(List<StOrderResponse.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Clears the shared list in place, so the caller's list is emptied as well. This needs a
     * non-null list.
     */
    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order, null);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder myHolder, final int i) {
        final StOrderResponse.DataBean response = list.get(i);
        // Copies the order's productName (as name), pic, price and num into one new DataBean, so
        // the inner list always shows exactly one product line per order.
        List<StOrderResponse.DataBean> piList = new ArrayList<>();
        StOrderResponse.DataBean dataBean = new StOrderResponse.DataBean();
        dataBean.setName(response.getProductName());
        dataBean.setPic(response.getPic());
        dataBean.setPrice(response.getPrice());
        dataBean.setNum(response.getNum());
        piList.add(dataBean);
        // A new inner adapter is created on each bind, replacing whatever the recycled holder
        // showed before.
        StOrderInnerAdapter adapter = new StOrderInnerAdapter(piList, context);
        myHolder.recyclerView.setAdapter(adapter);
        myHolder.tvNo.setText(response.getName());
        // Status text is set for 0, 1, 2, 5, 6 and 7; any other code shows none.
        final int status = response.getStatus();
        switch (status) {
            case 0:
                myHolder.tvStatus.setText("待付款");
                break;
            case 1:
                myHolder.tvStatus.setText("待使用");
                break;
            case 2:
                myHolder.tvStatus.setText("待评价");
                break;
            case 5:
                myHolder.tvStatus.setText("退款中");
                break;
            case 6:
                myHolder.tvStatus.setText("退款成功");
                break;
            case 7:
                myHolder.tvStatus.setText("退款失败");
                break;
            default:
                myHolder.tvStatus.setText("");
                break;
        }
        // The total uses the price_rmb resource. For a num of 3, the count label reads 共3件商品   实付.
        myHolder.tvMoneyH.setText(context.getString(R.string.price_rmb, response.getPrice()));
        myHolder.tvNumH.setText("共" + response.getNum() + "件商品   实付");
        // 6, 7 and any code the switch below does not list keep these empty labels, and a button
        // with an empty label is hidden.
        String leftText = "";
        String rightText = "";

        switch (status) {
            case 0:
                leftText = "取消订单";
                rightText = "立即支付";
                break;
            case 1:
                leftText = "退款";
                rightText = "立即使用";
                break;
            case 2:
                leftText = "";
                rightText = "立即评价";
                break;
            case 5:
                leftText = "";
                rightText = "查看详情";
                break;
        }

        myHolder.tvTui.setVisibility(View.GONE);
        myHolder.btnLeft.setText(leftText);

        // Status 2 and 5 have an empty left label, so their button is hidden.
        myHolder.btnLeft.setVisibility(leftText.isEmpty() ? View.GONE : View.VISIBLE);
        myHolder.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // status and i are captured when the row is bound, so the listener receives the
                // values from the row's last bind.
                onOrderClickListener.OnLeftClickListener(status, i);
            }
        });

        // A discuss value of "1" overrides the status label with 已评价 and hides the right button,
        // whatever the status code is.
        if ("1".equals(response.getDiscuss())) {
            myHolder.btnRight.setVisibility(View.GONE);
            myHolder.tvStatus.setText("已评价");
        } else {
            myHolder.btnRight.setVisibility(rightText.isEmpty() ? View.GONE : View.VISIBLE);
            myHolder.btnRight.setText(rightText);
            myHolder.btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderClickListener.OnRightClickListener(status, i);
                }
            });
        }

        // This runs after the discuss check, so status 5 hides both buttons and its 查看详情 label is
        // never shown.
        if (status == 5) {
            myHolder.btnLeft.setVisibility(View.GONE);
            myHolder.btnRight.setVisibility(View.GONE);
        }
        myHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrderClickListener.OnItemClickListener(i);
            }
        });
        // Touches on the nested product list are passed to the row layout's onTouchEvent, so
        // tapping the product area acts like tapping the row. The returned value tells the inner
        // list whether the event was consumed.
        myHolder.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return myHolder.rlItem.onTouchEvent(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlItem;
        private TextView tvNo, tvStatus, btnLeft, btnRight,tvTui;
        private RecyclerView recyclerView;
        private TextView tvMoneyH, tvNumH;

        public MyHolder(View view) {
            super(view);
            rlItem = (RelativeLayout) view.findViewById(R.id.rl_item);
            tvNo = (TextView) view.findViewById(R.id.tv_no);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
            // Each holder gets its own LinearLayoutManager. Nested scrolling and focus are turned
            // off so the inner list moves with the outer list and does not take focus from the
            // row.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            tvMoneyH = (TextView) view.findViewById(R.id.tv_money_all);
            tvNumH = (TextView) view.findViewById(R.id.tv_num_all);
            tvTui = (TextView) view.findViewById(R.id.tv_tui);
            btnLeft = (TextView) view.findViewById(R.id.tv_l);
            btnRight = (TextView) view.findViewById(R.id.tv_r);
        }
    }
}
