/*
 * Binds HTaoFragment's seven fields to views under a root view. Only title_iv_r gets a click
 * listener, which calls onViewClicked(). unbind() clears the fields and that listener, and throws
 * if called again.
 */
package com.dralero.wdg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class HTaoFragment_ViewBinding implements Unbinder {
  private HTaoFragment target;

  private View titleIvRView;

  @UiThread
  public HTaoFragment_ViewBinding(final HTaoFragment target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // titleFinish is looked up as a plain field with no listener, so tapping it does nothing
    // through this binding.
    target.titleFinish = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // The description names both the field and the method, so the error for a missing id points at
    // both uses.
    view = Utils.findRequiredView(source, R.id.title_iv_r, "field 'titleIvR' and method 'onViewClicked'");
    target.titleIvR = Utils.castView(view, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
    titleIvRView = view;
    // Debounced so a quick double tap does not start two publish screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HTaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.titleIvR = null;
    target.tabLayout = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // The listener is removed through the stored view, because target.titleIvR has just been set
    // to null.
    titleIvRView.setOnClickListener(null);
    titleIvRView = null;
  }
}
