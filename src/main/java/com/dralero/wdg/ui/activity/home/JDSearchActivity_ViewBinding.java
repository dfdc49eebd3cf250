/*
 * Assigns topView, etContent and recyclerview from the source view by id. Clicks on title_finish,
 * title_tv_r and iv_del are routed to onViewClicked through debouncing listeners. The three click
 * views are held only so that unbind can detach their listeners; unbind then nulls everything and
 * throws if it runs twice.
 */
package com.dralero.wdg.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class JDSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private JDSearchActivity target;

  private View titleFinishView;

  private View titleTvRView;

  private View ivDelView;

  @UiThread
  public JDSearchActivity_ViewBinding(JDSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDSearchActivity_ViewBinding(final JDSearchActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // The EditText field etContent is bound to the title_content id.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'etContent'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // title_finish has no field in the activity. Only its click is bound, so the view is held here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_r, "method 'onViewClicked'");
    titleTvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    ivDelView = view;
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
    JDSearchActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.etContent = null;
    target.recyclerview = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    titleTvRView.setOnClickListener(null);
    titleTvRView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
