/*
 * Declares what a home screen view can be told to do. It shows stores, discover cards, products
 * and list items, opens store or product details or a store on a map, and switches between
 * loading, refreshing, swipe, error, empty and sign-in states. Because it extends BaseView,
 * implementations also meet that base contract.
 */
package app.home;

import com.dalnotra.api.swagger.models.DetailedProductItem;
import com.dalnotra.api.swagger.models.DiscoverCardResult;
import com.dalnotra.api.swagger.models.StoreResult;

import ui.BaseView;

import java.util.List;

import app.listing.ListItem;
import app.listing.ProductSortMode;

import app.navigation.Navigator;

public interface OrderView extends BaseView {
  Navigator getFilters();

  void clearItems();

  void close();

  void hideProgress();

  void setSwipeEnabled(boolean enabled);

  void showSignIn();

  void showSignInRequired();

  void showStores(List<? extends StoreResult> list);

  void showEmptyState();

  void showError();

  /**
   * Takes the items together with the sort mode in effect and a merged flag; how these affect
   * rendering is left to the implementation.
   */
  void showItems(List<? extends ListItem<?>> list, ProductSortMode productSortMode,
      boolean isMerged);

  void setLoading(boolean loading);

  void showDiscoverCards(List<? extends DiscoverCardResult> list);

  void showLoginPrompt();

  void showProducts(List<? extends DetailedProductItem> list);

  void showStoreOnMap(StoreResult storeResult);

  void showProgress();

  void showStoreDetails(StoreResult store);

  void refreshItems();

  void showProductDetail(DetailedProductItem productResult);

  void setRefreshing(boolean refreshing);

  void showEmptyStore();

  void showNetworkError();

  void showNoItems();

  void scrollToTop();
}
