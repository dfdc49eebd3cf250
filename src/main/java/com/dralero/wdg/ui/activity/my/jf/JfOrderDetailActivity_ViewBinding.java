/*
 * Connects JfOrderDetailActivity's annotated fields to views under a root view: nine display views
 * plus the address button. Clicks on the address button and the close view both go to
 * onViewClicked(View), which tells them apart by id. The two clickable views are also kept in
 * fields of this class, so unbind can remove their listeners after clearing every field in the
 * activity. The content view must already be set, because a required lookup throws when an id is
 * missing.
 */
package com.dralero.wdg.ui.activity.my.jf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class JfOrderDetailActivity_ViewBinding implements Unbinder {
  private JfOrderDetailActivity target;

  private View titleFinishView;

  private View btnAddressView;

  @UiThread
  public JfOrderDetailActivity_ViewBinding(JfOrderDetailActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JfOrderDetailActivity_ViewBinding(final JfOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // btn_address is both a bound field and a click target. It is therefore looked up once and
    // used for both roles.
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    // castView throws if the view under btn_address is not a TextView.
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", TextView.class);
    btnAddressView = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap opens the address list
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close view is used only for clicks, so it gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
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
    JfOrderDetailActivity target = this.target;
    // Bindings can be cleared only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvJf = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvConsignee = null;
    target.tvAddress = null;
    // The address button field is cleared along with the others, even though this class keeps its
    // own reference until the listener is removed below.
    target.btnAddress = null;

    // Both listeners are removed, so neither view keeps a reference to the activity.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
  }
}
