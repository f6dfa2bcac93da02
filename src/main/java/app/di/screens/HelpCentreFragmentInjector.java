/*
 * Dagger Android injector for HelpCentreFragment; its Factory creates one per fragment instance.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import help.HelpCentreFragment;

public interface HelpCentreFragmentInjector extends AndroidInjector<HelpCentreFragment> {
    interface Factory extends AndroidInjector.Factory<HelpCentreFragment> {}
}
