/*
 * Holds a list of strings for a row layout. clear empties the list, and setType stores an int flag
 * and calls notifyDataSetChanged so every visible row is bound again.
 */
package com.dralero.wdg.adapter.ht;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;

public class HtYlAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    private int type=0;
    public HtYlAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void setType(int type){
        this.type=type;
        notifyDataSetChanged();
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, String bean) {
        int layoutPosition = holder.getLayoutPosition();
        ImageView iv_pl_tx = holder.getView(R.id.iv_pl_tx);

    }
}
