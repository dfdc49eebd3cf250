/*
 * Butter Knife binding for GoodsRulesActivity. The constructor finds each required view in the
 * activity's window and stores it in the matching activity field. It routes clicks on the close,
 * minus, plus, commit and second close views to the single onViewClicked method, which switches on
 * the view's id. Each clicked view is also kept here so unbind can detach its listener. unbind
 * then clears the activity's fields and these references, and a second call throws.
 */
package com.dralero.wdg.ui.activity.center_zy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class GoodsRulesActivity_ViewBinding implements Unbinder {
  private GoodsRulesActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View btnFinishView;

  private View ivGoodsSubView;

  private View ivGoodsPlusView;

  private View btnCommitView;

  /**
   * iv_finish has no field on the activity, so this is the only reference kept to it.
   */
  private View ivFinishView;

  @UiThread
  public GoodsRulesActivity_ViewBinding(GoodsRulesActivity target) {
    // Looks views up from the decor view, so the ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsRulesActivity_ViewBinding(final GoodsRulesActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used for both the field and the click listener; a missing id
    // throws IllegalStateException naming both.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = view;
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked tell the buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_goods_sub, "field 'ivGoodsSub' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws IllegalStateException naming
    // the field if it is not.
    target.ivGoodsSub = Utils.castView(view, R.id.edit_goods_sub, "field 'ivGoodsSub'", ImageView.class);
    ivGoodsSubView = view;
    // Debouncing ignores a click that arrives before the main thread has finished with the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.edit_goods_num, "field 'tvGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_goods_plus, "field 'ivGoodsPlus' and method 'onViewClicked'");
    target.ivGoodsPlus = Utils.castView(view, R.id.edit_goods_plus, "field 'ivGoodsPlus'", ImageView.class);
    ivGoodsPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    // Only a method is bound for iv_finish, so no field is set, just the listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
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
    GoodsRulesActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;
    target.ivGoods = null;
    target.tvMoney = null;
    target.tvNum = null;
    target.tvRules = null;
    target.recyclerView = null;
    target.ivGoodsSub = null;
    target.tvGoodsNum = null;
    target.ivGoodsPlus = null;
    target.btnCommit = null;
    target.tvBuyNum = null;

    // Listeners are removed so these views no longer reach the activity through the anonymous
    // listeners that captured target.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    ivGoodsSubView.setOnClickListener(null);
    ivGoodsSubView = null;
    ivGoodsPlusView.setOnClickListener(null);
    ivGoodsPlusView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
