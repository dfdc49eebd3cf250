/*
 * Connects GoodsDetailActivity's fields and click handler to the views under a given root. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it to
 * the activity. On eight clickable views it installs a DebouncingOnClickListener that forwards to
 * onViewClicked. Those eight views are also kept here so unbind can detach their listeners, and
 * unbind nulls every activity field. unbind may run once; calling it again throws
 * IllegalStateException.
 */
package com.dralero.wdg.ui.activity.center_zy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.classic.common.MultipleStatusView;
import com.youth.banner.Banner;
import com.dralero.wdg.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the flag that the bindings were already cleared.
     */
    private GoodsDetailActivity target;

    /**
     * Each of these fields holds one view whose click listener is set in the constructor, so
     * unbind can later remove that listener; five of the views have no field in the activity.
     */
    private View view2131296917;
    private View view2131296997;
    private View view2131296900;
    private View view2131296911;
    private View view2131296597;
    private View view2131296338;
    private View view2131296344;
    private View view2131296333;

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        // Using the window's decor view as the root means every lookup searches the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent under source; the description string names
        // the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        // tv_collect is both a field and a click target, so one lookup serves both the
        // cast-and-assign and the listener.
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        view2131296917 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
        // matters for buttons that start requests or activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are bound to fields only and get no listener; findRequiredViewAsType does
        // the lookup and the cast in one call.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvOldMoney = Utils.findRequiredViewAsType(source, R.id.tv_old_money, "field 'tvOldMoney'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvYun = Utils.findRequiredViewAsType(source, R.id.tv_yun, "field 'tvYun'", TextView.class);
        target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
        target.ivPlTx = Utils.findRequiredViewAsType(source, R.id.iv_pl_tx, "field 'ivPlTx'", ImageView.class);
        target.tvPlNick = Utils.findRequiredViewAsType(source, R.id.tv_pl_nick, "field 'tvPlNick'", TextView.class);
        target.tvPlContent = Utils.findRequiredViewAsType(source, R.id.tv_pl_content, "field 'tvPlContent'", TextView.class);
        target.llPl1 = Utils.findRequiredViewAsType(source, R.id.ll_pl_1, "field 'llPl1'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // topView is typed as a plain View, so no cast is needed.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
        target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.iv_photos, "field 'ninePhotoLayout'", BGANinePhotoLayout.class);
        target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
        // The remaining seven clickables are method bindings only; the activity keeps no field for
        // them, so this class is the only holder of their references.
        view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
        view2131296997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'onViewClicked'");
        view2131296900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
        view2131296911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_2_pl, "method 'onViewClicked'");
        view2131296597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        view2131296344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cart, "method 'onViewClicked'");
        view2131296333 = view;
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
        GoodsDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as unbound before any field is touched.
        this.target = null;

        // Nulling the activity's view fields drops its references to the bound views.
        target.tvCollect = null;
        target.banner = null;
        target.tvMoney = null;
        target.tvOldMoney = null;
        target.tvName = null;
        target.tvYun = null;
        target.tvSold = null;
        target.ivPlTx = null;
        target.tvPlNick = null;
        target.tvPlContent = null;
        target.llPl1 = null;
        target.webView = null;
        target.scrollView = null;
        target.topView = null;
        target.title = null;
        target.ninePhotoLayout = null;
        target.multStatusView = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // point back to the activity through onViewClicked.
        view2131296917.setOnClickListener(null);
        view2131296917 = null;
        view2131296997.setOnClickListener(null);
        view2131296997 = null;
        view2131296900.setOnClickListener(null);
        view2131296900 = null;
        view2131296911.setOnClickListener(null);
        view2131296911 = null;
        view2131296597.setOnClickListener(null);
        view2131296597 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296344.setOnClickListener(null);
        view2131296344 = null;
        view2131296333.setOnClickListener(null);
        view2131296333 = null;
    }
}
