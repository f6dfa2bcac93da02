/*
 * Dagger provider of AnalyticsListener that needs only the RepositoryModule; get() forwards to the
 * static provideAnalytics.
 */
package app.di4;

import app.analytics.AnalyticsListener;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideAnalyticsFactory implements Provider<AnalyticsListener> {
    private final RepositoryModule module;

    public ProvideAnalyticsFactory(RepositoryModule module) {
        this.module = module;
    }

    public static ProvideAnalyticsFactory create(RepositoryModule module) {
        return new ProvideAnalyticsFactory(module);
    }

    /**
     * Calls RepositoryModule.provideTimeProvider on every request and rejects a null result
     * through Preconditions.
     */
    public static AnalyticsListener provideAnalytics(RepositoryModule repositoryModule) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideTimeProvider());
    }

    @Override
    public AnalyticsListener get() {
        return provideAnalytics(this.module);
    }
}
