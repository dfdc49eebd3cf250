/*
 * Attaches MyKfActivity's views to its fields by id and gives five clickable views, including the
 * close button, listeners that all call onViewClicked with the tapped view. The activity then
 * switches on that view's id. Each clickable view is held in its own field so unbind can detach
 * its listener.
 */
package com.dralero.wdg.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class MyKfActivity_ViewBinding implements Unbinder {
  private MyKfActivity target;

  private View titleFinishView;

  private View llMobieView;

  private View llWxView;

  private View llQqView;

  private View llTelView;

  @UiThread
  public MyKfActivity_ViewBinding(MyKfActivity target) {
    // The decor view makes the entire window the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKfActivity_ViewBinding(final MyKfActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id, naming the field in the message.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.tvMobie = Utils.findRequiredViewAsType(source, R.id.tv_mobie, "field 'tvMobie'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    // The close button has no field in the activity, so its view is kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, lets one handler serve all five views by checking its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobie, "method 'onViewClicked'");
    llMobieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tel, "method 'onViewClicked'");
    llTelView = view;
    // Like the others, this listener debounces, so a quick second tap is dropped and the call
    // dialog opens once per burst of taps.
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
    MyKfActivity target = this.target;
    // A second unbind throws, because target is nulled here before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.tvMobie = null;
    target.tvWx = null;
    target.tvQq = null;

    // Listeners are detached after the activity's fields are cleared. This order is harmless
    // because the clickable views are held in this object, not in the activity.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    llMobieView.setOnClickListener(null);
    llMobieView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    llTelView.setOnClickListener(null);
    llTelView = null;
  }
}
