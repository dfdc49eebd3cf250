/*
 * Shows BannerBean items as rows whose single TextView holds the bean's name. clear drops every
 * item from the backing list and calls notifyDataSetChanged so the list redraws empty.
 */
package com.dralero.wdg.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.BannerBean;

public class LocationAdapter  extends BaseQuickAdapter<BannerBean,BaseViewHolder>{
    public LocationAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, BannerBean bean) {
        holder.setText(R.id.tv_content,bean.getName());
    }
}
