/*
 * Base for StoreResultsAdapter's row delegates: the class given to the constructor decides which
 * items a delegate claims, then its layout, holder and bind calls build each row.
 */
package adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the items of one class in a {@link StoreResultsAdapter}: it names the row layout, makes
 * the view holder from the inflated row and binds an item to it.
 */
public abstract class ItemAdapter<T, VH extends RecyclerView.ViewHolder> {

    private final Class<T> itemClass;

    protected ItemAdapter(Class<T> itemClass) {
        this.itemClass = itemClass;
    }

    /**
     * True for the items this delegate shows: those of its item class.
     */
    public boolean isForItem(Object item) {
        // isInstance also matches subclasses and is false for null, so a null item is claimed by
        // no delegate.
        return itemClass.isInstance(item);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract VH createViewHolder(View view);

    public abstract void bind(T item, VH holder);
}
