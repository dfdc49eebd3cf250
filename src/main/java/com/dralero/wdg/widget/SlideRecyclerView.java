/*
 * RecyclerView whose rows slide sideways to show a menu. onInterceptTouchEvent records the down
 * point and row, closing another open row, and takes over the gesture once a mostly horizontal
 * move passes the touch slop on a row that has a menu. onTouchEvent then scrolls that row's
 * content within 0..menu width and, on release, snaps it fully open or shut around the halfway
 * point. mOpenItem tracks the one open row for closeMenu().
 */
package com.dralero.wdg.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A RecyclerView whose rows slide left to show a menu: the row's last child, where it lies past
 * the row's right edge. closeMenu() slides the open row back.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int mTouchSlop;
    private View mOpenItem;
    private View mTouchItem;
    private float mDownX, mDownY, mLastX;
    private boolean mSliding;

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int menuWidth(View item) {
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) item;
            // Menu width is how far the last child's right edge lies beyond the row's width: a 300
            // px row whose last child ends at 380 px gives 80; 0 means no menu.
            return Math.max(0, group.getChildAt(group.getChildCount() - 1).getRight() - item.getWidth());
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = e.getY();
                mSliding = false;
                mTouchItem = findChildViewUnder(e.getX(), e.getY());
                // Touching any other row, or empty space where the row is null, closes the open
                // one first.
                if (mOpenItem != null && mOpenItem != mTouchItem) {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - mDownX;
                float dy = e.getY() - mDownY;
                // The row must exist, the move must pass the slop and be more horizontal than
                // vertical, and the row must have a menu; otherwise the list handles the gesture
                // as usual.
                if (mTouchItem != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)
                        && menuWidth(mTouchItem) > 0) {
                    mSliding = true;
                    // Returning true sends the rest of the gesture to onTouchEvent.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mSliding || mTouchItem == null) {
            return super.onTouchEvent(e);
        }
        int menuWidth = menuWidth(mTouchItem);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A leftward finger move raises scrollX: from 0, moving 30 px left gives 30, then
                // it is clamped to 0..menuWidth.
                int x = (int) (mTouchItem.getScrollX() + mLastX - e.getX());
                mTouchItem.scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                mLastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens past half the menu: with an 80 px menu, scrollX 41 snaps open and 40 snaps
                // shut.
                if (mTouchItem.getScrollX() > menuWidth / 2) {
                    mTouchItem.scrollTo(menuWidth, 0);
                    mOpenItem = mTouchItem;
                } else {
                    mTouchItem.scrollTo(0, 0);
                    if (mOpenItem == mTouchItem) {
                        mOpenItem = null;
                    }
                }
                mSliding = false;
                break;
        }
        // Consuming every event while sliding keeps the list from scrolling vertically during the
        // slide.
        return true;
    }

    public void closeMenu() {
        if (mOpenItem != null) {
            mOpenItem.scrollTo(0, 0);
            mOpenItem = null;
        }
    }
}
