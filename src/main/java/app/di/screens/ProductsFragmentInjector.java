package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.products.root.ProductsFragment;

/**
 * Injector and its Factory are both fixed to products.root.ProductsFragment.
 */
public interface ProductsFragmentInjector extends Injector<ProductsFragment> {
    interface Factory extends Injector.Factory<ProductsFragment> {}
}
