/*
 * Dagger Android injector for ProductDetailFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import productdetail.ProductDetailFragment;

public interface ProductDetailFragmentInjector extends AndroidInjector<ProductDetailFragment> {
    interface Factory extends AndroidInjector.Factory<ProductDetailFragment> {}
}
