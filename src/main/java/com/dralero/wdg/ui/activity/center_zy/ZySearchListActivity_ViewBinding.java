/*
 * Binds ZySearchListActivity's five annotated view fields and its back-button click to the layout,
 * and releases them in unbind. Views are looked up by id under the given root and written into the
 * activity's fields. A tap on the back view goes through DebouncingOnClickListener to the
 * no-argument onViewClicked. unbind nulls each field and the listener, and throws if it runs a
 * second time.
 */
package com.dralero.wdg.ui.activity.center_zy;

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

public class ZySearchListActivity_ViewBinding implements Unbinder {
  private ZySearchListActivity target;

  private View titleFinishView;

  @UiThread
  public ZySearchListActivity_ViewBinding(ZySearchListActivity target) {
    // The decor view is the search root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZySearchListActivity_ViewBinding(final ZySearchListActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // Typed lookups also check that each view has the declared class, such as RecyclerView here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    // Stored only so that unbind can detach the listener.
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZySearchListActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;

    // The listener is removed before the reference is dropped, so the view stops calling into the
    // activity.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
