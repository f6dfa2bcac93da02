package app.di3;

import com.dalnotra.lcbo.LCBOApplication;
import com.dalnotra.lcbo.splash.PromotionViewPagerActivity;
import com.dalnotra.lcbo.splash.SplashActivity;
import app.di4.ContextModule;
import app.di4.NetworkModule;
import app.di4.PromotionViewPagerActivitySubcomponent;
import app.di4.RepositoryModule;
import app.di4.SplashActivitySubcomponent;
import app.presenter.SplashPresenter;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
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
      return new AppComponentImpl(
          new ContextModule(), new NetworkModule(), new RepositoryModule(), application);
    }
  }

  /**
   * The application-wide component. It hands each activity class the factory of its injector;
   * the pieces of this class reach its bindings only through the static getters below, whose
   * names are the ones those pieces call.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private Provider<AndroidInjector.Factory<?>> splashActivityInjectorProvider;

    private Provider<AndroidInjector.Factory<?>> promotionViewPagerActivityInjectorProvider;

    private AppComponentImpl(ContextModule contextModuleParam, NetworkModule networkModuleParam,
        RepositoryModule repositoryModuleParam, LCBOApplication application) {
      initialize(contextModuleParam, networkModuleParam, repositoryModuleParam, application);
    }

    private void initialize(ContextModule contextModuleParam, NetworkModule networkModuleParam,
        RepositoryModule repositoryModuleParam, LCBOApplication application) {
      // Each get() makes a new subcomponent factory; nothing is built until an activity is
      // injected.
      this.splashActivityInjectorProvider = () -> new SplashActivityFactory(appComponentImpl);
      this.promotionViewPagerActivityInjectorProvider =
          () -> new PromotionViewPagerActivityFactory(appComponentImpl);
    }

    // Each activity class mapped to the factory of its injector. An activity missing here cannot
    // be injected, so each one is added as its screen comes into the build.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapActivityInjectors() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
          .put(SplashActivity.class, getDaoProvider(this))
          .put(PromotionViewPagerActivity.class, getCheckoutInjector(this))
          .build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapActivityInjectors(), Collections.emptyMap());
    }

    /** The splash screen's injector factory. */
    static Provider<AndroidInjector.Factory<?>> getDaoProvider(AppComponentImpl instance) {
      return instance.splashActivityInjectorProvider;
    }

    /** The promotion pages' injector factory. */
    static Provider<AndroidInjector.Factory<?>> getCheckoutInjector(AppComponentImpl instance) {
      return instance.promotionViewPagerActivityInjectorProvider;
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

  /**
   * Activity-level injector for SplashActivity. Each injection gives the activity a new
   * SplashPresenter.
   */
  private static final class SplashInjector implements SplashActivitySubcomponent {

    private final AppComponentImpl component;

    private SplashInjector(AppComponentImpl component, SplashActivity splashActivityParam) {
      this.component = component;
    }

    @Override
    public void inject(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, AppComponentImpl.getSettingsProvider(component));
      instance.splashPresenter = new SplashPresenter();
    }
  }

  /**
   * Activity-level injector for PromotionViewPagerActivity with no fragment level under it. It
   * keeps the app component but injects nothing.
   */
  private static final class PromotionActivityInjector implements PromotionViewPagerActivitySubcomponent {

    private final AppComponentImpl component;

    private final PromotionActivityInjector self = this;

    private PromotionActivityInjector(
        AppComponentImpl component,
        PromotionViewPagerActivity promotionViewPagerActivityParam) {

      this.component = component;
    }

    /**
     * Sets no members, so the activity receives nothing from this graph and calling inject has no
     * effect.
     */
    @Override
    public void inject(PromotionViewPagerActivity arg0) {
    }
  }
  /**
   * Activity-level factory. Each create builds a new PromotionActivityInjector, whose inject does
   * nothing.
   */
  private static final class PromotionViewPagerActivityFactory implements PromotionViewPagerActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private PromotionViewPagerActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public PromotionViewPagerActivitySubcomponent create(PromotionViewPagerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PromotionActivityInjector(component, arg0);
    }
  }
  /**
   * Activity-level factory. Each create builds a new SplashInjector from the app component alone.
   */
  private static final class SplashActivityFactory implements SplashActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private SplashActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashInjector(component, arg0);
    }
  }
}
