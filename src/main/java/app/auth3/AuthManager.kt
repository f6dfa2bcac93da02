/*
 * Wraps AppAuth for an Android OAuth and OpenID Connect flow, keeping the authorization service,
 * the service configuration and the shared AuthStateManager that holds the stored AuthState.
 * initialize sets these up, and the request, token and session methods then use them. Because the
 * manager and service are nullable, the read methods return null or false until initialize has
 * run. getAuthorizationRequestIntent and startLogout build intents for the caller to launch, and
 * the caller hands the results back through updateAuthorizationResponse and updateTokenResponse.
 * resetSession disposes the service and then runs initialize again.
 */
package app.auth3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.auth.AuthConfigHolder
import app.auth.AuthStateManager
import app.auth2.PkceGenerator
import app.text.CheckDigits
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

class AuthManager(private val context: Context) {

    private var authService: AuthorizationService? = null
    private var authStateManager: AuthStateManager? = null
    /**
     * lateinit, so reading it before initialize throws UninitializedPropertyAccessException;
     * getAuthorizationRequestIntent therefore needs initialize to have run first.
     */
    private lateinit var serviceConfig: AuthorizationServiceConfiguration

    /**
     * Must be called before the other methods; resetSession disposes the current service before
     * calling this again.
     */
    fun initialize() {
        authStateManager = AuthStateManager.getInstance(context)
        authService = AuthorizationService(context, AuthConfigHolder.INSTANCE.createAppAuthConfiguration())
        serviceConfig = AuthConfigHolder.INSTANCE.createServiceConfiguration()
    }

    fun getAuthorizationRequestIntent(): Intent? {
        val pkce = PkceGenerator
        // The challenge and the generator's verifier are passed together with the S256 method, so
        // the later code exchange has to send that same verifier.
        val pkcev = pkce.generateChallenge()

        val authConfig = serviceConfig

        val codeValue = "code"
        val clientId = "YOUR_CLIENT_ID"
        val scope = "com.example.dbaas.api-gw/read openid profile"
        val redirectUri = Uri.parse("com.example.app:/callback") // "com.example.app:/callback"

        // Response type code selects the authorization code flow; AppAuth appends the additional
        // parameters to the authorization URL as extra query parameters.
        val authRequestBuilder = AuthorizationRequest.Builder(
            authConfig,
            clientId,
            codeValue,
            redirectUri
        ).setScope(scope).setCodeVerifier(pkce.verifier, pkcev, "S256").setAdditionalParameters(mapOf("identity_provider" to "Gigya"))

        val authRequest = authRequestBuilder.build()

        // Returns null when initialize has not run, because authService is then null.
        return authService?.getAuthorizationRequestIntent(authRequest)
    }

    /**
     * The last authorization code is read before the stored state is cleared; the new state is
     * built from it.
     */
    fun startAuthorization() {
        val lastAuthorizationCode = authStateManager?.getAuthState()?.lastAuthorizationResponse?.authorizationCode
        authStateManager?.clearState()
        val serviceConfig = AuthConfigHolder.INSTANCE.createServiceConfiguration()

        val authRequest = AuthorizationRequest.Builder(
            serviceConfig,
            "YOUR_CLIENT_ID",
            "code",
            Uri.parse("com.example.app:/callback")
        ).build()

        val tokenRequestBuilder = AuthorizationResponse.Builder(authRequest).setState(null).setTokenType(null).setAuthorizationCode(
            lastAuthorizationCode
        )

        val tokenRequest = tokenRequestBuilder.build()

        authStateManager?.updateAfterAuthorization(tokenRequest, null)

        val tokenResponse = TokenResponse.Builder(
            tokenRequest.createTokenExchangeRequest(
                mapOf(
                    "client_secret" to "YOUR_CLIENT_SECRET"
                )
            )
        ).setTokenType(null).setIdToken(null).build()

        // The new AuthState pairs the rebuilt response with a token response built from its
        // exchange request, and then replaces the stored state.
        val state = AuthState(tokenRequest, tokenResponse, null)

        authStateManager?.updateState(state)
    }

    /**
     * Pass the activity result of the authorization intent here, so that the stored state records
     * either the response or the exception.
     */
    fun updateAuthorizationResponse(response: AuthorizationResponse?, exception: AuthorizationException?) {
        authStateManager?.updateAfterAuthorization(response, exception)
    }

    fun updateTokenResponse(response: TokenResponse?, exception: AuthorizationException?) {
        authStateManager?.updateAfterTokenExchange(response, exception)
    }

    fun getClientAuthentication(): ClientAuthentication? {
        return authStateManager?.getAuthState()?.clientAuthentication
    }

    fun isAuthorized(): Boolean {
        // Comparing with true turns a missing manager or missing state into false.
        return authStateManager?.getAuthState()?.isAuthorized == true
    }

    fun getTokenResponse(): TokenResponse? {
        return authStateManager?.getAuthState()?.lastTokenResponse
    }

    fun getAccessToken(): String? {
        return authStateManager?.getAuthState()?.accessToken
    }

    fun isAccessTokenValid(): Boolean {
        val authState = authStateManager?.getAuthState()
        return authStateManager?.isTokenValid(authState?.idToken) == true
    }

    fun getIdToken(): String? {
        val authState = authStateManager?.getAuthState()
        // Only reads the token response when the access token is non-null. Otherwise the result is null even if
        // a response is stored.
        return if (authState?.accessToken != null) {
            authStateManager?.getAuthState()?.lastTokenResponse?.let { CheckDigits.extractCustomField(it) }
        } else {
            null
        }
    }

    /**
     * Builds its own AuthorizationService from AuthConfigHolder rather than using the shared one,
     * so it does not depend on initialize. The context parameter shadows the constructor's
     * context, and the end-session result comes back through the given launcher.
     */
    fun startLogout(context: Context, oIDCLogoutResultLauncher: ActivityResultLauncher<Intent>) {
        val logoutRequest = EndSessionRequest.Builder(
            AuthConfigHolder.INSTANCE.createServiceConfiguration()
        ).setIdTokenHint(null).build()

        val authService = AuthorizationService(context, AuthConfigHolder.INSTANCE.createAppAuthConfiguration())
        val endSessionIntent = authService.getEndSessionRequestIntent(logoutRequest)
        oIDCLogoutResultLauncher.launch(endSessionIntent)
    }


    /**
     * Clears only the stored state; the authorization service stays usable.
     */
    fun clearAuthState() {
        authStateManager?.clearState()
    }

    /**
     * After the session has ended: the authorization service is released and a fresh one set up,
     * as initialize does.
     */
    fun resetSession() {
        authService?.dispose()
        initialize()
    }

    fun performTokenRequest(
        request: TokenRequest,
        callback: AuthorizationService.TokenResponseCallback,
        clientAuthentication: ClientAuthentication
    ) {
        // Does nothing when initialize has not run, and in that case the callback is never
        // invoked.
        authService?.performTokenRequest(request, clientAuthentication, callback)
    }

    /**
     * True only when the state is authorized and the manager's isTokenValid accepts the ID token;
     * a missing manager or state gives false.
     */
    fun isSessionValid(): Boolean {
        val authState = authStateManager?.getAuthState()
        return authState?.isAuthorized == true &&
               authStateManager?.isTokenValid(authStateManager?.getAuthState()?.idToken) == true
    }
}
