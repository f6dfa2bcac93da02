/*
 * Extends Dagger's AndroidInjector, so its inherited inject method fills the application's
 * members, and ComponentBuilder.create takes the application and returns the component.
 */
package app.di3;

import com.dalnotra.lcbo.LCBOApplication;

import dagger.android.AndroidInjector;

/**
 * The application's component: it injects LCBOApplication, which then hands out the activity
 * and fragment injectors. DaggerAppComponent.createBuilder() builds it.
 */
public interface AppComponent extends AndroidInjector<LCBOApplication> {
  interface ComponentBuilder {
    AppComponent create(LCBOApplication application);
  }
}
