/*
 * Wires BaseWebViewActivity's views and click handler from a layout tree, and clears them again on
 * unbind. The constructor looks up the web view, the status view and the finish button by id, and
 * attaches a debounced listener to the button that forwards to onViewClicked. unbind() nulls those
 * references, detaches the listener, and throws if called a second time.
 */
package com.dralero.wdg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
  private BaseWebViewActivity target;

  private View titleFinishView;

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    // With no source view given, lookups run over the activity window's decor view, so binding has
    // to happen after the layout is set, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebViewActivity_ViewBinding(final BaseWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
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
    BaseWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.multStatusView = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
