/*
 * Adds dividers to a RecyclerView by reserving space in getItemOffsets and painting into that
 * space in onDraw, both checking whether the layout manager is a GridLayoutManager. In a list each
 * item gets a bottom strip; in a grid it also gets a right strip. The thickness is a pixel count
 * used as given, and the colour is resolved once from a colour resource in the constructor.
 */
package com.dralero.wdg.util.transform;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of the given height (px) and colour under each item, and right of each item in a grid.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerHeight;
    private final Paint mPaint;

    public DividerGridItemDecoration(Context context, int dividerHeight, int colorRes) {
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean grid = parent.getLayoutManager() instanceof GridLayoutManager;
        // Order is left, top, right, bottom: with a 2 px divider, a grid cell gets 2 px below and
        // 2 px to its right, a list item only 2 px below.
        outRect.set(0, 0, grid ? mDividerHeight : 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean grid = parent.getLayoutManager() instanceof GridLayoutManager;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int bottom = child.getBottom() + params.bottomMargin;
            int right = child.getRight() + params.rightMargin;
            // In a grid the bottom strip runs mDividerHeight past the right edge, painting the
            // corner square under the right strip.
            c.drawRect(child.getLeft() - params.leftMargin, bottom, right + (grid ? mDividerHeight : 0),
                    bottom + mDividerHeight, mPaint);
            if (grid) {
                // Spans the child's height including margins, stopping at the bottom strip, which
                // already covers the corner.
                c.drawRect(right, child.getTop() - params.topMargin, right + mDividerHeight, bottom, mPaint);
            }
        }
    }
}
