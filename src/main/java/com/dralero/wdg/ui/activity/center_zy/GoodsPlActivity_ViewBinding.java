/*
 * Butter Knife binding for GoodsPlActivity. The constructor looks up each annotated view in the
 * activity's window, stores it in the activity's fields, and wires the close button to
 * onViewClicked. unbind clears those fields and that listener again, and may run only once.
 */
package com.dralero.wdg.ui.activity.center_zy;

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

public class GoodsPlActivity_ViewBinding implements Unbinder {
  private GoodsPlActivity target;

  /**
   * Kept only so unbind can detach the close button's listener; the activity has no field for this
   * view.
   */
  private View titleFinishView;

  @UiThread
  public GoodsPlActivity_ViewBinding(GoodsPlActivity target) {
    // Binds against the whole decor view, so each id must be found somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPlActivity_ViewBinding(final GoodsPlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout, naming
    // the field in the message.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleIvR = Utils.findRequiredViewAsType(source, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // with the previous one, so a double tap doesn't call finish twice.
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
    GoodsPlActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of clearing fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.titleIvR = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
