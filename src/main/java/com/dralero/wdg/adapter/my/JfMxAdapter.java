/*
 * Binds ScoreDetailResponse.DataBean records into rows, putting desc in tv_name, num in tv_jf and
 * addtime in tv_time, each shown as given without formatting. clear drops all items and refreshes
 * the list.
 */
package com.dralero.wdg.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.response.ScoreDetailResponse;

public class JfMxAdapter  extends BaseQuickAdapter<ScoreDetailResponse.DataBean,BaseViewHolder>{
    public JfMxAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, ScoreDetailResponse.DataBean bean) {
            holder.setText(R.id.tv_name, bean.getDesc());
            holder.setText(R.id.tv_jf, bean.getNum());
            holder.setText(R.id.tv_time, bean.getAddtime());
    }
}
