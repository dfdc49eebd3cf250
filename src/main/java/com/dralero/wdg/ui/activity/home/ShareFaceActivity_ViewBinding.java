/*
 * Connects ShareFaceActivity's fields to views under a root view and routes clicks on the code
 * button, the finish button and the confirm button to onViewClicked. The one-argument constructor
 * roots the lookup at the window's decor view. unbind nulls the fields, detaches the three
 * listeners and throws IllegalStateException if it is called a second time.
 */
package com.dralero.wdg.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class ShareFaceActivity_ViewBinding implements Unbinder {
  private ShareFaceActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View view2131296335;

  private View view2131296859;

  private View view2131296346;

  @UiThread
  public ShareFaceActivity_ViewBinding(ShareFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFaceActivity_ViewBinding(final ShareFaceActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // btn_code is both a bound field and a click source, so one lookup feeds both the cast into
    // btnCode and the listener.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPsw1 = Utils.findRequiredViewAsType(source, R.id.et_psw1, "field 'etPsw1'", EditText.class);
    target.etPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw2, "field 'etPsw2'", EditText.class);
    // title_finish and btn_sure are click sources only; the activity has no field for either view.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view2131296346 = view;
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
    ShareFaceActivity target = this.target;
    // Clearing target first makes a repeated unbind fail immediately instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.etPsw1 = null;
    target.etPsw2 = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
  }
}
