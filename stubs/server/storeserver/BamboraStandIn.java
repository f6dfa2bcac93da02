package storeserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Bambora card tokenization service (billing): it answers the app's
 * {@code POST .../scripts/tokenization/tokens} call. By default it declines every card, so no
 * payment goes through; only a test's own call to {@link #acceptCards(boolean)} makes it issue
 * tokens, which place_order then accepts once each.
 */
public final class BamboraStandIn {

  static final class Answer {
    final int status;
    final String body;

    Answer(int status, String body) {
      this.status = status;
      this.body = body;
    }
  }

  private boolean accepting;
  private final Set<String> issued = new HashSet<>();

  /** For tests only: whether cards are tokenized (true) or declined (false, the default). */
  public synchronized void acceptCards(boolean accept) {
    accepting = accept;
  }

  synchronized Answer tokenize(String requestJson) {
    JsonObject card;
    try {
      card = JsonParser.parseString(requestJson).getAsJsonObject();
    } catch (RuntimeException e) {
      return new Answer(400, "{\"code\":5,\"message\":\"Invalid request\"}");
    }
    // Only the presence of the card fields is checked, not whether the number or expiry is valid,
    // which the real service checks before it issues a token.
    if (!card.has("number") || !card.has("expiry_month") || !card.has("expiry_year") || !card.has("cvd")) {
      return new Answer(400, "{\"code\":5,\"message\":\"Missing card field\"}");
    }
    if (!accepting) {
      return new Answer(402, "{\"code\":7,\"message\":\"Declined\"}");
    }
    String token = "tok_" + UUID.randomUUID().toString().replace("-", "");
    issued.add(token);
    return new Answer(200, "{\"code\":1,\"token\":\"" + token + "\",\"version\":1,\"message\":\"\"}");
  }

  /** Takes a token issued by this stand-in; false if it was never issued or already used. */
  synchronized boolean redeem(String token) {
    return token != null && issued.remove(token);
  }
}
