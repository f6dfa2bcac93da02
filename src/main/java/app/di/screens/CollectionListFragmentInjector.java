package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.products.collections.CollectionListFragment;

/**
 * Injector and its Factory target products.collections.CollectionListFragment.
 */
public interface CollectionListFragmentInjector extends Injector<CollectionListFragment> {
    interface Factory extends Injector.Factory<CollectionListFragment> {}
}
