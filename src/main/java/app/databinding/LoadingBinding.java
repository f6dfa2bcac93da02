/*
 * Wraps an already inflated view, so the loading spinner can be handled like any other view
 * binding.
 */
package app.databinding;

import android.view.View;

/**
 * Binding of a loading spinner included in a screen's layout (the home sections' favourites_loading
 * and nearby_stores_loading). It has no child views of its own; callers only show or hide its root.
 */
public final class LoadingBinding {
    private final View rootView;

    private LoadingBinding(final View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return this.rootView;
    }

    /**
     * Does no lookup and no type check: the view passed in becomes the root as it is.
     */
    public static LoadingBinding bind(final View view) {
        return new LoadingBinding(view);
    }
}
