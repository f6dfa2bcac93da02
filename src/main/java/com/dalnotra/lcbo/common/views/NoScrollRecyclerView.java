/*
 * A RecyclerView that ignores touch: both touch callbacks stop any scroll in progress, ask parents
 * not to intercept, and return false.
 */
package com.dalnotra.lcbo.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return disableScrollTouch();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return disableScrollTouch();
    }

    /**
     * Returning false from both callbacks means this view neither intercepts nor consumes the
     * gesture.
     */
    private boolean disableScrollTouch() {
        stopScroll();
        requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
