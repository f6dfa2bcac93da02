/*
 * Dagger provider of LocationProvider that needs only the RepositoryModule; get() forwards to the
 * static provideLocationProvider.
 */
package app.di4;

import app.api.services.LocationProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideLocationProviderFactory implements Provider<LocationProvider> {
    private final RepositoryModule module;

    public ProvideLocationProviderFactory(RepositoryModule module) {
        this.module = module;
    }

    public static ProvideLocationProviderFactory create(RepositoryModule module) {
        return new ProvideLocationProviderFactory(module);
    }

    /**
     * Calls RepositoryModule.provideAnalytics on every request, with no caching, and rejects a
     * null result through Preconditions.
     */
    public static LocationProvider provideLocationProvider(RepositoryModule repositoryModule) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideAnalytics());
    }

    @Override
    public LocationProvider get() {
        return provideLocationProvider(this.module);
    }
}
