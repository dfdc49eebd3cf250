/*
 * Binds HtPublishActivity's topView and wires the close view to onViewClicked(), keeping that view
 * so unbind() can later remove the listener. unbind() drops the target reference before clearing
 * fields, so any second call fails with an IllegalStateException.
 */
package com.dralero.wdg.ui.activity.ht;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class HtPublishActivity_ViewBinding implements Unbinder {
  private HtPublishActivity target;

  private View titleFinishView;

  @UiThread
  public HtPublishActivity_ViewBinding(HtPublishActivity target) {
    // The decor view is the search root here, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtPublishActivity_ViewBinding(final HtPublishActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HtPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;

    // Detaching the listener releases the activity captured by the anonymous click handler.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
