/*
 * Binds MyFightActivity's header, tab layout and pager views by id and sends close-button clicks
 * to onViewClicked. unbind reverses this by clearing every field and that listener.
 */
package com.dralero.wdg.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class MyFightActivity_ViewBinding implements Unbinder {
  private MyFightActivity target;

  private View titleFinishView;

  @UiThread
  public MyFightActivity_ViewBinding(MyFightActivity target) {
    // The whole window's decor view is the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFightActivity_ViewBinding(final MyFightActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // One lookup serves both the titleFinish field and the click handler, so the description names
    // both for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    titleFinishView = view;
    // Debounced, so rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleIvR = Utils.findRequiredViewAsType(source, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
    target.titleTvR = Utils.findRequiredViewAsType(source, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFightActivity target = this.target;
    // target is cleared first so that a second unbind throws instead of acting on fields already
    // nulled. titleFinishView is cleared last because it holds the listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.titleIvR = null;
    target.titleTvR = null;
    target.tabLayout = null;
    target.viewPager = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
