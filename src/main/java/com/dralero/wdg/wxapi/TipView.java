/*
 * Displays one single-line tip at a time and advances to the next tip every 3 seconds while the
 * view is attached and holds more than one tip. The rotation is one self-reposting Runnable.
 * setTipList and the attach callback start it, and detaching or setting a new list cancels it, so
 * at most one copy is queued.
 */
package com.dralero.wdg.wxapi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of news that shows the given tips in turn, one every 3 seconds.
 */
public class TipView extends TextView {

    private static final long INTERVAL = 3000;
    private final List<String> mTips = new ArrayList<>();
    private int mIndex;

    /**
     * The index wraps around: with 3 tips, index 2 moves to (2 + 1) % 3 = 0. If the list has
     * shrunk to one tip or none, the runnable stops reposting itself.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mTips.size() > 1) {
                mIndex = (mIndex + 1) % mTips.size();
                setText(mTips.get(mIndex));
                postDelayed(this, INTERVAL);
            }
        }
    };

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setTipList(List<String> tips) {
        // The pending step is cancelled first, so a new list never runs alongside the old
        // rotation.
        removeCallbacks(mNext);
        mTips.clear();
        mTips.addAll(tips);
        mIndex = 0;
        setText(mTips.isEmpty() ? "" : mTips.get(0));
        // Posting is left to onAttachedToWindow when the view is not attached yet.
        if (mTips.size() > 1 && isAttachedToWindow()) {
            postDelayed(mNext, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTips.size() > 1) {
            // Clearing before posting keeps a single rotation when setTipList has already queued
            // one.
            removeCallbacks(mNext);
            postDelayed(mNext, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
