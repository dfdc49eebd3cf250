/*
 * Fills AplyBackOrderActivity's annotated view fields from a layout and sends clicks on
 * title_finish, image and submit to its onViewClicked. The constructor finds every view, casting
 * it to the field's type, and keeps the three clickable views in their own fields. unbind undoes
 * all of this in reverse: it nulls the activity's view fields and detaches the three click
 * listeners, and it may be called only once.
 */
package com.dralero.wdg.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class AplyBackOrderActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are already released.
     */
    private AplyBackOrderActivity target;

    /**
     * Kept so that unbind can still reach the clickable views and remove their listeners after the
     * activity's own fields have been nulled.
     */
    private View view2131296859;
    private View view2131296505;
    private View view2131296831;

    @UiThread
    public AplyBackOrderActivity_ViewBinding(AplyBackOrderActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AplyBackOrderActivity_ViewBinding(final AplyBackOrderActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is absent, and the quoted text names the field and
        // method in that error.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
        target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
        view2131296859 = view;
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.titleIvR = Utils.findRequiredViewAsType(source, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
        target.titleTvR = Utils.findRequiredViewAsType(source, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
        target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
        target.totalMoney = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoney'", TextView.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
        target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
        target.yuanyin = Utils.findRequiredViewAsType(source, R.id.yuanyin, "field 'yuanyin'", EditText.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
        view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
        target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view2131296831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AplyBackOrderActivity target = this.target;
        // A second unbind call fails here instead of silently acting on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titleFinish = null;
        target.titleContent = null;
        target.titleIvR = null;
        target.titleTvR = null;
        target.productRecyclerView = null;
        target.totalMoney = null;
        target.radio1 = null;
        target.radio2 = null;
        target.yuanyin = null;
        target.money = null;
        target.description = null;
        target.image = null;
        target.tvOrderNo = null;
        target.tvOrderTime = null;
        target.tvPayType = null;
        target.tv_pay_time = null;
        target.scrollView = null;
        target.submit = null;

        // Removing the listeners drops the click callbacks' references to the activity, which each
        // anonymous listener holds through target.
        view2131296859.setOnClickListener(null);
        view2131296859 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
        view2131296831.setOnClickListener(null);
        view2131296831 = null;
    }
}
