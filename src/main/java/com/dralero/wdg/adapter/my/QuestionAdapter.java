/*
 * Binds QuestionResponse.DataBean items into rows that show only the title in tv_name. clear
 * removes every item from the backing list and calls notifyDataSetChanged so the list redraws
 * empty.
 */
package com.dralero.wdg.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.response.QuestionResponse;

public class QuestionAdapter extends BaseQuickAdapter<QuestionResponse.DataBean,BaseViewHolder>{
    public QuestionAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, QuestionResponse.DataBean bean) {
        holder.setText(R.id.tv_name,bean.getTitle());
    }
}
