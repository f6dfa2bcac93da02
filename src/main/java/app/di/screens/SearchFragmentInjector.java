package app.di.screens;

import app.injection.Injector;
import app.ui.search.SearchFragment;

/**
 * Injector and its Factory are both fixed to app.ui.search.SearchFragment.
 */
public interface SearchFragmentInjector extends Injector<SearchFragment> {
    interface Factory extends Injector.Factory<SearchFragment> {}
}
