/*
 * Links LevelRechargeActivity's annotated fields to views found under a root view and sends clicks
 * on the close icon and pay button to onViewClicked. The lookups all happen in the constructor,
 * and unbind undoes both the fields and the listeners. unbind may run only once; a second call
 * throws.
 */
package com.dralero.wdg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class LevelRechargeActivity_ViewBinding implements Unbinder {
    /**
     * The target is set to null by unbind, which marks this binding as cleared.
     */
    private LevelRechargeActivity target;
    /**
     * Keeps the two clickable views so unbind can remove their click listeners after the target's
     * fields are cleared.
     */
    private View view2131296726;
    private View view2131296859;

    @UiThread
    public LevelRechargeActivity_ViewBinding(LevelRechargeActivity target) {
        // Searches from the window's decor view, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LevelRechargeActivity_ViewBinding(final LevelRechargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing, and the text passed in names the field, and
        // where there is one the method, in that error.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
        target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
        view2131296859 = view;
        // DebouncingOnClickListener drops rapid repeat clicks; the clicked view is passed on so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.titleIvR = Utils.findRequiredViewAsType(source, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
        target.titleTvR = Utils.findRequiredViewAsType(source, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
        target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
        view2131296726 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btLayout = Utils.findRequiredViewAsType(source, R.id.btLayout, "field 'btLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LevelRechargeActivity target = this.target;
        // A second unbind throws because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the activity's views be freed once the binding is
        // gone.
        target.topView = null;
        target.titleFinish = null;
        target.titleContent = null;
        target.titleIvR = null;
        target.titleTvR = null;
        target.recyclerview = null;
        target.multStatusView = null;
        target.refreshLayout = null;
        target.money = null;
        target.parent = null;
        target.pay = null;
        target.btLayout = null;

        // The listeners are removed from the kept views, since they still point back to the
        // activity.
        view2131296859.setOnClickListener(null);
        view2131296859 = null;
        view2131296726.setOnClickListener(null);
        view2131296726 = null;
    }
}
