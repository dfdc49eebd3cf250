/*
 * Binds the views of MyFsActivity to its fields from a given root view, and routes taps on the
 * close button and both tier tabs to onViewClicked. The constructor fills every field and sets the
 * listeners; unbind reverses both and may run only once.
 */
package com.dralero.wdg.ui.activity.my.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.wdg.R;

/**
 * The target field is non-null until unbind runs, and that is how a second unbind is detected.
 */
public class MyFsActivity_ViewBinding implements Unbinder {
    private MyFsActivity target;

    /**
     * These hold the three clickable views (title_finish, tv_one_num, tv_two_num) so that unbind
     * can remove their listeners.
     */
    private View view2131296859;
    private View view2131296989;
    private View view2131297052;

    @UiThread
    public MyFsActivity_ViewBinding(MyFsActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFsActivity_ViewBinding(final MyFsActivity target, View source) {
        this.target = target;

        // Each required lookup fails with the given description if the id is not in the layout, so
        // a missing view is caught at bind time rather than surfacing later as a null field.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        View view;
        // A clickable view is looked up once, cast into its field, kept for unbind, and given a
        // debouncing listener that forwards the tap to onViewClicked.
        view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
        target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
        view2131296859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and cast in one step.
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.tvFsNum = Utils.findRequiredViewAsType(source, R.id.tv_fs_num, "field 'tvFsNum'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_one_num, "field 'tvOneNum' and method 'onViewClicked'");
        target.tvOneNum = Utils.castView(view, R.id.tv_one_num, "field 'tvOneNum'", TextView.class);
        view2131296989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_two_num, "field 'tvTwoNum' and method 'onViewClicked'");
        target.tvTwoNum = Utils.castView(view, R.id.tv_two_num, "field 'tvTwoNum'", TextView.class);
        view2131297052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multStatusView = Utils.findRequiredViewAsType(source, R.id.multStatusView, "field 'multStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFsActivity target = this.target;
        // Clearing target before the fields makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titleFinish = null;
        target.titleContent = null;
        target.tvFsNum = null;
        target.tvMoney = null;
        target.tvOneNum = null;
        target.tvTwoNum = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.multStatusView = null;

        // Removing the listeners drops their references to the activity, which each anonymous
        // listener holds through the captured target.
        view2131296859.setOnClickListener(null);
        view2131296859 = null;
        view2131296989.setOnClickListener(null);
        view2131296989 = null;
        view2131297052.setOnClickListener(null);
        view2131297052 = null;
    }
}
