/*
 * Connects OrderActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view and stores it in the activity. It also attaches a
 * debouncing listener that forwards taps on the four tabs and the back control to onViewClicked.
 * The view references held here exist so unbind can detach those listeners. unbind then clears the
 * activity's fields and listeners, and it may run only once.
 */
package com.dralero.wdg.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;
import com.dralero.wdg.widget.viewpager.NoScrollViewPager;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View tvZyView;
  private View tvStView;
  private View tvMjView;
  private View tvTbView;
  private View titleFinishView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the field in its message. A layout
    // missing any of these views therefore fails here instead of leaving a null field to fail
    // later.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zy, "field 'tvZy' and method 'onViewClicked'");
    target.tvZy = Utils.castView(view, R.id.tv_zy, "field 'tvZy'", TextView.class);
    tvZyView = view;
    // The debouncing listener filters a rapid repeat click, so a double tap on a tab produces a
    // single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_st, "field 'tvSt' and method 'onViewClicked'");
    target.tvSt = Utils.castView(view, R.id.tv_st, "field 'tvSt'", TextView.class);
    tvStView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mj, "field 'tvMj' and method 'onViewClicked'");
    target.tvMj = Utils.castView(view, R.id.tv_mj, "field 'tvMj'", TextView.class);
    tvMjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tb, "field 'tvTb' and method 'onViewClicked'");
    target.tvTb = Utils.castView(view, R.id.tv_tb, "field 'tvTb'", TextView.class);
    tvTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // title_finish has no field in the activity. This reference is the only one kept, so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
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
    OrderActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.tvZy = null;
    target.tvSt = null;
    target.tvMj = null;
    target.tvTb = null;
    target.viewPager = null;

    // Each listener captures the activity, so clearing them stops these views from keeping it
    // reachable after unbinding.
    tvZyView.setOnClickListener(null);
    tvZyView = null;
    tvStView.setOnClickListener(null);
    tvStView = null;
    tvMjView.setOnClickListener(null);
    tvMjView = null;
    tvTbView.setOnClickListener(null);
    tvTbView = null;
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
