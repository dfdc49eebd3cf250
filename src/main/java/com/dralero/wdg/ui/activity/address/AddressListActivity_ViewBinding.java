/*
 * Butter Knife binder for AddressListActivity: it looks up each annotated view by id into the
 * activity's fields and routes clicks on btn_add and title_finish to onViewClicked. The views that
 * carry click listeners are also kept in this object so that unbind can detach them and null every
 * field.
 */
package com.dralero.wdg.ui.activity.address;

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

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * These two fields hold the views that have listeners, so unbind can clear them; they are null
   * after unbind.
   */
  private View view2131296332;

  private View view2131296859;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    // btn_add is both a bound field and a click source, so it is found once, cast for the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    view2131296332 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_finish has no field and only gets the click listener.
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
    AddressListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;
    target.btnAdd = null;

    // Removing the listeners drops their references to the activity.
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
