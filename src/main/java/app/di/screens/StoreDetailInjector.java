/*
 * Dagger Android injector for StoreDetailFragment; its Factory creates one from the fragment being
 * injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.stores.detail.StoreDetailFragment;

public interface StoreDetailInjector extends AndroidInjector<StoreDetailFragment> {
    interface Factory extends AndroidInjector.Factory<StoreDetailFragment> {}
}
