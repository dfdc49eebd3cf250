/*
 * Wires StShopDetailActivity's fields to views found under a root view and routes clicks on ten of
 * those views to the activity's single onViewClicked(View) handler; unbind undoes both. The
 * constructor is annotated for the UI thread and needs the activity's layout to exist already,
 * since each required lookup throws an exception naming the field if the id is missing or the view
 * has the wrong type. The stored View fields exist only so unbind can detach the listeners it
 * attached. unbind may run only once, and afterwards the activity's fifteen bound fields are null.
 */
package com.dralero.wdg.ui.activity.center_st;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dralero.wdg.R;

public class StShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks this binding as already
   * released.
   */
  private StShopDetailActivity target;

  /**
   * Each of these ten references keeps a view that got a click listener, so unbind can reach it.
   * This includes the three views (finish, share, clickLayout) that have no field on the activity.
   */
  private View btnCollectView;
  private View ivShopLogoView;
  private View tvShopNameView;
  private View tvShopPfView;
  private View tvLocationView;
  private View tvGoodsView;
  private View tvPjView;
  private View btnFinishView;
  private View btnShareView;
  private View clickLayoutView;

  @UiThread
  public StShopDetailActivity_ViewBinding(StShopDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StShopDetailActivity_ViewBinding(final StShopDetailActivity target, View source) {
    this.target = target;

    // Reused holder: each click target is first found as a plain View, then cast for the field and
    // kept for unbind.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // The description string becomes part of the exception message if btn_collect is absent,
    // naming both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", ImageView.class);
    btnCollectView = view;
    // The debouncing listener drops rapid repeat clicks. Like every listener here, it passes the
    // clicked view to the one shared handler, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo' and method 'onViewClicked'");
    target.ivShopLogo = Utils.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    ivShopLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pic is bound but not clickable, so no view reference is kept for it.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_pf, "field 'tvShopPf' and method 'onViewClicked'");
    target.tvShopPf = Utils.castView(view, R.id.tv_shop_pf, "field 'tvShopPf'", TextView.class);
    tvShopPfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'onViewClicked'");
    target.tvGoods = Utils.castView(view, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    tvGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pj, "field 'tvPj' and method 'onViewClicked'");
    target.tvPj = Utils.castView(view, R.id.tv_pj, "field 'tvPj'", TextView.class);
    tvPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RelativeLayout.class);
    // These three views only carry the click handler and get no field on the activity, so the
    // stored view is the only reference kept.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clickLayout, "method 'onViewClicked'");
    clickLayoutView = view;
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
    StShopDetailActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call even if a step
    // below throws.
    this.target = null;

    // Drops the activity's references to its views; any use of these fields after unbind gives a
    // NullPointerException.
    target.banner = null;
    target.topView = null;
    target.btnCollect = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.pic = null;
    target.tvShopPf = null;
    target.tvLocation = null;
    target.tvGoods = null;
    target.tvPj = null;
    target.tvNull = null;
    target.tv_desc = null;
    target.recyclerview = null;
    target.recyclerview2 = null;
    target.image = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds; then the stored reference is dropped.
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    ivShopLogoView.setOnClickListener(null);
    ivShopLogoView = null;
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    tvShopPfView.setOnClickListener(null);
    tvShopPfView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvGoodsView.setOnClickListener(null);
    tvGoodsView = null;
    tvPjView.setOnClickListener(null);
    tvPjView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    clickLayoutView.setOnClickListener(null);
    clickLayoutView = null;
  }
}
