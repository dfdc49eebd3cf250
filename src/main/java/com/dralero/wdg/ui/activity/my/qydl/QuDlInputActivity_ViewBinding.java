/*
 * Binds the application form's inputs, labels and images in QuDlInputActivity to views in its
 * layout, and sends clicks from nine views to the activity's single onViewClicked, passing the
 * clicked view. Four views (tvAddress, tvDj, ivIdZ, ivIdF) serve as both a field and a click
 * target. The back button, the three ll_pay rows and btn_sure are click-only. Each lookup is
 * type-checked and fails at bind time if the view is absent. unbind nulls every field, detaches
 * all nine listeners and may run only once.
 */
package com.dralero.wdg.ui.activity.my.qydl;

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

public class QuDlInputActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private QuDlInputActivity target;

  /**
   * Each of the nine click-view fields holds a view that got a listener here, kept only so unbind
   * can detach it; for the click-only views this is their sole reference.
   */
  private View tvAddressClickView;

  private View tvDjClickView;

  private View ivIdZClickView;

  private View ivIdFClickView;

  private View titleFinishClickView;

  private View llPayYuEClickView;

  private View llPayZfbClickView;

  private View llPayWxClickView;

  private View btnSureClickView;

  @UiThread
  public QuDlInputActivity_ViewBinding(QuDlInputActivity target) {
    // Binds against the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuDlInputActivity_ViewBinding(final QuDlInputActivity target, View source) {
    this.target = target;

    View view;
    // topView is looked up without a type check because the activity declares it as a plain View.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    // A missing view or one of another type throws at this point, and the message names the field,
    // so a layout mismatch shows up as soon as the screen binds.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.yqm = Utils.findRequiredViewAsType(source, R.id.yqm, "field 'yqm'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Views that are both field and click target are found once, cast for the field, kept for
    // unbind and given a debouncing listener; tvDj, ivIdZ and ivIdF below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dj, "field 'tvDj' and method 'onViewClicked'");
    target.tvDj = Utils.castView(view, R.id.tv_dj, "field 'tvDj'", TextView.class);
    tvDjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two image views take clicks as well as holding a field, so a tap on either reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_id_z, "field 'ivIdZ' and method 'onViewClicked'");
    target.ivIdZ = Utils.castView(view, R.id.iv_id_z, "field 'ivIdZ'", ImageView.class);
    ivIdZClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_f, "field 'ivIdF' and method 'onViewClicked'");
    target.ivIdF = Utils.castView(view, R.id.iv_id_f, "field 'ivIdF'", ImageView.class);
    ivIdFClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These labels and the three selection images are fields only and get no listener here.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tv_yuE, "field 'tvYuE'", TextView.class);
    target.ivYuEChoose = Utils.findRequiredViewAsType(source, R.id.iv_yuE_choose, "field 'ivYuEChoose'", ImageView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.ivZfbChoose = Utils.findRequiredViewAsType(source, R.id.iv_zfb_choose, "field 'ivZfbChoose'", ImageView.class);
    target.ivWxChoose = Utils.findRequiredViewAsType(source, R.id.iv_wx_choose, "field 'ivWxChoose'", ImageView.class);
    // title_finish has no field in the activity, so the lookup message names only the method.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three payment rows are click-only; all three forward to the same onViewClicked, which
    // receives the clicked row.
    view = Utils.findRequiredView(source, R.id.ll_pay_yuE, "method 'onViewClicked'");
    llPayYuEClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_zfb, "method 'onViewClicked'");
    llPayZfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_wx, "method 'onViewClicked'");
    llPayWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_sure is click-only here; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureClickView = view;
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
    QuDlInputActivity target = this.target;
    // A second call throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then every listener is detached in the order it was attached.
    target.topView = null;
    target.titleContent = null;
    target.etName = null;
    target.yqm = null;
    target.etId = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etAddressDetail = null;
    target.tvDj = null;
    target.ivIdZ = null;
    target.ivIdF = null;
    target.tvMoney = null;
    target.tvYuE = null;
    target.ivYuEChoose = null;
    target.tvZfb = null;
    target.ivZfbChoose = null;
    target.ivWxChoose = null;

    // Detaching drops each listener's captured reference to the activity, so the views can no
    // longer reach it.
    tvAddressClickView.setOnClickListener(null);
    tvAddressClickView = null;
    tvDjClickView.setOnClickListener(null);
    tvDjClickView = null;
    ivIdZClickView.setOnClickListener(null);
    ivIdZClickView = null;
    ivIdFClickView.setOnClickListener(null);
    ivIdFClickView = null;
    titleFinishClickView.setOnClickListener(null);
    titleFinishClickView = null;
    llPayYuEClickView.setOnClickListener(null);
    llPayYuEClickView = null;
    llPayZfbClickView.setOnClickListener(null);
    llPayZfbClickView = null;
    llPayWxClickView.setOnClickListener(null);
    llPayWxClickView = null;
    btnSureClickView.setOnClickListener(null);
    btnSureClickView = null;
  }
}
