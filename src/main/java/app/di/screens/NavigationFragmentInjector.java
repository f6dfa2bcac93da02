package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.navigation.NavigationFragment;

/**
 * Injector and its Factory are both fixed to navigation.NavigationFragment.
 */
public interface NavigationFragmentInjector extends Injector<NavigationFragment> {
    interface Factory extends Injector.Factory<NavigationFragment> {}
}
