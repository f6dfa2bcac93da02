/*
 * Loads a category's shop data off the main thread and turns it into the row list shown by a
 * HostView: a discovery header, three fixed tiles and one row per subcategory. Taps on tiles,
 * subcategory rows and discover cards are logged to analytics. They are then turned into
 * ProductSearchParams and opened through the view's ProductView. setCategory should be called
 * before load, since selectedCategory drives both the request and the tile labels. attachView must
 * be given a HostView, or the cast throws.
 */
package app.host

import android.annotation.SuppressLint
import android.util.Pair
import app.banner.DiscoverCategoriesUseCase
import app.callbacks.SecondaryFilterItem
import app.checkout.Analytics2
import app.checkout.AnalyticsManager
import app.discover.DiscoverPresenter
import app.listeners.LabelProvider
import app.listing.ProductSearchParams
import app.navigation.Navigator
import refinement.ProductCategory
import app.refinements2.RefinementBuilder
import app.rx2.SchedulerProvider
import app.sections.SectionHeaderItem
import app.shopcategory.WideButtonItem
import app.shopcategory.WideButtonType
import com.dalnotra.api.swagger.models.DiscoverCardResult
import com.dalnotra.lcbo.R
import shop.ShopCategoryData
import ui.BasePresenter
import ui.BaseView

class ShopCategoryPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val getShopCategoryDataUseCase: DiscoverCategoriesUseCase,
    private val stringProvider: LabelProvider
) : BasePresenter(), DiscoverPresenter {

    private var view: HostView? = null
    private var selectedCategory: ProductCategory = ProductCategory.wine
    /**
     * Reused between loads: it is cleared and refilled on each success, and the same list instance
     * is handed to the view.
     */
    private val items = mutableListOf<Any>()

    override fun attachView(view: BaseView) {
        this.view = view as HostView
    }

    override fun getNavigator(): Navigator? {
        return view?.navigation
    }

    /**
     * doFinally runs after either outcome, so setBusy(false) follows populateItems or refreshHost.
     * The error itself is not inspected.
     */
    @SuppressLint("CheckResult")
    fun load() {
        Analytics2.logEvent("Category")
        view?.setBusy(true)
        getShopCategoryDataUseCase.execute(selectedCategory.code)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doFinally {
                Analytics2.logEventEnd("Category")
                view?.setBusy(false)
            }
            .subscribe({ populateItems(it) }) {
                view?.refreshHost()
            }
    }

    private fun populateItems(data: ShopCategoryData) {
        items.clear()
        items.add(SectionHeaderItem(data.discoveryData))
        items.add(dealsTile())
        items.add(trendingTile())
        items.add(loyaltyTile())
        // Subcategory rows follow the tiles in the order the data lists them, each carrying its
        // name and total count.
        data.categoryData.categories.forEach {
            items.add(SecondaryFilterItem(it.name, it.total.toInt()))
        }
        view?.showItems(items)
    }

    private fun openDeals() {
        view?.productView?.let { list ->
            AnalyticsManager.setListingType("shop")
            // Deals open the click-and-collect shop, filtered by the sale offer label for the
            // current category.
            list.openClickAndCollectShop(buildFilter(selectedCategory))
        }
    }

    private fun openTrending() {
        view?.productView?.let { list ->
            ProductSearchParams().apply {
                productType = selectedCategory.code
                trendingProducts = true
            }.also {
                AnalyticsManager.setListingType("shop")
                list.openProductList(it)
            }
        }
    }

    private fun openLoyaltyRefine() {
        view?.productView?.let { list ->
            ProductSearchParams().apply {
                productType = selectedCategory.code
                // Loyalty uses the same shop screen as deals, but with a different offers label
                // taken from a string resource.
                offers = stringProvider.getLabel(R.string.loyalty_refine_backend_match_keyword)
            }.also {
                list.openClickAndCollectShop(it)
            }
        }
    }

    private fun buildFilter(category: ProductCategory): ProductSearchParams {
        val params = ProductSearchParams().apply {
            productType = category.code
            offers = stringProvider.getLabel(R.string.refine_sale_label)
        }
        return params
    }

    /**
     * Unknown category codes fall back to the wine title; for example, a coolers category gives
     * R.string.cooler_deals.
     */
    private fun dealsTile(): WideButtonItem = WideButtonItem(
        type = WideButtonType.DEALS,
        iconRes = R.drawable.ic_deals,
        titleRes = when (selectedCategory.code) {
            ProductCategory.wine.code -> R.string.wine_deals
            ProductCategory.spirits.code -> R.string.spirit_deals
            ProductCategory.beer.code -> R.string.beer_cider_deals
            ProductCategory.coolers.code -> R.string.cooler_deals
            else -> R.string.wine_deals
        }
    )

    /**
     * The icon and the title are chosen separately from the category code, each defaulting to the
     * wine variant.
     */
    private fun trendingTile(): WideButtonItem = WideButtonItem(
        type = WideButtonType.TRENDING,
        iconRes = when (selectedCategory.code) {
            ProductCategory.wine.code -> R.drawable.ic_trending_wine
            ProductCategory.spirits.code -> R.drawable.ic_trending_spirits
            ProductCategory.beer.code -> R.drawable.ic_trending_beer_cider
            ProductCategory.coolers.code -> R.drawable.ic_trending_coolers
            else -> R.drawable.ic_trending_wine
        },
        titleRes = when (selectedCategory.code) {
            ProductCategory.wine.code -> R.string.wines_trending
            ProductCategory.spirits.code -> R.string.spirits_trending
            ProductCategory.beer.code -> R.string.beer_cider_trending
            ProductCategory.coolers.code -> R.string.cooler_trending
            else -> R.string.wines_trending
        }
    )

    /**
     * Has no title resource, so onTileTap logs a null tile label for this tile.
     */
    private fun loyaltyTile(): WideButtonItem = WideButtonItem(
        type = WideButtonType.LOYALTY,
        iconRes = R.drawable.ic_loyalty_offers,
        titleRes = null
    )

    private fun buildSecondaryFilter(category: ProductCategory, subCategory: String?): ProductSearchParams {

        val params = ProductSearchParams().apply {
            productType = category.code
        }

        // A subcategory filter is applied only when the name is non-empty, not "0" and not the
        // all-category value. For example, "0" or an empty name opens the whole category listing.
        val isValidCategory = !(subCategory == null || subCategory.isEmpty() ||
                "0" == subCategory || RefinementBuilder.isAllCategory(subCategory))
        if (isValidCategory) {
            params.productCategory = subCategory
        }
        return params
    }

    fun onSecondaryFilterTap(item: SecondaryFilterItem) {

        // Logged before navigation, so the event is sent even when no ProductView is available.
        AnalyticsManager.trackWithExtras(
            "shopPageSecondayFilterTap", AnalyticsManager.getAppStatePair(),
            listOf(
                Pair("app.shopPageFilter", stringProvider.getLabel(selectedCategory.stringNameResId)),
                Pair("app.shopPageSecondaryFilters", item.name)
            )
        )

        view?.productView?.let { list ->
            AnalyticsManager.setListingType("shop")
            list.openProductList(buildSecondaryFilter(selectedCategory, item.name))
        }
    }

    fun onTileTap(item: WideButtonItem) {
        // Navigation happens before the tap is tracked, and tile types not listed here are only
        // tracked.
        when (item.type) {
            WideButtonType.DEALS -> openDeals()
            WideButtonType.TRENDING -> openTrending()
            WideButtonType.LOYALTY -> openLoyaltyRefine()
            else -> {}
        }
        AnalyticsManager.trackWithPair(
            "shopPageTileTap",
            Pair("app.shopPageTile", item.titleRes?.let { stringProvider.getLabel(it) })
        )
    }

    fun setCategory(category: ProductCategory) {
        // Unknown categories are ignored, which leaves the previous selection in place (wine by
        // default).
        if (category.isKnown) {
            selectedCategory = category
        }
    }

    fun handleDiscoverCardTap(itemPosition: Int, item: DiscoverCardResult) {
        val categoryLabel = stringProvider.getLabel(selectedCategory.stringNameResId)
        val extras = AnalyticsManager.getAppStatePair()
        // Position is reported one-based: the first card, at position 0, is logged with "1" after
        // the category label and title.
        val label = AnalyticsManager.joinParts(categoryLabel, item.title, (itemPosition + 1).toString())
        AnalyticsManager.trackWithExtras(
            "Discover Card Tap",
            extras,
            listOf(Pair("app.discover", label))
        )
        // After tracking, hands the card handling to the DiscoverPresenter interface's own
        // onDiscoverCardClick.
        super<DiscoverPresenter>.onDiscoverCardClick(itemPosition, item)
    }
}
