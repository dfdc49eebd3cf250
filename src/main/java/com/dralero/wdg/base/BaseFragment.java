/*
 * Base for the app's fragments. onCreateView sets mContext to the host activity, creates an
 * ApiHelper, inflates getLayoutId() and binds its views to the subclass fields. onViewCreated then
 * calls initData() and setListener(), so both run with views bound. onDestroyView unbinds, so the
 * bound fields are null until the next onCreateView.
 */
package com.dralero.wdg.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralero.wdg.net.ApiHelper;
import com.dralero.wdg.util.statusbar.StatusBarUtil;

/**
 * Inflates getLayoutId() into mRootView, binds its views, then runs initData() and setListener().
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected ApiHelper mApiHelper;
    protected View mRootView;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset each time the view is created, to the activity the fragment is attached to then.
        mContext = getActivity();
        mApiHelper = new ApiHelper();
        // Not attached to container, since the fragment manager adds the returned view itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // Binds against mRootView, as the fragment's view is not yet in place at this point.
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        // Relies on mContext, so call this only after onCreateView has run.
        params.height = StatusBarUtil.getStatusBarHeight(mContext);
        topView.setLayoutParams(params);
        // Without an activity, the text colour is left unchanged while the height is still
        // applied.
        if (getActivity() != null) {
            StatusBarUtil.setStatusBarTextColor(getActivity(), dark);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            // Unbinding per view lifecycle pairs with the new binding made in each onCreateView.
            mUnbinder.unbind();
        }
    }
}
