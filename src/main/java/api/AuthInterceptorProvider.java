/*
 * Keeps one AuthTokenInterceptor for its whole lifetime. getInterceptor always returns that
 * instance, so a token set later reaches the interceptor already handed out.
 */
package api;

import app.api.services.InterceptorProvider;

import okhttp3.Interceptor;

/**
 * Auth提供
 */
public final class AuthInterceptorProvider implements InterceptorProvider {
    private AuthTokenInterceptor interceptor = new AuthTokenInterceptor();

    @Override
    public Interceptor getInterceptor() {
        return interceptor;
    }

    @Override
    public void setAuthToken(String token) {
        interceptor.setToken(token);
    }
}
