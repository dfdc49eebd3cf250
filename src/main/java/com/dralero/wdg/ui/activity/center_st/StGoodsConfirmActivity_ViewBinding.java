/*
 * Binds StGoodsConfirmActivity's fifteen view fields and routes clicks on eight views to its one
 * onViewClicked handler, which receives the clicked view and tells them apart by id. Three fields
 * are bound under names that differ from their ids: tvGoodsNum from edit_goods_num, iv_add from
 * edit_goods_plus and iv_del from edit_goods_sub. unbind nulls the fields, detaches the eight
 * listeners and may run only once.
 */
package com.dralero.wdg.ui.activity.center_st;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class StGoodsConfirmActivity_ViewBinding implements Unbinder {
  private StGoodsConfirmActivity target;

  /**
   * Each of these eight fields holds one click target so unbind can later remove its listener,
   * including targets like the pay rows and btn_sure that have no field in the activity.
   */
  private View titleFinishView;

  private View couponLayoutView;

  private View editGoodsPlusView;

  private View editGoodsSubView;

  private View llPayYuEView;

  private View llPayZfbView;

  private View llPayWxView;

  private View btnSureView;

  @UiThread
  public StGoodsConfirmActivity_ViewBinding(StGoodsConfirmActivity target) {
    // Uses the activity's decor view as the search root; the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StGoodsConfirmActivity_ViewBinding(final StGoodsConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOneMoney = Utils.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tvOneMoney'", TextView.class);
    // edit_goods_num is bound as a TextView, so the view with that id must be a TextView or a
    // subclass, or the cast check throws.
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.edit_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tv_yuE, "field 'tvYuE'", TextView.class);
    target.ivYuEChoose = Utils.findRequiredViewAsType(source, R.id.iv_yuE_choose, "field 'ivYuEChoose'", ImageView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.ivZfbChoose = Utils.findRequiredViewAsType(source, R.id.iv_zfb_choose, "field 'ivZfbChoose'", ImageView.class);
    target.ivWxChoose = Utils.findRequiredViewAsType(source, R.id.iv_wx_choose, "field 'ivWxChoose'", ImageView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // couponLayout is both a field and a click target: found once, cast to LinearLayout, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.couponLayout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(view, R.id.couponLayout, "field 'couponLayout'", LinearLayout.class);
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plus and minus images call the same onViewClicked; the handler distinguishes them by the
    // ids edit_goods_plus and edit_goods_sub.
    view = Utils.findRequiredView(source, R.id.edit_goods_plus, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.edit_goods_plus, "field 'iv_add'", ImageView.class);
    editGoodsPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_goods_sub, "field 'iv_del' and method 'onViewClicked'");
    target.iv_del = Utils.castView(view, R.id.edit_goods_sub, "field 'iv_del'", ImageView.class);
    editGoodsSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three pay rows are click targets only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.ll_pay_yuE, "method 'onViewClicked'");
    llPayYuEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_zfb, "method 'onViewClicked'");
    llPayZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_wx, "method 'onViewClicked'");
    llPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_sure is a click target only and goes to the same handler as every other click here.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
      // thread has run, so a quick double tap on btn_sure reaches onViewClicked once.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StGoodsConfirmActivity target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy of target, since this.target is already null.
    target.topView = null;
    target.titleContent = null;
    target.tvName = null;
    target.tvOneMoney = null;
    target.iv_del = null;
    target.tvGoodsNum = null;
    target.iv_add = null;
    target.tvYuE = null;
    target.ivYuEChoose = null;
    target.tvZfb = null;
    target.ivZfbChoose = null;
    target.ivWxChoose = null;
    target.tvTotalMoney = null;
    target.coupon = null;
    target.couponLayout = null;

    // Removing each listener drops the views' references back to the activity.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    editGoodsPlusView.setOnClickListener(null);
    editGoodsPlusView = null;
    editGoodsSubView.setOnClickListener(null);
    editGoodsSubView = null;
    llPayYuEView.setOnClickListener(null);
    llPayYuEView = null;
    llPayZfbView.setOnClickListener(null);
    llPayZfbView = null;
    llPayWxView.setOnClickListener(null);
    llPayWxView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
