package app.cart;

import com.dalnotra.api.swagger.DefaultApi;

import app.error.ErrorHandler;

import od.c_2;

/**
 * Creates a new ApiCartRepository on every get() call from an API client and an error handler.
 */
public final class ApiCartFactory implements c_2<ApiCartRepository> {
    private final if_.a_2<DefaultApi> apiProvider;
    private final if_.a_2<ErrorHandler> sessionProvider;

    public ApiCartFactory(if_.a_2<DefaultApi> apiProvider, if_.a_2<ErrorHandler> sessionProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ApiCartFactory create(if_.a_2<DefaultApi> apiProvider,
                                        if_.a_2<ErrorHandler> sessionProvider) {
        return new ApiCartFactory(apiProvider, sessionProvider);
    }

    public static ApiCartRepository newInstance(DefaultApi api, ErrorHandler sessionService) {
        return new ApiCartRepository(api, sessionService);
    }

    @Override
    public ApiCartRepository get() {
        // Both dependencies are resolved again on each call and passed in the order newInstance
        // expects.
        return newInstance(this.apiProvider.get(), this.sessionProvider.get());
    }
}
