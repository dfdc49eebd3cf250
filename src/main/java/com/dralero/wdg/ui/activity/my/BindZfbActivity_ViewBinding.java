/*
 * Connects BindZfbActivity's fields to the views in its layout and sends clicks on the code
 * button, the title back button and the confirm button to the activity's single onViewClicked
 * handler. The one-argument constructor looks views up under the activity window's decor view; the
 * two-argument one takes any root view. The three clickable views are kept here so that unbind()
 * can detach their listeners. unbind() clears every bound field and may run only once.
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

public class BindZfbActivity_ViewBinding implements Unbinder {
  private BindZfbActivity target;

  private View btnCodeView;
  private View titleFinishView;
  private View btnSureView;

  @UiThread
  public BindZfbActivity_ViewBinding(BindZfbActivity target) {
    // Searches the whole window content, so the activity's layout must already be set; a required
    // view that is missing makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindZfbActivity_ViewBinding(final BindZfbActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etZfb = Utils.findRequiredViewAsType(source, R.id.et_zfb, "field 'etZfb'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // btn_code is both a field and a click target, so it is looked up once, then cast to TextView,
    // and the raw view is kept in btnCodeView for unbind().
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_finish has no field on the activity; it is held only here so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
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
    BindZfbActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind() throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.etName = null;
    target.etZfb = null;
    target.etCode = null;
    target.btnCode = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
