/*
 * Connects StSearchListActivity's annotated fields to the views in its layout and undoes all of it
 * in unbind. It routes the three sort tabs to onViewClicked2 and the back button to onViewClicked.
 * The one-argument constructor binds against the activity's decor view. Each tab is both a field
 * and a click target, so its view is looked up once, cast to TextView and also kept here for
 * unbind. Listeners are debounced, so a quick second tap on a tab or the back button is dropped.
 */
package com.dralero.wdg.ui.activity.center_st;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class StSearchListActivity_ViewBinding implements Unbinder {
  private StSearchListActivity target;

  /**
   * These four fields hold the clicked views (tv0, tv1, tv2, then title_finish) only so unbind can
   * remove their listeners.
   */
  private View view2131296884;

  private View view2131296885;

  private View view2131296886;

  private View view2131296859;

  @UiThread
  public StSearchListActivity_ViewBinding(StSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StSearchListActivity_ViewBinding(final StSearchListActivity target, View source) {
    this.target = target;

    View view;
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.titleTvR = Utils.findRequiredViewAsType(source, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", EditText.class);
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // Looked up as a plain View first, then cast with a check that throws, naming tv0, if the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onViewClicked2'");
    target.tv0 = Utils.castView(view, R.id.tv0, "field 'tv0'", TextView.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked2'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked2'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    // title_finish has no field in the activity, so this binding holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    view2131296859 = view;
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
    StSearchListActivity target = this.target;
    // unbind may run once. The target is cleared before any view is touched, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv0 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.titleTvR = null;
    target.titleContent = null;
    target.topView = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;

    // Removing the listeners stops the tabs and the back button from calling into the released
    // activity.
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
