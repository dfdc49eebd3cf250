/*
 * Connects ZyGoodsConfirmActivity's annotated view fields to views found by id in a source view.
 * It also routes clicks on the title_finish, ll_address and btn_commit views to onViewClicked. The
 * one-argument constructor takes the window's decor view as that source. unbind clears every field
 * and click listener, and calling it a second time throws.
 */
package com.dralero.wdg.ui.activity.center_zy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ZyGoodsConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind uses this to detect that the bindings are already
   * gone.
   */
  private ZyGoodsConfirmActivity target;

  /**
   * This field and the next two keep the three clickable views so unbind can detach their
   * listeners.
   */
  private View view2131296859;

  private View view2131296598;

  private View view2131296337;

  @UiThread
  public ZyGoodsConfirmActivity_ViewBinding(ZyGoodsConfirmActivity target) {
    // Binds against the whole window, so every id must be somewhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyGoodsConfirmActivity_ViewBinding(final ZyGoodsConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message includes the quoted field
    // description.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // The AsType variant also casts the found view to the given class, failing with the same
    // description if the type does not match.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddressAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_address, "field 'tvAddressAddress'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvYun = Utils.findRequiredViewAsType(source, R.id.tv_yun, "field 'tvYun'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.rlAddAddress = Utils.findRequiredViewAsType(source, R.id.rl_add_address, "field 'rlAddAddress'", RelativeLayout.class);
    target.llAddressHas = Utils.findRequiredViewAsType(source, R.id.ll_address_has, "field 'llAddressHas'", LinearLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    // Each of the three ids calls the same method, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view2131296859 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, which limits double presses on commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131296337 = view;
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
    ZyGoodsConfirmActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views after unbinding.
    target.topView = null;
    target.titleContent = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddressAddress = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvMoney = null;
    target.tvRules = null;
    target.tvNum = null;
    target.tvYun = null;
    target.tvTotalNum = null;
    target.tvTotalMoney = null;
    target.rlAddAddress = null;
    target.llAddressHas = null;
    target.multStatusView = null;

    // Listeners are removed before the references are dropped, so later taps no longer reach the
    // activity.
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
