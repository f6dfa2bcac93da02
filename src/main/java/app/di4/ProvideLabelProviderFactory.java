/*
 * Abstract holder with only a static method, which builds a LabelProvider from a Context via
 * ContextModule.provideStringResolver and rejects a null result.
 */
package app.di4;

import android.content.Context;

import app.listeners.LabelProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ProvideLabelProviderFactory implements Provider<LabelProvider> {
    public static LabelProvider provideLabelProvider(ContextModule contextModule, Context context) {
        return Preconditions.checkNotNullFromProvides(contextModule.provideStringResolver(context));
    }
}
