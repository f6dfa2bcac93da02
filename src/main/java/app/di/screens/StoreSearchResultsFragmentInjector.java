/*
 * Dagger Android injector for StoreSearchResultsFragment; its Factory creates one from the
 * fragment being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import app.storesearch2.StoreSearchResultsFragment;

public interface StoreSearchResultsFragmentInjector extends AndroidInjector<StoreSearchResultsFragment> {
    interface Factory extends AndroidInjector.Factory<StoreSearchResultsFragment> {}
}
