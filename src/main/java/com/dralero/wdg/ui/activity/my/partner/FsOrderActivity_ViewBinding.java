/*
 * Binds FsOrderActivity's fields to views found by id under a source view. Taps on three views,
 * the two tab labels and title_finish, go to the single onViewClicked(View), which receives the
 * tapped view so the activity can switch on its id. Each tapped view is kept in a field so unbind
 * can remove its listener. The one-argument constructor uses the window's decor view, and unbind
 * clears the fields and listeners and may run only once.
 */
package com.dralero.wdg.ui.activity.my.partner;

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

public class FsOrderActivity_ViewBinding implements Unbinder {
  private FsOrderActivity target;

  /**
   * Holds the tv_one_num view for unbind.
   */
  private View view2131296989;

  /**
   * Holds the tv_two_num view for unbind.
   */
  private View view2131297052;

  /**
   * Holds the title_finish view for unbind.
   */
  private View view2131296859;

  @UiThread
  public FsOrderActivity_ViewBinding(FsOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FsOrderActivity_ViewBinding(final FsOrderActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // One lookup serves both the field and the click binding. castView then checks that the view
    // is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_one_num, "field 'tvOneNum' and method 'onViewClicked'");
    target.tvOneNum = Utils.castView(view, R.id.tv_one_num, "field 'tvOneNum'", TextView.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onViewClicked chooses its action from the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_num, "field 'tvTwoNum' and method 'onViewClicked'");
    target.tvTwoNum = Utils.castView(view, R.id.tv_two_num, "field 'tvTwoNum'", TextView.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    // title_finish has no field in the activity, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view2131296859 = view;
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
    FsOrderActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.tvOneNum = null;
    target.tvTwoNum = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;

    // Each stored view loses its listener, so none of the three keeps the activity reachable.
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
