/*
 * Connects JfGoodsDetailsActivity's annotated fields to views under a root view. It also routes
 * clicks on both the close view and the exchange button to the same onViewClicked(View), which
 * tells them apart by id. The two clickable views are kept in fields so that unbind can remove
 * their listeners. unbind also clears the activity's fields.
 */
package com.dralero.wdg.ui.activity.my.jf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class JfGoodsDetailsActivity_ViewBinding implements Unbinder {
  private JfGoodsDetailsActivity target;

  private View titleFinishView;

  private View btnExchangeView;

  @UiThread
  public JfGoodsDetailsActivity_ViewBinding(JfGoodsDetailsActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JfGoodsDetailsActivity_ViewBinding(final JfGoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    // A debouncing listener ignores rapid repeat clicks. The clicked view is passed on so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
    btnExchangeView = view;
    // Debouncing here keeps a quick double tap from sending two exchange requests.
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
    JfGoodsDetailsActivity target = this.target;
    // Bindings can be cleared only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvJf = null;

    // Both listeners are removed, so neither view keeps a reference to the activity.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
  }
}
