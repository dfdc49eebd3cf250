/*
 * Binds MessageBean.DataBean items into message rows, putting the type in tv_name and create_time
 * in tv_time. clear empties the list and redraws it.
 */
package com.dralero.wdg.adapter.home;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.home.MessageBean;

public class MsgAdapter  extends BaseQuickAdapter<MessageBean.DataBean,BaseViewHolder>{
    public MsgAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, MessageBean.DataBean bean) {
        holder.setText(R.id.tv_name,bean.getType());
        holder.setText(R.id.tv_time,bean.getCreate_time());
        TextView tv_content = holder.getView(R.id.tv_content);
        // tv_content is set to GONE on each bind, so no row shows it.
        tv_content.setVisibility(View.GONE);
    }
}
