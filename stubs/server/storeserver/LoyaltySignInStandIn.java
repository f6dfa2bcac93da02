package storeserver;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the loyalty program's OAuth sign-in service that the app reaches through AppAuth
 * (the loyalty sign-in at checkout). It has no sign-in page: the member who signs in there is set
 * by a test's own call ({@link #signInAs}); without one the authorization endpoint sends the
 * browser back to the app's redirect URI with access_denied, with one at once with a code. The
 * token endpoint exchanges that code (checking the PKCE verifier) or a refresh token for tokens,
 * with an ID token naming the member (its loyalty number in the custom:ffp claim). The end-session
 * endpoint forgets the tokens.
 */
public final class LoyaltySignInStandIn {

  static final class Answer {
    final int status;
    final String location;
    final String body;

    Answer(int status, String location, String body) {
      this.status = status;
      this.location = location;
      this.body = body;
    }
  }

  private static final class Grant {
    String clientId;
    String redirectUri;
    String challenge;
    String nonce;
    String member;
  }

  private final Map<String, Grant> codes = new HashMap<>();
  private final Map<String, Grant> refreshTokens = new HashMap<>();
  private String member;
  private long tokenSeconds = 3600;

  /** The member, by loyalty number, who signs in on the service's page from now on. */
  public synchronized void signInAs(String loyaltyNumber) {
    member = loyaltyNumber;
  }

  /** How many seconds the tokens issued from now on last (an hour unless a test's own call sets it). */
  public synchronized void tokenLifetime(long seconds) {
    tokenSeconds = seconds;
  }

  synchronized Answer handle(String issuer, String path, Map<String, String> query, String form) {
    if (path.endsWith("/authorize")) {
      return authorize(query);
    }
    if (path.endsWith("/token")) {
      return token(issuer, parse(form));
    }
    if (path.endsWith("/logout")) {
      refreshTokens.clear();
      return new Answer(200, null, "{}");
    }
    return new Answer(404, null, "{\"error\":\"not_found\"}");
  }

  private Answer authorize(Map<String, String> q) {
    String redirect = q.get("redirect_uri");
    if (redirect == null || !"code".equals(q.get("response_type")) || q.get("client_id") == null) {
      return new Answer(400, null, "{\"error\":\"invalid_request\"}");
    }
    String state = q.get("state") != null ? "&state=" + URLEncoder.encode(q.get("state"), StandardCharsets.UTF_8) : "";
    String back = redirect + (redirect.contains("?") ? "&" : "?");
    if (member == null) {
      return new Answer(302, back + "error=access_denied" + state, null);
    }
    Grant grant = new Grant();
    grant.clientId = q.get("client_id");
    grant.redirectUri = redirect;
    grant.challenge = q.get("code_challenge");
    grant.nonce = q.get("nonce");
    grant.member = member;
    String code = UUID.randomUUID().toString().replace("-", "");
    codes.put(code, grant);
    return new Answer(302, back + "code=" + code + state, null);
  }

  private Answer token(String issuer, Map<String, String> f) {
    String grantType = f.get("grant_type");
    if ("authorization_code".equals(grantType)) {
      Grant grant = codes.remove(f.get("code"));
      if (grant == null || !grant.redirectUri.equals(f.get("redirect_uri"))
          || (grant.challenge != null && !grant.challenge.equals(challengeOf(f.get("code_verifier"))))) {
        return new Answer(400, null, "{\"error\":\"invalid_grant\"}");
      }
      return tokens(issuer, grant);
    }
    if ("refresh_token".equals(grantType)) {
      Grant grant = refreshTokens.remove(f.get("refresh_token"));
      if (grant == null) {
        return new Answer(400, null, "{\"error\":\"invalid_grant\"}");
      }
      grant.nonce = null;
      return tokens(issuer, grant);
    }
    return new Answer(400, null, "{\"error\":\"unsupported_grant_type\"}");
  }

  private Answer tokens(String issuer, Grant grant) {
    String refresh = UUID.randomUUID().toString();
    refreshTokens.put(refresh, grant);
    long now = System.currentTimeMillis() / 1000;
    // An unsigned JWT: the app reads its claims, and AppAuth checks issuer, audience, times and nonce.
    String claims = "{\"iss\":\"" + issuer + "\",\"sub\":\"" + grant.member + "\",\"aud\":\"" + grant.clientId
        + "\",\"iat\":" + now + ",\"exp\":" + (now + tokenSeconds)
        + (grant.nonce != null ? ",\"nonce\":\"" + grant.nonce + "\"" : "") + ",\"custom:ffp\":\"" + grant.member + "\"}";
    Base64.Encoder jwt = Base64.getUrlEncoder().withoutPadding();
    String idToken = jwt.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
        + jwt.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
    return new Answer(200, null, "{\"access_token\":\"" + UUID.randomUUID() + "\",\"token_type\":\"Bearer\","
        + "\"expires_in\":" + tokenSeconds + ",\"refresh_token\":\"" + refresh + "\",\"id_token\":\"" + idToken + "\"}");
  }

  private static String challengeOf(String verifier) {
    if (verifier == null) {
      return null;
    }
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
      return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Map<String, String> parse(String form) {
    Map<String, String> m = new LinkedHashMap<>();
    for (String part : form.split("&")) {
      int eq = part.indexOf('=');
      if (eq > 0) {
        m.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return m;
  }
}
