/*
 * Connects LocationActivity's annotated fields and click handler to the views of its layout, and
 * releases them again in unbind. The constructor looks up each view by id under the given root and
 * fails if a required view is missing or has the wrong type. Clicks on the location label and the
 * back button are routed to onViewClicked through debounced listeners. Both clickable views are
 * kept in fields so unbind can remove their listeners.
 */
package com.dralero.wdg.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View view2131296963;

  private View view2131296859;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view has
   * been set.
   */
  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleTvR = Utils.findRequiredViewAsType(source, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called only once, since a second call finds target already nulled and throws. It nulls
   * every bound field on the activity and detaches both click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleTvR = null;
    target.etContent = null;
    target.tvLocation = null;
    target.recyclerview = null;
    target.searchRecyclerView = null;
    target.multStatusView = null;

    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
