/*
 * A RecyclerView that can give a swipe hint. It posts two SwipeLayoutFinder tasks over its layout
 * manager: one opens SwipeLayout instances with animation, the other closes them again.
 */
package com.dalnotra.lcbo.common.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widgets.SwipeLayoutFinder;

import com.daimajia.swipe.SwipeLayout;

public class DragToAddRecycleView extends RecyclerView {
    public DragToAddRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static void openSwipeLayout(SwipeLayout swipeLayout) {
        swipeLayout.open(true);
    }

    private static void closeSwipeLayout(SwipeLayout swipeLayout) {
        swipeLayout.close(true);
    }

    /**
     * Does nothing unless the layout manager is a LinearLayoutManager; instanceof also rejects
     * null. The open task runs 500 ms after the call and the close task 1500 ms after, leaving
     * about one second open. new Handler() uses the calling thread's Looper, so this must run on a
     * thread that has one, such as the main thread.
     */
    public void peekSwipeHint() {
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        Handler openHandler = new Handler();
        openHandler.postDelayed(new SwipeLayoutFinder(layoutManager, DragToAddRecycleView::openSwipeLayout), 500);
        Handler closeHandler = new Handler();
        closeHandler.postDelayed(new SwipeLayoutFinder(layoutManager, DragToAddRecycleView::closeSwipeLayout), 1500);
    }


}
