/*
 * Connects the annotated view fields of BackOrderDetailActivity to the views of its layout, and
 * later undoes it. Each lookup by id throws if the id is missing or the view has the wrong type,
 * and the message names the field involved. Only title_finish also gets a click listener, which
 * forwards to onViewClicked. unbind nulls the same 26 fields the constructor set and removes that
 * listener, and can succeed only once.
 */
package com.dralero.wdg.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;

public class BackOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are already cleared.
   */
  private BackOrderDetailActivity target;

  /**
   * Kept because it is the only view given a listener here, which unbind must detach.
   */
  private View viewTitleFinish;

  @UiThread
  public BackOrderDetailActivity_ViewBinding(BackOrderDetailActivity target) {
    // The decor view spans the whole window, so every id in the content layout can be found from
    // it; the layout must already be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackOrderDetailActivity_ViewBinding(final BackOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // A single lookup serves both the field and the click binding, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    viewTitleFinish = view;
    // DebouncingOnClickListener drops a repeat click that comes in before the first one has been
    // handled, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleIvR = Utils.findRequiredViewAsType(source, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
    target.titleTvR = Utils.findRequiredViewAsType(source, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.fs = Utils.findRequiredViewAsType(source, R.id.fs, "field 'fs'", TextView.class);
    target.yy = Utils.findRequiredViewAsType(source, R.id.yy, "field 'yy'", TextView.class);
    target.pdesc = Utils.findRequiredViewAsType(source, R.id.pdesc, "field 'pdesc'", TextView.class);
    target.pping = Utils.findRequiredViewAsType(source, R.id.pping, "field 'pping'", TextView.class);
    target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhotoLayout, "field 'ninePhotoLayout'", BGANinePhotoLayout.class);
    target.pmoney = Utils.findRequiredViewAsType(source, R.id.pmoney, "field 'pmoney'", TextView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", TextView.class);
    target.pnum = Utils.findRequiredViewAsType(source, R.id.pnum, "field 'pnum'", TextView.class);
    target.pshentime = Utils.findRequiredViewAsType(source, R.id.pshentime, "field 'pshentime'", TextView.class);
    target.pno = Utils.findRequiredViewAsType(source, R.id.pno, "field 'pno'", TextView.class);
    // view1 is declared as a plain View, so no cast to a subtype is needed.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackOrderDetailActivity target = this.target;
    // A second unbind call throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.titleIvR = null;
    target.titleTvR = null;
    target.status = null;
    target.orderNo = null;
    target.orderTime = null;
    target.recyclerview = null;
    target.tvTotalMoney = null;
    target.fs = null;
    target.yy = null;
    target.pdesc = null;
    target.pping = null;
    target.ninePhotoLayout = null;
    target.pmoney = null;
    target.call = null;
    target.pnum = null;
    target.pshentime = null;
    target.pno = null;
    target.view1 = null;
    target.content = null;
    target.bottomLayout = null;
    target.scrollView = null;
    target.multStatusView = null;
    target.parent = null;

    // The anonymous listener holds the activity; removing it keeps the view from keeping the
    // activity reachable.
    viewTitleFinish.setOnClickListener(null);
    viewTitleFinish = null;
  }
}
