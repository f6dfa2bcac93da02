/*
 * Dagger provider of SharedPreferences: get() pulls a Context from its provider and passes it,
 * with the stored ContextModule, to the static providePreferences.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProvidePreferencesFactory implements Provider<SharedPreferences> {
    private final ContextModule contextModule;
    private final Provider<Context> provider;

    public ProvidePreferencesFactory(ContextModule contextModule, Provider<Context> provider) {
        this.contextModule = contextModule;
        this.provider = provider;
    }

    public static ProvidePreferencesFactory create(ContextModule contextModule, Provider<Context> provider) {
        return new ProvidePreferencesFactory(contextModule, provider);
    }

    /**
     * Delegates to ContextModule.provideSharedPreferences and, through Preconditions, throws
     * rather than return null; each get() asks for a Context and calls the module again.
     */
    public static SharedPreferences providePreferences(ContextModule contextModule, Context context) {
        return Preconditions.checkNotNullFromProvides(contextModule.provideSharedPreferences(context));
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(this.contextModule, this.provider.get());
    }
}
