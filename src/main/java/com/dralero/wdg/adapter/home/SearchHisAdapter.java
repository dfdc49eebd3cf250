/*
 * Lists BannerBean items as rows whose only text is the bean's keyword, not its name as
 * LocationAdapter uses. clear removes all items and refreshes the list.
 */
package com.dralero.wdg.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.BannerBean;

public class SearchHisAdapter extends BaseQuickAdapter<BannerBean,BaseViewHolder>{
    public SearchHisAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, BannerBean bean) {
        holder.setText(R.id.tv_content,bean.getKeyword());
    }
}
