/*
 * Binds the views of the order detail layout to fields of ZyOrderDetailActivity and routes two
 * clicks to its onViewClicked(View), following ButterKnife's Unbinder pattern. The constructor
 * looks up each view by id in source. Each lookup is required, so a missing id or a view of the
 * wrong type throws at once instead of leaving a null field. The title_finish and tv_kf views are
 * kept in fields only so that unbind() can remove their listeners. unbind() may run once: it drops
 * the target first, then nulls every bound field and detaches both listeners.
 */
package com.dralero.wdg.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;

public class ZyOrderDetailActivity_ViewBinding implements Unbinder {
  private ZyOrderDetailActivity target;

  /**
   * Kept only so unbind() can clear the title_finish listener.
   */
  private View view2131296859;

  /**
   * Kept only so unbind() can clear the tv_kf listener.
   */
  private View view2131296960;

  @UiThread
  public ZyOrderDetailActivity_ViewBinding(ZyOrderDetailActivity target) {
    // Searches the whole window's decor view, so the layout must already be set with
    // setContentView, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyOrderDetailActivity_ViewBinding(final ZyOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for both click targets before each is stored in its own field.
    View view;
    // topView is bound as a plain View, so no type check applies to it.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddressAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_address, "field 'tvAddressAddress'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvYun = Utils.findRequiredViewAsType(source, R.id.tv_yun, "field 'tvYun'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tv_l = Utils.findRequiredViewAsType(source, R.id.tv_l, "field 'tv_l'", TextView.class);
    target.tv_r = Utils.findRequiredViewAsType(source, R.id.tv_r, "field 'tv_r'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    // The description string appears in the exception message if title_finish is missing.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view2131296859 = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset, posted to the main
    // thread, has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so onViewClicked has to tell title_finish and
        // tv_kf apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kf, "method 'onViewClicked'");
    view2131296960 = view;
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
    // The local copy keeps the target usable for clearing its fields after this.target is set to
    // null.
    ZyOrderDetailActivity target = this.target;
    // A second call finds target null and throws, so unbind must run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.tvStatus = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddressAddress = null;
    target.recyclerview = null;
    target.tvGoodsMoney = null;
    target.tvYun = null;
    target.tvTotalMoney = null;
    target.parent = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.tvPayType = null;
    target.tv_l = null;
    target.tv_r = null;
    target.bottom = null;
    target.scrollView = null;
    target.multStatusView = null;

    // Detaching drops the anonymous listeners, each of which holds the target activity.
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
  }
}
