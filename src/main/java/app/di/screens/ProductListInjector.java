/*
 * Dagger Android injector for the productlist ProductSearchFragment2; its Factory creates one per
 * fragment.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import app.productlist.ProductSearchFragment2;

public interface ProductListInjector extends AndroidInjector<ProductSearchFragment2> {
    interface Factory extends AndroidInjector.Factory<ProductSearchFragment2> {}
}
