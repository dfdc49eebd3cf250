/*
 * Binds the views of OrderStFragment's layout to its fields and routes taps on the four tab views
 * to onViewClicked. The constructor looks up each id in source and fails if a view is missing or
 * has the wrong type. It keeps the four clickable views so that unbind can detach their listeners.
 * unbind clears the target fields and listeners once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.dralero.wdg.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class OrderStFragment_ViewBinding implements Unbinder {
    private OrderStFragment target;

    /**
     * Kept only so that unbind can remove the click listener set on each of these views.
     */
    private View tvAllView;
    private View tvFkView;
    private View tvUseView;
    private View tvPjView;

    @UiThread
    public OrderStFragment_ViewBinding(final OrderStFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method for the error raised when this id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        // DebouncingOnClickListener drops rapid repeated taps before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fk, "field 'tvFk' and method 'onViewClicked'");
        target.tvFk = Utils.castView(view, R.id.tv_fk, "field 'tvFk'", TextView.class);
        tvFkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onViewClicked'");
        target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
        tvUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Pj, "field 'tvPj' and method 'onViewClicked'");
        target.tvPj = Utils.castView(view, R.id.tv_Pj, "field 'tvPj'", TextView.class);
        tvPjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These views have no click handler and are assigned with a type check only.
        target.parent = Utils.findRequiredViewAsType(source, R.id.p, "field 'parent'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderStFragment target = this.target;
        // Guards against unbinding twice: target is set to null right after this check, so a
        // second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAll = null;
        target.tvFk = null;
        target.tvUse = null;
        target.tvPj = null;
        target.parent = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.multStatusView = null;

        // Detaching the listeners stops the views from calling into the fragment after unbinding.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvFkView.setOnClickListener(null);
        tvFkView = null;
        tvUseView.setOnClickListener(null);
        tvUseView = null;
        tvPjView.setOnClickListener(null);
        tvPjView = null;
    }
}
