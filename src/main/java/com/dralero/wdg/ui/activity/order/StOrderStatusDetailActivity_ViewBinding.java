/*
 * Binds the order detail screen's views. The constructor looks up each id in the source view and
 * stores it in the matching activity field, and unbind() later clears those fields so the activity
 * no longer holds its views. Binding must happen after the layout is set, because a required
 * lookup fails when its id is not present.
 */
package com.dralero.wdg.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class StOrderStatusDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind(); null afterwards, which is how a second unbind()
     * is detected.
     */
    private StOrderStatusDetailActivity target;

    @UiThread
    public StOrderStatusDetailActivity_ViewBinding(StOrderStatusDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StOrderStatusDetailActivity_ViewBinding(StOrderStatusDetailActivity target, View source) {
        this.target = target;

        // Each lookup passes a description naming the field so a missing view can be reported by
        // field name; the typed variants also cast to the declared view class.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        target.titleFinish = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'titleFinish'", ImageView.class);
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.titleIvR = Utils.findRequiredViewAsType(source, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
        target.titleTvR = Utils.findRequiredViewAsType(source, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StOrderStatusDetailActivity target = this.target;
        // Unbinding twice throws instead of quietly clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the views be collected even while the activity object is
        // still reachable.
        target.topView = null;
        target.titleFinish = null;
        target.titleContent = null;
        target.titleIvR = null;
        target.titleTvR = null;
        target.ivGoods = null;
        target.tvGoodsName = null;
        target.tvRules = null;
        target.tvMoney = null;
        target.tvNum = null;
        target.tvGoodsMoney = null;
        target.tvOrderNo = null;
        target.tvOrderTime = null;
        target.tvPayType = null;
        target.code = null;
        target.tvPayTime = null;
    }
}
