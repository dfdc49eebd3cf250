/*
 * Connects KanActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument form
 * searches any given root, assigning each field by id and checking its type. A required view that
 * is missing or of the wrong type makes construction fail with a message naming the field.
 */
package com.dralero.wdg.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class KanActivity_ViewBinding implements Unbinder {
  private KanActivity target;

  @UiThread
  public KanActivity_ViewBinding(KanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KanActivity_ViewBinding(KanActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleFinish = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleIvR = Utils.findRequiredViewAsType(source, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
    target.titleTvR = Utils.findRequiredViewAsType(source, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KanActivity target = this.target;
    // unbind works once: the target reference is cleared first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.titleIvR = null;
    target.titleTvR = null;
    target.recyclerview = null;
    target.multStatusView = null;
    target.refreshLayout = null;
    target.llRefresh = null;
  }
}
