/*
 * Dagger Android injector for ProductsFragment; its Factory creates one from the fragment being
 * injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.products.root.ProductsFragment;

public interface ProductsFragmentInjector extends AndroidInjector<ProductsFragment> {
    interface Factory extends AndroidInjector.Factory<ProductsFragment> {}
}
