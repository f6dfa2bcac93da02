package app.di4;

import android.content.Context;

import app.listeners.ResourcesProvider;

import inject.InstanceProvider;

import internal.Preconditions;
import internal.Provider;

/**
 * Supplies ResourcesProvider by having ContextModule build it from an injected Context.
 */
public final class ProvideResourcesProviderFactory implements Provider<ResourcesProvider> {
    private final ContextModule contextModule;
    private final InstanceProvider<Context> provider;

    public ProvideResourcesProviderFactory(ContextModule contextModule, InstanceProvider<Context> provider) {
        this.contextModule = contextModule;
        this.provider = provider;
    }

    public static ProvideResourcesProviderFactory create(ContextModule contextModule, InstanceProvider<Context> provider) {
        return new ProvideResourcesProviderFactory(contextModule, provider);
    }

    /**
     * This can be called without a factory instance. The module's provideResourceProvider result
     * passes through checkNotNullFromProvides.
     */
    public static ResourcesProvider provideResourcesProvider(ContextModule contextModule, Context context) {
        return Preconditions.checkNotNullFromProvides(contextModule.provideResourceProvider(context));
    }

    /**
     * Asks the provider for a Context on every call, and this factory keeps nothing.
     */
    @Override
    public ResourcesProvider get() {
        return provideResourcesProvider(this.contextModule, this.provider.get());
    }
}
