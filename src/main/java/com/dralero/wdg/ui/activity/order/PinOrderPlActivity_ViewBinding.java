/*
 * Connects PinOrderPlActivity's annotated fields and click handler to its layout views. The
 * constructor fills each field from the root view and routes taps on btn_sure and the back control
 * to onViewClicked through debouncing listeners. It keeps those two views so unbind can detach
 * them. unbind clears the fields and listeners, and it may run only once.
 */
package com.dralero.wdg.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;
import com.dralero.wdg.widget.ERatingBar;

public class PinOrderPlActivity_ViewBinding implements Unbinder {
  private PinOrderPlActivity target;

  private View btnSureView;
  private View titleFinishView;

  @UiThread
  public PinOrderPlActivity_ViewBinding(PinOrderPlActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinOrderPlActivity_ViewBinding(final PinOrderPlActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // Each lookup fails fast when the id is missing or the view has another type, and the error
    // names the field.
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", ERatingBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    btnSureView = view;
    // Debounced, so a quick double tap on the submit button produces one onViewClicked; upload()
    // also guards with its own flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.ninePhotoLayout, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    // The back control has only a method binding, so no activity field is set. This reference
    // exists only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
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
    PinOrderPlActivity target = this.target;
    // A repeat call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.rating = null;
    target.etInput = null;
    target.btn_sure = null;
    target.bottomLayout = null;
    target.multStatusView = null;
    target.mPhotosSnpl = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
