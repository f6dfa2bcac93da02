package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.products.refinements.ProductsRefinementDialogFragment;

/**
 * Injector and its Factory target ProductsRefinementDialogFragment in products.refinements.
 */
public interface ProductsRefinementDialogFragmentInjector extends Injector<ProductsRefinementDialogFragment> {
    interface Factory extends Injector.Factory<ProductsRefinementDialogFragment> {}
}
