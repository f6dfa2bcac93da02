package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.products.collections.CollectionEditFragment;

/**
 * Injector and its Factory target products.collections.CollectionEditFragment.
 */
public interface CollectionEditFragmentInjector extends Injector<CollectionEditFragment> {
    interface Factory extends Injector.Factory<CollectionEditFragment> {}
}
