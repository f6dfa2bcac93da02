/*
 * Injects the presenter and resources provider into a ProductSearchFragment2 by assigning its
 * fields directly.
 */
package app.productlist;

import app.listeners.ResourcesProvider;

public final class ProductListViewBinder {

    static public void bindHeader(ProductSearchFragment2 object, ProductListPresenter presenter) {
        object.presenter = presenter;
    }

    static public void bindFooter(ProductSearchFragment2 object, ResourcesProvider resourcesProvider) {
        object.resourcesProvider = resourcesProvider;
    }
}
