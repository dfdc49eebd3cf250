/*
 * Attaches SettingActivity to its layout: the top bar, title and feedback field go into the
 * activity's fields. Five views get debounced listeners that all call onViewClicked: title_finish,
 * the ll_fwtk and ll_version rows, and the btn_feedback and btn_logout buttons. None of the five
 * has an activity field, so their only references are kept here for unbind. unbind clears the
 * three fields, detaches the five listeners and refuses a second call.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked first so release happens only once.
   */
  private SettingActivity target;

  private View titleFinishView;

  private View llFwtkView;

  private View llVersionView;

  private View btnFeedbackView;

  private View btnLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws IllegalStateException naming the quoted
    // field, so a layout mismatch fails when the binding is made rather than on first use.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fwtk, "method 'onViewClicked'");
    llFwtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onViewClicked'");
    btnFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    // Debouncing also keeps a double tap on btn_logout from starting the login screen twice.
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.etFeedback = null;

    // Listeners are removed because each anonymous listener holds the activity through the
    // captured target.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    llFwtkView.setOnClickListener(null);
    llFwtkView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
