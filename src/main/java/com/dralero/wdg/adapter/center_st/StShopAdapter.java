/*
 * Binds each CompanyBean to one row: its name, its price through price_rmb, its distance with a km
 * suffix, a 评分 rating label and a picture loaded with Glide.
 */
package com.dralero.wdg.adapter.center_st;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.st.CompanyBean;

public class StShopAdapter extends BaseQuickAdapter<CompanyBean, BaseViewHolder> {
    public StShopAdapter(int layoutResId) {
        super(layoutResId);

    }

    /**
     * Empties the adapter's backing list in place and redraws every row.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_price, mContext.getString(R.string.price_rmb, item.getPrice()));
        // Distance is appended unchanged, so 1.2 shows as 1.2km. No rounding is done here.
        helper.setText(R.id.tv_distance, item.getDistance() + "km");
        helper.setText(R.id.tv_fen, "评分" + item.getGrade());
        ImageView imageView = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getPic()).into(imageView);
    }
}
