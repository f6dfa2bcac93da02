/*
 * OkHttp interceptor that adds a token, which setToken may change at any time, to each outgoing
 * request.
 */
package auth;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the user's token on every request, as the header (location "header") or query parameter
 * (location "query") named by paramName. With no token set, requests go out unchanged.
 */
public class HeaderAuthInterceptor implements Interceptor {
    private final String location;
    private final String paramName;
    private volatile String token;

    public HeaderAuthInterceptor(String location, String paramName) {
        this.location = location;
        this.paramName = paramName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read once into a local, so a concurrent setToken cannot change the value
        // between the null check and its use.
        String value = token;
        if (value == null) {
            return chain.proceed(request);
        }
        // Any location other than "query", including null, puts the token in a header.
        if ("query".equals(location)) {
            // setQueryParameter replaces any existing values of that name rather than adding
            // another.
            HttpUrl url = request.url().newBuilder().setQueryParameter(paramName, value).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
        return chain.proceed(request.newBuilder().header(paramName, value).build());
    }
}
