/*
 * Binds MainActivity's five tab TextViews and sends a click on any of them to onViewClicked with
 * the clicked view, so that method's switch on the view id decides which tab to show; unbind
 * clears the fields and the listeners.
 */
package com.dralero.wdg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each of these fields keeps a clicked view so unbind can remove its listener after the
   * activity's fields are nulled.
   */
  private View tvHomeView;

  private View tvThView;

  private View tvCenterView;

  private View tvHtView;

  private View tvMyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so it has to run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_home is absent, naming the field and method from this text in the error;
    // castView then checks the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which onViewClicked needs for getId.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_th, "field 'tvTh' and method 'onViewClicked'");
    target.tvTh = Utils.castView(view, R.id.tv_th, "field 'tvTh'", TextView.class);
    tvThView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
    tvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ht, "field 'tvHt' and method 'onViewClicked'");
    target.tvHt = Utils.castView(view, R.id.tv_ht, "field 'tvHt'", TextView.class);
    tvHtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my, "field 'tvMy' and method 'onViewClicked'");
    target.tvMy = Utils.castView(view, R.id.tv_my, "field 'tvMy'", TextView.class);
    tvMyView = view;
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
    MainActivity target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.tvTh = null;
    target.tvCenter = null;
    target.tvHt = null;
    target.tvMy = null;

    // Clearing listeners stops the views from referencing the activity through the click
    // callbacks.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvThView.setOnClickListener(null);
    tvThView = null;
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;
    tvHtView.setOnClickListener(null);
    tvHtView = null;
    tvMyView.setOnClickListener(null);
    tvMyView = null;
  }
}
