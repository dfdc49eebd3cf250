/*
 * Binds THuiWebFragment's webView from the source view and throws if the id is missing or is not a
 * WebView. unbind clears the field, and a second unbind throws IllegalStateException.
 */
package com.dralero.wdg.ui.fragment.th;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class THuiWebFragment_ViewBinding implements Unbinder {
  private THuiWebFragment target;

  @UiThread
  public THuiWebFragment_ViewBinding(final THuiWebFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    THuiWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
