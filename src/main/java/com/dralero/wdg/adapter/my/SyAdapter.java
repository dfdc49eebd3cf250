/*
 * Fills each earnings-detail list row from one item: a circular avatar, the name, the style, the
 * amount, the description and a date, plus a label picked from the item's sta value. The type
 * field is adapter-wide and decides whether the description and time views are shown. setType
 * should be called before rows bind. clear empties the backing list and redraws.
 */
package com.dralero.wdg.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.response.ShouYiDetailResponse;
import com.dralero.wdg.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SyAdapter extends BaseQuickAdapter<ShouYiDetailResponse.DataBean, BaseViewHolder> {
    /**
     * Defaults to 1, which leaves both views' visibility as it already is.
     */
    private int type = 1;

    public SyAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old visibility until they
     * are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouYiDetailResponse.DataBean item) {
        ViewUtils.loadCircleImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_tx));
        helper.setText(R.id.tv_nick, item.getName());
        // Appending "" turns the style into a String, so setText gets text.
        helper.setText(R.id.tv_jb, item.getStyle() + "");
        // A sta of 0 picks "贡献佣金：", and any other value picks "返利：".
        if (item.getSta() == 0) {
            helper.setText(R.id.tv_money_name, "贡献佣金：");

        } else {
            helper.setText(R.id.tv_money_name, "返利：");

        }
        helper.setText(R.id.tv_money, item.getNum());
        helper.setText(R.id.tv_desc, item.getDesr());
        // Formats in the device's default time zone, so the day shown depends on it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // addtime is in seconds
        helper.setText(R.id.tv_time, sdf.format(new Date(item.getAddtime() * 1000L)));
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        // Types 3 to 5 show both views, 2 shows only the description, and 6 hides both. Type 1 and
        // unlisted values change nothing.
        switch (type) {
            case 1:
                break;
            case 2:
                tvDesc.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);

                break;
            case 3:
                tvDesc.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvDesc.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);

                break;
            case 5:
                tvDesc.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvDesc.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                break;
            default:
                break;

        }

    }
}
