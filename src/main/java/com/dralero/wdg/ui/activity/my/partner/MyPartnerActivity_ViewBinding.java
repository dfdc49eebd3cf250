/*
 * Binds MyPartnerActivity's four fields from a given root view, and routes taps on six views to
 * onViewClicked: the close button and five entries. The constructor sets the fields and the
 * listeners, and unbind clears both, once only.
 */
package com.dralero.wdg.ui.activity.my.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

/**
 * target stays non-null until unbind runs, and that is how a repeated unbind is caught.
 */
public class MyPartnerActivity_ViewBinding implements Unbinder {
    private MyPartnerActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener; only title_finish also fills
     * a field.
     */
    private View view2131296859;
    private View view2131297037;
    private View view2131297062;
    private View view2131296961;
    private View view2131296936;
    private View view2131296916;

    @UiThread
    public MyPartnerActivity_ViewBinding(MyPartnerActivity target) {
        // Binds against the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPartnerActivity_ViewBinding(final MyPartnerActivity target, View source) {
        this.target = target;

        // topView is declared as a plain View, so it needs no cast.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        View view;
        // Each lookup fails with its description if the id is absent, so the layout must contain
        // all six clickable ids as well as the bound fields.
        view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
        target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
        view2131296859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        // tv_sybb and the four entries after it are found only to attach a debouncing listener. No
        // field receives them, so the description names only the method.
        view = Utils.findRequiredView(source, R.id.tv_sybb, "method 'onViewClicked'");
        view2131297037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wdfs, "method 'onViewClicked'");
        view2131297062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kstg, "method 'onViewClicked'");
        view2131296961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fsdd, "method 'onViewClicked'");
        view2131296936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cjwt, "method 'onViewClicked'");
        view2131296916 = view;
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
        MyPartnerActivity target = this.target;
        // Target is cleared first, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titleFinish = null;
        target.titleContent = null;
        target.image = null;

        // Removing the listeners drops their hold on the activity through the captured target.
        view2131296859.setOnClickListener(null);
        view2131296859 = null;
        view2131297037.setOnClickListener(null);
        view2131297037 = null;
        view2131297062.setOnClickListener(null);
        view2131297062 = null;
        view2131296961.setOnClickListener(null);
        view2131296961 = null;
        view2131296936.setOnClickListener(null);
        view2131296936 = null;
        view2131296916.setOnClickListener(null);
        view2131296916 = null;
    }
}
