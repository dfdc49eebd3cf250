/*
 * Binds MyJfBean.ShopBean items into rows with the name, the score after a fixed label, and a
 * picture loaded through ViewUtils.loadImage rather than directly with Glide. clear empties the
 * backing list and calls notifyDataSetChanged.
 */
package com.dralero.wdg.adapter.my;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.MyJfBean;
import com.dralero.wdg.util.ViewUtils;

public class JfGoodsAdapter  extends BaseQuickAdapter<MyJfBean.ShopBean,BaseViewHolder>{
    public JfGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, MyJfBean.ShopBean bean) {
        holder.setText(R.id.tv_name,bean.getName());
        holder.setText(R.id.tv_jf,"积分："+bean.getScore());
        ViewUtils.loadImage(mContext,bean.getPic(),(ImageView) holder.getView(R.id.iv_pic));
    }
}
