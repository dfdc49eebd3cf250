/*
 * Binds DiscussBean items into rows of nickname, count and money, with a fixed text suffix after
 * the money. clear empties the backing list and redraws it.
 */
package com.dralero.wdg.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.DiscussBean;

public class FriendAdapter extends BaseQuickAdapter<DiscussBean,BaseViewHolder>{
    public FriendAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscussBean bean) {
        holder.setText(R.id.tv_nick,bean.getNickname());
        holder.setText(R.id.tv_num,bean.getCount());
        holder.setText(R.id.tv_money,bean.getMoney()+"元");
    }
}
