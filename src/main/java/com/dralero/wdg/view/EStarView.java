/*
 * Draws a 0 to 5 rating as five stars: setStar clamps the score and redraws, onMeasure asks for
 * 14dp stars with 4dp gaps, and onDraw builds each star path with buildStar, paints it grey, then
 * clips to the scored fraction and paints it again in orange.
 */
package com.dralero.wdg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a score of 0 to 5 as five stars, filled up to the score (half stars included).
 */
public class EStarView extends View {

    private static final int COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mStar;

    public EStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        // Out-of-range scores are clamped, so -1 shows no stars and 7 shows five full ones.
        mStar = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (14 * density);
        // At density 2: stars are 28 px and gaps 8 px, so the wanted width is 5×28 + 4×8 = 172 px;
        // resolveSize lets the parent's spec override it.
        setMeasuredDimension(resolveSize(size * COUNT + (int) (4 * density) * (COUNT - 1), widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Star size follows the laid-out height and spare width becomes the gaps; if the view is
        // narrower than five stars, gap is 0 and the last stars run past the right edge.
        float size = getHeight();
        if (size <= 0) {
            return;
        }
        float gap = COUNT > 1 ? Math.max(0, (getWidth() - size * COUNT) / (COUNT - 1)) : 0;
        for (int i = 0; i < COUNT; i++) {
            float left = i * (size + gap);
            buildStar(left, size);
            mPaint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(mPath, mPaint);
            // Fill for star i is the score minus i, held in 0..1: a score of 3.5 gives 1, 1, 1,
            // 0.5, 0, so the fourth star is coloured over its left half.
            float fill = Math.max(0, Math.min(1, mStar - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                mPaint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(mPath, mPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float size) {
        mPath.reset();
        float cx = left + size / 2;
        float cy = size / 2;
        float outer = size / 2;
        // Ten points alternate between the outer radius and 0.4 of it, 36 degrees apart starting
        // straight up, making a five-pointed star.
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float px = cx + (float) (r * Math.cos(angle));
            // Subtracted because canvas y grows downward, so angle π/2 points up.
            float py = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                mPath.moveTo(px, py);
            } else {
                mPath.lineTo(px, py);
            }
        }
        mPath.close();
    }
}
