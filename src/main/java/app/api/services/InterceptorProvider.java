/*
 * Supplies an OkHttp interceptor along with a setter for an auth token string.
 */
package app.api.services;

import okhttp3.Interceptor;

public interface InterceptorProvider {
    Interceptor getInterceptor();

    void setAuthToken(String token);
}
