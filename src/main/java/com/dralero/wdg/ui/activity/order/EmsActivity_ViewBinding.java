/*
 * Connects the annotated view fields of EmsActivity to the views of its layout, and later undoes
 * it. Nine fields are looked up by id, failing with the field name if a view is missing or of the
 * wrong type. title_finish also gets a click listener that forwards to onViewClicked. unbind nulls
 * all nine fields, removes that listener, and throws if called a second time.
 */
package com.dralero.wdg.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;
import com.dralero.wdg.widget.EmsLineView;

public class EmsActivity_ViewBinding implements Unbinder {
  private EmsActivity target;

  private View viewTitleFinish;

  @UiThread
  public EmsActivity_ViewBinding(EmsActivity target) {
    // Looks up views from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmsActivity_ViewBinding(final EmsActivity target, View source) {
    this.target = target;

    View view;
    target.emsLineView = Utils.findRequiredViewAsType(source, R.id.emsLineView, "field 'emsLineView'", EmsLineView.class);
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // One lookup serves both the titleFinish field and its click binding.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    viewTitleFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleIvR = Utils.findRequiredViewAsType(source, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
    target.titleTvR = Utils.findRequiredViewAsType(source, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    target.emsName = Utils.findRequiredViewAsType(source, R.id.emsName, "field 'emsName'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.bh = Utils.findRequiredViewAsType(source, R.id.bh, "field 'bh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmsActivity target = this.target;
    // The target is nulled next, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emsLineView = null;
    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.titleIvR = null;
    target.titleTvR = null;
    target.emsName = null;
    target.tel = null;
    target.bh = null;

    // Removing the listener drops the activity reference it holds.
    viewTitleFinish.setOnClickListener(null);
    viewTitleFinish = null;
  }
}
