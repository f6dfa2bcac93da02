package app.di.screens;

import app.favourites3.CollectionDetailFragment;
import app.injection.Injector;

/**
 * Injector and its Factory target app.favourites3.CollectionDetailFragment.
 */
public interface CollectionDetailFragmentInjector extends Injector<CollectionDetailFragment> {
    interface Factory extends Injector.Factory<CollectionDetailFragment> {}
}
