/*
 * Binds TxActivity's view fields to views found by id and sends clicks on tv_zfb, title_finish and
 * btn_sure to its onViewClicked(View). unbind nulls the fields, removes all three listeners and
 * throws if it is called twice.
 */
package com.dralero.wdg.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class TxActivity_ViewBinding implements Unbinder {
  private TxActivity target;

  private View tvZfbView;

  private View titleFinishView;

  private View btnSureView;

  @UiThread
  public TxActivity_ViewBinding(TxActivity target) {
    // Lookups start at the decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxActivity_ViewBinding(final TxActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent. The quoted text names the field in the
    // error.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    View view;
    // tv_zfb is both a field and a click source, so the same view is typed into tvZfb and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_zfb, "field 'tvZfb' and method 'onViewClicked'");
    target.tvZfb = Utils.castView(view, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    tvZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // title_finish and btn_sure are bound only for clicks. The activity has no fields for them, so
    // these stored views are the only references kept.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    // All three listeners pass the clicked view, and the activity switches on its id.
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
    TxActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.etMoney = null;
    target.tvZfb = null;

    // Listeners are detached through the stored views, because two of these views have no field in
    // the activity.
    tvZfbView.setOnClickListener(null);
    tvZfbView = null;
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
