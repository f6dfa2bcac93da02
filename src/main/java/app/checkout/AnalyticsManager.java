/*
 * Sends screen states and user actions to the Adobe MobileCore SDK. Most track methods build a
 * key-value map, often with app.state, app.page or product strings, and pass it to dispatch.
 * dispatch fills app.page from currentPage when it is missing, keeps only String values and calls
 * trackAction. trackScreen is the one method that calls trackState and the only one that changes
 * currentPage, so actions tracked afterwards are tagged with the last screen shown. The format
 * helpers turn products into semicolon-separated entries joined by commas; all state is static and
 * shared by every caller.
 */
package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.adobe.marketing.mobile.MobileCore;
import com.dalnotra.api.swagger.models.CartResponseProduct;
import com.dalnotra.api.swagger.models.DetailedProductItem;
import com.dalnotra.api.swagger.models.ProductItem;
import com.dalnotra.api.swagger.models.StoreResult;

import app.extensions.TextHelpers;

import app.ui.widgets.ViewUtils;

import refinement.RefinementList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A tracking facade for the Adobe SDK.
 */

public class AnalyticsManager {
  /**
   * Last screen name accepted by trackScreen; it is the default app.page for actions and the key
   * trackScreen uses to skip repeats.
   */
  private static String currentPage;

  /**
   * Set through setListingType and read by trackListingView to pick the view name.
   */
  private static String listingType;

  /**
   * "French" or "English" once setLanguage has run; before that it is null.
   */
  private static String language;

  /**
   * When the appState key is "app.state", its value replaces currentPage as the page; e.g.
   * ("app.state", "cart") with currentPage "home" gives app.page "cart". Extras are written after
   * appState, so they win on a shared key, but app.page is written last and always overrides both.
   */
  public static void trackWithExtras(String event, @Nullable Pair<String, String> appState, @Nullable List<Pair<String, String>> extra) {
    HashMap<String, Object> dataMap = new HashMap<>();
    String page = currentPage;
    if (appState != null) {
      dataMap.put(appState.first, appState.second);
      if (appState.first.equals("app.state")) {
        page = appState.second;
      }
    }
    if (extra != null) {
      for (Pair<String, String> pair : extra) {
        dataMap.put(pair.first, pair.second);
      }
    }
    dataMap.put("app.page", page);
    dispatch(event, dataMap);
  }

  public static void trackWithSupplier(String event, @Nullable kotlin.Pair<String, String> appState) {
    // The Kotlin pair is converted and sent as the status next to the current app-state pair;
    // because that app-state pair is never null, the status reaches the map unchanged.
    trackWithDefaultState(event, getAppStatePair(), appState != null ? androidx.core.util.PairKt.toAndroidPair(appState) : null);
  }

  public static void trackProductList(String event, List<DetailedProductItem> items,
                                      @Nullable Pair<String, String> appState,
                                      @Nullable Pair<String, String> status) {
    HashMap<String, Object> dataMap = new HashMap<>();
    if (appState != null) {
      dataMap.put(appState.first, appState.second);
    }
    if (status != null) {
      dataMap.put(status.first, status.second);
    }
    // Written after appState and status, so it replaces any app.page key they carried.
    dataMap.put("app.page", currentPage);
    // Products are sent as summaries that carry category and item number only.
    dataMap.put("app.productlist", formatProductList(items));

    dispatch(event, dataMap);
  }

  public static void trackListingView() {
    // "discover" maps to CLP and "search" to SLP; a null or any other listing type stays PLP.
    String viewName = "PLP";
    if (listingType != null) {
      if (listingType.contentEquals("discover")) {
        viewName = "CLP";
      } else if (listingType.contentEquals("search")) {
        viewName = "SLP";
      }
    }
    trackScAdd(viewName);
  }

  public static void trackScAdd(String viewName) {
    Map<String, Object> dataMap = new HashMap<>();
    dataMap.put("app.page", viewName);
    trackMap("scadd", dataMap);
  }

  public static void trackAeroplanBonusAddToCart(HashMap<String, Object> dataMap) {
    trackMap("Aeroplan Bonus Add to Cart", dataMap);
  }

  public static void trackProductError(String page, String event, String productName, String sku, String error) {
    HashMap<String, Object> dataMap = new HashMap<>();
    // Both placeholders in the page template are replaced; a template without them is sent as is.
    dataMap.put("app.page", page.replace("<product name>", productName).replace("<product SKU>", sku));
    dataMap.put("app.product", sku);
    if (error != null) {
      dataMap.put("app.error", error);
    }
    dispatch(event, dataMap);
  }

  public static void trackAddToCartDetailed(DetailedProductItem product, int quantity, String listingType) {
    // The listing type is appended to the product entry as an eVar105 merchandising field after
    // two empty fields.
    String productsData = formatDetailedProduct(product, quantity) + ";;eVar105=" + listingType;
    Map<String, Object> dataMap = new HashMap<>();
    dataMap.put("&&products", productsData);
    dataMap.put("&&events", "scAdd");
    trackMap("Add To Cart", dataMap);
  }

  /**
   * Sends two "Add To Cart" actions: one with the products and scAdd event keys, and one with the
   * same product string under app.productlist plus state and page set to currentPage.
   */
  public static void trackAddToCart(ProductItem product, int quantity, String listingType) {
    String productsData = formatProduct(product, quantity) + ";;eVar105=" + listingType;
    Map<String, Object> dataMap = new HashMap<>();
    dataMap.put("&&products", productsData);
    dataMap.put("&&events", "scAdd");
    trackMap("Add To Cart", dataMap);

    HashMap<String, Object> dataMap2 = new HashMap<>();
    dataMap2.put("app.state", currentPage);
    dataMap2.put("app.page", currentPage);
    dataMap2.put("app.productlist", productsData);
    trackMap("Add To Cart", dataMap2);
  }

  public static void trackCheckout(List<CartResponseProduct> products) {
    Map<String, Object> dataMap = new HashMap<>();
    // An empty cart produces an empty products string.
    dataMap.put("&&products", formatCartProducts(products));
    dataMap.put("&&events", "scCheckout");
    trackMap("Checkout", dataMap);
  }

  public static void trackRemoveFromCart(DetailedProductItem product, int quantity, String listingType) {
    String productsData = formatDetailedProduct(product, quantity) + ";;eVar105=" + listingType;
    Map<String, Object> dataMap = new HashMap<>();
    dataMap.put("&&products", productsData);
    dataMap.put("&&events", "scRemove");
    trackMap("Item Removed", dataMap);
  }

  public static void trackViewCart() {
    Map<String, Object> dataMap = new HashMap<>();
    dataMap.put("&&events", "scView");
    trackMap("View Cart", dataMap);
  }

  public static void setListingType(String listingType) {
    AnalyticsManager.listingType = listingType;
  }

  public static void trackScreen(String screenName_, @Nullable String channel) {
    // Empty names are ignored, and a name equal to currentPage is not sent again, so repeated
    // calls for the same screen send one state.
    if (TextUtils.isEmpty(screenName_)) {
      return;
    }
    if (screenName_.equals(currentPage)) {
      return;
    }
    // Updated before the SDK call so actions tracked afterwards use this screen as their page.
    currentPage = screenName_;
    Map<String, String> extras = new HashMap<>();
    if (channel != null) {
      extras.put("app.channel", channel);
    }
    extras.put("app.language", language);
    // Depends on StoreSession at call time, so the user type reflects login state when the screen
    // is shown.
    extras.put("app.usertype", StoreSession.isLoggedIn() ? "Registered" : "Guest");

    MobileCore.trackState(screenName_, extras);
  }

  public static void trackStoreDetails(StoreResult result) {
    // For example, location name "Main" and number "42" give "store details: Main (42)".
    String displayName = "store details: <store name> (<store id>)".replace("<store name>",
        result.getLocationName()).replace("<store id>", result.getLocationNumber());
    trackScreen(displayName, "store search");
  }

  public static String joinParts(String... strings) {
    // For example, ("a", "b") gives "a | b".
    return String.join(" | ", strings);
  }

  public static String getListingType() {
    return listingType;
  }

  private static String formatProduct(ProductItem item, int quantity) {
    return "" + formatProductEntry(item.getItemNumber(), quantity, item.getPrice());
  }

  private static String formatDetailedProduct(DetailedProductItem product, int quantity) {
    return "" + formatCartEntry(product.getCategoryName(),
        product.getItemNumber(), quantity, product.getPrice());
  }

  /**
   * Captures currentPage at call time, so later screen changes do not alter an already built pair.
   */
  public static Pair<String, String> getAppStatePair() {
    return new Pair<>("app.state", currentPage);
  }

  //"Category;SKU (Item Number 6 digit);Quantity;Price"
  public static String formatCartEntry(String category, String itemNumber, Integer quantity, String price) {
    // The price field is the line total, quantity times unit price; e.g. category "Wine", item
    // "123456", quantity 2 and a parsed price of 19.95 give "Wine;123456;2;39.90".
    BigDecimal itemPrice = TextHelpers.toBigDecimalPrice(price);
    String priceValue = new BigDecimal(quantity).multiply(itemPrice).toPlainString();
    return category + ";" + itemNumber + ";" + quantity + ";" + priceValue;
  }

  public static String formatCartProducts(List<CartResponseProduct> products) {
    StringBuilder data = new StringBuilder();
    // The comma goes before every entry except the first, so there is no leading or trailing
    // separator and an empty list yields "".
    for (int i = 0; i < products.size(); i++) {
      if (i != 0) {
        data.append(",");
      }
      CartResponseProduct product = products.get(i);
      data.append(formatCartEntry(product.getProduct().getCategoryName(),
          product.getProduct().getItemNumber(), product.getCartItemQty(), product.getProduct().getPrice()));
    }
    return data.toString();
  }

  //";SKU (Item Number 6 digit);Quantity;Price"
  public static String formatProductEntry(String itemNumber, Integer quantity, String price) {
    // Same line-total rule as formatCartEntry, but the category field is left empty, so the entry
    // starts with ";".
    BigDecimal itemPrice = TextHelpers.toBigDecimalPrice(price);
    String priceValue = new BigDecimal(quantity).multiply(itemPrice).toPlainString();
    return ";" + itemNumber + ";" + quantity + ";" + priceValue;
  }

  public static String toYesNo(boolean value) {
    return value ? "Yes" : "No";
  }

  public static String getFilterName(RefinementList<?> list) {
    // Any list type not matched by a case below keeps this empty name.
    String catName = "";
    switch (list.getType()) {
      case OFFERS:
        catName = "offers";
        break;
      case PRICE:
        catName = "price";
        break;
      case TYPE:
        catName = "type";
        break;
      case CATEGORY:
        catName = "category";
        break;
      case SUBCATEGORY:
        catName = "subCategory";
        break;
      case SUBSUBCATEGORY:
        catName = "subSubCategory";
        break;
      case STYLE:
        catName = "wineStyle";
        break;
      case COUNTRY:
        catName = "country";
        break;
      case REGION:
        catName = "region";
        break;
      case SUBREGION:
        catName = "subRegion";
        break;
      case LCBO:
        catName = "lcboProgram";
        break;
      case DORTETRO:
        catName = "dortetro";
        break;
      case RATING:
        catName = "ratings";
        break;
    }
    return catName;
  }

  public static void setLanguage(Context context) {
    language = ViewUtils.isFrenchLocale(context.getResources().getConfiguration()) ?
        "French" : "English";
  }

  private static boolean isStringEntry(Map.Entry entry) {
    // Used as the stream filter in dispatch, which must run before getEntryValue casts the value.
    return entry.getValue() instanceof String;
  }

  private static String getEntryValue(Map.Entry entry) {
    return (String) entry.getValue();
  }

  private static String formatProductList(List<DetailedProductItem> items) {
    List<String> data = new ArrayList<>();
    // Each summary fills only the category and item-number fields and leaves the quantity and
    // price fields empty.
    for (DetailedProductItem item : items) {
      data.add(formatProductSummary(item));
    }
    return String.join(",", data);
  }

  private static String formatProductSummary(DetailedProductItem item) {
    //Category;SKU (Item Number 6 digit);;;;
    return item.getCategoryName() + ";" + item.getItemNumber() + ";;;;";
  }

  public static void flush() {
    // Pausing the lifecycle session is how pending tracking is closed off when the app leaves the
    // foreground.
    MobileCore.lifecyclePause();
  }

  public static void startLifecycle(Activity activity) {
    MobileCore.lifecycleStart(null);
  }

  public static void trackEvent(String event) {
    dispatch(event, new HashMap<>());
  }

  private static void trackWithPairs(String event,
                                     @Nullable Pair<String, String> appState,
                                     @Nullable Pair<String, String> status) {
    HashMap<String, Object> dataMap = new HashMap<>();
    if (appState != null) {
      dataMap.put(appState.first, appState.second);
    }
    if (status != null) {
      dataMap.put(status.first, status.second);
    }
    // Written last, so currentPage replaces any app.page key in the pairs.
    dataMap.put("app.page", currentPage);
    dispatch(event, dataMap);
  }

  public static void trackMap(String title, Map<String, Object> dataMap) {
    dispatch(title, dataMap);
  }

  public static void dispatch(String event, Map<String, Object> dataMap) {
    // The caller's map is modified here, so a reused map keeps this app.page afterwards.
    if (!dataMap.containsKey("app.page")) {
      dataMap.put("app.page", currentPage);
    }
    // Only string values are passed on to the SDK
    Map<String, String> map = dataMap.entrySet()
        .stream()
        .filter(AnalyticsManager::isStringEntry)
        .collect(Collectors.toMap(Map.Entry::getKey, AnalyticsManager::getEntryValue));
    Log.d("AnalyticsManager", "Data after converting ------------------------------");
    Log.d("AnalyticsManager", map.toString());
    MobileCore.trackAction(event, map);
  }

  public static void trackSimple(String title) {
    // Sends the current app state and page only, with no status.
    trackWithPairs(title, getAppStatePair(), null);
  }

  public static void trackWithPair(String title, @Nullable Pair<String, String> status) {
    trackWithDefaultState(title, getAppStatePair(), status);
  }

  public static void trackWithDefaultState(String title, @Nullable Pair<String, String> appState, @Nullable Pair<String, String> status) {
    trackWithPairs(title, appState, appState == null ? getAppStatePair() : status);
  }
}
