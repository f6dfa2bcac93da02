package storeserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Coveo search analytics service: it takes the search events the app posts and
 * keeps them, so that a test can see what was sent. It answers every event with an empty object.
 */
public final class CoveoStandIn {

  private final List<JsonObject> events = new ArrayList<>();

  synchronized void record(String json) {
    events.add(JsonParser.parseString(json).getAsJsonObject());
  }

  /** The events received so far, oldest first. */
  public synchronized List<JsonObject> events() {
    return new ArrayList<>(events);
  }
}
