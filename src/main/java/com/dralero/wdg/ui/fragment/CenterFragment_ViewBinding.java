/*
 * Binds CenterFragment's fields to views under a given root view and routes clicks on iv_title,
 * shiti and ziying to the fragment's single onViewClicked(View). Each clickable view is also kept
 * in its own field so unbind() can detach its listener after nulling the fragment's fields. A
 * second unbind() throws.
 */
package com.dralero.wdg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;
import com.dralero.wdg.widget.viewpager.NoScrollViewPager;

public class CenterFragment_ViewBinding implements Unbinder {
  private CenterFragment target;

  private View ivTitleView;

  private View shitiView;

  private View ziyingView;

  /**
   * source is the root to search, and every lookup is required, so a layout missing any of these
   * ids fails here rather than at first use.
   */
  @UiThread
  public CenterFragment_ViewBinding(final CenterFragment target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.iv_title, "field 'ivTitle' and method 'onViewClicked'");
    target.ivTitle = Utils.castView(view, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    ivTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked() can tell the three ids apart by
        // switching on getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shiti, "field 'shiti' and method 'onViewClicked'");
    target.shiti = Utils.castView(view, R.id.shiti, "field 'shiti'", TextView.class);
    shitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ziying, "field 'ziying' and method 'onViewClicked'");
    target.ziying = Utils.castView(view, R.id.ziying, "field 'ziying'", TextView.class);
    ziyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewPager has no click binding, so there is no stored view or listener to clear for it.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ivTitle = null;
    target.shiti = null;
    target.ziying = null;
    target.viewPager = null;

    // The stored views still hold the listeners after the fragment's fields are nulled, so each
    // listener is removed here through its own reference.
    ivTitleView.setOnClickListener(null);
    ivTitleView = null;
    shitiView.setOnClickListener(null);
    shitiView = null;
    ziyingView.setOnClickListener(null);
    ziyingView = null;
  }
}
