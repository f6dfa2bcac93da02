package app.di4;

import com.dalnotra.lcbo.splash.SplashActivity;

import injectors.SubcomponentBuilder;

public interface SplashActivitySubcomponent extends SubcomponentBuilder<SplashActivity> {
    /**
     * Declares no members; all behaviour comes from SubcomponentBuilder.Factory for
     * SplashActivity.
     */
    interface Builder extends SubcomponentBuilder.Factory<SplashActivity> {
    }
}
