/*
 * Binds ShareNetActivity's fields to views in its layout through ButterKnife, matching the
 * @BindView and @OnClick declarations there. Clicks on the title_finish, tv_rule and btn_invite
 * views are routed to the activity's onViewClicked(View). The bound fields stay null until the
 * constructor has run, since it is what fills them. unbind nulls each field and detaches each
 * listener, and it throws IllegalStateException if called a second time.
 */
package com.dralero.wdg.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class ShareNetActivity_ViewBinding implements Unbinder {
  private ShareNetActivity target;

  /**
   * Held only so unbind can remove the click listeners set on these views; the activity declares
   * no fields for them.
   */
  private View titleFinishView;
  private View tvRuleView;
  private View btnInviteView;

  @UiThread
  public ShareNetActivity_ViewBinding(ShareNetActivity target) {
    // The decor view is the root searched for every id, so the ids may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareNetActivity_ViewBinding(final ShareNetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field
    // when the id is missing. The typed variant also throws when the view is not of the given
    // class.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tvMoneyAll'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    target.llFriends = Utils.findRequiredViewAsType(source, R.id.ll_friends, "field 'llFriends'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    // DebouncingOnClickListener ignores any further click on a bound view until it re-enables
    // itself on the main thread, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onViewClicked'");
    btnInviteView = view;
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
    ShareNetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest means a second unbind stops at the check above rather than
    // failing on the already cleared views.
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.tvMoneyAll = null;
    target.tvPeopleNum = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;
    target.llFriends = null;

    // Detaching the listeners removes the path from these views back to the activity through the
    // anonymous listener classes.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
  }
}
