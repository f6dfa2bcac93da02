/*
 * Drives the product search screen with three lists of ProductSearchItem rows: recent searches
 * from StoreDatabase, popular searches, and the displayed lookahead list that attach() hands to
 * the view. Input arrives as SearchEvent; text changes are debounced into LookaheadRequest calls
 * whose LookaheadEvent replies, like PopularSearchesEvent, are received on the main thread through
 * the buses registered in attach(). attach() must run before events are useful, and onDetach()
 * undoes both registrations and stops the debouncer.
 */
package app.productsearch

import android.util.Pair
import app.api.ApiHolder
import app.banner.VisitorTracker
import app.checkout.AnalyticsManager
import app.checkout.BusProvider
import app.checkout.StoreDatabase
import app.holders.SearchEvent
import app.text.DelayedTaskScheduler
import com.dalnotra.api.swagger.models.Analytics
import com.dalnotra.api.swagger.models.LookaheadResult
import com.dalnotra.lcbo.R
import org.greenrobot.eventbus.ThreadMode
import refinement.RecentSearch
import search.LookaheadEvent
import search.LookaheadRequest
import search.PopularSearchesEvent
import search.PopularSearchesRequest
import org.greenrobot.eventbus.Subscribe
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import ui.BasePresenter
import ui.BaseView
import productsearch.ProductSearchItem
import productsearch.ItemType as ProductSearchItemType
import productsearch.HeaderItem as ProductSearchHeaderItem
import productsearch.LookaheadItem as ProductSearchLookaheadItem

class ProductSearchPresenter(private val coveoAnalyticsUseCase: VisitorTracker) : BasePresenter() {

  private var view: ProductSearchView? = null
  private var debouncer: DelayedTaskScheduler? = null
  private var searchTerm: String? = null

  /**
   * This is the list passed to view.setItems in attach(); later edits are announced through the
   * view's notify calls rather than a new setItems.
   */
  private val lookaheadItems: MutableList<ProductSearchItem<*>> = LinkedList()
  private val recentItems: MutableList<ProductSearchItem<*>> = LinkedList()
  /**
   * It is kept across attach() calls, so popular searches are requested only while this list is
   * empty.
   */
  private var popularItems: MutableList<ProductSearchItem<*>> = LinkedList()

  fun onDetach() {
    BusProvider.getUiBus().unregister(this)
    ApiHolder.settings.unregister(this)
    view = null
    if (null != debouncer) {
      debouncer!!.shutdown()
    }
  }

  fun attach(view: BaseView) {
    this.view = view as ProductSearchView
    BusProvider.getUiBus().register(this)
    ApiHolder.settings.register(this)
    debouncer = DelayedTaskScheduler()
    // It starts empty; onGetLookaheadEvent applies only replies for the current term.
    searchTerm = ""
    recentItems.clear()
    recentItems.addAll(buildRecentItems())
    lookaheadItems.clear()
    lookaheadItems.addAll(recentItems)

    // The list shows recents first, then popular searches: a cached popular list is appended now,
    // otherwise onGetPopularSearches appends it when the reply arrives.
    if (!popularItems.isEmpty()) {
      lookaheadItems.addAll(popularItems)
    } else {
      loadPopularSearches()
    }

    this.view?.setItems(lookaheadItems)
    AnalyticsManager.trackScreen("product search", "search")
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onGetLookaheadEvent(event: LookaheadEvent) {
    // Replies for an older term are dropped, e.g. a late reply for "wi" after the user typed
    // "win"; analytics below are still sent for every reply.
    if (event.searchTerm == searchTerm) {
      if (event.error == null) {
        lookaheadItems.clear()
        lookaheadItems.add(ProductSearchItem(ProductSearchItemType.HEADER,
            ProductSearchHeaderItem(false, R.string.products_search_suggestions_label)))

        lookaheadItems.addAll(toLookaheadItems(event.lookaheadList))
      } else if (event.statusCode == 204) {
        lookaheadItems.clear()
      }
      view?.notifyItemsChanged()
    }

    val analytics: Analytics = event.analytics
    coveoAnalyticsUseCase.sendAnalytics(analytics)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onGetPopularSearches(event: PopularSearchesEvent) {
    if (event.error == null) {
      this.popularItems.run {
        clear()
        addAll(toLookaheadItems(event.popularList))
        // The header is inserted at index 0 after the results are added, so it leads the popular
        // section, which is then appended to whatever the displayed list holds.
        add(0, ProductSearchItem(ProductSearchItemType.HEADER,
            ProductSearchHeaderItem(false, R.string.products_search_popular_search_label)))
      }
      lookaheadItems.addAll(popularItems)
      view?.notifyItemsChanged()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSearchBarTextEvent(event: SearchEvent) {
    searchTerm = event.searchText.toString()
    if (event.type == SearchEvent.SearchEventType.TEXT_CHANGE) {
      onSearchTextChanged(searchTerm.toString())
    } else if (event.type == SearchEvent.SearchEventType.SEARCH) {
      submitSearch(searchTerm.toString())
    }
  }

  private fun onSearchTextChanged(newText: String) {
    // Drop any pending lookahead before scheduling a new one.
    debouncer?.cancelAll()
    if (isNotBlank(newText)) {
      // Each keystroke restarts a 350 ms delay: typing "w", "wi", "win" less than 350 ms apart
      // sends one LookaheadRequest, for "win".
      debouncer?.schedule(
          Void::class.java,
          { executeSearch(newText) },
          350,
          TimeUnit.MILLISECONDS)
    } else {
      // Blank input brings back the idle screen of recents followed by popular searches.
      lookaheadItems.clear()
      lookaheadItems.addAll(recentItems)
      lookaheadItems.addAll(popularItems)

      view?.notifyItemsChanged()
    }
  }

  /**
   * Returns true when any character is above the space code point, e.g. "  a" passes while "   "
   * and "" fail; submitSearch trims by the same rule.
   */
  private fun isNotBlank(myString: String): Boolean {
    for (element in myString) {
      if (element > ' ') {
        return myString.isNotEmpty() && myString.length >= 1
      }
    }
    return false
  }

  fun onResultClicked(result: LookaheadResult?) {
    result?.let {
      // A tap is logged as a recent or a suggestion tap. Then a keyword result fills the search
      // text, while a product-id result opens details; the keyword wins when both are set. Either
      // way the result is saved as a recent search.
      when {
        isRecentResult(it) -> {
          trackSearchEvent("Product Search Recent Tap", it.name)
        }
        else -> trackSearchEvent("Product Search Suggestion Tap", it.name)
      }
      when {
        !it.itemKeyword.isNullOrBlank() -> {
          AnalyticsManager.setListingType("search")
          view?.setSearchText(it.itemKeyword)
        }
        !it.productId.isNullOrBlank() -> view?.openProductDetails(it.productId)
      }
      val recentSearch = RecentSearch(it)
      StoreDatabase.saveStore(recentSearch)
    }
  }

  fun onEditRecentClicked() {
    // Puts the recent section into edit mode: the header loses its clear button, and each recent
    // lookahead row is set to editing and refreshed at its position in the displayed list.
    var isEditing = false
    if (recentItems.isNotEmpty()) {
      //no recent items indicates no edit mode so keep isEditing false
      isEditing = true
      val recentHeader = recentItems[0]
      if (recentHeader.type == ProductSearchItemType.HEADER) {
        (recentHeader.value as ProductSearchHeaderItem).also { headerItem ->
          if (headerItem.isClearable()) {
            headerItem.hideClearButton()
          }
        }
      }
    }

    AnalyticsManager.trackSimple("Product Search Recent Edit")

    recentItems.forEach { recentItem ->
      if (recentItem.type === ProductSearchItemType.LOOKAHEAD_ITEM) {
        val lookAheadItem = recentItem.value as ProductSearchLookaheadItem
        lookAheadItem.setEditing(isEditing)
        view?.notifyItemChanged(lookaheadItems.indexOf(recentItem))
      }
    }
  }

  fun removeRecentResult(itemToRemove: LookaheadResult) {
    // Removes the first recent row whose name matches case-insensitively from the database, both
    // lists and the view; the loop stops right after removing, so the size read before it never
    // indexes past the shortened list.
    val size = lookaheadItems.size

    loop@ for (i in 0 until size) {
      val entry = lookaheadItems[i]
      val lookAheadItem = entry.value as? ProductSearchLookaheadItem
      val lookAheadName = lookAheadItem?.lookaheadResult?.name

      if (view != null) {
        when {
          entry.type === ProductSearchItemType.LOOKAHEAD_ITEM && itemToRemove.name.equals(lookAheadName, true) -> {
            StoreDatabase.deleteStoreByName(itemToRemove.name)//delete from db
            recentItems.remove(entry)//delete from recent items
            lookaheadItems.removeAt(i)//delete from lookahead items
            view?.notifyItemRemoved(i)
            break@loop
          }
        }
      }
    }

    //remove header item if it's the last recent item
    if (view != null && recentItems.size == 1) {
      // Only the header is left in recentItems, since buildRecentItems adds it first, so it is
      // removed too, found by its position in the displayed list.
      val headerToRemove = lookaheadItems.indexOf(recentItems[0])
      recentItems.removeAt(0)
      lookaheadItems.removeAt(headerToRemove)
      view?.notifyItemRemoved(headerToRemove)
    }
  }

  fun onClearRecentClicked() {
    view?.clearRecentItems()
  }

  private fun executeSearch(searchTerm: String) {
    LookaheadRequest.Builder(searchTerm)
        .build()
        .run { execute() }
  }

  private fun submitSearch(query: String) {
    // Blank queries are ignored; otherwise the raw query is saved and tracked, while the view gets
    // it trimmed of leading and trailing characters at or below space.
    if (!isNotBlank(query)) {
      return
    }
    saveRecentSearch(query)
    AnalyticsManager.setListingType("search")
    view?.setSearchText(query.trim { it <= ' ' })
    trackSearchEvent("Product Search Keyword Search", query)
  }

  private fun loadPopularSearches() {
    PopularSearchesRequest().execute()
  }

  private fun buildRecentItems(): List<ProductSearchItem<*>> {
    val recentItems = LinkedList<ProductSearchItem<*>>()
    val list = StoreDatabase.getRecentStores()
    // With no stored searches there is no header either, so the recent section disappears
    // entirely.
    if (!list.isNullOrEmpty()) {
      // The header's first argument is true only for the recent section; suggestion and popular
      // headers pass false.
      recentItems.add(ProductSearchItem(
          ProductSearchItemType.HEADER, ProductSearchHeaderItem(true, R.string.products_recent_search_label)))

      for (entry in list) {
        val encodedHistory = entry.lookaheadResult
        val item = ProductSearchItem(ProductSearchItemType.LOOKAHEAD_ITEM, ProductSearchLookaheadItem(encodedHistory)).also {
          (it.value as? ProductSearchLookaheadItem)?.setEditing(false)
        }
        recentItems.add(item)
      }
    }
    return recentItems
  }

  private fun toLookaheadItems(results: List<LookaheadResult>): List<ProductSearchItem<*>> {
    return LinkedList<ProductSearchItem<*>>().also { searchItems ->
      results.forEach {
        searchItems.add(ProductSearchItem(ProductSearchItemType.LOOKAHEAD_ITEM, ProductSearchLookaheadItem(it)))
      }
    }
  }

  private fun isRecentResult(result: LookaheadResult): Boolean {
    return recentItems.find { it.value is LookaheadResult && it.value == result } != null
  }

  private fun saveRecentSearch(query: String) {
    RecentSearch(query).run {
      searchText = query
      StoreDatabase.saveStore(this)
    }
  }

  private fun trackSearchEvent(event: String, searchText: String) {
    val appState = AnalyticsManager.getAppStatePair()
    val keyword = "app.search" to searchText

    // AnalyticsManager takes android.util.Pair, so the Kotlin pair is converted, with the search
    // text reported under "app.search".
    AnalyticsManager.trackWithDefaultState(event, appState, Pair(keyword.first, keyword.second))
  }

  companion object
}
