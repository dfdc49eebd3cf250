/*
 * Wires a ShareInviteActivity to its views through ButterKnife. The constructor looks up the top
 * view and the title text. It then attaches a debouncing click listener to the title_finish,
 * tv_invite and tv_face2face views. All three listeners call the activity's onViewClicked(View),
 * which tells them apart by view id. unbind reverses each field assignment and each listener, and
 * it may run only once.
 */
package com.dralero.wdg.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class ShareInviteActivity_ViewBinding implements Unbinder {
  private ShareInviteActivity target;

  /**
   * These views are held here, not on the activity, so unbind can detach the listeners it set on
   * them.
   */
  private View titleFinishView;
  private View tvInviteView;
  private View tvFace2faceView;

  @UiThread
  public ShareInviteActivity_ViewBinding(ShareInviteActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's window. findRequiredView throws IllegalStateException if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareInviteActivity_ViewBinding(final ShareInviteActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face2face, "method 'onViewClicked'");
    tvFace2faceView = view;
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
    ShareInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above, instead of
    // failing partway through on the already cleared listener views.
    this.target = null;

    target.topView = null;
    target.titleContent = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer reach it.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvFace2faceView.setOnClickListener(null);
    tvFace2faceView = null;
  }
}
