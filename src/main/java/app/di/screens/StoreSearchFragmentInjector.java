/*
 * Dagger Android injector for StoreSearchFragment; its Factory creates one from the fragment being
 * injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.stores.search.StoreSearchFragment;

public interface StoreSearchFragmentInjector extends AndroidInjector<StoreSearchFragment> {
    interface Factory extends AndroidInjector.Factory<StoreSearchFragment> {}
}
