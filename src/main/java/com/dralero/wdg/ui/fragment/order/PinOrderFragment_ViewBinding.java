/*
 * Wires the recyclerview, refreshLayout and multStatusView fields of a PinOrderFragment to the
 * views with the matching ids under the given root, then nulls them on unbind.
 */
package com.dralero.wdg.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class PinOrderFragment_ViewBinding implements Unbinder {
  private PinOrderFragment target;

  @UiThread
  public PinOrderFragment_ViewBinding(PinOrderFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and have the stated type, naming the field in the
    // error otherwise.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinOrderFragment target = this.target;
    // Clearing target makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;
  }
}
