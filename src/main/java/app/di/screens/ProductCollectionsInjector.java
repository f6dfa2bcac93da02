package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.products.collections.AddCollectionFragment;

/**
 * Despite the collections name, this is typed to AddCollectionFragment.
 */
public interface ProductCollectionsInjector extends Injector<AddCollectionFragment> {
    interface Factory extends Injector.Factory<AddCollectionFragment> {}
}
