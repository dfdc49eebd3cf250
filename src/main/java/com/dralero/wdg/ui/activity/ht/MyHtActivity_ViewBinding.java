/*
 * Looks up MyHtActivity's header, avatar image, name text and list by id from a root view, assigns
 * them to its fields, and routes clicks on the close view to onViewClicked(). The close view is
 * held in a field so unbind() can remove its listener. unbind() also nulls each bound field and
 * can be called only once.
 */
package com.dralero.wdg.ui.activity.ht;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class MyHtActivity_ViewBinding implements Unbinder {
  private MyHtActivity target;

  private View titleFinishView;

  @UiThread
  public MyHtActivity_ViewBinding(MyHtActivity target) {
    // Using the window's decor view as root requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHtActivity_ViewBinding(final MyHtActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // The typed lookup also casts, throwing if the view found under iv_tx is not an ImageView.
    target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ivTx = null;
    target.tvName = null;
    target.recyclerview = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
