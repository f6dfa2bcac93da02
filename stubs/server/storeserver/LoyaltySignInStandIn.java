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
 * (the loyalty sign-in at checkout). It has no sign-in page: the authorization endpoint at once
 * sends the browser back to the app's redirect URI with a code, and the token endpoint exchanges
 * that code (checking the PKCE verifier) or a refresh token for tokens. The end-session endpoint
 * forgets the tokens.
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
  }

  private final Map<String, Grant> codes = new HashMap<>();
  private final Map<String, String> refreshTokens = new HashMap<>();

  synchronized Answer handle(String path, Map<String, String> query, String form) {
    if (path.endsWith("/authorize")) {
      return authorize(query);
    }
    if (path.endsWith("/token")) {
      return token(parse(form));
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
    Grant grant = new Grant();
    grant.clientId = q.get("client_id");
    grant.redirectUri = redirect;
    grant.challenge = q.get("code_challenge");
    String code = UUID.randomUUID().toString().replace("-", "");
    codes.put(code, grant);
    String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
        + (q.get("state") != null ? "&state=" + URLEncoder.encode(q.get("state"), StandardCharsets.UTF_8) : "");
    return new Answer(302, location, null);
  }

  private Answer token(Map<String, String> f) {
    String grantType = f.get("grant_type");
    if ("authorization_code".equals(grantType)) {
      Grant grant = codes.remove(f.get("code"));
      if (grant == null || !grant.redirectUri.equals(f.get("redirect_uri"))
          || (grant.challenge != null && !grant.challenge.equals(challengeOf(f.get("code_verifier"))))) {
        return new Answer(400, null, "{\"error\":\"invalid_grant\"}");
      }
      return tokens(grant.clientId);
    }
    if ("refresh_token".equals(grantType)) {
      String clientId = refreshTokens.remove(f.get("refresh_token"));
      if (clientId == null) {
        return new Answer(400, null, "{\"error\":\"invalid_grant\"}");
      }
      return tokens(clientId);
    }
    return new Answer(400, null, "{\"error\":\"unsupported_grant_type\"}");
  }

  private Answer tokens(String clientId) {
    String refresh = UUID.randomUUID().toString();
    refreshTokens.put(refresh, clientId);
    return new Answer(200, null, "{\"access_token\":\"" + UUID.randomUUID() + "\",\"token_type\":\"Bearer\","
        + "\"expires_in\":3600,\"refresh_token\":\"" + refresh + "\"}");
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
