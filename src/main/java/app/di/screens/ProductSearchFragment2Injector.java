/*
 * Dagger Android injector for the productsearch ProductSearchFragment2; its Factory creates one
 * per fragment.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import app.productsearch.ProductSearchFragment2;

public interface ProductSearchFragment2Injector extends AndroidInjector<ProductSearchFragment2> {
    interface Factory extends AndroidInjector.Factory<ProductSearchFragment2> {}
}
