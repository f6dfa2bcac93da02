/*
 * Wraps a layout whose root is itself the CollectionSelectorView, so the binding holds that one
 * view twice: as rootView and as collectionSelector. inflate inflates
 * list_item_collection_selection and passes the result to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.CollectionSelectorView;

public final class CollectionSelectionItemBinding {
    private final CollectionSelectorView rootView;

    public final CollectionSelectorView collectionSelector;

    private CollectionSelectionItemBinding(final CollectionSelectorView rootView, final CollectionSelectorView collectionSelector) {
        this.rootView = rootView;
        this.collectionSelector = collectionSelector;
    }

    public CollectionSelectorView getRootView() {
        return this.rootView;
    }

    /**
     * No child lookup happens here. After the explicit null check the root is cast directly, so a
     * root of any other type raises ClassCastException, and both fields receive the same object.
     */
    public static CollectionSelectionItemBinding bind(final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        final CollectionSelectorView collectionSelector = (CollectionSelectorView)rootView;
        return new CollectionSelectionItemBinding((CollectionSelectorView)rootView, collectionSelector);
    }

    public static CollectionSelectionItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.list_item_collection_selection, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
