/*
 * Connects StGoodsDetailActivity's annotated fields and its click handler to views in its layout,
 * and undoes that in unbind. The constructor looks up each required view by id and writes it
 * straight into the activity's package-visible fields. Taps on the back and buy views go through
 * DebouncingOnClickListener to the same onViewClicked(View), which tells them apart by id. unbind
 * nulls the fields, removes both listeners, and can run only once.
 */
package com.dralero.wdg.ui.activity.center_st;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class StGoodsDetailActivity_ViewBinding implements Unbinder {
  private StGoodsDetailActivity target;

  private View titleFinishView;

  private View btnBuyView;

  @UiThread
  public StGoodsDetailActivity_ViewBinding(StGoodsDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StGoodsDetailActivity_ViewBinding(final StGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the failure raised when the id is missing from the
    // layout.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    // Kept only so that unbind can later remove this view's listener.
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    btnBuyView = view;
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
    StGoodsDetailActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvStore = null;

    // Clearing the listeners means the views no longer call back into the activity.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
