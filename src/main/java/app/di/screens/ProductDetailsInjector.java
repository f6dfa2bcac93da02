package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.products.details.ProductDetailsFragment;

/**
 * Typed to products.details.ProductDetailsFragment, not productdetail.ProductDetailFragment.
 */
public interface ProductDetailsInjector extends Injector<ProductDetailsFragment> {
    interface Factory extends Injector.Factory<ProductDetailsFragment> {}
}
