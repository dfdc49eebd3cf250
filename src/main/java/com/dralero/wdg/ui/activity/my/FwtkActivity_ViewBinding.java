/*
 * Links FwtkActivity's fields to views found by id under a root view, throwing an error naming the
 * field if one is missing or has the wrong type. It hooks the back button to onViewClicked through
 * a debouncing listener. unbind clears the fields and that listener and may run only once.
 */
package com.dralero.wdg.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class FwtkActivity_ViewBinding implements Unbinder {
    private FwtkActivity target;

    /**
     * Keeps the back button so unbind can detach its listener; the button has no field in the
     * activity.
     */
    private View view2131296859;

    @UiThread
    public FwtkActivity_ViewBinding(FwtkActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FwtkActivity_ViewBinding(final FwtkActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        target.topView = view;
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // title_finish is looked up only as a click target, so a missing view fails with a message
        // naming the method.
        view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
        view2131296859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FwtkActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titleContent = null;
        target.webView = null;

        // Detaching the listener releases the activity reference held by the click handler.
        view2131296859.setOnClickListener(null);
        view2131296859 = null;
    }
}
