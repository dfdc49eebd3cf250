package com.dralero.wdg.adapter.th;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 团购列表: one row per entry; the rows show the item layout as it is, the entries carry no data.
 */
public class TuanListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TuanListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
