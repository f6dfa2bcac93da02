/*
 * Dagger Android injector for InfoView; its Factory creates one per view.
 */
package app.di.screens;

import app.info.InfoView;
import dagger.android.AndroidInjector;

public interface InfoViewInjector extends AndroidInjector<InfoView> {
    interface Factory extends AndroidInjector.Factory<InfoView> {}
}
