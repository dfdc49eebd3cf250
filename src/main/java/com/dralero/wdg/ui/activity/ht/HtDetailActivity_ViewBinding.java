/*
 * Fills HtDetailActivity's topView and recyclerview fields from the layout and makes the close
 * view call onViewClicked(), then undoes both in unbind(). The constructor keeps the close view so
 * unbind() can detach its listener. unbind() clears the target first, so it can succeed only once.
 */
package com.dralero.wdg.ui.activity.ht;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class HtDetailActivity_ViewBinding implements Unbinder {
  private HtDetailActivity target;

  private View titleFinishView;

  @UiThread
  public HtDetailActivity_ViewBinding(HtDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtDetailActivity_ViewBinding(final HtDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the root, naming the field in the
    // message; the typed lookup below also throws if the view is not a RecyclerView.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HtDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.recyclerview = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
