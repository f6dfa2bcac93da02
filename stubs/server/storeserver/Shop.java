package storeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import storeserver.StoreServer.ApiError;
import storeserver.StoreServer.Call;

/**
 * The state of the replacement backend and the work of each endpoint: accounts and their tokens,
 * addresses, lists, favourite stores, carts and orders, on top of the seed's products, stores and
 * content. Everything is kept in memory and starts again from the seed with each server.
 */
public final class Shop {

  private static final String[] DAYS = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
  private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
  private static final Pattern POSTAL = Pattern.compile("[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d");
  private static final Pattern PHONE = Pattern.compile("\\D*(\\d\\D*){10,11}");
  /** Order dates as the app reads them: "2024-03-05T10:00:00-0500". */
  static final DateTimeFormatter ORDER_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

  private final JsonObject seed;
  private final BamboraStandIn bambora;
  private final Map<String, JsonObject> products = new LinkedHashMap<>();
  private final Map<String, JsonObject> stores = new LinkedHashMap<>();
  private final Map<String, Account> accounts = new LinkedHashMap<>();
  private final Map<String, String> tokens = new LinkedHashMap<>();
  private final Map<String, Cart> carts = new LinkedHashMap<>();
  private final Map<String, Integer> searchCounts = new LinkedHashMap<>();
  private int nextId = 1000;

  Shop(JsonObject seed, BamboraStandIn bambora) {
    this.seed = seed;
    this.bambora = bambora;
    for (JsonElement p : seed.getAsJsonArray("products")) {
      products.put(str(p.getAsJsonObject(), "itemNumber"), p.getAsJsonObject().deepCopy());
    }
    for (JsonElement s : seed.getAsJsonArray("stores")) {
      stores.put(str(s.getAsJsonObject(), "locationNumber"), s.getAsJsonObject());
    }
    for (JsonElement k : seed.getAsJsonArray("popularSearches")) {
      searchCounts.put(k.getAsString(), 1);
    }
  }

  private static final class Account {
    String firstName;
    String lastName;
    String logonId;
    String password;
    Integer loyaltyId;
    boolean emailPreference;
    int loyaltyBalance;
    String resetToken;
    String cartId;
    final List<JsonObject> addresses = new ArrayList<>();
    final Set<String> favouriteStores = new LinkedHashSet<>();
    final List<ProductList> lists = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
  }

  private static final class ProductList {
    String id;
    String title;
    boolean isDefault;
    final List<String> productIds = new ArrayList<>();
  }

  private static final class Line {
    String uid;
    String itemNumber;
    int quantity;
    String orderType;
  }

  private static final class Cart {
    String id;
    String owner;
    String storeId;
    final List<Line> lines = new ArrayList<>();
    JsonObject giftMessage;
    String promoCode;
    JsonObject shippingAddress;
    JsonObject billingAddress;
    JsonObject contactInfo;
    JsonObject shippingMethod;
    Integer loyaltyId;
    BigDecimal donation = BigDecimal.ZERO;
  }

  // ---------------------------------------------------------------- routes

  void addRoutes(StoreServer s) {
    s.route("POST", "register/", this::register);
    s.route("POST", "login/", this::login);
    s.route("POST", "logout/", c -> {
      signedIn(c);
      tokens.remove(c.userToken);
      return obj("message", "Signed out.");
    });
    s.route("GET", "account/", c -> account(signedIn(c)));
    s.route("PATCH", "account/", this::patchAccount);
    s.route("POST", "account/delete/me/", this::deleteAccount);
    s.route("PUT", "password/", this::changePassword);
    s.route("POST", "password_reset/", this::resetPassword);
    s.route("PUT", "confirm_password/", this::confirmPassword);
    s.route("GET", "account/address/", this::addresses);
    s.route("POST", "account/address/", this::addAddress);
    s.route("DELETE", "account/address/{id}/", this::deleteAddress);
    s.route("POST", "validate_address/", this::validateAddress);

    s.route("GET", "products/", this::searchProducts);
    s.route("GET", "products/{itemNumber}/", c -> detailed(product(c.path.get("itemNumber")), c.q("locationNumber")));
    s.route("GET", "look_ahead/", this::lookAhead);
    s.route("GET", "popular_searches/", c -> popularSearches());
    s.route("GET", "category_browsing/{id}/", this::categoryBrowse);
    s.route("GET", "discover/", this::discoverCards);
    s.route("GET", "discover/{discoverId}/", this::discoverPage);
    s.route("GET", "favourite_products/", this::favouriteProducts);
    s.route("GET", "promotions_filters/", c -> seed.get("promotionsFilters").deepCopy());
    s.route("GET", "content_management/", c -> {
      store(c.q("store_id"));
      return seed.get("contentCopy").deepCopy();
    });
    s.route("GET", "main_promotion/", c -> seed.get("mainPromotion").deepCopy());
    s.route("GET", "kill_switch/", c -> seed.get("killSwitch").deepCopy());
    s.route("GET", "service_messages/", c -> seed.get("serviceMessages").deepCopy());
    s.route("GET", "app_version/", c -> seed.get("appVersion").deepCopy());
    s.route("GET", "municipality/", c -> municipalities());
    s.route("GET", "cart_promotions/", c -> cartPromotions());
    s.route("POST", "giftcard/balance/", this::giftCardBalance);

    s.route("GET", "stores/", this::findStores);
    s.route("GET", "stores/{locationNumber}/", this::storeDetails);
    s.route("GET", "stores/{locationNumber}/status/", c -> storeStatus(store(c.path.get("locationNumber"))));
    s.route("GET", "favourite_stores/", this::favouriteStores);
    s.route("PUT", "favourite_stores/{locationNumber}/", c -> {
      store(c.path.get("locationNumber"));
      signedIn(c).favouriteStores.add(c.path.get("locationNumber"));
      return null;
    });
    s.route("DELETE", "favourite_stores/{locationNumber}/", c -> {
      if (!signedIn(c).favouriteStores.remove(c.path.get("locationNumber"))) {
        throw notFound("This store is not a favourite.");
      }
      return null;
    });

    s.route("GET", "collections/", c -> lists(signedIn(c)));
    s.route("POST", "collections/", this::createList);
    s.route("PUT", "collections/{collectionId}/", this::renameList);
    s.route("DELETE", "collections/{collectionId}/", c -> {
      Account a = signedIn(c);
      a.lists.remove(list(a, c.path.get("collectionId")));
      return null;
    });
    s.route("GET", "collections/{collectionId}/", this::listDetails);
    s.route("PUT", "collections/{collectionId}/product/{productId}/", c -> {
      ProductList l = list(signedIn(c), c.path.get("collectionId"));
      product(c.path.get("productId"));
      if (!l.productIds.contains(c.path.get("productId"))) {
        l.productIds.add(c.path.get("productId"));
      }
      return null;
    });
    s.route("DELETE", "collections/{collectionId}/product/{productId}/", c -> {
      if (!list(signedIn(c), c.path.get("collectionId")).productIds.remove(c.path.get("productId"))) {
        throw notFound("This product is not in the list.");
      }
      return null;
    });

    s.route("GET", "cart/", c -> cartJson(userCart(signedIn(c))));
    s.route("POST", "cart/", this::createCart);
    s.route("GET", "cart/{cartId}/", c -> cartJson(cart(c)));
    s.route("PATCH", "cart/{cartId}/", this::addToCart);
    s.route("PUT", "cart/{cartId}/", this::updateCart);
    s.route("PATCH", "cart/validate_cart/{cartId}/", c -> cartJson(cart(c)));
    s.route("PATCH", "cart/loyalty/{cartId}/", this::setLoyalty);
    s.route("PATCH", "cart/gift_message/{cartId}/", this::setGiftMessage);
    s.route("DELETE", "cart/gift_message/{cartId}/", c -> {
      Cart cart = cart(c);
      cart.giftMessage = null;
      return cartJson(cart);
    });
    s.route("PATCH", "cart/donations/{cartId}/", this::setDonation);
    s.route("DELETE", "cart/{cartId}/{cartItemUid}/", this::removeLine);
    s.route("PATCH", "promo_code/{cartId}/", this::applyPromoCode);
    s.route("DELETE", "promo_code/{cartId}/", c -> {
      Cart cart = cart(c);
      cart.promoCode = null;
      return cartJson(cart);
    });
    s.route("PATCH", "contact_information/{cartId}/", this::setContactInformation);
    s.route("PATCH", "shipping_address/", c -> setCartAddress(c, true));
    s.route("PATCH", "billing_address/", c -> setCartAddress(c, false));
    s.route("GET", "shipping_method/{cartId}/{postalCode}/", this::shippingMethods);
    s.route("PATCH", "shipping_method/{cartId}/", this::setShippingMethod);
    s.route("POST", "merge_cart/", this::mergeCart);
    s.route("PATCH", "place_order/{cartId}/", this::placeOrder);

    s.route("GET", "order/history/", this::orderHistory);
    s.route("GET", "order/history/{id}/", c -> {
      for (JsonObject o : signedIn(c).orders) {
        if (str(o, "orderNumber").equals(c.path.get("id"))) {
          return o.deepCopy();
        }
      }
      throw notFound("No such order.");
    });
  }

  // ---------------------------------------------------------------- accounts

  private synchronized JsonElement register(Call c) {
    JsonObject b = c.json();
    List<String[]> errs = new ArrayList<>();
    if (blank(str(b, "firstName"))) {
      errs.add(new String[] {"firstName", "Enter your first name."});
    }
    if (blank(str(b, "lastName"))) {
      errs.add(new String[] {"lastName", "Enter your last name."});
    }
    String logonId = str(b, "logonId");
    if (logonId == null || !EMAIL.matcher(logonId).matches()) {
      errs.add(new String[] {"logonId", "Enter a valid email address."});
    } else if (accounts.containsKey(logonId.toLowerCase(Locale.ROOT))) {
      errs.add(new String[] {"logonId", "An account with this email already exists."});
    }
    String passwordError = passwordError(str(b, "logonPassword"));
    if (passwordError != null) {
      errs.add(new String[] {"logonPassword", passwordError});
    }
    if (!bool(b, "isLegalAge")) {
      errs.add(new String[] {"isLegalAge", "You must be of legal drinking age."});
    }
    if (!errs.isEmpty()) {
      throw new ApiError(400, errors(errs));
    }
    Account a = new Account();
    a.firstName = str(b, "firstName").trim();
    a.lastName = str(b, "lastName").trim();
    a.logonId = logonId;
    a.password = str(b, "logonPassword");
    a.loyaltyId = b.has("loyaltyId") && !b.get("loyaltyId").isJsonNull() ? b.get("loyaltyId").getAsInt() : null;
    a.emailPreference = bool(b, "emailPreference");
    a.loyaltyBalance = seed.getAsJsonObject("loyalty").get("startingBalance").getAsInt();
    ProductList favourites = new ProductList();
    favourites.id = newId();
    favourites.title = "Favourites";
    favourites.isDefault = true;
    a.lists.add(favourites);
    accounts.put(logonId.toLowerCase(Locale.ROOT), a);
    return obj("token", issueToken(a));
  }

  private synchronized JsonElement login(Call c) {
    JsonObject b = c.json();
    Account a = credentials(str(b, "username"), str(b, "password"));
    return obj("token", issueToken(a));
  }

  private Account credentials(String username, String password) {
    Account a = username == null ? null : accounts.get(username.toLowerCase(Locale.ROOT));
    if (a == null || !a.password.equals(password)) {
      throw new ApiError(401, errors("AU401", "The email or password is incorrect."));
    }
    return a;
  }

  private String issueToken(Account a) {
    String token = UUID.randomUUID().toString();
    tokens.put(token, a.logonId.toLowerCase(Locale.ROOT));
    return token;
  }

  /** The account of the call's user token; 401 when there is none or it is not valid. */
  private synchronized Account signedIn(Call c) {
    String id = c.userToken == null ? null : tokens.get(c.userToken);
    Account a = id == null ? null : accounts.get(id);
    if (a == null) {
      throw new ApiError(401, errors("AU401", "Please sign in again."));
    }
    return a;
  }

  private Account signedInOrNull(Call c) {
    return c.userToken == null ? null : signedIn(c);
  }

  private static JsonObject account(Account a) {
    JsonObject o = new JsonObject();
    o.addProperty("firstName", a.firstName);
    o.addProperty("lastName", a.lastName);
    o.addProperty("logonId", a.logonId);
    o.addProperty("emailPreference", a.emailPreference);
    o.addProperty("loyaltyId", a.loyaltyId);
    return o;
  }

  private synchronized JsonElement patchAccount(Call c) {
    Account a = signedIn(c);
    JsonObject b = c.json();
    if (b.has("loyaltyId") && !b.get("loyaltyId").isJsonNull()) {
      int id = b.get("loyaltyId").getAsInt();
      if (id > 0 && String.valueOf(id).length() < 9) {
        throw new ApiError(400, errors("loyaltyId", "Enter a valid loyalty number."));
      }
      // A loyalty id of zero or less removes it from the account.
      a.loyaltyId = id > 0 ? id : null;
    }
    return account(a);
  }

  private synchronized JsonElement deleteAccount(Call c) {
    Account a = signedIn(c);
    JsonObject b = c.json();
    // A wrong password is refused with 403, which the app shows as an incorrect password; 401 is
    // kept for a missing or stale sign-in.
    String username = str(b, "username");
    if (username == null || !a.logonId.equalsIgnoreCase(username) || !a.password.equals(str(b, "password"))) {
      throw new ApiError(403, errors("AU403", "The password is incorrect."));
    }
    accounts.remove(a.logonId.toLowerCase(Locale.ROOT));
    tokens.values().removeIf(id -> id.equals(a.logonId.toLowerCase(Locale.ROOT)));
    return null;
  }

  private synchronized JsonElement changePassword(Call c) {
    Account a = signedIn(c);
    JsonObject b = c.json();
    if (!a.password.equals(str(b, "oldPassword"))) {
      throw new ApiError(400, errors("oldPassword", "The current password is incorrect."));
    }
    String err = passwordError(str(b, "newPassword"));
    if (err != null) {
      throw new ApiError(400, errors("newPassword", err));
    }
    a.password = str(b, "newPassword");
    return null;
  }

  private synchronized JsonElement resetPassword(Call c) {
    String email = str(c.json(), "email");
    if (email == null || !EMAIL.matcher(email).matches()) {
      throw new ApiError(400, errors("email", "Enter a valid email address."));
    }
    Account a = accounts.get(email.toLowerCase(Locale.ROOT));
    // The answer is the same whether or not an account has this email; only an account gets a
    // reset token, which the reset link would carry.
    if (a != null) {
      a.resetToken = UUID.randomUUID().toString().replace("-", "");
    }
    return null;
  }

  /** The reset token that a password-reset email would carry, or null. */
  public synchronized String resetTokenFor(String email) {
    Account a = accounts.get(email.toLowerCase(Locale.ROOT));
    return a == null ? null : a.resetToken;
  }

  private synchronized JsonElement confirmPassword(Call c) {
    JsonObject b = c.json();
    String logonId = str(b, "logonId");
    Account a = logonId == null ? null : accounts.get(logonId.toLowerCase(Locale.ROOT));
    JsonObject fieldErrors = new JsonObject();
    if (a == null || a.resetToken == null || !a.resetToken.equals(str(b, "resetToken"))) {
      fieldErrors.addProperty("logonId", "This reset link is not valid any more.");
    }
    String err = passwordError(str(b, "newPassword"));
    if (err != null) {
      fieldErrors.addProperty("logonPassword", err);
    }
    if (fieldErrors.size() > 0) {
      JsonObject body = obj("message", "The password was not changed.");
      body.add("fieldErrors", fieldErrors);
      throw new ApiError(400, body);
    }
    a.password = str(b, "newPassword");
    a.resetToken = null;
    return obj("token", issueToken(a));
  }

  private static String passwordError(String password) {
    if (password == null || password.length() < 8 || !password.matches(".*\\d.*") || !password.matches(".*[A-Za-z].*")) {
      return "Use at least 8 characters with a letter and a number.";
    }
    return null;
  }

  // ---------------------------------------------------------------- addresses

  private synchronized JsonElement addresses(Call c) {
    Account a = signedIn(c);
    String flag = "billing".equals(c.q("type")) ? "isDefaultBilling" : "isDefaultShipping";
    List<JsonObject> list = new ArrayList<>(a.addresses);
    list.sort(Comparator.comparing((JsonObject o) -> !bool(o, flag)));
    JsonArray arr = new JsonArray();
    list.forEach(o -> arr.add(o.deepCopy()));
    JsonObject o = new JsonObject();
    o.add("addresses", arr);
    return o;
  }

  private synchronized JsonElement addAddress(Call c) {
    Account a = signedIn(c);
    JsonObject b = c.json();
    List<String> invalid = invalidAddressFields(b);
    if (!invalid.isEmpty()) {
      List<String[]> errs = new ArrayList<>();
      invalid.forEach(f -> errs.add(new String[] {f, "Check this field."}));
      throw new ApiError(400, errors(errs));
    }
    return saveAddress(a, b).deepCopy();
  }

  private JsonObject saveAddress(Account a, JsonObject b) {
    JsonObject saved = new JsonObject();
    saved.addProperty("id", newId());
    for (String f : new String[] {"firstName", "lastName", "address1", "address2", "city", "province", "postalCode", "country", "phoneNumber"}) {
      saved.addProperty(f, str(b, f));
    }
    saved.addProperty("isDefaultBilling", a.addresses.isEmpty());
    saved.addProperty("isDefaultShipping", a.addresses.isEmpty());
    a.addresses.add(saved);
    return saved;
  }

  private synchronized JsonElement deleteAddress(Call c) {
    Account a = signedIn(c);
    JsonObject found = null;
    for (JsonObject o : a.addresses) {
      if (str(o, "id").equals(c.path.get("id"))) {
        found = o;
      }
    }
    if (found == null) {
      throw notFound("No such address.");
    }
    a.addresses.remove(found);
    if (!a.addresses.isEmpty() && (bool(found, "isDefaultBilling") || bool(found, "isDefaultShipping"))) {
      a.addresses.get(0).addProperty("isDefaultBilling", true);
      a.addresses.get(0).addProperty("isDefaultShipping", true);
    }
    return null;
  }

  private synchronized JsonElement validateAddress(Call c) {
    JsonObject b = c.json();
    List<String> invalid = invalidAddressFields(b);
    JsonObject result = new JsonObject();
    JsonArray fields = new JsonArray();
    invalid.forEach(fields::add);
    result.add("invalidFields", fields);
    if (!invalid.isEmpty()) {
      result.addProperty("message", "Check the highlighted fields.");
      throw new ApiError(400, result);
    }
    if (bool(b, "saveInAddressBook")) {
      saveAddress(signedIn(c), b);
    }
    return result;
  }

  private static List<String> invalidAddressFields(JsonObject b) {
    List<String> invalid = new ArrayList<>();
    for (String f : new String[] {"firstName", "lastName", "address1", "city", "province"}) {
      if (blank(str(b, f))) {
        invalid.add(f);
      }
    }
    if (str(b, "postalCode") == null || !POSTAL.matcher(str(b, "postalCode").trim()).matches()) {
      invalid.add("postalCode");
    }
    if (str(b, "phoneNumber") != null && !PHONE.matcher(str(b, "phoneNumber")).matches()) {
      invalid.add("phoneNumber");
    }
    return invalid;
  }

  // ---------------------------------------------------------------- products

  private JsonObject product(String itemNumber) {
    JsonObject p = itemNumber == null ? null : products.get(itemNumber);
    if (p == null) {
      throw notFound("No such product.");
    }
    return p;
  }

  private int onlineQuantity(JsonObject p) {
    return p.get("onlineProductQuantity").getAsInt();
  }

  private int storeQuantity(JsonObject p, String locationNumber) {
    JsonObject inv = p.getAsJsonObject("inventory");
    return locationNumber != null && inv.has(locationNumber) ? inv.get(locationNumber).getAsInt() : 0;
  }

  private String stockStatus(JsonObject p, String locationNumber) {
    int total = onlineQuantity(p) + storeQuantity(p, locationNumber);
    if (total <= 0) {
      return "OUT_OF_STOCK";
    }
    return total <= p.get("lowStockThreshold").getAsInt() ? "LOW_STOCK" : "IN_STOCK";
  }

  /** A product shaped as DetailedProductItem, with the stock of a store when one is given. */
  private JsonObject detailed(JsonObject p, String locationNumber) {
    JsonObject o = p.deepCopy();
    o.remove("inventory");
    // The product page and the cart read the sales unit as uomNumber.
    o.add("uomNumber", o.remove("qtyIncrement"));
    o.addProperty("imageUrlThumb", "https://img.store.example/products/" + str(p, "itemNumber") + "-thumb.jpg");
    o.addProperty("imageUrl", "https://img.store.example/products/" + str(p, "itemNumber") + ".jpg");
    o.addProperty("stockStatus", stockStatus(p, locationNumber));
    o.addProperty("lcboBuyable", true);
    if (!o.has("stockType")) {
      o.addProperty("stockType", "LCBO");
    }
    // The product page reads the wine style as text, empty for a product that has none, and
    // each flag as true or false.
    if (!o.has("wineStyle")) {
      o.addProperty("wineStyle", "");
    }
    for (String flag : new String[] {"vqa", "kosher", "limitedTimeOffer", "loyaltyOffer", "nextDayDeliveryEligible"}) {
      if (!o.has(flag)) {
        o.addProperty(flag, false);
      }
    }
    if (locationNumber != null) {
      o.addProperty("storeQuantity", storeQuantity(p, locationNumber));
    }
    return o;
  }

  /** A product shaped as ProductItem, the form of result lists. */
  private JsonObject listItem(JsonObject p, String locationNumber) {
    JsonObject o = new JsonObject();
    for (String f : new String[] {"itemNumber", "itemName", "productSize", "categoryName", "price", "ltoRegularPrice", "loyaltyOffer",
        "loyaltyPoints", "ratings", "numberOfReviews", "qtyIncrement", "maxCartQuantity", "outOfStockThreshold"}) {
      if (p.has(f)) {
        o.add(f, p.get(f).deepCopy());
      }
    }
    o.addProperty("imageUrlThumb", "https://img.store.example/products/" + str(p, "itemNumber") + "-thumb.jpg");
    o.addProperty("stockStatus", stockStatus(p, locationNumber));
    o.addProperty("onlineInventory", onlineQuantity(p));
    o.addProperty("storeInventory", storeQuantity(p, locationNumber));
    o.addProperty("lcboBuyable", true);
    return o;
  }

  /** The products that pass the search filters of the call, sorted as asked. */
  private List<JsonObject> filterProducts(Call c, List<JsonObject> from) {
    String keyword = c.q("itemKeyword");
    String location = c.q("locationNumber");
    List<Predicate<JsonObject>> tests = new ArrayList<>();
    if (keyword != null) {
      String k = keyword.toLowerCase(Locale.ROOT);
      tests.add(p -> k.equals(str(p, "itemNumber")) || k.equals(str(p, "upcNumber"))
          || Pattern.compile("\\s+").splitAsStream(k).allMatch(word -> text(p).contains(word)));
    }
    tests.add(eq("liquorTypeId", c.q("productType")));
    tests.add(eq("categoryName", c.q("productCategory")));
    tests.add(eq("subCategoryName", c.q("productSubcategory")));
    tests.add(eq("producingCountry", c.q("productCountryOrigin")));
    tests.add(eq("producingRegion", c.q("productCountryRegion")));
    tests.add(eq("producingSubregion", c.q("productCountrySubregion")));
    tests.add(eq("wineDortetro", c.q("productWineDortetro")));
    if (c.q("priceMin") != null) {
      BigDecimal min = new BigDecimal(c.q("priceMin"));
      tests.add(p -> price(p).compareTo(min) >= 0);
    }
    if (c.q("priceMax") != null) {
      BigDecimal max = new BigDecimal(c.q("priceMax"));
      tests.add(p -> price(p).compareTo(max) <= 0);
    }
    if ("LTO".equalsIgnoreCase(c.q("offers"))) {
      tests.add(p -> bool(p, "limitedTimeOffer"));
    } else if ("LOYALTY".equalsIgnoreCase(c.q("offers"))) {
      tests.add(p -> bool(p, "loyaltyOffer"));
    }
    if ("true".equals(c.q("hideProductsOutOfStock"))) {
      tests.add(p -> !"OUT_OF_STOCK".equals(stockStatus(p, location)));
    }
    if (c.q("rating") != null) {
      double min = Double.parseDouble(c.q("rating"));
      tests.add(p -> p.has("ratings") && p.get("ratings").getAsDouble() >= min);
    }
    List<JsonObject> result = from.stream().filter(p -> tests.stream().allMatch(t -> t.test(p))).collect(Collectors.toList());
    Comparator<JsonObject> order = null;
    String sortBy = "true".equals(c.q("trendingProducts")) ? "trending" : c.q("sortBy");
    if ("price".equals(sortBy)) {
      order = Comparator.comparing(Shop::price);
    } else if ("name".equals(sortBy)) {
      order = Comparator.comparing(p -> str(p, "itemName"));
    } else if ("rating".equals(sortBy)) {
      order = Comparator.comparing(p -> p.has("ratings") ? p.get("ratings").getAsDouble() : 0d);
    } else if ("trending".equals(sortBy)) {
      order = Comparator.comparing((JsonObject p) -> p.get("numberOfReviews").getAsInt()).reversed();
    }
    if (order != null) {
      result.sort("desc".equals(c.q("sortOrder")) ? order.reversed() : order);
    }
    return result;
  }

  private static Predicate<JsonObject> eq(String field, String value) {
    return p -> value == null || value.equalsIgnoreCase(str(p, field));
  }

  private static String text(JsonObject p) {
    return String.join(" ", str(p, "itemName"), str(p, "categoryName"), str(p, "subCategoryName"),
        str(p, "producingCountry"), str(p, "producingRegion")).toLowerCase(Locale.ROOT);
  }

  private static BigDecimal price(JsonObject p) {
    return new BigDecimal(str(p, "price"));
  }

  /** The counts of each filter value among the given products, shaped as FilterRefinementResult. */
  private static JsonObject filters(List<JsonObject> list) {
    JsonObject f = new JsonObject();
    f.add("type", counts(list, p -> str(p, "liquorTypeId")));
    f.add("category", counts(list, p -> str(p, "categoryName")));
    f.add("subCategory", counts(list, p -> str(p, "subCategoryName")));
    f.add("country", counts(list, p -> str(p, "producingCountry")));
    f.add("region", counts(list, p -> str(p, "producingRegion")));
    f.add("ratings", counts(list, p -> p.has("ratings") ? String.valueOf((int) p.get("ratings").getAsDouble()) : null));
    f.add("offers", counts(list, p -> bool(p, "limitedTimeOffer") ? "LTO" : bool(p, "loyaltyOffer") ? "LOYALTY" : null));
    return f;
  }

  private static JsonArray counts(List<JsonObject> list, Function<JsonObject, String> key) {
    Map<String, Integer> n = new TreeMap<>();
    for (JsonObject p : list) {
      String k = key.apply(p);
      if (k != null) {
        n.merge(k, 1, Integer::sum);
      }
    }
    JsonArray arr = new JsonArray();
    n.forEach((k, v) -> {
      JsonObject o = obj("name", k);
      o.addProperty("total", v);
      arr.add(o);
    });
    return arr;
  }

  private synchronized JsonElement searchProducts(Call c) {
    if (c.q("itemKeyword") != null) {
      searchCounts.merge(c.q("itemKeyword").trim().toLowerCase(Locale.ROOT), 1, Integer::sum);
    }
    List<JsonObject> found = filterProducts(c, new ArrayList<>(products.values()));
    JsonObject o = page(found, c, "paginationOffset", "numProductsPerPage", 30, p -> listItem(p, c.q("locationNumber")));
    o.add("filters", filters(found));
    return o;
  }

  /** One page of a list, with its resultCount, shaped as the product result lists are. */
  private static JsonObject page(List<JsonObject> all, Call c, String offsetName, String sizeName, int defaultSize,
      Function<JsonObject, JsonObject> shape) {
    int size = c.q(sizeName) != null ? Integer.parseInt(c.q(sizeName)) : defaultSize;
    int pageIndex = c.q(offsetName) != null ? Integer.parseInt(c.q(offsetName)) : 0;
    JsonArray arr = new JsonArray();
    all.stream().skip((long) pageIndex * size).limit(size).forEach(p -> arr.add(shape.apply(p)));
    JsonObject o = new JsonObject();
    o.addProperty("resultCount", all.size());
    o.add("products", arr);
    return o;
  }

  private synchronized JsonElement lookAhead(Call c) {
    String k = c.q("keyword") == null ? "" : c.q("keyword").trim().toLowerCase(Locale.ROOT);
    Set<String> names = new LinkedHashSet<>();
    if (!k.isEmpty()) {
      for (JsonObject p : products.values()) {
        for (String field : new String[] {"itemName", "categoryName", "subCategoryName"}) {
          String v = str(p, field);
          if (v != null && Pattern.compile("\\s+").splitAsStream(v.toLowerCase(Locale.ROOT)).anyMatch(w -> w.startsWith(k))) {
            names.add(v);
          }
        }
      }
    }
    JsonArray arr = new JsonArray();
    names.forEach(n -> {
      JsonObject o = obj("name", n);
      o.addProperty("itemKeyword", n.toLowerCase(Locale.ROOT));
      arr.add(o);
    });
    JsonObject o = new JsonObject();
    o.add("lookaheadList", arr);
    if ("true".equals(c.q("analytics"))) {
      // The search event the app passes on to the search analytics service.
      JsonObject analytics = obj("actionCause", "searchboxAsYouType");
      analytics.addProperty("actionType", "search");
      analytics.addProperty("queryText", k);
      analytics.addProperty("numberOfResults", arr.size());
      analytics.addProperty("searchQueryUid", UUID.randomUUID().toString());
      o.add("analytics", analytics);
    }
    return o;
  }

  private synchronized JsonElement popularSearches() {
    JsonArray arr = new JsonArray();
    searchCounts.entrySet().stream()
        .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
        .limit(10)
        .forEach(e -> {
          JsonObject o = obj("name", e.getKey());
          o.addProperty("itemKeyword", e.getKey());
          arr.add(o);
        });
    return arr;
  }

  private synchronized JsonElement categoryBrowse(Call c) {
    String type = c.path.get("id");
    List<JsonObject> all = new ArrayList<>(products.values());
    List<JsonObject> ofType = all.stream().filter(eq("liquorTypeId", type)).collect(Collectors.toList());
    if (ofType.isEmpty()) {
      throw notFound("No such category.");
    }
    JsonObject o = new JsonObject();
    o.add("types", counts(all, p -> str(p, "liquorTypeId")));
    o.add("categories", counts(ofType, p -> str(p, "categoryName")));
    return o;
  }

  private JsonElement discoverCards(Call c) {
    String type = c.q("type");
    String liquorType = c.q("liquorTypeId");
    JsonArray arr = new JsonArray();
    for (JsonElement e : seed.getAsJsonArray("discoverCards")) {
      JsonObject card = e.getAsJsonObject();
      if ((type == null || type.equals(str(card, "type")))
          && (liquorType == null || liquorType.equalsIgnoreCase(str(card, "liquorTypeId")))) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"title", "imageUrl", "idType", "contentId"}) {
          o.addProperty(f, str(card, f));
        }
        arr.add(o);
      }
    }
    return arr;
  }

  private synchronized JsonElement discoverPage(Call c) {
    for (JsonElement e : seed.getAsJsonArray("discoverCards")) {
      JsonObject card = e.getAsJsonObject();
      if ("DISCOVER".equals(str(card, "idType")) && c.path.get("discoverId").equals(str(card, "contentId"))) {
        List<JsonObject> members = new ArrayList<>();
        card.getAsJsonArray("products").forEach(n -> members.add(product(n.getAsString())));
        List<JsonObject> found = filterProducts(c, members);
        JsonObject o = page(found, c, "paginationOffset", "numProductsPerPage", 30, p -> listItem(p, c.q("locationNumber")));
        o.addProperty("title", str(card, "title"));
        o.addProperty("imageUrl", str(card, "imageUrl"));
        o.add("filters", filters(found));
        return o;
      }
    }
    throw notFound("No such discover page.");
  }

  private synchronized JsonElement favouriteProducts(Call c) {
    Account a = signedIn(c);
    Set<String> ids = new LinkedHashSet<>();
    a.lists.forEach(l -> ids.addAll(l.productIds));
    boolean onSaleOnly = "true".equals(c.q("LTO"));
    JsonArray arr = new JsonArray();
    List<JsonObject> found = new ArrayList<>();
    for (String id : ids) {
      JsonObject p = products.get(id);
      if (p != null && (!onSaleOnly || bool(p, "limitedTimeOffer"))) {
        found.add(p);
        arr.add(detailed(p, null));
      }
    }
    JsonObject o = new JsonObject();
    o.addProperty("resultCount", found.size());
    o.add("products", arr);
    o.add("filters", filters(found));
    return o;
  }

  private JsonElement municipalities() {
    JsonArray arr = new JsonArray();
    new TreeSet<>(stores.values().stream().map(s -> str(s, "locationCityName")).collect(Collectors.toList())).forEach(arr::add);
    return arr;
  }

  private JsonElement cartPromotions() {
    JsonArray arr = new JsonArray();
    for (JsonElement e : seed.getAsJsonArray("promoCodes")) {
      JsonObject o = obj("code", str(e.getAsJsonObject(), "code"));
      o.addProperty("label", str(e.getAsJsonObject(), "label"));
      arr.add(o);
    }
    return arr;
  }

  private JsonElement giftCardBalance(Call c) {
    JsonObject b = c.json();
    for (JsonElement e : seed.getAsJsonArray("giftCards")) {
      JsonObject card = e.getAsJsonObject();
      if (str(card, "cardNumber").equals(str(b, "cardNumber")) && str(card, "pin").equals(str(b, "pin"))) {
        return obj("balance", str(card, "balance"));
      }
    }
    throw new ApiError(400, errors("cardNumber", "The card number or PIN is incorrect."));
  }

  // ---------------------------------------------------------------- stores

  private JsonObject store(String locationNumber) {
    JsonObject s = locationNumber == null ? null : stores.get(locationNumber);
    if (s == null) {
      throw notFound("No such store.");
    }
    return s;
  }

  /** Distance in kilometres between two points on the earth. */
  static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
    return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
  }

  private static boolean openAt(JsonObject s, int day, LocalTime time) {
    JsonArray hours = s.getAsJsonObject("hours").getAsJsonArray(DAYS[day]);
    if (hours == null) {
      return false;
    }
    LocalTime open = LocalTime.parse(hours.get(0).getAsString());
    LocalTime close = LocalTime.parse(hours.get(1).getAsString());
    return !time.isBefore(open) && time.isBefore(close);
  }

  private static LocalTime parseTime(String hm) {
    String[] parts = hm.split(":");
    return LocalTime.of(Integer.parseInt(parts[0].trim()), parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
  }

  /** A store shaped as StoreResult, as seen by the given user from the given point. */
  private JsonObject storeJson(JsonObject s, Account user, Double lat, Double lon, String itemNumber) {
    JsonObject o = new JsonObject();
    for (Map.Entry<String, JsonElement> e : s.entrySet()) {
      if (!e.getKey().equals("hours")) {
        o.add(e.getKey(), e.getValue().deepCopy());
      }
    }
    JsonObject hours = s.getAsJsonObject("hours");
    for (String day : DAYS) {
      JsonArray h = hours.getAsJsonArray(day);
      o.addProperty(day + "OpenHour", h == null ? null : h.get(0).getAsString());
      o.addProperty(day + "CloseHour", h == null ? null : h.get(1).getAsString());
    }
    if (lat != null && lon != null) {
      o.addProperty("distance", Math.round(distanceKm(lat, lon, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble()) * 10) / 10.0);
    }
    if (itemNumber != null && products.containsKey(itemNumber)) {
      o.addProperty("storeQuantity", storeQuantity(products.get(itemNumber), str(s, "locationNumber")));
    } else {
      // No product asked about: a negative quantity, which the store cards leave unshown.
      o.addProperty("storeQuantity", -1);
    }
    o.addProperty("isFavorite", user != null && user.favouriteStores.contains(str(s, "locationNumber")));
    return o;
  }

  private synchronized JsonElement findStores(Call c) {
    Account user = signedInOrNull(c);
    Double lat = c.q("latitude") != null ? Double.valueOf(c.q("latitude")) : null;
    Double lon = c.q("longitude") != null ? Double.valueOf(c.q("longitude")) : null;
    String city = c.q("municipality");
    String postal = c.q("postalCode");
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject s : stores.values()) {
      if (city != null && !city.equalsIgnoreCase(str(s, "locationCityName"))) {
        continue;
      }
      if (postal != null && !fsa(str(s, "postalCode")).equals(fsa(postal))) {
        continue;
      }
      if (c.q("dayOfWeek") != null && c.q("timeOfDay") != null
          && !openAt(s, Integer.parseInt(c.q("dayOfWeek")), parseTime(c.q("timeOfDay")))) {
        continue;
      }
      found.add(s);
    }
    if ((lat == null || lon == null) && !found.isEmpty() && (city != null || postal != null)) {
      // A search by place without the user's point: distances from the centre of the place's stores.
      lat = found.stream().mapToDouble(s -> s.get("latitude").getAsDouble()).average().getAsDouble();
      lon = found.stream().mapToDouble(s -> s.get("longitude").getAsDouble()).average().getAsDouble();
    }
    if (lat != null && lon != null) {
      double fromLat = lat;
      double fromLon = lon;
      found.sort(Comparator.comparingDouble(s -> distanceKm(fromLat, fromLon, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble())));
    }
    int size = c.q("numstores") != null ? Integer.parseInt(c.q("numstores")) : 10;
    // The app numbers store result pages from 1 (its first request sends 1).
    int pageIndex = c.q("paginationOffset") != null ? Math.max(0, Integer.parseInt(c.q("paginationOffset")) - 1) : 0;
    JsonArray arr = new JsonArray();
    Double fromLat = lat;
    Double fromLon = lon;
    found.stream().skip((long) pageIndex * size).limit(size).forEach(s -> arr.add(storeJson(s, user, fromLat, fromLon, c.q("itemNumber"))));
    return arr;
  }

  private static String fsa(String postalCode) {
    String p = postalCode.replace(" ", "").toUpperCase(Locale.ROOT);
    return p.length() >= 3 ? p.substring(0, 3) : p;
  }

  private synchronized JsonElement storeDetails(Call c) {
    Double lat = c.q("latitude") != null ? Double.valueOf(c.q("latitude")) : null;
    Double lon = c.q("longitude") != null ? Double.valueOf(c.q("longitude")) : null;
    return storeJson(store(c.path.get("locationNumber")), signedInOrNull(c), lat, lon, c.q("itemNumber"));
  }

  private static JsonElement storeStatus(JsonObject s) {
    LocalDateTime now = LocalDateTime.now();
    JsonObject o = obj("locationNumber", str(s, "locationNumber"));
    o.addProperty("open", openAt(s, now.getDayOfWeek().getValue() % 7, now.toLocalTime()));
    return o;
  }

  private synchronized JsonElement favouriteStores(Call c) {
    Account a = signedIn(c);
    Double lat = c.q("latitude") != null ? Double.valueOf(c.q("latitude")) : null;
    Double lon = c.q("longitude") != null ? Double.valueOf(c.q("longitude")) : null;
    List<JsonObject> found = a.favouriteStores.stream().map(stores::get).collect(Collectors.toList());
    if (lat != null && lon != null) {
      found.sort(Comparator.comparingDouble(s -> distanceKm(lat, lon, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble())));
    }
    JsonArray arr = new JsonArray();
    found.stream().limit(c.q("numstores") != null ? Integer.parseInt(c.q("numstores")) : Integer.MAX_VALUE)
        .forEach(s -> arr.add(storeJson(s, a, lat, lon, c.q("itemNumber"))));
    return arr;
  }

  // ---------------------------------------------------------------- lists

  private ProductList list(Account a, String id) {
    for (ProductList l : a.lists) {
      if (l.id.equals(id)) {
        return l;
      }
    }
    throw notFound("No such list.");
  }

  private synchronized JsonElement lists(Account a) {
    JsonArray arr = new JsonArray();
    for (ProductList l : a.lists) {
      JsonObject o = obj("title", l.title);
      o.addProperty("id", l.id);
      o.addProperty("default", l.isDefault);
      JsonArray ids = new JsonArray();
      l.productIds.forEach(ids::add);
      o.add("productIds", ids);
      o.addProperty("imageUrlThumb", l.productIds.isEmpty() ? null
          : "https://img.store.example/products/" + l.productIds.get(0) + "-thumb.jpg");
      arr.add(o);
    }
    return arr;
  }

  private String listTitle(Account a, Call c, ProductList except) {
    String title = str(c.json(), "title");
    if (blank(title)) {
      throw new ApiError(400, errors("title", "Enter a name for the list."));
    }
    for (ProductList l : a.lists) {
      if (l != except && l.title.equalsIgnoreCase(title.trim())) {
        throw new ApiError(400, errors("title", "A list with this name already exists."));
      }
    }
    return title.trim();
  }

  private synchronized JsonElement createList(Call c) {
    Account a = signedIn(c);
    ProductList l = new ProductList();
    l.title = listTitle(a, c, null);
    l.id = newId();
    a.lists.add(l);
    return null;
  }

  private synchronized JsonElement renameList(Call c) {
    Account a = signedIn(c);
    ProductList l = list(a, c.path.get("collectionId"));
    l.title = listTitle(a, c, l);
    return null;
  }

  private synchronized JsonElement listDetails(Call c) {
    ProductList l = list(signedIn(c), c.path.get("collectionId"));
    List<JsonObject> items = l.productIds.stream().map(products::get).collect(Collectors.toList());
    // The app numbers a list's pages from 1 (the favourites list's first request sends 1).
    int pageIndex = c.q("paginationOffset") != null ? Math.max(0, Integer.parseInt(c.q("paginationOffset")) - 1) : 0;
    int size = c.q("pageSize") != null ? Integer.parseInt(c.q("pageSize")) : 30;
    JsonArray arr = new JsonArray();
    items.stream().skip((long) pageIndex * size).limit(size).forEach(p -> arr.add(detailed(p, null)));
    JsonObject o = new JsonObject();
    o.addProperty("resultCount", items.size());
    o.add("productItems", arr);
    o.addProperty("title", l.title);
    o.addProperty("id", l.id);
    return o;
  }

  // ---------------------------------------------------------------- cart

  private Cart cart(Call c) {
    Cart cart = carts.get(c.path.get("cartId"));
    if (cart == null) {
      throw notFound("No such cart.");
    }
    if (cart.owner != null) {
      Account a = signedIn(c);
      if (!cart.owner.equals(a.logonId)) {
        throw new ApiError(403, errors("CT403", "This cart belongs to another account."));
      }
    }
    return cart;
  }

  private Cart userCart(Account a) {
    Cart cart = a.cartId == null ? null : carts.get(a.cartId);
    if (cart == null) {
      cart = newCart(a);
    }
    return cart;
  }

  private Cart newCart(Account owner) {
    Cart cart = new Cart();
    cart.id = newId();
    carts.put(cart.id, cart);
    if (owner != null) {
      cart.owner = owner.logonId;
      owner.cartId = cart.id;
    }
    return cart;
  }

  private String orderTypeFor(Cart cart, JsonObject p, int quantity) {
    if (cart.storeId == null) {
      return "SHIP_TO_HOME";
    }
    JsonObject s = store(cart.storeId);
    return bool(s, "clickAndCollectAvailable") && storeQuantity(p, cart.storeId) >= quantity ? "SAME_DAY_PICKUP" : "SHIP_TO_STORE";
  }

  private List<String> availableOrderTypes(Cart cart, JsonObject p, int quantity) {
    List<String> types = new ArrayList<>();
    if (onlineQuantity(p) >= quantity) {
      types.add("SHIP_TO_HOME");
      if (cart.storeId != null) {
        types.add("SHIP_TO_STORE");
      }
    }
    if (cart.storeId != null && bool(store(cart.storeId), "clickAndCollectAvailable") && storeQuantity(p, cart.storeId) >= quantity) {
      types.add("SAME_DAY_PICKUP");
    }
    return types;
  }

  /** Adds a product to the cart (or to the quantity of its line), within the product's cart limit. */
  private Line addProduct(Cart cart, JsonObject item) {
    JsonObject p = product(str(item, "sku"));
    int quantity = item.has("quantity") && !item.get("quantity").isJsonNull() ? item.get("quantity").getAsInt() : 1;
    if (quantity <= 0) {
      throw new ApiError(400, errors("quantity", "The quantity must be at least 1."));
    }
    Line line = null;
    for (Line l : cart.lines) {
      if (l.itemNumber.equals(str(p, "itemNumber"))) {
        line = l;
      }
    }
    int total = quantity + (line == null ? 0 : line.quantity);
    if (total > p.get("maxCartQuantity").getAsInt()) {
      throw new ApiError(400, errors("CT101", "You can add at most " + p.get("maxCartQuantity").getAsInt() + " of this product."));
    }
    if (line == null) {
      line = new Line();
      line.uid = newId();
      line.itemNumber = str(p, "itemNumber");
      line.orderType = orderTypeFor(cart, p, total);
      cart.lines.add(line);
    }
    line.quantity = total;
    return line;
  }

  private JsonObject addModifyJson(Cart cart) {
    JsonObject o = obj("cartId", cart.id);
    JsonArray lines = new JsonArray();
    for (Line l : cart.lines) {
      JsonObject j = new JsonObject();
      j.add("product", detailed(products.get(l.itemNumber), cart.storeId));
      j.addProperty("cartItemUid", l.uid);
      j.addProperty("cartItemQty", l.quantity);
      j.addProperty("orderType", l.orderType);
      lines.add(j);
    }
    o.add("cartProductList", lines);
    return o;
  }

  private synchronized JsonElement createCart(Call c) {
    JsonObject b = c.json();
    Account owner = signedInOrNull(c);
    if (b.has("storeId") && !b.get("storeId").isJsonNull()) {
      store(str(b, "storeId"));
    }
    Cart cart = new Cart();
    cart.storeId = str(b, "storeId");
    if (b.has("item")) {
      addProduct(cart, b.getAsJsonObject("item"));
    }
    cart.id = newId();
    carts.put(cart.id, cart);
    if (owner != null) {
      cart.owner = owner.logonId;
      owner.cartId = cart.id;
    }
    return addModifyJson(cart);
  }

  private synchronized JsonElement addToCart(Call c) {
    Cart cart = cart(c);
    JsonObject b = c.json();
    if (!b.has("item")) {
      throw new ApiError(400, errors("item", "No product given."));
    }
    addProduct(cart, b.getAsJsonObject("item"));
    return addModifyJson(cart);
  }

  private Line line(Cart cart, String uid) {
    for (Line l : cart.lines) {
      if (l.uid.equals(uid)) {
        return l;
      }
    }
    throw notFound("No such cart item.");
  }

  private synchronized JsonElement updateCart(Call c) {
    Cart cart = cart(c);
    JsonObject b = c.json();
    if (b.has("storeId") && !b.get("storeId").isJsonNull()) {
      cart.storeId = store(str(b, "storeId")).get("locationNumber").getAsString();
      for (Line l : cart.lines) {
        if (!"SHIP_TO_HOME".equals(l.orderType)) {
          l.orderType = orderTypeFor(cart, products.get(l.itemNumber), l.quantity);
        }
      }
    }
    if (b.has("items")) {
      for (JsonElement e : b.getAsJsonArray("items")) {
        JsonObject item = e.getAsJsonObject();
        Line l = line(cart, str(item, "cartItemUid"));
        if (item.has("quantity") && !item.get("quantity").isJsonNull()) {
          int q = item.get("quantity").getAsInt();
          JsonObject p = products.get(l.itemNumber);
          if (q > p.get("maxCartQuantity").getAsInt()) {
            throw new ApiError(400, errors("CT101", "You can add at most " + p.get("maxCartQuantity").getAsInt() + " of this product."));
          }
          l.quantity = q;
        }
        if (item.has("orderType") && !item.get("orderType").isJsonNull()) {
          String type = str(item, "orderType");
          if (!availableOrderTypes(cart, products.get(l.itemNumber), l.quantity).contains(type)) {
            throw new ApiError(400, errors("orderType", "This product can't be had that way."));
          }
          l.orderType = type;
        }
      }
      cart.lines.removeIf(l -> l.quantity <= 0);
    }
    return cartJson(cart);
  }

  private synchronized JsonElement removeLine(Call c) {
    Cart cart = cart(c);
    cart.lines.remove(line(cart, c.path.get("cartItemUid")));
    return cartJson(cart);
  }

  private static BigDecimal money(BigDecimal v) {
    return v.setScale(2, RoundingMode.HALF_UP);
  }

  private BigDecimal subTotal(Cart cart) {
    BigDecimal sum = BigDecimal.ZERO;
    for (Line l : cart.lines) {
      sum = sum.add(price(products.get(l.itemNumber)).multiply(BigDecimal.valueOf(l.quantity)));
    }
    return sum;
  }

  private JsonObject promo(String code) {
    for (JsonElement e : seed.getAsJsonArray("promoCodes")) {
      if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  private BigDecimal costTotal(Cart cart) {
    BigDecimal sub = subTotal(cart);
    BigDecimal discount = BigDecimal.ZERO;
    if (cart.promoCode != null) {
      discount = sub.multiply(promo(cart.promoCode).get("percentOff").getAsBigDecimal()).divide(BigDecimal.valueOf(100));
    }
    int count = cart.lines.stream().mapToInt(l -> l.quantity).sum();
    BigDecimal deposit = new BigDecimal(seed.get("bottleDeposit").getAsString()).multiply(BigDecimal.valueOf(count));
    BigDecimal shipping = shippingCost(cart);
    BigDecimal shippingTax = shipping.multiply(seed.get("taxRate").getAsBigDecimal());
    return money(sub.subtract(discount).add(deposit).add(shipping).add(shippingTax).add(cart.donation));
  }

  private BigDecimal shippingCost(Cart cart) {
    boolean shipsHome = cart.lines.stream().anyMatch(l -> "SHIP_TO_HOME".equals(l.orderType));
    return shipsHome && cart.shippingMethod != null ? cart.shippingMethod.get("amount").getAsBigDecimal() : BigDecimal.ZERO;
  }

  /** The cart shaped as CartResponse, with its totals worked out from prices and quantities. */
  private JsonObject cartJson(Cart cart) {
    JsonObject o = obj("cartId", cart.id);
    BigDecimal sub = subTotal(cart);
    BigDecimal savings = BigDecimal.ZERO;
    int count = 0;
    int bonusPoints = 0;
    JsonArray lines = new JsonArray();
    for (Line l : cart.lines) {
      JsonObject p = products.get(l.itemNumber);
      count += l.quantity;
      if (p.has("ltoRegularPrice")) {
        savings = savings.add(new BigDecimal(str(p, "ltoRegularPrice")).subtract(price(p)).multiply(BigDecimal.valueOf(l.quantity)));
      }
      if (bool(p, "loyaltyOffer")) {
        bonusPoints += p.get("loyaltyPoints").getAsInt() * l.quantity;
      }
      JsonObject j = new JsonObject();
      j.add("product", detailed(p, cart.storeId));
      j.addProperty("orderType", l.orderType);
      JsonArray types = new JsonArray();
      availableOrderTypes(cart, p, l.quantity).forEach(types::add);
      j.add("availableOrderTypes", types);
      JsonArray errs = new JsonArray();
      if (!availableOrderTypes(cart, p, l.quantity).contains(l.orderType)) {
        JsonObject err = obj("messageTitle", "Not enough stock");
        err.addProperty("messageDescription", "Lower the quantity or choose another way to get it.");
        err.addProperty("type", "limit_error");
        errs.add(err);
      }
      j.add("cartItemError", errs);
      j.addProperty("cartItemUid", l.uid);
      j.addProperty("cartItemQty", l.quantity);
      lines.add(j);
    }
    BigDecimal shipping = shippingCost(cart);
    o.addProperty("subTotal", money(sub).toPlainString());
    o.addProperty("savingsTotal", money(savings).toPlainString());
    o.addProperty("bottleDepositTotal", money(new BigDecimal(seed.get("bottleDeposit").getAsString()).multiply(BigDecimal.valueOf(count))).toPlainString());
    o.addProperty("shippingCost", money(shipping).toPlainString());
    o.addProperty("shippingTax", money(shipping.multiply(seed.get("taxRate").getAsBigDecimal())).toPlainString());
    o.addProperty("costTotal", costTotal(cart).toPlainString());
    o.addProperty("count", count);
    o.add("minCost", seed.getAsJsonObject("cartLimits").get("minCost"));
    o.add("maxCost", seed.getAsJsonObject("cartLimits").get("maxCost"));
    o.add("cartProductList", lines);
    JsonArray codes = new JsonArray();
    JsonArray discounts = new JsonArray();
    if (cart.promoCode != null) {
      JsonObject promo = promo(cart.promoCode);
      codes.add(str(promo, "code"));
      JsonObject d = obj("code", str(promo, "code"));
      d.addProperty("label", str(promo, "label"));
      discounts.add(d);
    }
    o.add("promoCodes", codes);
    o.add("appliedDiscounts", discounts);
    JsonObject copy = seed.getAsJsonObject("contentCopy");
    o.addProperty("sameDayPickupSLA", str(copy, "sameDayPickupSLA"));
    o.addProperty("shipToHomePickupSLA", str(copy, "homeDeliverySLA"));
    o.addProperty("pickUpLaterSLA", str(copy, "shipToStoreSLA"));
    o.addProperty("selectedStore", cart.storeId);
    if (cart.giftMessage != null) {
      o.add("giftMessage", cart.giftMessage.deepCopy());
    }
    if (cart.shippingMethod != null) {
      o.add("selectedShippingMethod", cart.shippingMethod.deepCopy());
    }
    o.add("shippingMethods", seed.get("shippingMethods").deepCopy());
    if (cart.shippingAddress != null) {
      o.add("selectedShippingAddress", cart.shippingAddress.deepCopy());
    }
    if (cart.billingAddress != null) {
      o.add("selectedBillingAddress", cart.billingAddress.deepCopy());
    }
    if (cart.contactInfo != null) {
      o.add("selectedContactInfo", cart.contactInfo.deepCopy());
    }
    // The points the cart earns are shown (and read at checkout) with or without a loyalty id.
    JsonObject accrual = new JsonObject();
    accrual.addProperty("basePoints", sub.multiply(seed.getAsJsonObject("loyalty").get("pointsPerDollar").getAsBigDecimal()).intValue());
    accrual.addProperty("bonusPoints", bonusPoints);
    o.add("loyaltyAccrual", accrual);
    return o;
  }

  private synchronized JsonElement setLoyalty(Call c) {
    Cart cart = cart(c);
    JsonObject b = c.json();
    Integer id = b.has("loyaltyId") && !b.get("loyaltyId").isJsonNull() ? b.get("loyaltyId").getAsInt() : null;
    if (id == null || String.valueOf(id).length() < 9) {
      throw new ApiError(400, errors("loyaltyId", "Enter a valid loyalty number."));
    }
    cart.loyaltyId = id;
    JsonObject rules = seed.getAsJsonObject("loyalty");
    int balance = rules.get("startingBalance").getAsInt();
    if (cart.owner != null) {
      balance = accounts.get(cart.owner.toLowerCase(Locale.ROOT)).loyaltyBalance;
    }
    int incAmount = rules.get("redeemIncrementAmount").getAsInt();
    int incPoints = rules.get("redeemIncrementPoints").getAsInt();
    // The most that may be redeemed is bounded by the rule, the points held and the order total.
    int byPoints = balance / incPoints * incAmount;
    int byTotal = costTotal(cart).intValue() / incAmount * incAmount;
    int max = Math.min(rules.get("maxRedeemAmount").getAsInt(), Math.min(byPoints, byTotal));
    JsonObject options = new JsonObject();
    options.addProperty("minRedeemAmount", rules.get("minRedeemAmount").getAsInt());
    options.addProperty("minRedeemPoints", rules.get("minRedeemAmount").getAsInt() / incAmount * incPoints);
    options.addProperty("maxRedeemAmount", max);
    options.addProperty("maxRedeemPoints", max / incAmount * incPoints);
    options.addProperty("redeemIncrementAmount", incAmount);
    options.addProperty("redeemIncrementPoints", incPoints);
    JsonObject o = new JsonObject();
    o.addProperty("loyaltyId", id);
    o.addProperty("pointsBalance", balance);
    o.add("redeemOptions", options);
    return o;
  }

  private synchronized JsonElement setGiftMessage(Call c) {
    Cart cart = cart(c);
    JsonObject b = c.json();
    String message = str(b, "giftMessage");
    if (blank(message) || message.length() > 250) {
      throw new ApiError(400, errors("giftMessage", "Write a message of up to 250 characters."));
    }
    JsonObject gift = obj("message", message);
    gift.addProperty("sendGiftReceipt", bool(b, "sendGiftReceipt"));
    cart.giftMessage = gift;
    return cartJson(cart);
  }

  private synchronized JsonElement setDonation(Call c) {
    Cart cart = cart(c);
    String amount = str(c.json(), "donationAmount");
    BigDecimal value;
    try {
      value = new BigDecimal(amount == null ? "" : amount);
    } catch (NumberFormatException e) {
      value = BigDecimal.valueOf(-1);
    }
    if (value.signum() < 0) {
      throw new ApiError(400, errors("donationAmount", "Enter an amount."));
    }
    cart.donation = value;
    return cartJson(cart);
  }

  private synchronized JsonElement applyPromoCode(Call c) {
    Cart cart = cart(c);
    JsonObject promo = promo(String.valueOf(str(c.json(), "promoCode")));
    if (promo == null) {
      throw new ApiError(400, errors("promoCode", "This promo code is not valid."));
    }
    cart.promoCode = str(promo, "code");
    return cartJson(cart);
  }

  private synchronized JsonElement setContactInformation(Call c) {
    Cart cart = cart(c);
    JsonObject b = c.json();
    if (str(b, "email") == null || !EMAIL.matcher(str(b, "email")).matches()) {
      throw new ApiError(400, errors("email", "Enter a valid email address."));
    }
    cart.contactInfo = b.deepCopy();
    return cartJson(cart);
  }

  private synchronized JsonElement setCartAddress(Call c, boolean shipping) {
    JsonObject b = c.json();
    Cart cart = carts.get(str(b, "cartId"));
    if (cart == null) {
      throw notFound("No such cart.");
    }
    c.path.put("cartId", cart.id);
    cart(c);
    JsonObject address;
    if (!shipping && bool(b, "sameAsShipping")) {
      if (cart.shippingAddress == null) {
        throw new ApiError(400, errors("sameAsShipping", "The cart has no shipping address."));
      }
      address = cart.shippingAddress.deepCopy();
    } else if (str(b, "customerAddressId") != null) {
      address = null;
      for (JsonObject o : signedIn(c).addresses) {
        if (str(o, "id").equals(str(b, "customerAddressId"))) {
          address = o.deepCopy();
        }
      }
      if (address == null) {
        throw notFound("No such address.");
      }
    } else if (b.has("address") && b.get("address").isJsonObject()) {
      address = b.getAsJsonObject("address").deepCopy();
      List<String> invalid = invalidAddressFields(address);
      if (!invalid.isEmpty()) {
        List<String[]> errs = new ArrayList<>();
        invalid.forEach(f -> errs.add(new String[] {f, "Check this field."}));
        throw new ApiError(400, errors(errs));
      }
      if (bool(address, "saveInAddressBook")) {
        saveAddress(signedIn(c), address);
      }
    } else {
      throw new ApiError(400, errors("address", "No address given."));
    }
    if (shipping) {
      cart.shippingAddress = address;
    } else {
      cart.billingAddress = address;
    }
    return cartJson(cart);
  }

  private JsonElement shippingMethods(Call c) {
    cart(c);
    if (!POSTAL.matcher(c.path.get("postalCode").trim()).matches()) {
      throw new ApiError(400, errors("postalCode", "Enter a valid postal code."));
    }
    return seed.get("shippingMethods").deepCopy();
  }

  private synchronized JsonElement setShippingMethod(Call c) {
    Cart cart = cart(c);
    JsonObject b = c.json();
    for (JsonElement e : seed.getAsJsonArray("shippingMethods")) {
      JsonObject m = e.getAsJsonObject();
      if (str(m, "methodCode").equals(str(b, "methodCode")) && str(m, "carrierCode").equals(str(b, "carrierCode"))) {
        cart.shippingMethod = m.deepCopy();
        return cartJson(cart);
      }
    }
    throw new ApiError(400, errors("methodCode", "This shipping method is not offered."));
  }

  private synchronized JsonElement mergeCart(Call c) {
    Account a = signedIn(c);
    Cart guest = carts.get(str(c.json(), "guestCartId"));
    if (guest == null || guest.owner != null) {
      throw notFound("No such guest cart.");
    }
    Cart cart = userCart(a);
    for (Line l : guest.lines) {
      JsonObject item = obj("sku", l.itemNumber);
      item.addProperty("quantity", l.quantity);
      addProduct(cart, item);
    }
    carts.remove(guest.id);
    return cartJson(cart);
  }

  private synchronized JsonElement placeOrder(Call c) {
    Cart cart = cart(c);
    Account a = signedIn(c);
    JsonObject b = c.json();
    if (cart.lines.isEmpty()) {
      throw new ApiError(400, errors("CART_ITEMS_INVALID", "The cart is empty."));
    }
    for (Line l : cart.lines) {
      if (!availableOrderTypes(cart, products.get(l.itemNumber), l.quantity).contains(l.orderType)) {
        throw new ApiError(400, errors("CART_ITEMS_INVALID", "Some products are not available in that quantity."));
      }
    }
    boolean shipsHome = cart.lines.stream().anyMatch(l -> "SHIP_TO_HOME".equals(l.orderType));
    if (shipsHome && (cart.shippingAddress == null || cart.shippingMethod == null)) {
      throw new ApiError(400, errors("SHIPPING", "Choose a shipping address and method."));
    }
    int redeemPoints = b.has("loyaltyRedemptionPoints") && !b.get("loyaltyRedemptionPoints").isJsonNull()
        ? b.get("loyaltyRedemptionPoints").getAsInt() : 0;
    if (redeemPoints > a.loyaltyBalance) {
      throw new ApiError(400, errors("loyaltyRedemptionPoints", "Not enough points."));
    }
    if (!"CREDIT_CARD".equals(str(b, "paymentType")) || !bambora.redeem(str(b, "paymentToken"))) {
      throw new ApiError(400, errors("CREDIT_CARD_ISSUE", "The payment was declined."));
    }
    a.loyaltyBalance -= redeemPoints;
    String date = ORDER_DATE.format(OffsetDateTime.now().withNano(0));
    Map<String, List<Line>> byType = new LinkedHashMap<>();
    cart.lines.forEach(l -> byType.computeIfAbsent(l.orderType, k -> new ArrayList<>()).add(l));
    JsonArray placed = new JsonArray();
    for (Map.Entry<String, List<Line>> e : byType.entrySet()) {
      Cart part = new Cart();
      part.storeId = cart.storeId;
      part.lines.addAll(e.getValue());
      part.shippingMethod = "SHIP_TO_HOME".equals(e.getKey()) ? cart.shippingMethod : null;
      part.promoCode = cart.promoCode;
      JsonObject order = orderDetails(part, cart, e.getKey(), date, b);
      a.orders.add(0, order);
      for (Line l : e.getValue()) {
        JsonObject p = products.get(l.itemNumber);
        if ("SHIP_TO_HOME".equals(e.getKey())) {
          p.addProperty("onlineProductQuantity", onlineQuantity(p) - l.quantity);
        } else if ("SAME_DAY_PICKUP".equals(e.getKey())) {
          p.getAsJsonObject("inventory").addProperty(cart.storeId, storeQuantity(p, cart.storeId) - l.quantity);
        }
      }
      JsonObject item = obj("orderNumber", str(order, "orderNumber"));
      item.addProperty("deliveryMode", e.getKey());
      placed.add(item);
    }
    carts.remove(cart.id);
    a.cartId = null;
    return placed;
  }

  private JsonObject orderDetails(Cart part, Cart cart, String orderType, String date, JsonObject payment) {
    JsonObject o = obj("orderNumber", String.valueOf(++nextId));
    o.addProperty("orderDate", date);
    o.addProperty("orderState", "ORDER_PLACED");
    BigDecimal total = costTotal(part);
    o.addProperty("orderTotal", total.toPlainString());
    o.addProperty("costTotal", money(subTotal(part)).toPlainString());
    JsonObject partJson = cartJson(part);
    o.addProperty("savingsTotal", str(partJson, "savingsTotal"));
    o.addProperty("shippingTotal", str(partJson, "shippingCost"));
    o.addProperty("shippingTaxTotal", str(partJson, "shippingTax"));
    o.addProperty("isOrderFulfilledFully", false);
    if (cart.loyaltyId != null) {
      o.addProperty("loyaltyId", String.valueOf(cart.loyaltyId));
      part.loyaltyId = cart.loyaltyId;
      o.add("loyaltyAccrual", cartJson(part).get("loyaltyAccrual"));
    }
    if (cart.giftMessage != null) {
      o.add("giftingInfo", cart.giftMessage.deepCopy());
    }
    JsonObject billing = cart.billingAddress != null ? cart.billingAddress.deepCopy() : new JsonObject();
    billing.addProperty("cardHolderName", str(payment, "cardHolderName"));
    billing.addProperty("paymentType", "CREDIT_CARD");
    o.add("orderBillingInfo", billing);
    JsonArray items = new JsonArray();
    JsonArray cartItems = new JsonArray();
    for (Line l : part.lines) {
      JsonObject p = products.get(l.itemNumber);
      JsonObject item = new JsonObject();
      for (String f : new String[] {"itemNumber", "itemName", "price", "productSize", "ratings", "liquorType"}) {
        if (p.has(f)) {
          item.add(f, p.get(f).deepCopy());
        }
      }
      item.addProperty("imageUrlThumb", "https://img.store.example/products/" + l.itemNumber + "-thumb.jpg");
      items.add(item);
      JsonObject qty = obj("itemNumber", l.itemNumber);
      qty.addProperty("quantity", l.quantity);
      cartItems.add(qty);
    }
    o.add("productItems", items);
    JsonObject shippingInfo = "SHIP_TO_HOME".equals(orderType) && cart.shippingAddress != null ? cart.shippingAddress.deepCopy() : new JsonObject();
    shippingInfo.add("cartItems", cartItems);
    o.add("orderShippingInfo", shippingInfo);
    if (!"SHIP_TO_HOME".equals(orderType) && cart.storeId != null) {
      JsonObject s = store(cart.storeId);
      JsonObject info = obj("storeName", str(s, "locationName"));
      info.addProperty("address", str(s, "locationAddress1"));
      info.addProperty("city", str(s, "locationCityName"));
      info.addProperty("province", "ON");
      info.addProperty("postalCode", str(s, "postalCode"));
      info.addProperty("phoneNumber", str(s, "phoneNumber1"));
      o.add("orderStoreInformation", info);
      if (cart.contactInfo != null && cart.contactInfo.has("designate")) {
        o.add("pickupPersonDetails", cart.contactInfo.get("designate").deepCopy());
      }
    }
    JsonArray payments = new JsonArray();
    JsonObject pm = obj("paymentMethod", "CREDIT_CARD");
    pm.addProperty("paidAmount", total);
    payments.add(pm);
    o.add("paymentMethods", payments);
    return o;
  }

  private synchronized JsonElement orderHistory(Call c) {
    Account a = signedIn(c);
    // Pages are counted from 1, as the app sends them; without a page size every order comes in
    // one answer (the app asks so for a date range, from startDate to endDate, whole days).
    int size = c.q("numOrdersPerPage") != null ? Integer.parseInt(c.q("numOrdersPerPage")) : Integer.MAX_VALUE;
    int pageIndex = c.q("paginationOffset") != null ? Math.max(0, Integer.parseInt(c.q("paginationOffset")) - 1) : 0;
    LocalDate from = c.q("startDate") != null ? OffsetDateTime.parse(c.q("startDate"), ORDER_DATE).toLocalDate() : null;
    LocalDate to = c.q("endDate") != null ? OffsetDateTime.parse(c.q("endDate"), ORDER_DATE).toLocalDate() : null;
    JsonArray arr = new JsonArray();
    a.orders.stream().filter(o -> {
      LocalDate day = OffsetDateTime.parse(str(o, "orderDate"), ORDER_DATE).toLocalDate();
      return (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
    }).skip((long) pageIndex * size).limit(size).forEach(o -> {
      JsonObject item = obj("orderNumber", str(o, "orderNumber"));
      item.addProperty("orderDate", str(o, "orderDate"));
      item.add("orderTotal", o.get("orderTotal"));
      item.addProperty("orderState", str(o, "orderState"));
      arr.add(item);
    });
    JsonObject result = new JsonObject();
    result.add("orders", arr);
    result.addProperty("totalCount", a.orders.size());
    return result;
  }

  // ---------------------------------------------------------------- helpers

  private synchronized String newId() {
    return String.valueOf(++nextId);
  }

  private static ApiError notFound(String message) {
    return new ApiError(404, errors("NF404", message));
  }

  /** A NewServerErrorResponse body with one error. */
  static JsonObject errors(String code, String message) {
    List<String[]> one = new ArrayList<>();
    one.add(new String[] {code, message});
    return errors(one);
  }

  static JsonObject errors(List<String[]> items) {
    JsonArray arr = new JsonArray();
    for (String[] e : items) {
      JsonObject o = obj("code", e[0]);
      o.addProperty("message", e[1]);
      arr.add(o);
    }
    JsonObject body = new JsonObject();
    body.add("errors", arr);
    return body;
  }

  private static JsonObject obj(String key, String value) {
    JsonObject o = new JsonObject();
    o.addProperty(key, value);
    return o;
  }

  private static String str(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  private static boolean bool(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e != null && !e.isJsonNull() && e.getAsBoolean();
  }

  private static boolean blank(String s) {
    return s == null || s.trim().isEmpty();
  }
}
