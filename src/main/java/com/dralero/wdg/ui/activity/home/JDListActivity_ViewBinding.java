/*
 * Finds each @BindView view of JDListActivity in a source view by id, assigns it to the activity's
 * field, and routes title_finish clicks to onViewClicked through a DebouncingOnClickListener. The
 * one-argument constructor uses the window's decor view as the source, so the layout must already
 * be inflated into it. unbind nulls every bound field, detaches the click listener, and may run
 * only once.
 */
package com.dralero.wdg.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class JDListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private JDListActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View titleFinishView;

  @UiThread
  public JDListActivity_ViewBinding(JDListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDListActivity_ViewBinding(final JDListActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // The same view serves both as the titleFinish field and as the click source.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleIvR = Utils.findRequiredViewAsType(source, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
    target.titleTvR = Utils.findRequiredViewAsType(source, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llConntent = Utils.findRequiredViewAsType(source, R.id.ll_conntent, "field 'llConntent'", LinearLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JDListActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.titleIvR = null;
    target.titleTvR = null;
    target.recyclerview2 = null;
    target.refreshLayout = null;
    target.llConntent = null;
    target.multStatusView = null;
    target.recyclerView = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
