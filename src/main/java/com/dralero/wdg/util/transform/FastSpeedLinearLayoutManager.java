/*
 * Replaces the smooth scroller behind smoothScrollToPosition with one whose time per pixel is
 * MILLISECONDS_PER_INCH divided by the screen dpi.
 */
package com.dralero.wdg.util.transform;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * A vertical LinearLayoutManager whose smooth scroll runs faster than the default.
 */
public class FastSpeedLinearLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds per inch: at 480 dpi one pixel takes 10/480, about 0.021 ms, so a 1000 px
     * scroll lasts about 21 ms.
     */
    private static final float MILLISECONDS_PER_INCH = 10f;

    public FastSpeedLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
