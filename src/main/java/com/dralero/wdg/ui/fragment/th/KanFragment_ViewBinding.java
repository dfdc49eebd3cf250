package com.dralero.wdg.ui.fragment.th;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;

public class KanFragment_ViewBinding implements Unbinder {
  private KanFragment target;

  @UiThread
  public KanFragment_ViewBinding(final KanFragment target, View source) {
    this.target = target;

    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multStatusView = null;
  }
}
