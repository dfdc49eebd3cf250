/*
 * Connects a MyQuanActivity to the views in its layout and later clears those links again. The
 * constructor looks up each required view by id under the source view and stores it in the
 * activity's fields. For title_finish, tv0, tv1 and tv2 it also installs a debouncing click
 * listener that forwards the clicked view to the activity's onViewClicked, and it keeps those four
 * views in this object's own fields. unbind must come after construction and may run only once: it
 * nulls the activity's fields, removes the four listeners and drops the stored views.
 */
package com.dralero.wdg.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

public class MyQuanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is what makes a second unbind
   * call throw.
   */
  private MyQuanActivity target;

  /**
   * Kept only so unbind can remove the click listener from the title_finish view; the next three
   * fields do the same for tv0, tv1 and tv2.
   */
  private View view2131296859;

  private View view2131296884;

  private View view2131296885;

  private View view2131296886;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set, or the required lookups fail.
   */
  @UiThread
  public MyQuanActivity_ViewBinding(MyQuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuanActivity_ViewBinding(final MyQuanActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is not found under source; the quoted text names
    // the field or method in that error message.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // One lookup serves both the titleFinish field and the click handler: the view is cast for the
    // field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    view2131296859 = view;
    // The debouncing listener suppresses repeated clicks in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the same onViewClicked receives clicks from all four
        // views.
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onViewClicked'");
    target.tv0 = Utils.castView(view, R.id.tv0, "field 'tv0'", TextView.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field lookups with no listener; unbind only has to null these fields.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuanActivity target = this.target;
    // A second unbind call finds target already null and throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, which
    // would otherwise keep the activity reachable from the views.
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
  }
}
