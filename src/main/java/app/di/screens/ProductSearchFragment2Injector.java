package app.di.screens;

import app.injection.Injector;
import app.productsearch.ProductSearchFragment2;

/**
 * Typed to app.productsearch.ProductSearchFragment2, not the app.productlist class.
 */
public interface ProductSearchFragment2Injector extends Injector<ProductSearchFragment2> {
    interface Factory extends Injector.Factory<ProductSearchFragment2> {}
}
