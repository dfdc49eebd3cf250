/*
 * Connects a MySyActivity to its layout. The constructor fills topView, titleContent and the six
 * tv_* text views from required lookups. It then gives title_finish and the six ll_* row views
 * debouncing click listeners that pass the clicked view to onViewClicked. The seven clickable
 * views are kept only in this object's fields, not in the activity, so that unbind can remove
 * their listeners. unbind may run once; it nulls the eight activity fields, then detaches and
 * drops the seven views.
 */
package com.dralero.wdg.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class MySyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here makes any later unbind call throw.
   */
  private MySyActivity target;

  /**
   * This field through view2131296607 hold the seven clickable views in the order title_finish,
   * ll_byyg, ll_jrsy, ll_syjs, ll_yjfl, ll_tdjl, ll_dljl, as assigned below.
   */
  private View view2131296859;

  private View view2131296602;

  private View view2131296617;

  private View view2131296646;

  private View view2131296656;

  private View view2131296647;

  private View view2131296607;

  @UiThread
  public MySyActivity_ViewBinding(MySyActivity target) {
    // Searches from the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySyActivity_ViewBinding(final MySyActivity target, View source) {
    this.target = target;

    View view;
    // Field lookups come first; a missing id throws with the quoted field name in the message.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tvByyg = Utils.findRequiredViewAsType(source, R.id.tv_byyg, "field 'tvByyg'", TextView.class);
    target.tvJrsy = Utils.findRequiredViewAsType(source, R.id.tv_jrsy, "field 'tvJrsy'", TextView.class);
    target.tvSyjs = Utils.findRequiredViewAsType(source, R.id.tv_syjs, "field 'tvSyjs'", TextView.class);
    target.tvYjfl = Utils.findRequiredViewAsType(source, R.id.tv_yjfl, "field 'tvYjfl'", TextView.class);
    target.tvTdjl = Utils.findRequiredViewAsType(source, R.id.tv_tdjl, "field 'tvTdjl'", TextView.class);
    target.tvDljl = Utils.findRequiredViewAsType(source, R.id.tv_dljl, "field 'tvDljl'", TextView.class);
    // Looked up only for its click; the message names just the method because the activity has no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view2131296859 = view;
    // The debouncing listener suppresses repeated clicks in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the view itself, since onViewClicked switches on its id to pick
        // the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_byyg, "method 'onViewClicked'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jrsy, "method 'onViewClicked'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_syjs, "method 'onViewClicked'");
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjfl, "method 'onViewClicked'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tdjl, "method 'onViewClicked'");
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dljl, "method 'onViewClicked'");
    view2131296607 = view;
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
    MySyActivity target = this.target;
    // A second call finds target already cleared and throws instead of detaching the listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.tvByyg = null;
    target.tvJrsy = null;
    target.tvSyjs = null;
    target.tvYjfl = null;
    target.tvTdjl = null;
    target.tvDljl = null;

    // Removing each listener drops the captured reference to the activity held by that anonymous
    // class.
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
  }
}
