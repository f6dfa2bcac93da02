package app.di.screens;

import app.injection.Injector;
import productdetail.ProductDetailFragment;

/**
 * Typed to productdetail.ProductDetailFragment, not ProductDetailsFragment.
 */
public interface ProductDetailFragmentInjector extends Injector<ProductDetailFragment> {
    interface Factory extends Injector.Factory<ProductDetailFragment> {}
}
