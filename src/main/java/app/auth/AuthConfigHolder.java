package app.auth;

import android.net.Uri;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationServiceConfiguration;

import java.net.HttpURLConnection;
import java.net.URL;

public final class AuthConfigHolder {
    public static final AuthConfigHolder INSTANCE = new AuthConfigHolder();
    private AuthConfigHolder() {}

    /**
     * Builds a new configuration on each call. The null third argument leaves the registration
     * endpoint unset, and the last URI is the end-session endpoint.
     */
    public final AuthorizationServiceConfiguration createServiceConfiguration() {
        // The setting loyalty.auth.url (a system property) points the sign-in at another service,
        // such as the stand-in of stubs/server on this machine.
        String base = System.getProperty("loyalty.auth.url");
        if (base != null) {
            return new AuthorizationServiceConfiguration(
                    Uri.parse(base + "/authorize"),
                    Uri.parse(base + "/token"),
                    null,
                    Uri.parse(base + "/logout"));
        }
        return new AuthorizationServiceConfiguration(
                Uri.parse("https://auth.login.example/oauth2/authorize"),
                Uri.parse("https://auth.login.example/oauth2/token"),
                null,
                Uri.parse("https://www.login.example/clogin/pages/logout/appAndroid"));
    }

    /**
     * How AppAuth talks to the sign-in service: over https only, unless the setting
     * loyalty.auth.url points the sign-in at a service on this machine, which answers over http.
     */
    public final AppAuthConfiguration createAppAuthConfiguration() {
        if (System.getProperty("loyalty.auth.url") == null) {
            return AppAuthConfiguration.DEFAULT;
        }
        return new AppAuthConfiguration.Builder()
                .setConnectionBuilder(uri -> (HttpURLConnection) new URL(uri.toString()).openConnection())
                .setSkipIssuerHttpsCheck(true)
                .build();
    }
}
