/*
 * Connects CollectionActivity's fields to the views in its layout and sends clicks on the back
 * button and the two tab labels to the activity's onViewClicked. The one-argument constructor
 * looks views up under the window's decor view. The three clickable views are kept so that
 * unbind() can remove their listeners. unbind() nulls every bound field and throws if it is called
 * a second time.
 */
package com.dralero.wdg.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;
import com.dralero.wdg.widget.SlideRecyclerView;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View titleFinishView;
  private View tvGoodsView;
  private View tvShopView;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Requires the activity's layout to be set already, since every lookup here is required and
    // throws when the id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    View view;
    // title_finish is both the titleFinish field and a click target, so it is found once and then
    // cast to ImageView separately.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    titleFinishView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // so one tap on back or a tab runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // Each tab label is stored and also routed to onViewClicked, which uses the view id to tell
    // the products tab from the stores tab.
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'onViewClicked'");
    target.tvGoods = Utils.castView(view, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    tvGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound by type only; a view of another class under the id makes the binding
    // fail here instead of at first use.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SlideRecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", SlideRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // Clearing target first means a second unbind() throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.tvGoods = null;
    target.tvShop = null;
    target.recyclerview = null;
    target.recyclerview2 = null;
    target.refreshLayout = null;
    target.multStatusView = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    tvGoodsView.setOnClickListener(null);
    tvGoodsView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
  }
}
