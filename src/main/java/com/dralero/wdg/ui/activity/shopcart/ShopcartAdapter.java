/*
 * Binds each ShopcartBean to one cart row, showing its name, spec, picture, current price,
 * struck-through old price, quantity and selected state. Taps on the selector and on the spec text
 * go straight to the registered listeners. The minus and plus buttons instead send the new
 * quantity to the server through ApiHelper. Only a "200" reply changes the bean, reports the count
 * to OnUpdateListener and redraws the list. An OnItemSelectListener has to be set before a
 * selector can be tapped. The minus and plus buttons and the spec text do nothing while no
 * OnUpdateListener is set.
 */
package com.dralero.wdg.ui.activity.shopcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.cart.ShopcartBean;
import com.dralero.wdg.net.ApiHelper;
import com.dralero.wdg.util.ViewUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShopcartAdapter extends BaseQuickAdapter<ShopcartBean, BaseViewHolder> {

    private boolean isDeleteMode;
    private OnItemSelectListener mOnItemSelectListener;
    private OnUpdateListener mOnUpdateListener;
    /**
     * One ApiHelper per adapter, shared by every quantity request from any row.
     */
    private ApiHelper mApiHelper;

    public ShopcartAdapter(int layoutResId) {
        super(layoutResId);
        mApiHelper = new ApiHelper();
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopcartBean item) {
        // The index is read at bind time and captured by the click handlers below, so callbacks
        // report the row's position as of its last bind.
        final int position = holder.getLayoutPosition();
        //商品数量
        TextView tvEditGoodsNum = holder.getView(R.id.edit_goods_num);
        //商品规格
        TextView tvSize = holder.getView(R.id.tv_size);
        ImageView sub = holder.getView(R.id.edit_goods_sub);
        ImageView plus = holder.getView(R.id.edit_goods_plus);
        ImageView ivPic = holder.getView(R.id.iv_pic);

        // Joining the int to "" makes it text; passing the int alone would make TextView treat it
        // as a string resource id.
        tvEditGoodsNum.setText("" + item.getNum());
        tvSize.setText(item.getRule_name());
        Glide.with(mContext).load(item.getPic()).into(ivPic);
        // The price is turned into text and placed into the price_rmb format string; the old price
        // below uses the same format.
        holder.setText(R.id.tv_money, mContext.getString(R.string.price_rmb, "" + item.getL_price()));
        TextView tvOldMoney = holder.getView(R.id.tv_old_money);
        tvOldMoney.setText(mContext.getString(R.string.price_rmb,"" + item.getPrice()));
        ViewUtils.setDeletLine(tvOldMoney);
        holder.setText(R.id.tv_name,item.getName());
        ImageView ivSelector = holder.getView(R.id.iv_selector);
        // Selected state is set on every bind, so a recycled row shows its current item's choice,
        // not the previous item's.
        ivSelector.setSelected(item.isSelect());

        //选择
        ivSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemSelectListener.onItemSelect(position);
            }
        });

        //数量减
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button never asks for less than 1: at a count of 1 the tap is ignored,
                // and at 3 it requests 2.
                if (item.getNum() > 1) {
                    if (mOnUpdateListener != null) {
                        updataNum(item.getNum() - 1, position, item);
                    }
                }
            }
        });
        //数量加
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button sets no upper limit here; whether the new count is accepted is
                // left to the server reply.
                if (mOnUpdateListener != null) {
                    updataNum(item.getNum() + 1, position, item);
                }
            }
        });
        //规格
        tvSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnUpdateListener != null) {
                    mOnUpdateListener.onSkuClick(position);
                }
            }
        });
    }

    /**
     * Sends the requested count as a string and changes nothing locally until the reply comes
     * back. Example: count 2 and plus tapped gives editCartNum(uid, carid, "3"). On code "200" the
     * bean becomes 3, onCountChange(position, 3) fires and the list is redrawn. Any other code, or
     * an error, leaves the row at 2.
     */
    private void updataNum(final int newNum, final int position, final ShopcartBean item) {
        mApiHelper.editCartNum(item.getUid(), item.getCarid(), newNum + "", new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                if (bean.getCode().equals("200")) {
                    // The bean is updated before the listener is called, so the listener and the
                    // redraw both see the new count.
                    item.setNum(newNum);
                    mOnUpdateListener.onCountChange(position,item.getNum());
                    // Rebinds every row, which refreshes the count text of the changed row.
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void setOnUpdateListener(OnUpdateListener mOnUpdateListener) {
        this.mOnUpdateListener = mOnUpdateListener;
    }

    public void setOnItemSelectListener(OnItemSelectListener mOnItemSelectListener) {
        this.mOnItemSelectListener = mOnItemSelectListener;
    }

    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
    }

    /**
     * Callbacks from the rows to the adapter's owner. onCountChange fires only after the server
     * confirms a new quantity, and onSkuClick fires when a row's spec text is tapped.
     */
    public interface OnUpdateListener {
        void onCountChange(int position, int count);

        void OnPriceChange();

        void onSkuClick(int position);
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

    /**
     * Empties the adapter's own data list in place, then redraws so no row is left showing.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
