/*
 * Connects ShopcartFragment's annotated fields to views found under a given root view and routes
 * clicks on four of them to onViewClicked. The constructor looks each view up by id, failing with
 * the quoted field or method description when a required view is absent, and keeps the clickable
 * views so unbind can detach their listeners. unbind may run only once; it clears the fragment's
 * view fields and the listeners so neither side keeps the other reachable.
 */
package com.dralero.wdg.ui.activity.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class ShopcartFragment_ViewBinding implements Unbinder {
  private ShopcartFragment target;

  /**
   * These four fields exist only so unbind can remove the click listeners it attached.
   */
  private View view2131296865;

  private View view2131296304;

  private View view2131296375;

  private View view2131296859;

  @UiThread
  public ShopcartFragment_ViewBinding(final ShopcartFragment target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // One lookup serves both the field and the click binding, so the error text names both;
    // castView then checks the view is a TextView.
    view = Utils.findRequiredView(source, R.id.title_tv_r, "field 'mEdit' and method 'onViewClicked'");
    target.mEdit = Utils.castView(view, R.id.title_tv_r, "field 'mEdit'", TextView.class);
    view2131296865 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyCart = Utils.findRequiredViewAsType(source, R.id.recyCart, "field 'recyCart'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.all_select, "field 'mAllSelect' and method 'onViewClicked'");
    target.mAllSelect = Utils.castView(view, R.id.all_select, "field 'mAllSelect'", TextView.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSumMoneyIs = Utils.findRequiredViewAsType(source, R.id.sum_money_is, "field 'mSumMoneyIs'", TextView.class);
    target.mSumMoney = Utils.findRequiredViewAsType(source, R.id.sum_money, "field 'mSumMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", TextView.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_finish gets only a click binding, no field on the fragment.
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
    ShopcartFragment target = this.target;
    // A second call fails immediately rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.mEdit = null;
    target.recyCart = null;
    target.refreshLayout = null;
    target.mAllSelect = null;
    target.mSumMoneyIs = null;
    target.mSumMoney = null;
    target.mCommit = null;

    // Each listener is removed before the reference is dropped, so the views no longer point back
    // to the fragment.
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
