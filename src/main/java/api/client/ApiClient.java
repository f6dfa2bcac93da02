package api.client;

import com.dalnotra.api.swagger.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import auth.GrantType;
import auth.HeaderAuthInterceptor;
import network.ApiOAuth;

/**
 * Holds one Retrofit builder, one OkHttp builder and the auth interceptors keyed by name.
 * createService builds a fresh Retrofit from these on every call.
 */
public class ApiClient {
    private Retrofit.Builder retrofitBuilder;

    private JSON json;

    private OkHttpClient httpClient;

    /**
     * Map that stores the API authentications.
     */
    private Map<String, Interceptor> authInterceptors = new LinkedHashMap<>();

    /**
     * OkHttp client builder.
     */
    private OkHttpClient.Builder okHttpBuilder;

    /**
     * Constructor of the Api Client to do not use API authentication.
     */
    public ApiClient() {
        // Retrofit is set up before the OkHttp builder is created. okHttpBuilder must be non-null
        // before any addAuthorization call, or that call throws.
        initRetrofit();
        okHttpBuilder = new OkHttpClient.Builder();
    }

    /**
     * Constructor of the Api Client to use one of the authentications declared in authNames.
     * @param authNames array with one or more of the declared authentications
     *
     */
    public ApiClient(String[] authNames) {
        // this() must run first so okHttpBuilder exists. Without it, every auth name would hit the
        // exception in addAuthorization.
        this();
        for(String authName : authNames) {
            Interceptor authorization;

            if("userAuthToken".equals(authName)) {
                authorization = new HeaderAuthInterceptor("header", "X-User-Auth-Token");
            } else if("oauth2".equals(authName)) {
                authorization = new ApiOAuth(GrantType.APPLICATION, "", "https://login.microsoftonline.com/YOUR_TENANT_ID/oauth2/v2.0/token", "api://YOUR_CLIENT_ID/.default");
            } else {
                // Only "userAuthToken" and "oauth2" are accepted. Any other name aborts
                // construction, and interceptors added for earlier names go with the unfinished
                // client.
                throw new RuntimeException("auth name \"" + authName + "\" not found in available auth names");
            }

            addAuthorization(authName, authorization);
        }
    }

    /**
     * Adds an authorization to the client.
     *
     * @param authName       Name of the Authorization
     * @param authorization  Authorization interceptor declared
     * @return ApiClient
     */
    public ApiClient addAuthorization(String authName, Interceptor authorization) {
        // Each name may be registered once; a second call with the same name throws, even with
        // another interceptor. The LinkedHashMap keeps insertion order for later replay.
        if (authInterceptors.containsKey(authName)) {
            throw new RuntimeException("auth name \"" + authName + "\" already in api authorizations");
        }
        authInterceptors.put(authName, authorization);

        // The map entry is stored before this check, so if it throws, the name stays registered
        // without being on any builder.
        if (okHttpBuilder != null) {
            okHttpBuilder.addInterceptor(authorization);
        } else {
            throw new RuntimeException("The ApiClient was created with a built OkHttpClient so it's not possible to add an authorization interceptor to it");
        }
        return this;
    }

    /**
     * Replays every registered interceptor onto the given builder, in registration order. Calling
     * it twice on one builder adds each interceptor twice.
     */
    public void applyInterceptors(OkHttpClient.Builder okBuilder) {
        for (Interceptor apiAuthorization : authInterceptors.values()) {
            okBuilder.addInterceptor(apiAuthorization);
        }
    }

    public void setHttpClient(OkHttpClient httpClient) {
        // Swaps in a builder derived from the given client. Interceptors registered earlier reach
        // it only through applyInterceptors below.
        this.okHttpBuilder = httpClient.newBuilder();

        applyInterceptors(this.okHttpBuilder);
    }


    public void initRetrofit() {
        json = new JSON();

        // Every service path resolves against this URL. Retrofit requires a base URL ending in
        // "/".
        String baseUrl = "http://localhost:10010" + "/";

        // Retrofit asks converter factories in the order added, and the first one that returns a
        // converter for a type wins.
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(StringAwareConverterFactory.create(json.getGson()));
    }

    /**
     * Creates an instance of a Api interface with this API client
     *
     * @param serviceClass Api interface.
     * @param <S>          Api interface type.
     * @return Instance of an Api interface
     */
    public <S> S createService(Class<S> serviceClass) {
        // Without httpClient, each call builds a new client from okHttpBuilder. Interceptors added
        // later do not reach services created earlier.
        if (httpClient != null) {
            return retrofitBuilder.client(httpClient).build().create(serviceClass);
        }
        return retrofitBuilder.client(okHttpBuilder.build()).build().create(serviceClass);
    }

    /**
     * Returns the map of authorization to add or set them.
     *
     * @return Map with the declared authorizations.
     */
    public Map<String, Interceptor> getAuthInterceptors() {
        // Returns the live map, not a copy. Entries put through it skip the duplicate-name check
        // and are never added to okHttpBuilder.
        return authInterceptors;
    }


    /**
     * Setter for app.collection2.Builder owner API client.
     *
     * @param retrofitBuilder Builder of Retrofit to use then by the API client.
     * @return API client with a Retrofit instance with the specified one in the param.
     */
    public ApiClient setRetrofitBuilder(Retrofit.Builder retrofitBuilder) {
        // Replaces the builder from initRetrofit outright, so the given builder must bring its own
        // base URL and converters.
        this.retrofitBuilder = retrofitBuilder;
        return this;
    }

    /**
     * Setter for the access token.
     *
     * @param accessToken Access token to add to the request header.
     * @return Api Client instance
     */
    public ApiClient setAccessToken(String accessToken) {
        // Only the first HeaderAuthInterceptor in registration order gets the token; other
        // interceptors are left alone. With none registered, nothing changes.
        for (Interceptor interceptor : authInterceptors.values()) {
            if (interceptor instanceof HeaderAuthInterceptor) {
                HeaderAuthInterceptor auth = (HeaderAuthInterceptor) interceptor;
                auth.setToken(accessToken);
                break;
            }
        }
        return this;
    }
}
