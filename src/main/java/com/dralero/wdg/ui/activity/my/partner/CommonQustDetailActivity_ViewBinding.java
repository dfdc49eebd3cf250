/*
 * Connects CommonQustDetailActivity's annotated fields, including the WebView, to views looked up
 * by id under a source view. It sends debounced taps on the title_finish view to onViewClicked.
 * The one-argument constructor uses the activity window's decor view as the source. unbind clears
 * the fields and the listener and may run only once.
 */
package com.dralero.wdg.ui.activity.my.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;

public class CommonQustDetailActivity_ViewBinding implements Unbinder {
  private CommonQustDetailActivity target;

  /**
   * Kept so unbind can detach the title_finish click listener.
   */
  private View view2131296859;

  @UiThread
  public CommonQustDetailActivity_ViewBinding(CommonQustDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonQustDetailActivity_ViewBinding(final CommonQustDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, naming the field it was meant for.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view2131296859 = view;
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
    CommonQustDetailActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.multStatusView = null;
    target.titleContent = null;
    target.webView = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
