package app.di.screens;

import app.home.HomeFragment;
import app.injection.Injector;

/**
 * Injector and its Factory are both fixed to app.home.HomeFragment.
 */
public interface HomeFragmentInjector extends Injector<HomeFragment> {
    interface Factory extends Injector.Factory<HomeFragment> {}
}
