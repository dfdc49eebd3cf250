/*
 * Connects AccountActivity's annotated fields and click handler to its inflated views. The
 * constructor looks up each required view and stores it into the activity. It gives the nine
 * clickable views a debounced listener that forwards to onViewClicked, and keeps its own
 * references to those nine so that unbind can detach them. unbind nulls every activity field and
 * listener, and may run only once per binding.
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

import com.dralero.wdg.R;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value afterwards marks this binding as already released.
   */
  private AccountActivity target;

  /**
   * Held only so that unbind can remove the listeners. The six ll_ rows have no activity field, so
   * these are the only references to them here.
   */
  private View titleFinishView;
  private View titleTvRView;
  private View tvTxView;
  private View llByygView;
  private View llJrsyView;
  private View llSyjsView;
  private View llYjflView;
  private View llTdjlView;
  private View llDljlView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Binds against the activity's decor view, so each id is searched for in the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // ids fails at bind time rather than later with a null field.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    // castView checks the found view against the field type and throws on a mismatch. The same
    // view is also kept in titleFinishView for unbinding.
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    titleFinishView = view;
    // The debouncing listener ignores repeated clicks arriving in quick succession across all
    // debounced views, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_tv_r, "field 'titleTvR' and method 'onViewClicked'");
    target.titleTvR = Utils.castView(view, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    titleTvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvWeiMoney = Utils.findRequiredViewAsType(source, R.id.tv_wei_money, "field 'tvWeiMoney'", TextView.class);
    target.tvTiMoney = Utils.findRequiredViewAsType(source, R.id.tv_ti_money, "field 'tvTiMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tx, "field 'tvTx' and method 'onViewClicked'");
    target.tvTx = Utils.castView(view, R.id.tv_tx, "field 'tvTx'", TextView.class);
    tvTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvByyg = Utils.findRequiredViewAsType(source, R.id.tv_byyg, "field 'tvByyg'", TextView.class);
    target.tvJrsy = Utils.findRequiredViewAsType(source, R.id.tv_jrsy, "field 'tvJrsy'", TextView.class);
    target.tvSyjs = Utils.findRequiredViewAsType(source, R.id.tv_syjs, "field 'tvSyjs'", TextView.class);
    target.tvYjfl = Utils.findRequiredViewAsType(source, R.id.tv_yjfl, "field 'tvYjfl'", TextView.class);
    target.tvTdjl = Utils.findRequiredViewAsType(source, R.id.tv_tdjl, "field 'tvTdjl'", TextView.class);
    target.tvDljl = Utils.findRequiredViewAsType(source, R.id.tv_dljl, "field 'tvDljl'", TextView.class);
    // These rows are bound for the click only; the message names just the method because no field
    // receives them.
    view = Utils.findRequiredView(source, R.id.ll_byyg, "method 'onViewClicked'");
    llByygView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jrsy, "method 'onViewClicked'");
    llJrsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_syjs, "method 'onViewClicked'");
    llSyjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjfl, "method 'onViewClicked'");
    llYjflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tdjl, "method 'onViewClicked'");
    llTdjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dljl, "method 'onViewClicked'");
    llDljlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind call reaches this throw, because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to views that belong to the released
    // hierarchy.
    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.titleTvR = null;
    target.tvMoney = null;
    target.tvWeiMoney = null;
    target.tvTiMoney = null;
    target.tvTx = null;
    target.tvByyg = null;
    target.tvJrsy = null;
    target.tvSyjs = null;
    target.tvYjfl = null;
    target.tvTdjl = null;
    target.tvDljl = null;

    // Each listener is removed before its reference is cleared. The nine views are handled in the
    // same order they were bound.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    titleTvRView.setOnClickListener(null);
    titleTvRView = null;
    tvTxView.setOnClickListener(null);
    tvTxView = null;
    llByygView.setOnClickListener(null);
    llByygView = null;
    llJrsyView.setOnClickListener(null);
    llJrsyView = null;
    llSyjsView.setOnClickListener(null);
    llSyjsView = null;
    llYjflView.setOnClickListener(null);
    llYjflView = null;
    llTdjlView.setOnClickListener(null);
    llTdjlView = null;
    llDljlView.setOnClickListener(null);
    llDljlView = null;
  }
}
