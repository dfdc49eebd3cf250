/*
 * Binds ShopRz1Activity's top bar, title, checkbox and btn_sure to its fields and routes clicks on
 * btn_sure, title_finish and tv_rule to onViewClicked. The checkbox gets no listener here; the
 * activity sets its change listener itself. unbind clears the four fields and the three listeners
 * and fails if called twice.
 */
package com.dralero.wdg.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class ShopRz1Activity_ViewBinding implements Unbinder {
  /**
   * Released in unbind; null means the binding is already undone.
   */
  private ShopRz1Activity target;

  private View titleFinishView;

  private View tvRuleView;

  private View btnSureView;

  @UiThread
  public ShopRz1Activity_ViewBinding(ShopRz1Activity target) {
    // Searches from the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRz1Activity_ViewBinding(final ShopRz1Activity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    // Cast to Button; a different widget under btn_sure fails here with the quoted field name.
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // A disabled view does not deliver clicks, so the checkbox state the activity applies to the
    // button also gates this path.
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
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    tvRuleView = view;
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
    ShopRz1Activity target = this.target;
    // Throws on a repeated call rather than touching views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.checkBox = null;
    target.btnSure = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
