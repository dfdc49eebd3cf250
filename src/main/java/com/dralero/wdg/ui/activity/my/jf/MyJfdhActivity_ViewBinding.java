/*
 * Connects MyJfdhActivity's annotated fields and its onViewClicked handler to the views in its
 * layout. The constructor looks up each view by id and stores it in the activity's field. For the
 * two tabs and title_finish it also keeps the view in a field and attaches a listener that
 * forwards clicks to onViewClicked. unbind runs once: it clears the fields and the listeners, and
 * a second call throws.
 */
package com.dralero.wdg.ui.activity.my.jf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class MyJfdhActivity_ViewBinding implements Unbinder {
  private MyJfdhActivity target;

  /**
   * Holds tab tv_wfh; together with the two fields below (tv_yfh, then title_finish) it keeps the
   * clickable views so unbind can remove their listeners.
   */
  private View view2131297064;

  private View view2131297067;

  private View view2131296859;

  @UiThread
  public MyJfdhActivity_ViewBinding(MyJfdhActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJfdhActivity_ViewBinding(final MyJfdhActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // A missing id throws an error naming the field and the method, and castView throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_wfh, "field 'tvWfh' and method 'onViewClicked'");
    target.tvWfh = Utils.castView(view, R.id.tv_wfh, "field 'tvWfh'", TextView.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yfh, "field 'tvYfh' and method 'onViewClicked'");
    target.tvYfh = Utils.castView(view, R.id.tv_yfh, "field 'tvYfh'", TextView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    // title_finish only takes clicks here, because this activity has no field for it.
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
    MyJfdhActivity target = this.target;
    // target is null after the first unbind, which is how a repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.tvWfh = null;
    target.tvYfh = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;

    // Removing the listeners drops the references they hold back to the activity.
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
