/*
 * Binds StShopDetail3Activity's annotated fields to views found by resource id under a root view.
 * It routes clicks on the back, phone and location views to onViewClicked, and unbind undoes all
 * of it. A missing or wrongly typed view throws at bind time, and the quoted field description
 * ends up in the exception message.
 */
package com.dralero.wdg.ui.activity.center_st;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.dralero.wdg.R;

public class StShopDetail3Activity_ViewBinding implements Unbinder {
  private StShopDetail3Activity target;

  private View titleFinishView;
  private View tvShopPhoneView;
  private View tvShopLocationView;

  @UiThread
  public StShopDetail3Activity_ViewBinding(StShopDetail3Activity target) {
    // The one-argument form searches the activity's decor view, which holds the whole inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StShopDetail3Activity_ViewBinding(final StShopDetail3Activity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    View view;
    // The three clickable views are kept in fields so that unbind can remove their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    titleFinishView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // finished being dispatched, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopFen = Utils.findRequiredViewAsType(source, R.id.tv_shop_fen, "field 'tvShopFen'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone' and method 'onViewClicked'");
    target.tvShopPhone = Utils.castView(view, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    tvShopPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_location, "field 'tvShopLocation' and method 'onViewClicked'");
    target.tvShopLocation = Utils.castView(view, R.id.tv_shop_location, "field 'tvShopLocation'", TextView.class);
    tvShopLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.photos, "field 'ninePhotoLayout'", BGANinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StShopDetail3Activity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvShopFen = null;
    target.tvShopType = null;
    target.tvShopPhone = null;
    target.tvShopLocation = null;
    target.ninePhotoLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    tvShopPhoneView.setOnClickListener(null);
    tvShopPhoneView = null;
    tvShopLocationView.setOnClickListener(null);
    tvShopLocationView = null;
  }
}
