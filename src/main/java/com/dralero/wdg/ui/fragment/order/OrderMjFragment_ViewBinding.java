/*
 * Binds the fragment's views and tab clicks for Butter Knife. The constructor finds each required
 * view in source by id, casts it and writes it straight into the fragment's fields, so those
 * fields cannot be private; a missing view or a wrong type makes Butter Knife throw, using the
 * given description. Each of the six tabs gets a debouncing click listener that forwards to
 * onViewClicked, and the tab views are kept here so unbind can detach them. unbind nulls every
 * field it set and may run only once.
 */
package com.dralero.wdg.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class OrderMjFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private OrderMjFragment target;

  /**
   * These six views are kept only so unbind can remove their click listeners.
   */
  private View viewTvAll;
  private View viewTvFk;
  private View viewTvFh;
  private View viewTvSh;
  private View viewTvPj;
  private View viewTvTk;

  @UiThread
  public OrderMjFragment_ViewBinding(final OrderMjFragment target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // A debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // on a tab refreshes the list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fk, "field 'tvFk' and method 'onViewClicked'");
    target.tvFk = Utils.castView(view, R.id.tv_fk, "field 'tvFk'", TextView.class);
    viewTvFk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fh, "field 'tvFh' and method 'onViewClicked'");
    target.tvFh = Utils.castView(view, R.id.tv_fh, "field 'tvFh'", TextView.class);
    viewTvFh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sh, "field 'tvSh' and method 'onViewClicked'");
    target.tvSh = Utils.castView(view, R.id.tv_sh, "field 'tvSh'", TextView.class);
    viewTvSh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pj, "field 'tvPj' and method 'onViewClicked'");
    target.tvPj = Utils.castView(view, R.id.tv_pj, "field 'tvPj'", TextView.class);
    viewTvPj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tk, "field 'tvTk' and method 'onViewClicked'");
    target.tvTk = Utils.castView(view, R.id.tv_tk, "field 'tvTk'", TextView.class);
    viewTvTk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last three views have no click binding, so they are only looked up and cast.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMjFragment target = this.target;
    // A second call throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views from the layout that was bound.
    target.tvAll = null;
    target.tvFk = null;
    target.tvFh = null;
    target.tvSh = null;
    target.tvPj = null;
    target.tvTk = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;

    // Listeners are removed through the stored views, because the fragment's fields were already
    // nulled above.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvFk.setOnClickListener(null);
    viewTvFk = null;
    viewTvFh.setOnClickListener(null);
    viewTvFh = null;
    viewTvSh.setOnClickListener(null);
    viewTvSh = null;
    viewTvPj.setOnClickListener(null);
    viewTvPj = null;
    viewTvTk.setOnClickListener(null);
    viewTvTk = null;
  }
}
