/*
 * Binds ShareRuleActivity's top view and title text, searching from the window's decor view. It
 * sends debounced clicks on the title_finish view to onViewClicked(), which takes no argument, so
 * the clicked view is not passed on. unbind clears both fields and the listener, and it throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.dralero.wdg.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class ShareRuleActivity_ViewBinding implements Unbinder {
  private ShareRuleActivity target;

  private View titleFinishView;

  @UiThread
  public ShareRuleActivity_ViewBinding(ShareRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRuleActivity_ViewBinding(final ShareRuleActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // Looked up as a plain View because only its click listener is needed; the reference is kept
    // so unbind can remove that listener.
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
    ShareRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before anything is cleared, so a second unbind fails at the check rather than
    // partway through the cleanup.
    this.target = null;

    target.topView = null;
    target.titleContent = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
