/*
 * Binds an StFragment's views from its inflated layout into the fragment's fields, wires click
 * listeners to its handler methods, and later undoes both. The constructor looks up each id in
 * source through Utils and assigns the typed view to the matching target field. For clickable
 * views it installs a DebouncingOnClickListener that forwards to onViewClicked, onViewClicked1 or
 * onViewClicked2, and keeps the view in a field of this binding so its listener can be removed.
 * unbind must come after the constructor and works only once; a second call throws
 * IllegalStateException.
 */
package com.dralero.wdg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class StFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private StFragment target;

  /**
   * This and each view field below holds one clickable view that got a listener in the
   * constructor; unbind uses them to detach those listeners, so each view set up there needs a
   * matching field and cleanup line.
   */
  private View view2131296549;

  private View view2131296550;

  private View view2131296534;

  private View view2131296537;

  private View view2131296977;

  private View view2131296770;

  private View view2131296587;

  private View view2131296588;

  private View view2131296589;

  private View view2131296590;

  private View view2131296591;

  private View view2131296592;

  private View view2131296593;

  private View view2131296594;

  /**
   * Must run on the UI thread; every lookup is required, so the layout behind source must contain
   * all these ids.
   */
  @UiThread
  public StFragment_ViewBinding(final StFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails with an exception naming the quoted field if the id is
    // missing or the view has another type, so a layout change shows up here rather than as a
    // later null.
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", ImageView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'iv7'", ImageView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    // iv_ms is both a field and a click source: it is found once, cast for the field, and the
    // description names the field and both handlers so a lookup failure points at all of them.
    view = Utils.findRequiredView(source, R.id.iv_ms, "field 'ivMs', method 'onViewClicked1', and method 'onViewClicked2'");
    target.ivMs = Utils.castView(view, R.id.iv_ms, "field 'ivMs'", ImageView.class);
    // Kept so unbind can clear this view's listener.
    view2131296549 = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, so a fast double tap runs the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both handlers run in order for one click with the same view, onViewClicked1 first, so
        // anything it changes is already in place when onViewClicked2 runs.
        target.onViewClicked1(clicked);
        target.onViewClicked2(clicked);
      }
    });
    // iv_new, iv_find and iv_gg below follow the same pattern as iv_ms: field plus both handlers
    // in the same order.
    view = Utils.findRequiredView(source, R.id.iv_new, "field 'ivNew', method 'onViewClicked1', and method 'onViewClicked2'");
    target.ivNew = Utils.castView(view, R.id.iv_new, "field 'ivNew'", ImageView.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind', method 'onViewClicked1', and method 'onViewClicked2'");
    target.ivFind = Utils.castView(view, R.id.iv_find, "field 'ivFind'", ImageView.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gg, "field 'ivGg', method 'onViewClicked1', and method 'onViewClicked2'");
    target.ivGg = Utils.castView(view, R.id.iv_gg, "field 'ivGg'", ImageView.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
        target.onViewClicked2(clicked);
      }
    });
    // tv_near differs from the icons above: it forwards only to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_near, "field 'tvNear' and method 'onViewClicked'");
    target.tvNear = Utils.castView(view, R.id.tv_near, "field 'tvNear'", TextView.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four are bound by type only and get no listener, so they need no cleanup field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    // rl_search has no fragment field; this binding keeps the only reference, used to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll0 to ll7 forward only to onViewClicked1, not onViewClicked2 as the four icon views do.
    view = Utils.findRequiredView(source, R.id.ll0, "method 'onViewClicked1'");
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "method 'onViewClicked1'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'onViewClicked1'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "method 'onViewClicked1'");
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll4, "method 'onViewClicked1'");
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll5, "method 'onViewClicked1'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll6, "method 'onViewClicked1'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll7, "method 'onViewClicked1'");
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
  }

  /**
   * Nulls every fragment field this binding set, then detaches each listener and drops the stored
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    StFragment target = this.target;
    // A second call finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding is marked released before the rest of the cleanup runs.
    this.target = null;

    target.iv0 = null;
    target.tv0 = null;
    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.iv5 = null;
    target.tv5 = null;
    target.iv6 = null;
    target.tv6 = null;
    target.iv7 = null;
    target.tv7 = null;
    target.ivMs = null;
    target.ivNew = null;
    target.ivFind = null;
    target.ivGg = null;
    target.tvNear = null;
    target.recyclerview = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.multStatusView = null;

    // Without these calls the views would still hold listeners that forward clicks to the fragment
    // after its view fields are null.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
