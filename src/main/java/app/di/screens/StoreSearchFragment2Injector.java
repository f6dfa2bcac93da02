package app.di.screens;

import app.injection.Injector;
import app.ui.search.StoreSearchFragment2;

/**
 * Typed to app.ui.search.StoreSearchFragment2, not the stores.search class.
 */
public interface StoreSearchFragment2Injector extends Injector<StoreSearchFragment2> {
    interface Factory extends Injector.Factory<StoreSearchFragment2> {}
}
