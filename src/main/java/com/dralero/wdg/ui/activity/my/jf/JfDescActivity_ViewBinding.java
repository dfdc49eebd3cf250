/*
 * Connects JfDescActivity's annotated fields and its click handler to views in a layout. The
 * constructor looks up each id under a root view, stores the views in the activity's fields and
 * routes clicks on the close view to onViewClicked. unbind reverses all of this. The content view
 * must already be set, because a required lookup throws when an id is missing.
 */
package com.dralero.wdg.ui.activity.my.jf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class JfDescActivity_ViewBinding implements Unbinder {
  private JfDescActivity target;

  private View titleFinishView;

  @UiThread
  public JfDescActivity_ViewBinding(JfDescActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JfDescActivity_ViewBinding(final JfDescActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    // A debouncing listener ignores clicks that come in quick succession, so a double tap calls
    // finish once.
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
    JfDescActivity target = this.target;
    // Bindings can be cleared only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.webView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
