package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.products.collections.AddToCollectionFragment;

/**
 * Injector and its Factory target products.collections.AddToCollectionFragment.
 */
public interface AddToCollectionFragmentInjector extends Injector<AddToCollectionFragment> {
    interface Factory extends Injector.Factory<AddToCollectionFragment> {}
}
