/*
 * Binds the views of a search screen's layout into TbSearchActivity's fields and routes three
 * clicks to its onViewClicked(View), then undoes all of it in unbind(). The constructor looks up
 * each required view by id from a root view, assigns six fields, and attaches a debouncing click
 * listener to the title_finish, title_tv_r and iv_del views. It keeps those three views so
 * unbind() can later detach their listeners. unbind() clears the target reference first, so it can
 * succeed only once per binding.
 */
package com.dralero.wdg.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class TbSearchActivity_ViewBinding implements Unbinder {
  private TbSearchActivity target;

  private View titleFinishView;

  private View titleTvRView;

  private View ivDelView;

  @UiThread
  public TbSearchActivity_ViewBinding(TbSearchActivity target) {
    // With no root given, lookups start at the window's decor view, so this works only after the
    // activity has set its content view; a missing id makes the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TbSearchActivity_ViewBinding(final TbSearchActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.etContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'etContent'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    target.rvHis = Utils.findRequiredViewAsType(source, R.id.rv_his, "field 'rvHis'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the single handler can tell the three sources apart by
        // id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_r, "method 'onViewClicked'");
    titleTvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    ivDelView = view;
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
    TbSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.etContent = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;
    target.rvHis = null;

    // Removing each listener matters because every anonymous listener holds the activity it was
    // built with.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    titleTvRView.setOnClickListener(null);
    titleTvRView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
