/*
 * Vertical LinearLayout that draws a time line and one point per child in a 30dp left margin set
 * by the constructor. onDraw runs the line at x = 15dp from the first child's top to the last
 * child's top, each offset by 12dp, and puts a circle at that height beside each child. The
 * setters change the first point's look, whether the last point is drawn and whether other points
 * are hollow, each followed by invalidate.
 */
package com.dralero.wdg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical list of tracking entries (its child views) with a time line and a point beside
 * each entry on the left.
 */
public class EmsLineView extends LinearLayout {

    private final float density;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLineColor = Color.LTGRAY;
    private int mFirstColor = Color.parseColor("#FF5000");
    private boolean mIsFirst;
    private boolean mDrawEndPoint = true;
    private boolean mNormalIsEmpty = true;

    public EmsLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // ViewGroups skip onDraw by default; without this the line and points would not be drawn.
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        // Replaces any left padding with 30dp, leaving room for the line at 15dp so children start
        // to its right; other sides keep their values.
        setPadding((int) (30 * density), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    public void setLineColor(int color) {
        mLineColor = color;
        invalidate();
    }

    /**
     * Whether the first entry's point stands out (bigger, coloured).
     */
    public void setIsFirst(boolean isFirst) {
        mIsFirst = isFirst;
        invalidate();
    }

    /**
     * Whether the last entry gets a point.
     */
    public void setDrawEndPoint(boolean drawEndPoint) {
        mDrawEndPoint = drawEndPoint;
        invalidate();
    }

    /**
     * Whether the other entries' points are hollow rings.
     */
    public void setNormalIsEmpty(boolean normalIsEmpty) {
        mNormalIsEmpty = normalIsEmpty;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float x = 15 * density;
        float radius = 4 * density;
        View first = getChildAt(0);
        View last = getChildAt(count - 1);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mLineColor);
        // This width applies to the line and to the ring outline of hollow points, 1dp in both.
        mPaint.setStrokeWidth(density);
        // Ends at the last child's point rather than its bottom, so nothing trails below the last
        // entry; with one child the line has zero length.
        canvas.drawLine(x, first.getTop() + 12 * density, x, last.getTop() + 12 * density, mPaint);
        for (int i = 0; i < count; i++) {
            // Skips only the last point, and only when there are at least two children, so a
            // single entry always gets its point.
            if (i == count - 1 && i > 0 && !mDrawEndPoint) {
                break;
            }
            float y = getChildAt(i).getTop() + 12 * density;
            // The standout first point is filled and 1.5 times the radius, 6dp instead of 4dp.
            if (i == 0 && mIsFirst) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mFirstColor);
                canvas.drawCircle(x, y, radius * 1.5f, mPaint);
            } else {
                mPaint.setColor(mLineColor);
                mPaint.setStyle(mNormalIsEmpty ? Paint.Style.STROKE : Paint.Style.FILL);
                canvas.drawCircle(x, y, radius, mPaint);
            }
        }
    }
}
