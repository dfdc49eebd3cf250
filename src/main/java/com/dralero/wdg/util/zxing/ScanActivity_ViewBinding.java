/*
 * Binds ScanActivity's views: the constructor looks up topView and etResult and attaches click
 * listeners on title_finish and btn_commit that call onViewClicked, and unbind() undoes all of it.
 * The one-argument constructor uses the activity's decor view as the root. Each lookup throws if
 * its id is missing, naming the field or method in the message.
 */
package com.dralero.wdg.util.zxing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View titleFinishView;

  private View btnCommitView;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    // DebouncingOnClickListener ignores clicks arriving before it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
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
    ScanActivity target = this.target;
    // unbind() may run once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.etResult = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes, which capture target.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
