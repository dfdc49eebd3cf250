/*
 * Binds views in a MyFragment layout to the fragment's fields and sends clicks from eighteen views
 * to the fragment's two handlers, then undoes all of it in unbind. The constructor looks up each
 * required view by id in source and casts it where a field needs a type. For each clickable view
 * it keeps a private reference so unbind can detach the listener later. Each listener forwards the
 * clicked View to onViewClicked or onViewClicked2, and those handlers tell views apart by id.
 * unbind may run once only; it clears the target's fields and every listener.
 */
package com.dralero.wdg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.wdg.R;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private MyFragment target;

    /**
     * Each of these holds a view that was given a click listener, kept so unbind can remove that
     * listener, including for views the fragment has no field for.
     */
    private View titleFinishView;
    private View titleIvRView;
    private View tvVipView;
    private View needView;
    private View llQydlView;
    private View llSjrzView;
    private View llKfView;
    private View llUserView;
    private View llOrderView;
    private View llPtView;
    private View llKjView;
    private View llHtView;
    private View llYhqView;
    private View llZhView;
    private View llJfView;
    private View llHhrView;
    private View llSyView;
    private View llCollectionView;

    /**
     * Touches views, so it must run on the main thread. source must contain every id looked up; a
     * missing id makes the lookup fail with a message built from the description string naming the
     * field or method.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Scratch variable reused for every view that needs both a field and a listener, or only a
        // listener.
        View view;
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        // A view that is both a field and a click target is found once untyped and then cast, so
        // the same instance gets the field, the listener and the stored reference.
        view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
        target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
        titleFinishView = view;
        // The debouncing listener ignores repeat clicks posted before the first one is handled, so
        // a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that only need a field are looked up and cast in one call and get no listener.
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_iv_r, "field 'titleIvR' and method 'onViewClicked2'");
        target.titleIvR = Utils.castView(view, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
        titleIvRView = view;
        // title_iv_r goes to onViewClicked2 while title_finish goes to onViewClicked, so each
        // handler must switch on the view id to know which view was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
        target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
        tvVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.need, "field 'need' and method 'onViewClicked'");
        target.need = Utils.castView(view, R.id.need, "field 'need'", TextView.class);
        needView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvID'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The ll_ views are looked up only for their click listener; the fragment has no field for
        // them, so the reference lives only in this binding.
        view = Utils.findRequiredView(source, R.id.ll_qydl, "method 'onViewClicked'");
        llQydlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sjrz, "method 'onViewClicked'");
        llSjrzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kf, "method 'onViewClicked'");
        llKfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From ll_user onward, every row forwards to onViewClicked2 instead of onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked2'");
        llUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked2'");
        llOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pt, "method 'onViewClicked2'");
        llPtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kj, "method 'onViewClicked2'");
        llKjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ht, "method 'onViewClicked2'");
        llHtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yhq, "method 'onViewClicked2'");
        llYhqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zh, "method 'onViewClicked2'");
        llZhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jf, "method 'onViewClicked2'");
        llJfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hhr, "method 'onViewClicked2'");
        llHhrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sy, "method 'onViewClicked2'");
        llSyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked2'");
        llCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
    }

    /**
     * A subclass that overrides unbind must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field is nulled first, so a second call throws
        // instead of clearing views again.
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the old view tree be collected while the fragment
        // itself stays alive.
        target.topView = null;
        target.titleFinish = null;
        target.titleContent = null;
        target.titleIvR = null;
        target.ivTx = null;
        target.tvUsername = null;
        target.tvVip = null;
        target.need = null;
        target.tvID = null;
        target.tvInviteCode = null;
        target.recyclerView = null;

        // Each anonymous listener captured target, so a listener left on a view would keep the
        // fragment reachable from that view; listeners are removed before the references are
        // dropped.
        titleFinishView.setOnClickListener(null);
        titleFinishView = null;
        titleIvRView.setOnClickListener(null);
        titleIvRView = null;
        tvVipView.setOnClickListener(null);
        tvVipView = null;
        needView.setOnClickListener(null);
        needView = null;
        llQydlView.setOnClickListener(null);
        llQydlView = null;
        llSjrzView.setOnClickListener(null);
        llSjrzView = null;
        llKfView.setOnClickListener(null);
        llKfView = null;
        llUserView.setOnClickListener(null);
        llUserView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;
        llPtView.setOnClickListener(null);
        llPtView = null;
        llKjView.setOnClickListener(null);
        llKjView = null;
        llHtView.setOnClickListener(null);
        llHtView = null;
        llYhqView.setOnClickListener(null);
        llYhqView = null;
        llZhView.setOnClickListener(null);
        llZhView = null;
        llJfView.setOnClickListener(null);
        llJfView = null;
        llHhrView.setOnClickListener(null);
        llHhrView = null;
        llSyView.setOnClickListener(null);
        llSyView = null;
        llCollectionView.setOnClickListener(null);
        llCollectionView = null;
    }
}
