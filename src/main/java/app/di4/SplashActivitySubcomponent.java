/*
 * Declares an AndroidInjector for SplashActivity, with a Builder acting as its
 * AndroidInjector.Factory.
 */
package app.di4;

import com.dalnotra.lcbo.splash.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    interface Builder extends AndroidInjector.Factory<SplashActivity> {
    }
}
