/*
 * ButterKnife binding for BaseGWebViewActivity. The constructor finds topView, titleContent and
 * webView by id in source and throws if one is missing or has another type. It also makes
 * title_finish call onViewClicked() through a debounced listener. unbind() works once: it drops
 * the target, nulls the three fields and removes that listener, which titleFinishView holds only
 * for this step.
 */
package com.dralero.wdg.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class BaseGWebViewActivity_ViewBinding implements Unbinder {
  private BaseGWebViewActivity target;

  private View titleFinishView;

  @UiThread
  public BaseGWebViewActivity_ViewBinding(BaseGWebViewActivity target) {
    // Uses the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseGWebViewActivity_ViewBinding(final BaseGWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, as onViewClicked() takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseGWebViewActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.webView = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
