/*
 * Binds CollectProductResponse.DataBean items into rows with a Glide picture, name, l_price as
 * current price and price as old price. Delete taps go to an OnDeleteClickLister, and remove and
 * clear both change the backing list and then redraw every row.
 */
package com.dralero.wdg.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.response.CollectProductResponse;
import com.dralero.wdg.util.ViewUtils;

public class CollectGoodsAdapter extends BaseQuickAdapter<CollectProductResponse.DataBean,BaseViewHolder>{
    public CollectGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    public void remove(int position) {
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectProductResponse.DataBean bean) {
        int layoutPosition = holder.getLayoutPosition();
        Glide.with(mContext).load(bean.getPic()).into((ImageView) holder.getView(R.id.iv_pic));
        holder.setText(R.id.tv_name,bean.getName());
        holder.setText(R.id.tv_money,bean.getL_price());
        TextView tv_old_money = holder.getView(R.id.tv_old_money);
        ViewUtils.setDeletLine(tv_old_money);
        tv_old_money.setText(bean.getPrice());
        TextView tv_delete = holder.getView(R.id.tv_delete);
        // The tag is rewritten on every bind, but the listener is attached only the first time a
        // view is bound. Because the listener reads the tag at click time, it reports the latest
        // bound position.
        tv_delete.setTag(layoutPosition);
        if(!tv_delete.hasOnClickListeners()){
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored while no listener has been set.
                    if(mDeleteClickListener!=null){
                        mDeleteClickListener.onDeleteClick(view, (Integer) view.getTag());
                    }
                }
            });
        }
    }
    private OnDeleteClickLister mDeleteClickListener;

    public interface OnDeleteClickLister{
        void onDeleteClick(View view, int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener){
        this.mDeleteClickListener=mDeleteClickListener;
    }
}
