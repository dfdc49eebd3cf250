/*
 * Connects ShopcartConfirmActivity's @BindView fields and its onViewClicked handler to views in
 * the layout. The one-argument constructor searches the window's decor view. The two-argument one
 * looks up each required view by id and assigns it to the activity's field. It then attaches a
 * DebouncingOnClickListener to title_finish, ll_address and btn_commit, and each of these forwards
 * to onViewClicked. Those three views are kept so unbind can detach their listeners. unbind clears
 * every field and can run only once.
 */
package com.dralero.wdg.ui.activity.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;

public class ShopcartConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ShopcartConfirmActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View titleFinishView;
  private View llAddressView;
  private View btnCommitView;

  @UiThread
  public ShopcartConfirmActivity_ViewBinding(ShopcartConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopcartConfirmActivity_ViewBinding(final ShopcartConfirmActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is not found, and the message quotes the description
    // text such as "field 'topView'".
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.rlAddAddress = Utils.findRequiredViewAsType(source, R.id.rl_add_address, "field 'rlAddAddress'", RelativeLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddressAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_address, "field 'tvAddressAddress'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llAddressHas = Utils.findRequiredViewAsType(source, R.id.ll_address_has, "field 'llAddressHas'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvYun = Utils.findRequiredViewAsType(source, R.id.tv_yun, "field 'tvYun'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    // The description names the method because this view is bound only for its click, not stored
    // in an activity field.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    // The debouncing listener ignores clicks that arrive until it re-enables, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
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
    ShopcartConfirmActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above instead of
    // running again.
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.rlAddAddress = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddressAddress = null;
    target.ivRight = null;
    target.llAddressHas = null;
    target.recyclerview = null;
    target.tvYun = null;
    target.tvTotalNum = null;
    target.tvTotalMoney = null;
    target.multStatusView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
