/*
 * Connects TuanListActivity's annotated fields to views found in its window and routes
 * title_finish clicks to onViewClicked(). The one-argument constructor searches the decor view.
 * unbind() nulls every bound field and detaches the click listener, and it may run only once per
 * binding.
 */
package com.dralero.wdg.ui.activity.th.tuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class TuanListActivity_ViewBinding implements Unbinder {
  private TuanListActivity target;

  private View titleFinishView;

  @UiThread
  public TuanListActivity_ViewBinding(TuanListActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuanListActivity_ViewBinding(final TuanListActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // title_finish is both a field and a click target, so the raw view is also kept in
    // titleFinishView for unbind() to detach its listener.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    titleFinishView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so rapid
    // taps don't call finish() repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuanListActivity target = this.target;
    // Clearing target before the fields makes a second unbind() throw instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
