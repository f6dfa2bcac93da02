/*
 * Builds the HTTP stack for the generated API: an OkHttp setup with pinning, 59-second timeouts,
 * logging and OAuth interceptors, a Retrofit builder, and an ApiClient carrying an OAuth
 * authorization. Hilt uses the instance methods to make one singleton ApiClient with a 401-aware
 * call adapter, while createClient builds further clients by hand with an RxJava2 adapter. Both
 * paths share the companion's state: the first OkHttpClient built, the last access token any
 * client reported, and an optional cache.
 */
package app.di4

import api.AuthInterceptorProvider
import api.ReauthCallAdapter
import api.AuthManager
import api.client.ApiClient
import app.api.services.InterceptorProvider
import app.api.services.LoginCallbackRegistrar
import app.api.services.SessionManager
import auth.GrantType
import com.google.gson.Gson
import com.dalnotra.api.swagger.DefaultApi
import com.dalnotra.lcbo.LCBOApplication
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import network.ApiOAuth
import network.OAuthInterceptor
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import storelocator.ReauthCallAdapterFactory
import token.TokenEvent

@Module
@InstallIn(SingletonComponent::class)
internal class NetworkModule {

    @Provides
    fun provideDefaultApi(client: ApiClient): DefaultApi =
        client.createService(DefaultApi::class.java)

    @Provides
    @Singleton
    fun provideApiClient(
        retrofitBuilder: Retrofit.Builder,
        authRepository: InterceptorProvider,
        cache: Cache,
    ): ApiClient {
        // The builder is copied from the shared base client, so the interceptor added here runs
        // after its logging and OAuth interceptors, and the disk cache from provideHttpCache is
        // set on this client only.
        val okHttpClientBuilder = createOkHttpBuilder()
            .addInterceptor(authRepository.getInterceptor())
            .cache(cache)

        return buildClient(okHttpClientBuilder.build(), retrofitBuilder)

    }

    @Singleton
    @Provides
    fun provideBaseUrl(): String = apiBaseUrl()

    @Provides
    @Singleton
    fun provideAuthRepository(): InterceptorProvider = AuthInterceptorProvider()

    @Provides
    @Singleton
    fun provideGson(): Gson = newGson()

    @Provides
    @Singleton
    fun provideHttpCache(application: LCBOApplication): Cache {
        // 5 * 1024 * 1024 = 5,242,880 bytes (5 MiB) of responses, kept under the app cache
        // directory.
        return Cache(File(application.cacheDir, "API-CACHE"), (5 * 1024 * 1024).toLong())
    }

    @Provides
    @Singleton
    fun provideReAuthRepository(factory: CallAdapter.Factory): LoginCallbackRegistrar =
        ReauthCallAdapter(factory)

    @Provides
    @Singleton
    fun provideCallAdapterFactory(): CallAdapter.Factory = createCallAdapter()

    @Provides
    @Singleton
    fun provideRetrofitBuilder(
        url: String, gson: Gson, factory: CallAdapter.Factory

    ): Retrofit.Builder = newRetrofitBuilder(
        url, gson, factory
    )

    /**
     * Both arguments are singletons, so the session manager works on the same interceptor provider
     * the ApiClient uses and the same registrar that wraps the Retrofit call adapter factory.
     */
    @Provides
    @Singleton
    fun provideTokenRefresher(
        authRepository: InterceptorProvider,
        reAuthRepository: LoginCallbackRegistrar
    ): SessionManager =
        AuthManager(authRepository, reAuthRepository)

    companion object {
        private var sHttpClient: OkHttpClient ? = null

        // Last token reported by any client's OAuth listener; attachOAuthListener seeds each new
        // client with it, so clients built later start from a token an earlier one obtained.
        private var accessToken: String? = null

        private fun onTokenChanged(event: TokenEvent) {
            accessToken = event.token
        }

        private fun buildClient(
            client: OkHttpClient,
            builder: Retrofit.Builder
        ): ApiClient {
            // registerOAuth must run before attachOAuthListener, which looks up the "oauth2" entry
            // and casts it to ApiOAuth; in the other order the lookup finds nothing and the cast
            // throws.
            val apiClient = ApiClient()
            registerOAuth(apiClient)
            attachOAuthListener(apiClient)
            apiClient.setHttpClient(client)
            apiClient.setRetrofitBuilder(builder)
            return apiClient
        }

        private fun registerOAuth(client: ApiClient) {
            val oauth = ApiOAuth(
                GrantType.APPLICATION,
                "",
                "https://login.microsoftonline.com/TENANT_ID/oauth2/v2.0/token",
                "api://API_APP_ID/.default"
            )
            oauth.config().clientId("CLIENT_ID")
                    .clientSecret("CLIENT_SECRET")
            client.addAuthorization("oauth2", oauth)
        }

        private var httpCache: Cache? = null

        // Keeps the shared access token in sync with the client's OAuth authorization
        @Synchronized
        private fun attachOAuthListener(client: ApiClient) {
            val oauth = client.authInterceptors["oauth2"]
                    as ApiOAuth
            oauth.addListener { token: TokenEvent -> onTokenChanged(token) }
            accessToken?.let { oauth.setToken(it) }
        }

        // Only createClient reads this cache; it stays null until setCache is called, and OkHttp
        // treats a null cache as no caching.
        fun getCache(): Cache? {
            return httpCache
        }

        fun setCache(cache: Cache?) {
            httpCache = cache
        }

        // The first call builds and stores a client and returns that builder; every later call
        // returns a copy of the stored client, so force (certificate pinning) counts only on the
        // first call. Example: if createClient(token, false) runs first, every later builder, the
        // Hilt one included, has no pinning.
        fun createOkHttpBuilder(force: Boolean = true): OkHttpClient.Builder {
            val client = sHttpClient
            if (client != null) {
                return client.newBuilder()
            }
            val certificatePinner: CertificatePinner = CertificatePinner.Builder()
                .add("api.store.example", "sha256/3nbZL4Qr7nLYgvJEavaF4koW1uv/La/yMaQ1BUuoy8U=")
                .add("api.store.example", "sha256/pakYxZlP8OJPhRQYn8l4MIz9eZVpRWTzG2vrpwJ7RyI=")
                .build()
            val okClientBuilder = OkHttpClient.Builder().connectTimeout(59, TimeUnit.SECONDS)
                .readTimeout(59, TimeUnit.SECONDS)
                .writeTimeout(59, TimeUnit.SECONDS)
            if (force) {
                okClientBuilder.certificatePinner(certificatePinner)
            }
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // The Authorization redaction below only takes effect if this level is raised to
            // HEADERS or BODY, where the token would otherwise be printed.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
            // BASIC logs only the request and response lines, with no headers or bodies.
            httpLoggingInterceptor.redactHeader("Authorization")
            // Added first, the logger is the outermost application interceptor and sees each
            // request before OAuthInterceptor runs.
            okClientBuilder.addInterceptor(httpLoggingInterceptor)
            okClientBuilder.addInterceptor(OAuthInterceptor())
            sHttpClient = okClientBuilder.build()
            return okClientBuilder
        }

        private fun newGson(): Gson = Gson()

        // Only an HttpException with status 401 qualifies; a 403 or an IOException gives false.
        private fun createCallAdapter(): CallAdapter.Factory =
            ReauthCallAdapterFactory.create(
                null,
                { throwable -> throwable is HttpException && throwable.code() == 401 },
                1
            )

        // Retrofit asks converters in order: scalars take String and primitive bodies, and Gson,
        // which accepts any type, must come after them or it would take those too.
        private fun newRetrofitBuilder(
            url: String,
            gson: Gson,
            factory: CallAdapter.Factory
        ):
                Retrofit.Builder = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(factory)
            .addConverterFactory(GsonConverterFactory.create(gson))

        // The setting lcbo.api.url (a system property) points the app at another server, such as
        // the replacement server of stubs/server on this machine.
        private fun apiBaseUrl(): String {
            return System.getProperty("lcbo.api.url") ?: "https://api.store.example/v11/"
        }

        // background is passed as force, so it decides pinning only if this call builds the first
        // client.
        fun createClient(userAuthToken: String?, background: Boolean): ApiClient {
            val okHttpClientBuilder = createOkHttpBuilder(background)
            okHttpClientBuilder.cache(getCache())
            val httpClient = okHttpClientBuilder.build()
            val baseUrl = apiBaseUrl()
            val gson = newGson()
            // This path uses RxJava2 subscribing on Schedulers.io() instead of the 401-aware
            // factory that the Hilt client gets.
            val callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(
                Schedulers.io()
            )
            val retrofitBuilder = newRetrofitBuilder(baseUrl, gson, callAdapterFactory)
            val client: ApiClient
            // With a token, the client is built with the "userAuthToken" authorization name and
            // given the token; the oauth2 entry is added afterwards in both cases.
            if (userAuthToken != null) {
                client =
                    ApiClient(arrayOf("userAuthToken"))
                client.setAccessToken(userAuthToken)
            } else {
                client = ApiClient()
            }
            registerOAuth(client)
            attachOAuthListener(client)
            client.setHttpClient(httpClient)
            client.setRetrofitBuilder(retrofitBuilder)
            return client
        }

    }

}
