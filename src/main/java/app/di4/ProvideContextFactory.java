/*
 * Dagger provider of the Android Context: get() pulls the LCBOApplication from its provider and
 * passes it, with the stored ContextModule, to the static provideContext.
 */
package app.di4;

import android.content.Context;

import com.dalnotra.lcbo.LCBOApplication;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Provider<Context> {
    private final ContextModule contextModule;
    private final Provider<LCBOApplication> provider;

    public ProvideContextFactory(ContextModule contextModule, Provider<LCBOApplication> provider) {
        this.contextModule = contextModule;
        this.provider = provider;
    }

    public static ProvideContextFactory create(ContextModule contextModule, Provider<LCBOApplication> provider) {
        return new ProvideContextFactory(contextModule, provider);
    }

    /**
     * Delegates to ContextModule.provideAppContext and, through Preconditions, throws rather than
     * return null; the module call repeats on every get(), as nothing is cached.
     */
    public static Context provideContext(ContextModule contextModule, LCBOApplication application) {
        return Preconditions.checkNotNullFromProvides(contextModule.provideAppContext(application));
    }

    @Override
    public Context get() {
        return provideContext(this.contextModule, this.provider.get());
    }
}
