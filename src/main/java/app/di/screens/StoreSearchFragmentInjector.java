package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.stores.search.StoreSearchFragment;

/**
 * Typed to stores.search.StoreSearchFragment, not StoreSearchFragment2 in app.ui.search.
 */
public interface StoreSearchFragmentInjector extends Injector<StoreSearchFragment> {
    interface Factory extends Injector.Factory<StoreSearchFragment> {}
}
