/*
 * Base for the app's activities. onCreate stores this activity as mContext, creates an ApiHelper,
 * inflates and sets the layout, binds views with ButterKnife and registers the activity with
 * MyApplication, and only then calls initData() and setListener(), so both can use bound views.
 * onDestroy unbinds and unregisters.
 */
package com.dralero.wdg.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralero.wdg.MyApplication;
import com.dralero.wdg.net.ApiHelper;
import com.dralero.wdg.util.statusbar.StatusBarUtil;

/**
 * Inflates getLayoutId(), binds its views, then runs initData() and setListener().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected ApiHelper mApiHelper;
    protected View mRootView;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mApiHelper = new ApiHelper();
        // Inflated with no parent, then handed to setContentView.
        mRootView = View.inflate(this, getLayoutId(), null);
        setContentView(mRootView);
        // Must follow setContentView, because the bindings look views up in the window that now
        // holds the layout.
        mUnbinder = ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        initData();
        setListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void setListener();

    /**
     * Gives topView the height of the status bar; dark is the colour of the status bar text.
     */
    protected void initStatusBar(View topView, boolean dark) {
        ViewGroup.LayoutParams params = topView.getLayoutParams();
        // topView must already have layout params from its parent layout, or params is null here.
        params.height = StatusBarUtil.getStatusBarHeight(this);
        topView.setLayoutParams(params);
        StatusBarUtil.setStatusBarTextColor(this, dark);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate did not reach the bind step.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        MyApplication.getInstance().removeActivity(this);
    }
}
