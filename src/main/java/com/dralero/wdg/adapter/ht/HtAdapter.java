/*
 * Binds HuiTaoResponse.DataBeanX.DataBean posts into rows with title, zan count, username, a Glide
 * picture and an avatar from ViewUtils.loadCircleImage. One adapter-wide type flag decides whether
 * the play icon appears on every row.
 */
package com.dralero.wdg.adapter.ht;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.response.HuiTaoResponse;
import com.dralero.wdg.util.ViewUtils;

public class HtAdapter extends BaseQuickAdapter<HuiTaoResponse.DataBeanX.DataBean,BaseViewHolder>{
    private int type=0;
    public HtAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * notifyDataSetChanged is what makes the new type reach rows already on screen; without it,
     * only rows bound later would change.
     */
    public void setType(int type){
        this.type=type;
        notifyDataSetChanged();
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, HuiTaoResponse.DataBeanX.DataBean bean) {
        int layoutPosition = holder.getLayoutPosition();
        holder.setText(R.id.tv_name,bean.getTitle());
        holder.setText(R.id.tv_zan_num,""+bean.getZan_num());
        holder.setText(R.id.tv_nick,""+bean.getUsername());
        Glide.with(mContext).load(bean.getPic()).into((ImageView) holder.getView(R.id.iv_pic));
        ViewUtils.loadCircleImage(mContext,bean.getAvatar(),(ImageView) holder.getView(R.id.iv_tx));
        ImageView iv_play = holder.getView(R.id.iv_play);
        // type 0 hides iv_play and any other value shows it. Both branches set the visibility
        // because recycled views keep their previous state.
        if(type==0){
            iv_play.setVisibility(View.GONE);
        }else{
            iv_play.setVisibility(View.VISIBLE);
        }
    }
}
