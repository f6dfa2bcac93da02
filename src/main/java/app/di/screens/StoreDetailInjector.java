package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.stores.detail.StoreDetailFragment;

/**
 * Injector and its Factory are both fixed to stores.detail.StoreDetailFragment.
 */
public interface StoreDetailInjector extends Injector<StoreDetailFragment> {
    interface Factory extends Injector.Factory<StoreDetailFragment> {}
}
