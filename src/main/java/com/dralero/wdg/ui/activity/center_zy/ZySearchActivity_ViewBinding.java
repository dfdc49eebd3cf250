/*
 * Connects ZySearchActivity to its layout. Three fields get their views by id. The back, search
 * and delete buttons get click listeners that all call onViewClicked, which tells them apart by
 * id. unbind nulls the fields, removes the listeners, and may run only once.
 */
package com.dralero.wdg.ui.activity.center_zy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class ZySearchActivity_ViewBinding implements Unbinder {
  private ZySearchActivity target;

  /**
   * These three buttons have no fields in the activity; they are kept here only so unbind can
   * detach their listeners.
   */
  private View titleFinishView;

  private View titleTvRView;

  private View ivDelView;

  @UiThread
  public ZySearchActivity_ViewBinding(ZySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZySearchActivity_ViewBinding(final ZySearchActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // The view with id title_content must be an EditText, or the cast fails with the quoted
    // description.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'etContent'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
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
    ZySearchActivity target = this.target;
    // A second call to unbind fails here, because target is already null.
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
