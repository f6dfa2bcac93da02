package storeserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The replacement backend: a small HTTP server on localhost that answers the REST endpoints of
 * DefaultApi under /v11/, working on the in-memory state of {@link Shop} that starts from a seed
 * file. Beside it, on the same port, stand the Bambora card tokenization stand-in
 * ({@code /bambora/...}), the Coveo search analytics stand-in ({@code /coveo/...}) and the
 * loyalty sign-in service stand-in ({@code /loyalty-auth/...}).
 *
 * <p>Start it with {@code java ... storeserver.StoreServer [port] [seed.json]} (README gives the
 * Maven command); tests call {@link #start(int)} with 0 for a free port.
 */
public final class StoreServer {

  /** Path prefix of the REST API; the app's base URL is {@code http://127.0.0.1:<port>/v11/}. */
  static final String API_PREFIX = "/v11/";

  private final HttpServer http;
  private final Shop shop;
  private final BamboraStandIn bambora;
  private final CoveoStandIn coveo;
  private final LoyaltySignInStandIn loyaltySignIn = new LoyaltySignInStandIn();
  private final List<Route> routes = new ArrayList<>();
  private final Gson gson = new GsonBuilder().create();

  private StoreServer(HttpServer http, JsonObject seed) {
    this.http = http;
    this.bambora = new BamboraStandIn();
    this.coveo = new CoveoStandIn();
    this.shop = new Shop(seed, bambora);
    shop.addRoutes(this);
    http.createContext("/", this::handle);
    http.setExecutor(Executors.newFixedThreadPool(4));
  }

  /** Starts a server with the seed on the class path (or next to this source) on the given port; 0 picks a free one. */
  public static StoreServer start(int port) throws IOException {
    return start(port, loadSeed(null));
  }

  public static StoreServer start(int port, JsonObject seed) throws IOException {
    HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    StoreServer server = new StoreServer(http, seed);
    http.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    StoreServer server = start(port, loadSeed(args.length > 1 ? args[1] : null));
    System.out.println("Store server: API at " + server.apiUrl() + ", Bambora stand-in at "
        + server.bamboraUrl() + ", Coveo stand-in at " + server.coveoUrl() + ", loyalty sign-in stand-in at "
        + server.loyaltyAuthUrl());
  }

  static JsonObject loadSeed(String path) throws IOException {
    if (path != null) {
      return JsonParser.parseString(Files.readString(Paths.get(path))).getAsJsonObject();
    }
    try (InputStream in = StoreServer.class.getResourceAsStream("/seed.json")) {
      if (in != null) {
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
      }
    }
    return JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
  }

  public void stop() {
    http.stop(0);
  }

  public int port() {
    return http.getAddress().getPort();
  }

  /** The base URL to give the app (the {@code lcbo.api.url} setting). */
  public String apiUrl() {
    return "http://127.0.0.1:" + port() + API_PREFIX;
  }

  /** The tokenization URL to give the app (the {@code bambora.tokens.url} setting). */
  public String bamboraUrl() {
    return "http://127.0.0.1:" + port() + "/bambora/scripts/tokenization/tokens";
  }

  /** The loyalty sign-in service's URL to give the app (the {@code loyalty.auth.url} setting). */
  public String loyaltyAuthUrl() {
    return "http://127.0.0.1:" + port() + "/loyalty-auth";
  }

  /** The analytics URL to give the app (the {@code coveo.analytics.url} setting). */
  public String coveoUrl() {
    return "http://127.0.0.1:" + port() + "/coveo/analytics";
  }

  public Shop shop() {
    return shop;
  }

  public BamboraStandIn bambora() {
    return bambora;
  }

  public LoyaltySignInStandIn loyaltySignIn() {
    return loyaltySignIn;
  }

  public CoveoStandIn coveo() {
    return coveo;
  }

  /** One API call as the handlers see it. */
  static final class Call {
    final String method;
    final Map<String, String> path = new LinkedHashMap<>();
    final Map<String, String> query;
    final JsonElement body;
    final String userToken;

    Call(String method, Map<String, String> query, JsonElement body, String userToken) {
      this.method = method;
      this.query = query;
      this.body = body;
      this.userToken = userToken;
    }

    String q(String name) {
      String v = query.get(name);
      return v == null || v.isEmpty() ? null : v;
    }

    JsonObject json() {
      if (body == null || !body.isJsonObject()) {
        throw new ApiError(400, "RQ400", "body", "A JSON object is expected.");
      }
      return body.getAsJsonObject();
    }
  }

  /** An answer other than 200: its status and the NewServerErrorResponse body. */
  static final class ApiError extends RuntimeException {
    final int status;
    final JsonElement body;

    ApiError(int status, JsonElement body) {
      super(String.valueOf(body));
      this.status = status;
      this.body = body;
    }

    ApiError(int status, String code, String unused, String message) {
      this(status, Shop.errors(code, message));
    }
  }

  interface Handler {
    /** Returns the body to send with 200, or null for 204. */
    JsonElement handle(Call call);
  }

  private static final class Route {
    final String method;
    final Pattern pattern;
    final List<String> names = new ArrayList<>();
    final Handler handler;

    Route(String method, String template, Handler handler) {
      this.method = method;
      this.handler = handler;
      Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(template);
      StringBuilder regex = new StringBuilder();
      int last = 0;
      while (m.find()) {
        regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
        names.add(m.group(1));
        last = m.end();
      }
      regex.append(Pattern.quote(template.substring(last)));
      this.pattern = Pattern.compile(regex.toString());
    }
  }

  void route(String method, String template, Handler handler) {
    routes.add(new Route(method, template, handler));
  }

  private void handle(HttpExchange ex) throws IOException {
    int status;
    String out;
    try {
      String path = ex.getRequestURI().getRawPath();
      String method = ex.getRequestMethod();
      String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      if (path.startsWith("/bambora/")) {
        BamboraStandIn.Answer a = bambora.tokenize(text);
        status = a.status;
        out = a.body;
      } else if (path.startsWith("/loyalty-auth/")) {
        LoyaltySignInStandIn.Answer a = loyaltySignIn.handle(loyaltyAuthUrl(), path, query(ex.getRequestURI().getRawQuery()), text);
        if (a.location != null) {
          ex.getResponseHeaders().set("Location", a.location);
        }
        status = a.status;
        out = a.body;
      } else if (path.startsWith("/coveo/")) {
        // Any method and any path under /coveo/ is recorded and answered 200 with an empty JSON
        // object, and no Authorization header is checked. The Coveo Usage Analytics service
        // requires an access token and refuses a request without a valid one.
        coveo.record(text);
        status = 200;
        out = "{}";
      } else if (path.startsWith(API_PREFIX)) {
        JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
        Call call = new Call(method, query(ex.getRequestURI().getRawQuery()), body,
            ex.getRequestHeaders().getFirst("X-User-Auth-Token"));
        JsonElement result = dispatch(path.substring(API_PREFIX.length()), call);
        status = result == null ? 204 : 200;
        out = result == null ? null : gson.toJson(result);
      } else {
        status = 404;
        out = gson.toJson(Shop.errors("NF404", "No such path."));
      }
    } catch (ApiError e) {
      status = e.status;
      out = gson.toJson(e.body);
    } catch (RuntimeException e) {
      status = 400;
      out = gson.toJson(Shop.errors("RQ400", String.valueOf(e.getMessage())));
    }
    byte[] bytes = out == null ? new byte[0] : out.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    boolean empty = out == null;
    ex.sendResponseHeaders(status, empty ? -1 : bytes.length);
    try (OutputStream os = ex.getResponseBody()) {
      if (!empty) {
        os.write(bytes);
      }
    }
  }

  private JsonElement dispatch(String path, Call call) {
    boolean pathMatched = false;
    for (Route r : routes) {
      Matcher m = r.pattern.matcher(path);
      if (!m.matches()) {
        continue;
      }
      pathMatched = true;
      if (!r.method.equals(call.method)) {
        continue;
      }
      for (int i = 0; i < r.names.size(); i++) {
        call.path.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
      }
      // One call at a time works on the shop's state.
      synchronized (shop) {
        return r.handler.handle(call);
      }
    }
    throw pathMatched ? new ApiError(405, "RQ405", null, "Method not allowed.")
        : new ApiError(404, "NF404", null, "No such endpoint.");
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> q = new LinkedHashMap<>();
    if (raw == null) {
      return q;
    }
    for (String part : raw.split("&")) {
      int eq = part.indexOf('=');
      String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
      String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
      q.put(k, v);
    }
    return q;
  }
}
