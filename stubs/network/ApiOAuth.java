package network;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import auth.GrantType;
import okhttp3.Interceptor;
import okhttp3.Response;
import token.TokenEvent;

/**
 * Stand-in for the client-credentials sign-in service that gives the API client its app token
 * (an OAuth token endpoint of an identity provider, which can't be reached here). It keeps the
 * grant, endpoint, scope and client credentials it is given but contacts nothing: the first
 * request without a token gets a locally made token, which the listeners hear of as the real
 * service's would, and every request carries it as a bearer token.
 */
public class ApiOAuth implements Interceptor {

    /** Hears of each new token. */
    public interface TokenListener {
        void notify(TokenEvent event);
    }

    /** The client credentials of the app's registration. */
    public static class Config {
        private String clientId;
        private String clientSecret;

        public Config clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Config clientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }
    }

    private final GrantType grantType;
    private final String tokenUrl;
    private final String scope;
    private final Config config = new Config();
    private final List<TokenListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String token;

    public ApiOAuth(GrantType grantType, String clientId, String tokenUrl, String scope) {
        this.grantType = grantType;
        this.tokenUrl = tokenUrl;
        this.scope = scope;
        config.clientId(clientId);
    }

    public Config config() {
        return config;
    }

    public void addListener(TokenListener listener) {
        listeners.add(listener);
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String current = token;
        if (current == null) {
            synchronized (this) {
                if (token == null) {
                    token = "app-" + UUID.randomUUID();
                    for (TokenListener listener : listeners) {
                        listener.notify(new TokenEvent(token));
                    }
                }
                current = token;
            }
        }
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + current).build());
    }
}
