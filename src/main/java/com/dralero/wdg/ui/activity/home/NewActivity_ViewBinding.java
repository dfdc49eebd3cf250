/*
 * Connects NewActivity's annotated fields to views found under a root view and sends clicks on the
 * two tabs and the finish button to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. unbind nulls the fields and removes the three click listeners.
 * Because target is cleared on the first call, a second call throws IllegalStateException.
 */
package com.dralero.wdg.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class NewActivity_ViewBinding implements Unbinder {
  private NewActivity target;

  /**
   * The three clickable views are kept in these fields only so that unbind can remove their
   * listeners.
   */
  private View view2131296859;

  private View view2131297065;

  private View view2131297059;

  @UiThread
  public NewActivity_ViewBinding(NewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewActivity_ViewBinding(final NewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent from the layout, and the
    // quoted text names the field or method in that message.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view2131297059 = view;
    // Clicks pass through DebouncingOnClickListener, which ignores a repeat click arriving in
    // quick succession, before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word, "field 'tvWord' and method 'onViewClicked'");
    target.tvWord = Utils.castView(view, R.id.tv_word, "field 'tvWord'", TextView.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view2131296859 = view;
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
    NewActivity target = this.target;
    // target also serves as the bound flag, so it is read and cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvVideo = null;
    target.tvWord = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;
    target.llRefresh = null;
    target.webView = null;

    // Listeners are removed from the stored views as well as the fields being nulled, so these
    // views no longer reach the activity through their listeners.
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
