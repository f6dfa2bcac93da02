package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for the app-token sign-in service's OkHttp interceptor that the client adds to every
 * request; with the token service stood in for by ApiOAuth, it passes each request on unchanged.
 */
public class OAuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
