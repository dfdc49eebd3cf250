/*
 * Wires the views of MyDaiKaiMenuWebViewActivity to its fields by id and routes the close button's
 * click to onViewClicked, and unbind later clears each field and that listener. The click view is
 * held in its own field because unbind still needs it after the target's fields have been cleared.
 */
package com.dralero.wdg.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;

public class MyDaiKaiMenuWebViewActivity_ViewBinding implements Unbinder {
  private MyDaiKaiMenuWebViewActivity target;

  private View titleFinishView;

  @UiThread
  public MyDaiKaiMenuWebViewActivity_ViewBinding(MyDaiKaiMenuWebViewActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDaiKaiMenuWebViewActivity_ViewBinding(final MyDaiKaiMenuWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the quoted text naming the field in the
    // message, so a layout lacking any of these views fails here rather than later with a null
    // field.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    titleFinishView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleIvR = Utils.findRequiredViewAsType(source, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
    target.titleTvR = Utils.findRequiredViewAsType(source, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDaiKaiMenuWebViewActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind is caught here instead
    // of acting on bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.titleIvR = null;
    target.titleTvR = null;
    target.title = null;
    target.time = null;
    target.webView = null;
    target.multStatusView = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
