package app.di.screens;

import app.injection.Injector;
import app.storesearch2.StoreSearchResultsFragment;

/**
 * Injector and its Factory target app.storesearch2.StoreSearchResultsFragment.
 */
public interface StoreSearchResultsFragmentInjector extends Injector<StoreSearchResultsFragment> {
    interface Factory extends Injector.Factory<StoreSearchResultsFragment> {}
}
