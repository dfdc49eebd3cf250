/*
 * Assigns seven fields of ModifyMobile1Activity from a root view (topView, title_content,
 * tv_mobile, et_code, and the close, next and code views) and routes clicks on the last three to
 * onViewClicked(View). The three click views are also stored here so unbind() can remove their
 * listeners after nulling the activity's fields. unbind() nulls the target reference first, so it
 * succeeds only once.
 */
package com.dralero.wdg.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class ModifyMobile1Activity_ViewBinding implements Unbinder {
  private ModifyMobile1Activity target;

  private View titleFinishView;

  private View btnNextView;

  private View btnCodeView;

  @UiThread
  public ModifyMobile1Activity_ViewBinding(ModifyMobile1Activity target) {
    // The search starts at the window's decor view, which holds these ids only once the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyMobile1Activity_ViewBinding(final ModifyMobile1Activity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    // Here the close view is also a field, cast to ImageView, while btn_next and btn_code are cast
    // to TextView; a layout with other types makes castView throw.
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clicks share one handler, which receives the view so it can tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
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
    ModifyMobile1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.tvMobile = null;
    target.etCode = null;
    target.btnCode = null;
    target.btnNext = null;

    // Clearing the listeners releases the activity that each anonymous listener captured.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
  }
}
