/*
 * Binds the THuiFragment title bar, tab labels and pager from its inflated layout into the
 * fragment's fields, and sends clicks on the right title icon and the three tab labels to its
 * onViewClicked. The four clickable views are also kept here so unbind can detach their listeners.
 * unbind must follow the constructor and may run only once.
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

public class THuiFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private THuiFragment target;

  /**
   * This and the three view fields below hold the clickable views, title_iv_r, tv_tuan, tv_kan and
   * tv_man in that order, so unbind can remove their listeners.
   */
  private View view2131296860;

  private View view2131297049;

  private View view2131296959;

  private View view2131296967;

  /**
   * Requires every bound id in source; a missing id or a view of the wrong type throws with the
   * quoted field name.
   */
  @UiThread
  public THuiFragment_ViewBinding(final THuiFragment target, View source) {
    this.target = target;

    View view;
    // topView is bound as a plain View, so no type check is made for it.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleFinish = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // Each clickable view is found once, cast for its field and given a debouncing listener that
    // calls onViewClicked, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.title_iv_r, "field 'titleIvR' and method 'onViewClicked'");
    target.titleIvR = Utils.castView(view, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuan, "field 'tvTuan' and method 'onViewClicked'");
    target.tvTuan = Utils.castView(view, R.id.tv_tuan, "field 'tvTuan'", TextView.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kan, "field 'tvKan' and method 'onViewClicked'");
    target.tvKan = Utils.castView(view, R.id.tv_kan, "field 'tvKan'", TextView.class);
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onViewClicked'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pager gets no listener; tab changes reach it only through onViewClicked.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  /**
   * Nulls the eight fragment fields, then detaches all four listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    THuiFragment target = this.target;
    // Rejects a second call, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.titleIvR = null;
    target.tvTuan = null;
    target.tvKan = null;
    target.tvMan = null;
    target.viewPager = null;

    // Removing the listeners stops these views from calling onViewClicked on a fragment whose view
    // fields are now null.
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
