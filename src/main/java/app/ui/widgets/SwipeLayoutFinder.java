/*
 * Finds the first SwipeLayout among a LinearLayoutManager's attached child views and passes it to
 * a callback. The layout manager is held through a weak reference, so run does nothing once it has
 * been collected. A null callback also makes run do nothing.
 */
package app.ui.widgets;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.swipe.SwipeLayout;

import java.lang.ref.WeakReference;

public class SwipeLayoutFinder implements Runnable {

    private WeakReference<LinearLayoutManager> layoutManagerRef;
    private Callback callback;

    public SwipeLayoutFinder(LinearLayoutManager layoutManager, Callback callback) {
        layoutManagerRef = new WeakReference<>(layoutManager);
        this.callback = callback;
    }

    @Override
    public void run() {
        LinearLayoutManager layoutManager = layoutManagerRef.get();
        if (layoutManager == null || callback == null) return;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view = layoutManager.getChildAt(i);
            if (!(view instanceof SwipeLayout)) continue;
            callback.onSwipeLayoutFound((SwipeLayout) view);
            // Stops at the first match, so only the SwipeLayout with the lowest child index is
            // reported, and the callback is not called at all if none is attached.
            break;
        }
    }

    public interface Callback {
        void onSwipeLayoutFound(SwipeLayout swipeLayout);
    }
}
