/*
 * Builds a horizontal row of selectable star images whose selected state holds the rating. Each
 * star's click listener reads its tag and calls setStar, which selects a leading run of stars.
 * getStarCount reads the rating back by counting the selected stars, so no separate rating value
 * is stored.
 */
package com.dralero.wdg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralero.wdg.R;

public class ERatingBar extends LinearLayout {

    /**
     * Overwritten in init from the starCount attribute; it fixes how many star children are
     * created.
     */
    private int maxRating = 5;
    private boolean canDrag = false;
    private int drawableResouceId;

    public ERatingBar(Context context) {
        this(context, null);
    }

    public ERatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ERatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    /**
     * The star count comes from the starCount attribute and defaults to 5. Each star stores
     * its index as a tag, so tapping the third star (tag 2) calls setStar(3).
     */
    private void init(Context context, AttributeSet attrs) {
        // Clears the view-group default that skips drawing, so onDraw is called for this layout.
        setWillNotDraw(false);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ERatingBar);
        maxRating = ta.getInt(R.styleable.ERatingBar_starCount, 5);
        for (int i = 0; i < maxRating; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setSelected(false);
            imageView.setImageResource(R.drawable.bg_start);
            // Padding of 10 px on the left and right spaces the stars apart.
            imageView.setPadding(10, 0, 10, 0);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer  index= (Integer) v.getTag();
                    ERatingBar.this.setStar(index+1);
                }
            });
            imageView.setTag(i);
            addView(imageView);
        }
    }

    public void setStar(int star) {
        // Resets every star first, so lowering the rating from 4 to 2 deselects stars 3 and 4, and
        // a star value of 0 leaves all of them unselected.
        for (int i = 0; i < getChildCount(); i++) {
            ImageView child = (ImageView) getChildAt(i);
            child.setSelected(false);
        }
        // Then selects the first star children, so setStar(3) selects indices 0, 1 and 2.
        for (int i = 0; i < star; i++) {
            ImageView child = (ImageView) getChildAt(i);
            if (i < star) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }
        requestLayout();
    }

    public int getStarCount() {
        // Counts the selected children, so the result matches whatever setStar last applied, for
        // example 3 after setStar(3).
        int star = 0;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView child = (ImageView) getChildAt(i);
            if (child.isSelected()) {
                star++;
            }
        }
        return star;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches this layout; no action is taken here for down or move
        // events.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (canDrag) {

                }
                break;
            }
        }
        return true;
    }
}
