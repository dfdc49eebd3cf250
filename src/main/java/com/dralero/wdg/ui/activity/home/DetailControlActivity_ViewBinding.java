/*
 * Connects DetailControlActivity's top view, title and VideoView fields, and its back-button
 * click, to the layout, and disconnects them in unbind. Each view is found by id under the given
 * root. The click goes through DebouncingOnClickListener to onViewClicked. unbind nulls the three
 * fields and the listener, and can run only once.
 */
package com.dralero.wdg.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class DetailControlActivity_ViewBinding implements Unbinder {
  private DetailControlActivity target;

  private View titleFinishView;

  @UiThread
  public DetailControlActivity_ViewBinding(DetailControlActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailControlActivity_ViewBinding(final DetailControlActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // The typed lookup also checks that the view found is a VideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    // The tapped view is not forwarded, which matches onViewClicked taking no parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailControlActivity target = this.target;
    // Throws on a repeated call, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.videoView = null;

    // Detaching the listener stops the back view from calling into the activity after unbinding.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
