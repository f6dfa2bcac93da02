/*
 * Dagger Android injector for NavigationFragment; its Factory creates one from the fragment being
 * injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.navigation.NavigationFragment;

public interface NavigationFragmentInjector extends AndroidInjector<NavigationFragment> {
    interface Factory extends AndroidInjector.Factory<NavigationFragment> {}
}
