package app.di.screens;

import app.injection.Injector;
import app.productlist.ProductSearchFragment2;

/**
 * Typed to app.productlist.ProductSearchFragment2, not the app.productsearch class.
 */
public interface ProductListInjector extends Injector<ProductSearchFragment2> {
    interface Factory extends Injector.Factory<ProductSearchFragment2> {}
}
