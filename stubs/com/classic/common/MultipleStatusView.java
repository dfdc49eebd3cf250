// Replacement for MultipleStatusView: a FrameLayout that keeps its XML content and switches it
// with plain text views for loading, empty and error; written from the app's callers.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows built-in text views for loading, empty and error, instead of the layouts
 * MultipleStatusView inflates from its XML attributes, and offers no no-network state.
 */
public class MultipleStatusView extends FrameLayout {

    private TextView mLoadingView;
    private TextView mEmptyView;
    private TextView mErrorView;
    private OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
        if (mEmptyView != null) {
            mEmptyView.setOnClickListener(onRetryClickListener);
        }
        if (mErrorView != null) {
            mErrorView.setOnClickListener(onRetryClickListener);
        }
    }

    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = addStatusView("加载中...");
        }
        showOnly(mLoadingView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = addStatusView("暂无数据");
            // The app names the empty view's retry id in its own resources.
            mEmptyView.setId(getResources().getIdentifier("empty_retry_view", "id", getContext().getPackageName()));
            mEmptyView.setOnClickListener(mOnRetryClickListener);
        }
        showOnly(mEmptyView);
    }

    public void showError() {
        if (mErrorView == null) {
            mErrorView = addStatusView("加载失败，点击重试");
            mErrorView.setOnClickListener(mOnRetryClickListener);
        }
        showOnly(mErrorView);
    }

    public void showContent() {
        showOnly(null);
    }

    private TextView addStatusView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private boolean isStatusView(View view) {
        return view == mLoadingView || view == mEmptyView || view == mErrorView;
    }

    private void showOnly(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shown = statusView == null ? !isStatusView(child) : child == statusView;
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
