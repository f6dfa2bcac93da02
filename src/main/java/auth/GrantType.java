/*
 * A single grant type; APPLICATION is the only value.
 */
package auth;

/**
 * The OAuth grant by which the API client gets its app token: APPLICATION is the
 * client-credentials grant, the app signing in as itself.
 */
public enum GrantType {
    APPLICATION
}
