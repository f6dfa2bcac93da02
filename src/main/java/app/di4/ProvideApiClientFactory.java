/*
 * Dagger provider of CatalogApi: get() pulls a DefaultApi and an ErrorHandler from their providers
 * and passes both, with the stored RepositoryModule, to the static provideApiClient.
 */
package app.di4;

import com.dalnotra.api.swagger.DefaultApi;

import app.error.ErrorHandler;
import api.catalog.CatalogApi;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProvideApiClientFactory implements Provider<CatalogApi> {
    private final Provider<DefaultApi> apiProvider;
    private final RepositoryModule module;
    private final Provider<ErrorHandler> errorHandlerProvider;

    public ProvideApiClientFactory(RepositoryModule module, Provider<DefaultApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static ProvideApiClientFactory create(RepositoryModule module, Provider<DefaultApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
        return new ProvideApiClientFactory(module, apiProvider, errorHandlerProvider);
    }

    /**
     * Delegates to RepositoryModule.provideHomeDataSource and, through Preconditions, throws
     * rather than return null.
     */
    public static CatalogApi provideApiClient(RepositoryModule repositoryModule, DefaultApi defaultApi, ErrorHandler errorHandler) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideHomeDataSource(defaultApi, errorHandler));
    }

    @Override
    public CatalogApi get() {
        // Java evaluates arguments left to right, so the DefaultApi provider is asked before the
        // ErrorHandler provider; each call builds anew, with no caching here.
        return provideApiClient(this.module, this.apiProvider.get(), this.errorHandlerProvider.get());
    }
}
