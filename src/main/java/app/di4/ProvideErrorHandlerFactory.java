/*
 * Dagger provider of ErrorHandler: get() pulls an ErrorMapper from its provider and hands it, with
 * the stored RepositoryModule, to the static provideErrorHandler.
 */
package app.di4;

import app.error.ErrorHandler;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import storelocator.ErrorMapper;

/**
 * Supplies ErrorHandler by having RepositoryModule build it from an ErrorMapper.
 */
public final class ProvideErrorHandlerFactory implements Provider<ErrorHandler> {
    private final RepositoryModule module;
    private final Provider<ErrorMapper> provider;

    public ProvideErrorHandlerFactory(RepositoryModule module, Provider<ErrorMapper> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideErrorHandlerFactory create(RepositoryModule module, Provider<ErrorMapper> provider) {
        return new ProvideErrorHandlerFactory(module, provider);
    }

    /**
     * Delegates to RepositoryModule.bindErrorHandler and, through Preconditions, throws rather
     * than return null; nothing is cached, so each get() runs the module method and asks for a new
     * mapper.
     */
    public static ErrorHandler provideErrorHandler(RepositoryModule repositoryModule, ErrorMapper errorMapper) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.bindErrorHandler(errorMapper));
    }

    @Override
    public ErrorHandler get() {
        return provideErrorHandler(this.module, this.provider.get());
    }
}
