/*
 * Dagger Android injector for ProductsRefinementDialogFragment; its Factory creates one from the
 * dialog fragment instance being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.products.refinements.ProductsRefinementDialogFragment;

public interface ProductsRefinementDialogFragmentInjector extends AndroidInjector<ProductsRefinementDialogFragment> {
    interface Factory extends AndroidInjector.Factory<ProductsRefinementDialogFragment> {}
}
