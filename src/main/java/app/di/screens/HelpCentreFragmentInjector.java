package app.di.screens;

import app.injection.Injector;
import help.HelpCentreFragment;

/**
 * Injector and its Factory are both fixed to help.HelpCentreFragment.
 */
public interface HelpCentreFragmentInjector extends Injector<HelpCentreFragment> {
    interface Factory extends Injector.Factory<HelpCentreFragment> {}
}
