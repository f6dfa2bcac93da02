/*
 * An immutable holder of one token string, set at construction.
 */
package token;

/**
 * Tells the listeners of an OAuth authorization that it now holds a new access token.
 */
public class TokenEvent {
    private final String token;

    public TokenEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
