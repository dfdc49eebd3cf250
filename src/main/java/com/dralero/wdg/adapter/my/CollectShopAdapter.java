/*
 * Binds CollectStoreResponse.DataBean stores into rows with name, price through price_rmb,
 * distance with a km suffix, grade, sold count and a Glide picture. Delete taps are passed to an
 * OnDeleteClickLister together with the row position.
 */
package com.dralero.wdg.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.response.CollectStoreResponse;

public class CollectShopAdapter extends BaseQuickAdapter<CollectStoreResponse.DataBean,BaseViewHolder>{
    public CollectShopAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, CollectStoreResponse.DataBean bean) {
        int layoutPosition= holder.getLayoutPosition();
        holder.setText(R.id.tv_name,bean.getName());
        holder.setText(R.id.tv_price,mContext.getString(R.string.price_rmb,bean.getPrice()));
        holder.setText(R.id.tv_distance,bean.getDistance()+"km");
        holder.setText(R.id.tv_fen,"评分"+bean.getGrade());
        holder.setText(R.id.tv_sold,"已售"+bean.getSold());
        Glide.with(mContext).load(bean.getPic()).into((ImageView) holder.getView(R.id.iv_pic));
        TextView tv_delete = holder.getView(R.id.tv_delete);
        // Each bind stores the current position in the delete view's tag, but a listener is
        // attached only once per view. The listener reads the tag when tapped, so a recycled view
        // reports the position of the item it now shows.
        tv_delete.setTag(layoutPosition);
        if(!tv_delete.hasOnClickListeners()){
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap does nothing until setOnDeleteClickListener has supplied a listener.
                    if(mDeleteClickListener!=null){
                        mDeleteClickListener.onDeleteClick(view, (Integer) view.getTag());
                    }
                }
            });
        }
    }
    private OnDeleteClickLister mDeleteClickListener;
    public interface OnDeleteClickLister{
        void onDeleteClick(View view,int postion);
    }

    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener){
        this.mDeleteClickListener=mDeleteClickListener;
    }

}
