/*
 * Binds ModifyMobile2Activity to its layout: it stores topView, title_content, et_mobile, et_code
 * and btn_code in the activity's fields and sends clicks on btn_code, title_finish and btn_sure to
 * the activity's single onViewClicked handler. The two-argument constructor looks up each view
 * under source, fails at once if a required id is missing, and registers debounced listeners.
 * unbind reverses this by clearing the fields and detaching every listener, and it may run only
 * once per instance.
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

public class ModifyMobile2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the binding as already released.
   */
  private ModifyMobile2Activity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; title_finish and btn_sure
   * have no activity field, so these are the only references to them.
   */
  private View titleFinishView;

  private View btnCodeView;

  private View btnSureView;

  @UiThread
  public ModifyMobile2Activity_ViewBinding(ModifyMobile2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyMobile2Activity_ViewBinding(final ModifyMobile2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source, and the AsType and castView variants also fail on a view of the wrong class.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    ModifyMobile2Activity target = this.target;
    // A second call throws instead of calling setOnClickListener on views this instance has
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.etMobile = null;
    target.etCode = null;
    target.btnCode = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
