/*
 * Connects ShopRzInputActivity's view fields to views found by id under a source view, and sends
 * clicks on seven of them (title_finish, tv_rz_type, tv_shop_type, tv_address, iv_id_z, iv_id_f,
 * btn_sure) to the activity's onViewClicked(View). The one-argument constructor searches the
 * activity's whole window from its decor view. Clickable views are also kept in this object's own
 * fields, so unbind can remove their listeners after it has nulled the activity's fields. Binding
 * is one-shot: unbind clears everything and throws if it is called a second time.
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

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.classic.common.MultipleStatusView;
import com.dralero.wdg.R;

public class ShopRzInputActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as cleared.
   */
  private ShopRzInputActivity target;

  /**
   * This and the following View fields keep the clickable views so their listeners can be detached
   * later. The activity's own fields may already be null by then.
   */
  private View titleFinishView;

  private View tvRzTypeView;

  private View tvShopTypeView;

  private View tvAddressView;

  private View ivIdZView;

  private View ivIdFView;

  private View btnSureView;

  @UiThread
  public ShopRzInputActivity_ViewBinding(ShopRzInputActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    // The activity's layout therefore has to be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRzInputActivity_ViewBinding(final ShopRzInputActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, so a layout missing any of these ids fails
    // right here. The quoted string names the field in that exception message.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    View view;
    // This view is fetched once and used for two things: castView types it for the titleFinish
    // field, and the same instance gets the click listener.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    titleFinishView = view;
    // DebouncingOnClickListener drops a click that comes before its debounce resets, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onViewClicked(v), so the activity must
        // tell the sources apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rz_type, "field 'tvRzType' and method 'onViewClicked'");
    target.tvRzType = Utils.castView(view, R.id.tv_rz_type, "field 'tvRzType'", TextView.class);
    tvRzTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_type, "field 'tvShopType' and method 'onViewClicked'");
    target.tvShopType = Utils.castView(view, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    tvShopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Views with no click handling are looked up and typed in one step with
    // findRequiredViewAsType.
    target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    target.yqm = Utils.findRequiredViewAsType(source, R.id.yqm, "field 'yqm'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id_z, "field 'ivIdZ' and method 'onViewClicked'");
    target.ivIdZ = Utils.castView(view, R.id.iv_id_z, "field 'ivIdZ'", ImageView.class);
    ivIdZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_f, "field 'ivIdF' and method 'onViewClicked'");
    target.ivIdF = Utils.castView(view, R.id.iv_id_f, "field 'ivIdF'", ImageView.class);
    ivIdFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The photo grid is bound last and only as a field. This binding attaches no listener to it.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.ninePhotoLayout, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRzInputActivity target = this.target;
    // Guards against a second unbind. The first call has already set target to null and nulled the
    // listener views, so a repeat would otherwise fail on those views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a later call hits the guard above even if
    // this call fails partway.
    this.target = null;

    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.tvRzType = null;
    target.etShopName = null;
    target.tvShopType = null;
    target.etName = null;
    target.multStatusView = null;
    target.yqm = null;
    target.etId = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etAddressDetail = null;
    target.ivIdZ = null;
    target.ivIdF = null;
    target.btnSure = null;
    target.mPhotosSnpl = null;

    // Listeners are removed through the views stored here, because the activity's matching fields
    // were nulled just above.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    tvRzTypeView.setOnClickListener(null);
    tvRzTypeView = null;
    tvShopTypeView.setOnClickListener(null);
    tvShopTypeView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivIdZView.setOnClickListener(null);
    ivIdZView = null;
    ivIdFView.setOnClickListener(null);
    ivIdFView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
