/*
 * Dagger provider of KillSwitchApi: get() pulls a KillSwitchRepository from its provider and
 * passes it, with the stored RepositoryModule, to the static provideKillSwitchApi.
 */
package app.di4;

import app.api.services.KillSwitchApi;
import app.di2.KillSwitchRepository;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProvideKillSwitchApiFactory implements Provider<KillSwitchApi> {
    private final RepositoryModule module;
    private final Provider<KillSwitchRepository> provider;

    public ProvideKillSwitchApiFactory(RepositoryModule module, Provider<KillSwitchRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideKillSwitchApiFactory create(RepositoryModule module, Provider<KillSwitchRepository> provider) {
        return new ProvideKillSwitchApiFactory(module, provider);
    }

    /**
     * Delegates to RepositoryModule.bindCheckoutRepository and, through Preconditions, throws
     * rather than return null; nothing is cached, so every get() runs the module method again.
     */
    public static KillSwitchApi provideKillSwitchApi(RepositoryModule repositoryModule, KillSwitchRepository killSwitchRepository) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.bindCheckoutRepository(killSwitchRepository));
    }

    @Override
    public KillSwitchApi get() {
        return provideKillSwitchApi(this.module, this.provider.get());
    }
}
