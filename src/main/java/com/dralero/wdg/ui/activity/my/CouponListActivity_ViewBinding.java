/*
 * Links CouponListActivity's annotated fields to views found by id under a root view. It throws an
 * error naming the field when a required view is missing or has the wrong type. The back button is
 * wired to onViewClicked through a debouncing listener. unbind reverses all of this and may run
 * only once.
 */
package com.dralero.wdg.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class CouponListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private CouponListActivity target;

    /**
     * Keeps the back button so unbind can remove its click listener.
     */
    private View view2131296859;

    @UiThread
    public CouponListActivity_ViewBinding(CouponListActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        target.topView = view;
        // One view serves as both field and click target; castView checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
        target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
        view2131296859 = view;
        // The debouncing listener collapses rapid repeat taps into one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.titleIvR = Utils.findRequiredViewAsType(source, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
        target.titleTvR = Utils.findRequiredViewAsType(source, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titleFinish = null;
        target.titleContent = null;
        target.titleIvR = null;
        target.titleTvR = null;
        target.recyclerview = null;
        target.multStatusView = null;
        target.refreshLayout = null;
        target.llRefresh = null;

        // Clearing the listener drops the activity reference held by the anonymous click handler.
        view2131296859.setOnClickListener(null);
        view2131296859 = null;
    }
}
