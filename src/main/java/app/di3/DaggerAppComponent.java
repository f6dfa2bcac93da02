package app.di3;

import com.dalnotra.lcbo.LCBOApplication;
import app.di4.ContextModule;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import startup.AppInitializer;

public final class DaggerAppComponent {

  /**
   * Each call returns a new factory; nothing is cached here.
   */
  public static AppComponent.ComponentBuilder createBuilder() {
    return new AppComponentFactoryImpl();
  }

  // Builds the app component for the given application.
  private static final class AppComponentFactoryImpl implements AppComponent.ComponentBuilder {
    @Override
    public AppComponent create(LCBOApplication application) {
      // Runs before any module or the component is constructed, and again on every create call.
      AppInitializer.initialize(application);
      // NetworkModule and RepositoryModule join the component with the first member that needs
      // them (README, "The app component").
      return new AppComponentImpl(new ContextModule(), application);
    }
  }

  /**
   * The application-wide component. It hands each activity class the factory of its injector;
   * the pieces of this class reach its bindings only through the static getters below, whose
   * names are the ones those pieces call.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private AppComponentImpl(ContextModule contextModuleParam, LCBOApplication application) {
      initialize(contextModuleParam, application);
    }

    private void initialize(ContextModule contextModuleParam, LCBOApplication application) {
    }

    // Each activity class mapped to the factory of its injector. An activity missing here cannot
    // be injected, so each one is added as its screen comes into the build.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapActivityInjectors() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(0)
          .build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapActivityInjectors(), Collections.emptyMap());
    }

    /** The injector the activities hand their fragments. */
    static DispatchingAndroidInjector<Object> getSettingsProvider(AppComponentImpl instance) {
      return instance.dispatchingAndroidInjector();
    }

    @Override
    public void inject(LCBOApplication application) {
      DaggerApplication_MembersInjector.injectAndroidInjector(application, dispatchingAndroidInjector());
    }
  }
}
