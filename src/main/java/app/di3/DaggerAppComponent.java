package app.di3;

import com.dalnotra.lcbo.LCBOApplication;
import app.di4.ContextModule;
import app.di4.NetworkModule;
import app.di4.RepositoryModule;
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
      return new AppComponent2(
          new ContextModule(), new NetworkModule(), new RepositoryModule(), application);
    }
  }
}
