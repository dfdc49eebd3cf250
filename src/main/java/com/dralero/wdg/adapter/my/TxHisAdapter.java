/*
 * Fills each withdrawal-history row with a fixed title, the account, the time and the status text.
 * The status is coloured amber when it equals "审核中" and grey otherwise. clear empties the backing
 * list and redraws.
 */
package com.dralero.wdg.adapter.my;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.response.TxHistoryResponse;

public class TxHisAdapter extends BaseQuickAdapter<TxHistoryResponse.DataBean, BaseViewHolder> {
    public TxHisAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TxHistoryResponse.DataBean item) {
        helper.setText(R.id.tv_name, "提现到支付宝");
        helper.setText(R.id.tv_money, item.getAccount());
        helper.setText(R.id.tv_time, item.getAddtime());
        helper.setText(R.id.tv_status, item.getStatus());
        TextView view = helper.getView(R.id.tv_status);
        // The constant comes first, so a null status takes the grey branch instead of throwing.
        if ("审核中".equals(item.getStatus())) {
            view.setTextColor(Color.parseColor("#f8b45d"));
        } else {
            view.setTextColor(Color.parseColor("#666666"));
        }
    }
}
