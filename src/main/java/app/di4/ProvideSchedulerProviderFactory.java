/*
 * Dagger provider of SchedulerProvider: get() pulls RxSchedulers from its provider and passes
 * them, with the stored ContextModule, to the static provideSchedulerProvider.
 */
package app.di4;

import app.rx2.RxSchedulers;
import app.rx2.SchedulerProvider;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProvideSchedulerProviderFactory implements Provider<SchedulerProvider> {
    private final ContextModule module;
    private final Provider<RxSchedulers> provider;

    public ProvideSchedulerProviderFactory(ContextModule module, Provider<RxSchedulers> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideSchedulerProviderFactory create(ContextModule module, Provider<RxSchedulers> provider) {
        return new ProvideSchedulerProviderFactory(module, provider);
    }

    /**
     * Delegates to ContextModule.bindSchedulerProvider and, through Preconditions, throws rather
     * than return null; no result is cached, so each get() calls the module again.
     */
    public static SchedulerProvider provideSchedulerProvider(ContextModule contextModule, RxSchedulers rxSchedulers) {
        return Preconditions.checkNotNullFromProvides(contextModule.bindSchedulerProvider(rxSchedulers));
    }

    @Override
    public SchedulerProvider get() {
        return provideSchedulerProvider(this.module, this.provider.get());
    }
}
