package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.products.search.ProductSearchFragment;

/**
 * Typed to the older products.search ProductSearchFragment, not ProductSearchFragment2.
 */
public interface ProductSearchFragmentInjector extends Injector<ProductSearchFragment> {
    interface Factory extends Injector.Factory<ProductSearchFragment> {}
}
