package app.di.screens;

import app.info.InfoView;
import app.injection.Injector;

/**
 * Injector and its Factory are both fixed to app.info.InfoView.
 */
public interface InfoViewInjector extends Injector<InfoView> {
    interface Factory extends Injector.Factory<InfoView> {}
}
