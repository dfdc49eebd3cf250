/*
 * Connects MyJfActivity's annotated fields and its onViewClicked handler to the views in its
 * layout. The constructor looks up each view by id under the source view and stores it in the
 * activity's field. For the five clickable views it also keeps a reference in a view field and
 * attaches a listener that forwards the click to onViewClicked. unbind undoes this exactly once:
 * it clears the activity fields, removes the listeners and drops its own references, and a second
 * call throws.
 */
package com.dralero.wdg.ui.activity.my.jf;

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

public class MyJfActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyJfActivity target;

  /**
   * Holds the title_finish view so unbind can remove its listener. The view fields below do the
   * same, in order, for title_tv_r, btn_sign, tv_wddh and tv_jfmx.
   */
  private View view2131296859;

  private View view2131296865;

  private View view2131296345;

  private View view2131297061;

  private View view2131296957;

  @UiThread
  public MyJfActivity_ViewBinding(MyJfActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJfActivity_ViewBinding(final MyJfActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws an error that quotes the field name instead of
    // leaving the field null.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    // castView checks the type and names the field in its error if the view is not an ImageView.
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    view2131296859 = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_tv_r, "field 'titleTvR' and method 'onViewClicked'");
    target.titleTvR = Utils.castView(view, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'tvSignDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btn_sign' and method 'onViewClicked'");
    target.btn_sign = Utils.castView(view, R.id.btn_sign, "field 'btn_sign'", TextView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    // tv_wddh and tv_jfmx are looked up only to attach listeners, because the activity has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.tv_wddh, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jfmx, "method 'onViewClicked'");
    view2131296957 = view;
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
    MyJfActivity target = this.target;
    // Stops a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.titleTvR = null;
    target.tvJf = null;
    target.tvSignDays = null;
    target.btn_sign = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.multStatusView = null;

    // Removing the listeners drops the references that the listener objects hold back to the
    // activity.
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
  }
}
