/*
 * Connects VersionActivity's three view fields and its click handler to views found under a root
 * view, and releases them in unbind. The title back button and the check button each get a
 * debouncing listener that passes the tapped view to onViewClicked, whose switch tells them apart.
 * unbind nulls the fields, detaches both listeners and throws if it is called a second time.
 */
package com.dralero.wdg.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  private View titleFinishView;

  private View btnCheckView;

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes these lookups fail with the field's description; topView is kept as a
    // plain View.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "method 'onViewClicked'");
    btnCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionActivity target = this.target;
    // target is nulled just below, so this check detects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.tvVersion = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
  }
}
