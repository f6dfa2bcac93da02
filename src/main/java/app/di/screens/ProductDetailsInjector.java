/*
 * Dagger Android injector for ProductDetailsFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.products.details.ProductDetailsFragment;

public interface ProductDetailsInjector extends AndroidInjector<ProductDetailsFragment> {
    interface Factory extends AndroidInjector.Factory<ProductDetailsFragment> {}
}
