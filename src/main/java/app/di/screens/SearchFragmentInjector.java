/*
 * Dagger Android injector for SearchFragment; its Factory creates one per fragment instance.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import app.ui.search.SearchFragment;

public interface SearchFragmentInjector extends AndroidInjector<SearchFragment> {
    interface Factory extends AndroidInjector.Factory<SearchFragment> {}
}
