/*
 * Butter Knife binder for ShopFjActivity: it fills the activity's view fields by id and attaches
 * debounced click listeners. Taps on title_iv_r and title_finish go to onViewClicked, and taps on
 * the three tabs tv0–tv2 go to onViewClicked2. Each view with a listener is also kept here so
 * unbind can detach it, after which every field on the activity is nulled.
 */
package com.dralero.wdg.ui.activity.center_st;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class ShopFjActivity_ViewBinding implements Unbinder {
  private ShopFjActivity target;

  /**
   * The five view fields hold the views that have listeners, one per clickable id, so unbind can
   * clear each one.
   */
  private View view2131296860;

  private View view2131296884;

  private View view2131296885;

  private View view2131296886;

  private View view2131296859;

  @UiThread
  public ShopFjActivity_ViewBinding(ShopFjActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopFjActivity_ViewBinding(final ShopFjActivity target, View source) {
    this.target = target;

    View view;
    // The arrow icons are plain fields with no listeners; clicks are taken on the tab text views
    // instead.
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // title_iv_r is both the field titleIvR and the search button, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.title_iv_r, "field 'titleIvR' and method 'onViewClicked'");
    target.titleIvR = Utils.castView(view, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each tab text view is bound as a field and sends its clicks to onViewClicked2, which tells
    // the tabs apart by view id.
    view = Utils.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onViewClicked2'");
    target.tv0 = Utils.castView(view, R.id.tv0, "field 'tv0'", TextView.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked2'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked2'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // These lookups throw if the id is missing from the layout, so every bound id must exist in
    // activity_shop_fj.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    // title_finish is only a click source and has no matching field.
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
    ShopFjActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv0 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.topView = null;
    target.titleContent = null;
    target.titleIvR = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;

    // Each stored view loses its listener before the field is nulled, so nothing still points to
    // the activity.
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
