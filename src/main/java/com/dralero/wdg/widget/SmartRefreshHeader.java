/*
 * A centred grey TextView showing a fixed refreshing message with a 50dp minimum height, typed as
 * a SmartRefreshLayout RefreshHeader.
 */
package com.dralero.wdg.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The app's pull-to-refresh header: one line of text while the list refreshes.
 */
public class SmartRefreshHeader extends TextView implements RefreshHeader {

    public SmartRefreshHeader(Context context) {
        // For creating the header in code: passes a null attribute set.
        this(context, null);
    }

    public SmartRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#666666"));
        setText("正在刷新...");
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
    }
}
