/*
 * Connects StSearchActivity's annotated fields and its onViewClicked handler to views in the
 * layout, and undoes that in unbind. The one-argument constructor uses the activity's decor view
 * as the root for lookups. Each click listener is debounced, so a quick second tap is dropped.
 * Each clicked view is kept in a field so unbind can remove its listener. unbind can run only
 * once, because a second call throws.
 */
package com.dralero.wdg.ui.activity.center_st;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class StSearchActivity_ViewBinding implements Unbinder {
  private StSearchActivity target;

  private View view2131296859;

  private View view2131296865;

  private View view2131296533;

  @UiThread
  public StSearchActivity_ViewBinding(StSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StSearchActivity_ViewBinding(final StSearchActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the layout lacks the view, so a
    // missing or renamed id fails at bind time rather than on first use.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.etContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'etContent'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // All three click targets share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_r, "method 'onViewClicked'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    view2131296533 = view;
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
    StSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind hits the check above instead of touching
    // released views.
    this.target = null;

    target.topView = null;
    target.etContent = null;
    target.recyclerview = null;

    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
