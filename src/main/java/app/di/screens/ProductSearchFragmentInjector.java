/*
 * Dagger Android injector for ProductSearchFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.products.search.ProductSearchFragment;

public interface ProductSearchFragmentInjector extends AndroidInjector<ProductSearchFragment> {
    interface Factory extends AndroidInjector.Factory<ProductSearchFragment> {}
}
