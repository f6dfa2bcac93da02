/*
 * The screen shows, opens and clears when the presenter says so: the presenter decides what the
 * list holds and which search or product to open, and the view carries it out.
 */
package app.productsearch;

import java.util.List;

import productsearch.ProductSearchItem;
import ui.BaseView;

/**
 * The product search screen: it shows the list of suggestions, recent and popular searches
 * that its presenter keeps, and opens what the user picked in the screen hosting it.
 */
public interface ProductSearchView extends BaseView {

    /** Shows the presenter's list; later changes to it are made in place and then notified. */
    void setItems(List<ProductSearchItem<?>> items);

    void notifyItemsChanged();

    /**
     * Positions index the list given to setItems, as it stands after the change.
     */
    void notifyItemChanged(int position);

    void notifyItemRemoved(int position);

    /** Searches for the keyword: opens the product list for it. */
    void setSearchText(String keyword);

    void openProductDetails(String productId);

    /** Asked from the scan call-to-action row. */
    void clearRecentItems();
}
