/*
 * Connects PersonActivity to its layout: the top bar, title, avatar image, nickname field and
 * phone text go into the activity's fields. Clicks on title_finish, iv_avatar, tv_mobile and
 * btn_save are sent to the activity's onViewClicked. The avatar and phone views serve both as
 * fields and as click sources, so each is looked up once and then cast. unbind clears those
 * fields, removes all four listeners and throws if called twice.
 */
package com.dralero.wdg.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null to detect a repeated call.
   */
  private PersonActivity target;

  /**
   * Views with listeners are kept here because title_finish and btn_save have no activity field
   * through which unbind could reach them.
   */
  private View titleFinishView;

  private View ivAvatarView;

  private View tvMobileView;

  private View btnSaveView;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // One lookup serves both the ivAvatar field and its listener; castView fails with the quoted
    // name if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // Debounced, so a quick second tap is dropped and cannot, for example, start two album
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    tvMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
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
    PersonActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleContent = null;
    target.ivAvatar = null;
    target.etNickname = null;
    target.tvMobile = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvMobileView.setOnClickListener(null);
    tvMobileView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
