/*
 * Dagger Android injector for StoreSearchFragment2; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import app.ui.search.StoreSearchFragment2;

public interface StoreSearchFragment2Injector extends AndroidInjector<StoreSearchFragment2> {
    interface Factory extends AndroidInjector.Factory<StoreSearchFragment2> {}
}
