/*
 * Dagger Android injector for HomeFragment; its Factory creates one per fragment.
 */
package app.di.screens;

import app.home.HomeFragment;
import dagger.android.AndroidInjector;

public interface HomeFragmentInjector extends AndroidInjector<HomeFragment> {
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
}
