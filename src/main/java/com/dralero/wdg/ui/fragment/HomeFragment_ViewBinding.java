/*
 * Looks up each view the home screen needs inside a root view and stores it in the matching
 * HomeFragment field. It also attaches a debounced click listener to nineteen of these views, and
 * every listener forwards the click to the single HomeFragment.onViewClicked(View) handler. The
 * constructor does all lookups and wiring at once, and unbind undoes both halves by nulling the
 * fragment's view fields and removing each listener. The private View fields exist only so unbind
 * can reach the clickable views again, because thirteen of them are never stored in the fragment.
 * An instance binds one fragment once, and unbind may run only once.
 */
package com.dralero.wdg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.dralero.wdg.R;
import com.dralero.wdg.wxapi.TipView;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object and call unbind when its
 * view goes away.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Clickable views kept only for unbind. The first six are also cast into fragment fields; the
   * rest, from titleLocationView onward, are held nowhere else.
   */
  private View llTipClickView;
  private View ivXsClickView;
  private View ivNewClickView;
  private View ivFindClickView;
  private View ivGgClickView;
  private View locationClickView;
  private View titleLocationView;
  private View titleMsgView;
  private View titleSaoView;
  private View titleContentView;
  private View ll0View;
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View ll4View;
  private View ll5View;
  private View ll6View;
  private View ll7View;
  private View tvHotView;

  /**
   * Must run on the main thread after source holds the inflated layout. If a required id is
   * absent, or a view is of the wrong class, the Utils lookups throw IllegalStateException naming
   * the field, so a layout change surfaces here rather than as a later null.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that also needs a listener: the view is found once, cast for the field,
    // and then given the listener.
    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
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
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TipView.class);
    // The pattern for clickable fields: find the raw view, cast it to LinearLayout for llTip, keep
    // it in llTipClickView for unbind, then attach the listener. The description names both the
    // field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.ll_tip, "field 'llTip' and method 'onViewClicked'");
    target.llTip = Utils.castView(view, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    llTipClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // debounced click's re-enable post has run, so a double tap opens one screen. Its flag is
    // shared by all such listeners, so two different views tapped in that window also yield one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the clicked view, so HomeFragment must tell
        // the source apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ms, "field 'ivXs' and method 'onViewClicked'");
    target.ivXs = Utils.castView(view, R.id.iv_ms, "field 'ivXs'", ImageView.class);
    ivXsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new, "field 'ivNew' and method 'onViewClicked'");
    target.ivNew = Utils.castView(view, R.id.iv_new, "field 'ivNew'", ImageView.class);
    ivNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onViewClicked'");
    target.ivFind = Utils.castView(view, R.id.iv_find, "field 'ivFind'", ImageView.class);
    ivFindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gg, "field 'ivGg' and method 'onViewClicked'");
    target.ivGg = Utils.castView(view, R.id.iv_gg, "field 'ivGg'", ImageView.class);
    ivGgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id here is R.id.c while the field is location. The lookup message says 'c' and the cast
    // message says 'location', so an error for this view names whichever step threw.
    view = Utils.findRequiredView(source, R.id.c, "field 'c' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.c, "field 'location'", TextView.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five containers get no listener, so unbind only nulls their fields.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    target.multStatusView2 = Utils.findRequiredViewAsType(source, R.id.multStatusView2, "field 'multStatusView2'", MultipleStatusView.class);
    // From here on, views are wired for clicks only. No fragment field receives them, and the
    // private field is the only reference this binding keeps for removing the listener.
    view = Utils.findRequiredView(source, R.id.title_location, "method 'onViewClicked'");
    titleLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_msg, "method 'onViewClicked'");
    titleMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_sao, "method 'onViewClicked'");
    titleSaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_content, "method 'onViewClicked'");
    titleContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll0, "method 'onViewClicked'");
    ll0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "method 'onViewClicked'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'onViewClicked'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "method 'onViewClicked'");
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll4, "method 'onViewClicked'");
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll5, "method 'onViewClicked'");
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll6, "method 'onViewClicked'");
    ll6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll7, "method 'onViewClicked'");
    ll7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last listener added; unbind detaches them in the same order they were added here.
    view = Utils.findRequiredView(source, R.id.tv_hot, "method 'onViewClicked'");
    tvHotView = view;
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
    // Read into a local and cleared before any other work, so a second call finds null and throws
    // instead of running twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected even while the
    // fragment object lives on. After this, any fragment code that reads these fields sees null.
    target.topView = null;
    target.banner = null;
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
    target.tip = null;
    target.llTip = null;
    target.ivXs = null;
    target.ivNew = null;
    target.ivFind = null;
    target.ivGg = null;
    target.location = null;
    target.recyclerview = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.multStatusView = null;
    target.multStatusView2 = null;

    // Each listener is an anonymous class holding target, so it is removed from its view before
    // the reference is dropped; otherwise views that outlive this binding would still reach the
    // fragment. These calls assume the constructor finished, since every field used here was set
    // there.
    llTipClickView.setOnClickListener(null);
    llTipClickView = null;
    ivXsClickView.setOnClickListener(null);
    ivXsClickView = null;
    ivNewClickView.setOnClickListener(null);
    ivNewClickView = null;
    ivFindClickView.setOnClickListener(null);
    ivFindClickView = null;
    ivGgClickView.setOnClickListener(null);
    ivGgClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    titleLocationView.setOnClickListener(null);
    titleLocationView = null;
    titleMsgView.setOnClickListener(null);
    titleMsgView = null;
    titleSaoView.setOnClickListener(null);
    titleSaoView = null;
    titleContentView.setOnClickListener(null);
    titleContentView = null;
    ll0View.setOnClickListener(null);
    ll0View = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
    ll6View.setOnClickListener(null);
    ll6View = null;
    ll7View.setOnClickListener(null);
    ll7View = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
  }
}
