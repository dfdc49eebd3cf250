/*
 * Connects OrderZyFragment's view fields to the views in its layout and routes clicks on the six
 * tab views to onViewClicked. The constructor looks up each required view in source, casts it and
 * stores it on the target. It also keeps the six tab views, so unbind can detach their listeners.
 * unbind runs once: it clears the target's fields and those listeners, and a second call throws.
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

public class OrderZyFragment_ViewBinding implements Unbinder {
  private OrderZyFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the target's own fields are cleared
   * separately.
   */
  private View tvAllView;
  private View tvFkView;
  private View tvFhView;
  private View tvShView;
  private View tvPjView;
  private View tvTkView;

  @UiThread
  public OrderZyFragment_ViewBinding(final OrderZyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a missing tab is
    // reported at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not fire two tab refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Repeats the pattern for each remaining tab; each id and field name matches a @BindView
    // declaration in OrderZyFragment.
    view = Utils.findRequiredView(source, R.id.tv_fk, "field 'tvFk' and method 'onViewClicked'");
    target.tvFk = Utils.castView(view, R.id.tv_fk, "field 'tvFk'", TextView.class);
    tvFkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fh, "field 'tvFh' and method 'onViewClicked'");
    target.tvFh = Utils.castView(view, R.id.tv_fh, "field 'tvFh'", TextView.class);
    tvFhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sh, "field 'tvSh' and method 'onViewClicked'");
    target.tvSh = Utils.castView(view, R.id.tv_sh, "field 'tvSh'", TextView.class);
    tvShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pj, "field 'tvPj' and method 'onViewClicked'");
    target.tvPj = Utils.castView(view, R.id.tv_pj, "field 'tvPj'", TextView.class);
    tvPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tk, "field 'tvTk' and method 'onViewClicked'");
    target.tvTk = Utils.castView(view, R.id.tv_tk, "field 'tvTk'", TextView.class);
    tvTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are looked up and cast in a single step.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderZyFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvFk = null;
    target.tvFh = null;
    target.tvSh = null;
    target.tvPj = null;
    target.tvTk = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;

    // Removing the listeners drops the references the views hold to the target through the click
    // callbacks.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvFkView.setOnClickListener(null);
    tvFkView = null;
    tvFhView.setOnClickListener(null);
    tvFhView = null;
    tvShView.setOnClickListener(null);
    tvShView = null;
    tvPjView.setOnClickListener(null);
    tvPjView = null;
    tvTkView.setOnClickListener(null);
    tvTkView = null;
  }
}
