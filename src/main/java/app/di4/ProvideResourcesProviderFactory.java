/*
 * Dagger provider of ResourcesProvider: get() pulls a Context from its provider and passes it,
 * with the stored ContextModule, to the static provideResourcesProvider.
 */
package app.di4;

import android.content.Context;

import app.listeners.ResourcesProvider;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProvideResourcesProviderFactory implements Provider<ResourcesProvider> {
    private final ContextModule contextModule;
    private final Provider<Context> provider;

    public ProvideResourcesProviderFactory(ContextModule contextModule, Provider<Context> provider) {
        this.contextModule = contextModule;
        this.provider = provider;
    }

    public static ProvideResourcesProviderFactory create(ContextModule contextModule, Provider<Context> provider) {
        return new ProvideResourcesProviderFactory(contextModule, provider);
    }

    /**
     * Delegates to ContextModule.provideResourceProvider and, through Preconditions, throws rather
     * than return null; each get() repeats both the Context lookup and the module call.
     */
    public static ResourcesProvider provideResourcesProvider(ContextModule contextModule, Context context) {
        return Preconditions.checkNotNullFromProvides(contextModule.provideResourceProvider(context));
    }

    @Override
    public ResourcesProvider get() {
        return provideResourcesProvider(this.contextModule, this.provider.get());
    }
}
