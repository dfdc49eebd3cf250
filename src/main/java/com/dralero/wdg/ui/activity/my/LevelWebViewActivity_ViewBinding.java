/*
 * Binds LevelWebViewActivity's view fields and its back-button click handler, and undoes both in
 * unbind. The title_finish view is looked up once, cast for the field and kept in titleFinishView
 * so unbind can remove the listener installed on it.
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

import com.dralero.wdg.R;

public class LevelWebViewActivity_ViewBinding implements Unbinder {
  private LevelWebViewActivity target;

  /**
   * Kept apart from target.titleFinish because unbind clears the target's fields but still has to
   * detach the click listener.
   */
  private View titleFinishView;

  @UiThread
  public LevelWebViewActivity_ViewBinding(LevelWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelWebViewActivity_ViewBinding(final LevelWebViewActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    View view;
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    titleFinishView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleIvR = Utils.findRequiredViewAsType(source, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
    target.titleTvR = Utils.findRequiredViewAsType(source, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelWebViewActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.titleIvR = null;
    target.titleTvR = null;
    target.webView = null;

    // Removing the listener releases its reference to the activity along with the view.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
