package app.di3;

import com.dalnotra.lcbo.LCBOApplication;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordChangeActivity;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordFragment;
import com.dalnotra.lcbo.splash.PromotionViewPagerActivity;
import com.dalnotra.lcbo.splash.SplashActivity;
import app.api.services.InterceptorProvider;
import app.di.screens.AccountForgotPasswordInjector;
import app.di4.ApiClientFactory;
import app.di4.ContextModule;
import app.di4.ForgotPasswordChangeActivitySubcomponent;
import app.di4.NetworkModule;
import app.di4.PromotionViewPagerActivitySubcomponent;
import app.di4.SplashActivitySubcomponent;
import app.forgotpassword.ForgotPasswordBinder;
import app.forgotpassword.UpdatePasswordPresenter;
import app.presenter.SplashPresenter;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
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
      // RepositoryModule joins the component with the first member that needs it (README, "The
      // app component").
      return new AppComponentImpl(new ContextModule(), new NetworkModule(), application);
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

    private Provider<AndroidInjector.Factory<?>> forgotPasswordChangeActivityInjectorProvider;

    private Provider<InterceptorProvider> sessionProvider;

    private AppComponentImpl(ContextModule contextModuleParam, NetworkModule networkModuleParam,
        LCBOApplication application) {
      initialize(contextModuleParam, networkModuleParam, application);
    }

    private void initialize(ContextModule contextModuleParam, NetworkModule networkModuleParam,
        LCBOApplication application) {
      // Each get() makes a new subcomponent factory; nothing is built until an activity is
      // injected.
      this.splashActivityInjectorProvider = () -> new SplashActivityFactory(appComponentImpl);
      this.promotionViewPagerActivityInjectorProvider =
          () -> new PromotionViewPagerActivityFactory(appComponentImpl);
      this.forgotPasswordChangeActivityInjectorProvider =
          () -> new ForgotPasswordChangeActivityFactory(appComponentImpl);
      // The session store is made once for the component (a singleton of NetworkModule).
      this.sessionProvider = DoubleCheck.provider(ApiClientFactory.create(networkModuleParam));
    }

    // Each activity class mapped to the factory of its injector. An activity missing here cannot
    // be injected, so each one is added as its screen comes into the build.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapActivityInjectors() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3)
          .put(SplashActivity.class, splashActivityInjectorProvider(this))
          .put(PromotionViewPagerActivity.class, promotionViewPagerActivityInjectorProvider(this))
          .put(ForgotPasswordChangeActivity.class, forgotPasswordChangeActivityInjectorProvider(this))
          .build();
    }

    /** The splash screen's injector factory. */
    static Provider<AndroidInjector.Factory<?>> splashActivityInjectorProvider(AppComponentImpl instance) {
      return instance.splashActivityInjectorProvider;
    }

    /** The promotion pages' injector factory. */
    static Provider<AndroidInjector.Factory<?>> promotionViewPagerActivityInjectorProvider(AppComponentImpl instance) {
      return instance.promotionViewPagerActivityInjectorProvider;
    }

    /** The password-reset screen's injector factory. */
    static Provider<AndroidInjector.Factory<?>> forgotPasswordChangeActivityInjectorProvider(AppComponentImpl instance) {
      return instance.forgotPasswordChangeActivityInjectorProvider;
    }

    /** The session store (the authentication token's interceptor). */
    static Provider<InterceptorProvider> sessionProvider(AppComponentImpl instance) {
      return instance.sessionProvider;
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

  /**
   * Activity-level factory. Each create builds a new ForgotPasswordChangeActivitySubcomponentImpl.
   */
  private static final class ForgotPasswordChangeActivityFactory implements ForgotPasswordChangeActivitySubcomponent.Builder {

    private final AppComponentImpl component;

    private ForgotPasswordChangeActivityFactory(AppComponentImpl component) {

      this.component = component;
    }

    @Override
    public ForgotPasswordChangeActivitySubcomponent create(ForgotPasswordChangeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForgotPasswordChangeActivitySubcomponentImpl(component, arg0);
    }
  }

  /**
   * Builds fragment injectors tied to one forgot-password-change subcomponent.
   */
  private static final class AccountForgotPasswordInjectorFactory implements AccountForgotPasswordInjector.Factory {
    private final AppComponentImpl appComponentImpl;
    private final ForgotPasswordChangeActivitySubcomponentImpl forgotPasswordChangeActivitySubcomponentImpl;

    private AccountForgotPasswordInjectorFactory(AppComponentImpl appComponentImpl,
        ForgotPasswordChangeActivitySubcomponentImpl forgotPasswordChangeActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.forgotPasswordChangeActivitySubcomponentImpl = forgotPasswordChangeActivitySubcomponentImpl;
    }

    @Override
    public AccountForgotPasswordInjector create(ForgotPasswordFragment fragment) {
      // A null fragment throws NullPointerException before an injector is built.
      Preconditions.checkNotNull(fragment);
      return new AccountForgotPasswordInjectorImpl(appComponentImpl, forgotPasswordChangeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injects ForgotPasswordChangeActivity. This is the only place that maps ForgotPasswordFragment,
   * so that fragment is injectable only under this activity.
   */
  private static final class ForgotPasswordChangeActivitySubcomponentImpl implements ForgotPasswordChangeActivitySubcomponent {
    private Provider<AccountForgotPasswordInjector.Factory> accountForgotPasswordInjectorFactoryProvider;
    private final ForgotPasswordChangeActivitySubcomponentImpl forgotPasswordChangeActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private ForgotPasswordChangeActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ForgotPasswordChangeActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    static AppComponentImpl getAppComponent(ForgotPasswordChangeActivitySubcomponentImpl component) {
      return component.appComponentImpl;
    }

    static ForgotPasswordChangeActivitySubcomponentImpl getSelf(ForgotPasswordChangeActivitySubcomponentImpl component) {
      return component.forgotPasswordChangeActivitySubcomponentImpl;
    }

    /**
     * Fragment injectors use this to get a dispatching injector built from this subcomponent's
     * map.
     */
    static DispatchingAndroidInjector getDispatchingInjector(ForgotPasswordChangeActivitySubcomponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    }

    private void initialize(ForgotPasswordChangeActivity activity) {
      // Same pattern as the other screen providers: a new factory on every get(), set in the
      // constructor before any map is built.
      accountForgotPasswordInjectorFactoryProvider = new Provider<AccountForgotPasswordInjector.Factory>() {
        @Override
        public AccountForgotPasswordInjector.Factory get() {
          return new AccountForgotPasswordInjectorFactory(
              ForgotPasswordChangeActivitySubcomponentImpl.getAppComponent(ForgotPasswordChangeActivitySubcomponentImpl.this),
              ForgotPasswordChangeActivitySubcomponentImpl.getSelf(ForgotPasswordChangeActivitySubcomponentImpl.this));
        }
      };
    }

    private ForgotPasswordChangeActivity injectForgotPasswordChangeActivity(ForgotPasswordChangeActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
      return activity;
    }

    /**
     * Injector factories for every activity, plus the fragment of this screen.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
      // The activities in the build plus ForgotPasswordFragment. A fragment type missing from
      // this map cannot be injected through this component.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
          .put(SplashActivity.class, AppComponentImpl.splashActivityInjectorProvider(appComponentImpl))
          .put(PromotionViewPagerActivity.class, AppComponentImpl.promotionViewPagerActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordChangeActivity.class, AppComponentImpl.forgotPasswordChangeActivityInjectorProvider(appComponentImpl))
          .put(ForgotPasswordFragment.class, (javax.inject.Provider) accountForgotPasswordInjectorFactoryProvider)
          .build();
    }

    @Override
    public void inject(ForgotPasswordChangeActivity activity) {
      injectForgotPasswordChangeActivity(activity);
    }
  }

  /**
   * Injects ForgotPasswordFragment and, unlike the other fragment injectors, also binds a
   * presenter to it.
   */
  private static final class AccountForgotPasswordInjectorImpl implements AccountForgotPasswordInjector {
    private final AccountForgotPasswordInjectorImpl accountForgotPasswordInjectorImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final ForgotPasswordChangeActivitySubcomponentImpl forgotPasswordChangeActivitySubcomponentImpl;

    private AccountForgotPasswordInjectorImpl(AppComponentImpl appComponentImpl,
        ForgotPasswordChangeActivitySubcomponentImpl forgotPasswordChangeActivitySubcomponentImpl,
        ForgotPasswordFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.forgotPasswordChangeActivitySubcomponentImpl = forgotPasswordChangeActivitySubcomponentImpl;
    }

    private UpdatePasswordPresenter forgotPasswordPresenter() {
      // A new presenter is built on each injection, and the session provider is asked again each
      // time. The cast throws ClassCastException if that provider yields anything that is not an
      // InterceptorProvider.
      return new UpdatePasswordPresenter((InterceptorProvider) AppComponentImpl.sessionProvider(appComponentImpl).get());
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment fragment) {
      // The dispatching injector is set before the presenter is bound, and both happen on every
      // inject call.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ForgotPasswordChangeActivitySubcomponentImpl.getDispatchingInjector(forgotPasswordChangeActivitySubcomponentImpl));
      ForgotPasswordBinder.bindPresenter(fragment, forgotPasswordPresenter());
      return fragment;
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }
  }
}
