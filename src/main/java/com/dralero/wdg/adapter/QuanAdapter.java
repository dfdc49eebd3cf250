/*
 * Renders coupon cards whose look depends on one adapter-wide mode set through setType. Mode 0
 * shows a use button that opens the issuing shop, mode 1 marks every card used, and mode 2 marks
 * every card expired with gray backgrounds. Outside mode 2, cards alternate blue and red
 * backgrounds by row position.
 */
package com.dralero.wdg.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.response.CouponListResponse;
import com.dralero.wdg.ui.activity.center_st.StShopDetailActivity;

public class QuanAdapter extends BaseQuickAdapter<CouponListResponse.DataBean, BaseViewHolder> {

    /**
     * Applies to all rows at once, and setType redraws the whole list. A value other than 0, 1 or
     * 2 matches no switch case, so the use/used visibility stays as the recycled view left it.
     */
    private int type = 0;//0未使用 1已使用 2已过期
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }
    public QuanAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListResponse.DataBean item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_money,item.getPrice());
        helper.setText(R.id.tv_shop,"仅限"+item.getCompany()+"店铺使用");
        helper.setText(R.id.tv_time,"有效时间至"+item.getEndtime());
        helper.setText(R.id.tv_m_j,"满"+item.getLimit()+"元减"+item.getPrice());
        TextView tvUse = helper.getView(R.id.tv_2_use);
        TextView tvUsed = helper.getView(R.id.tv_used);
        LinearLayout rightView = helper.getView(R.id.ll_quan_r);
        LinearLayout leftView = helper.getView(R.id.ll_quan_l);
        switch (type) {
            case 0:
                tvUse.setVisibility(View.VISIBLE);
                tvUsed.setVisibility(View.GONE);
                // The shop id is passed as a string built from getCompanyid().
                tvUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    StShopDetailActivity.start(mContext,item.getCompanyid()+"");
                    }
                });
                break;
            case 1:
                tvUse.setVisibility(View.GONE);
                tvUsed.setVisibility(View.VISIBLE);
                tvUsed.setText("已使用");
                break;
        }
        // Handled outside the switch because expired cards also switch to gray backgrounds, which
        // replace the alternating colors used below.
        if (type == 2) {
            tvUse.setVisibility(View.GONE);
            tvUsed.setVisibility(View.VISIBLE);
            tvUsed.setText("已过期");
            leftView.setBackgroundResource(R.mipmap.quan_gray_l);
            rightView.setBackgroundResource(R.mipmap.quan_gray_r);
        } else {
            // Even positions get blue and odd ones red: row 0 blue, row 1 red, row 2 blue. The
            // layout position is the row's place in the RecyclerView.
            int p = position%2;
            leftView.setBackgroundResource(p==0?R.mipmap.quan_blue_l:R.mipmap.quan_red_l);
            rightView.setBackgroundResource(p==0?R.mipmap.quan_blue_r:R.mipmap.quan_red_r);
        }
    }
}
