/*
 * Drives a product details screen. It loads the user's store first, then the product, which is
 * either passed in or fetched by item number with the reply arriving as an event-bus event. Next
 * come the review data and then the kill switch flags, after which it builds the ordered row list
 * shown by the view. The presenter keeps the current product, store, review data and row objects
 * in fields, and updates rows in place by refreshing their position in items. attachView must
 * register the buses before loadProduct so fetched products arrive, and detach drops the view and
 * unregisters.
 */
package com.dalnotra.lcbo.products.details

import app.analytics.AnalyticsListener
import app.analytics.AnalyticsPage
import app.analytics.AnalyticsTracker
import app.analytics.PdpSummaryStarsClickAction
import app.analytics.ProductDetailsAnalyticsState
import app.analytics.WriteReviewLabelClickAction
import android.annotation.SuppressLint
import android.util.Pair
import app.reviews3.AllReviewsHeaderData
import app.reviews3.ReviewFeedbackHandler
import app.ui2.ApiCache
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.KillSwitchResponse
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.api.swagger.models.PromotionalBanner
import com.dalnotra.api.swagger.models.StockStatus
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.LCBOApplication
import com.dalnotra.lcbo.ratings.ReviewItemView
import product.ProductHomeDeliveryItem
import disclaimer.DisclaimerItem
import app.collection2.ItemNumberResult
import app.collection2.ProductDetailTask
import app.collection2.ProductEvent
import app.extensions.cartItemQuantity
import app.extensions.findCartItem
import app.extensions.hasStoreStock
import extensions.isAvailableForSameDayPickup
import app.extensions.isItemNumberListed
import app.extensions.isUnavailable
import app.favourite.ProductFavouriteItem
import app.text.FormatUtils
import killswitch.KillSwitchManager
import app.nav.ProductDetailsView as Navigator
import app.error.ApiException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import availability.ProductStorePickUpItem as StorePickUpItem
import price.ProductPriceItem
import app.product.name.ProductNameItem
import promo.PromotionalBannerListener
import promo.PromotionalBannersItem
import app.review.ProductRatingItem
import app.api.Result
import app.reviews2.ProductDisplayPageReviewData
import app.reviews2.ReviewExpansion
import app.reviews2.ReviewItemViewData
import app.reviews2.ReviewService
import app.reviews2.ReviewSort
import product.ratings.RatingCtaItem as ReviewSummaryItem
import app.rx2.SchedulerProvider
import app.listing.ProductSearchParams
import shop.StockLevel
import ui.BasePresenter
import ui.BaseView
import app.banner.CartPresenter
import app.banner.KillSwitchUseCase
import app.banner.PdpAndStoreCopyUseCase
import app.banner.StoreRepository
import app.checkout.Analytics2
import app.checkout.AnalyticsManager
import app.checkout.BusProvider
import app.checkout.NetworkStateReceiver
import app.checkout.StoreSession
import app.checkout.WishListManager
import app.dortetro.DortetroItem
import winestyle.WineStyleItem

/**
 * Acts as presenter plus reviews, review-feedback and promotional-banner listener, so the view can
 * pass this one object to each row that needs a callback.
 */
class ProductDetailsPresenter(
    private val analyticsProvider: AnalyticsListener,
    private val schedulerProvider: SchedulerProvider,
    private val getKillSwitchUseCase: KillSwitchUseCase,
    private val getContentManagementUseCase: PdpAndStoreCopyUseCase,
    private val cartUseCase: CartPresenter,
    private val myStoreUseCase: StoreRepository
) : BasePresenter(), ProductDetailsReviewsLayout.ReviewsListener, ReviewFeedbackHandler,
    PromotionalBannerListener {

    /**
     * Toggled by toggleImageExpanded and reset by resetImageExpanded; the same value is pushed to
     * the view's button state and add-to-cart enabled flag.
     */
    private var imageExpanded: Boolean = false
    /**
     * Current product; set by loadProduct (null when only an item number is given) and by
     * onGetProductDetailEvent, and most handlers return early while it is null.
     */
    private var productItem: DetailedProductItem? = null
    /**
     * Holds the item number given to loadProduct.
     */
    private var sourceTag: String? = null
    private var view: ProductDetailsView? = null
    /**
     * Review data from the last successful review load; replaced when a review's feedback changes
     * and cleared when a reload after the reviews screen fails.
     */
    private var productInfo: ProductDisplayPageReviewData? = null
    /**
     * Stays null until the first review load finishes; loadProductInfo uses null to tell the first
     * load, which builds the page, from later re-sorts, which only refresh rows.
     */
    private var sortBy: ReviewSort? = null
    /**
     * Last kill switch reply; its commerce flag makes isCommerceKillSwitched return true.
     */
    private var killSwitchResponse: KillSwitchResponse? = null
    /**
     * This and the following row fields keep references to rows inside items, so a row can be
     * found with indexOf and refreshed in place without rebuilding the list.
     */
    private var reviewSummaryItem: ReviewSummaryItem? = null
    private var disclaimerItem: DisclaimerItem? = null
    private var detailsItem: ProductFavouriteItem? = null
    private var storeResult: StoreResult? = null
    private var availabilityItem: StorePickUpItem? = null
    private var homeDeliveryItem: ProductHomeDeliveryItem? = null
    /**
     * Units of this product already in the cart, taken from the cart query or from the add-to-cart
     * reply.
     */
    private var quantity: Int = 0
    /**
     * When the application has no review service, review loading is skipped and the page is built
     * straight from the kill switch reply.
     */
    private val productService: ReviewService? = LCBOApplication.reviewService()
    /**
     * Ordered rows handed to the view; positions in this list are the positions passed to
     * refreshProductDetails.
     */
    private val items: MutableList<Any> = ArrayList()
    /**
     * Created once with no banners and re-added to every rebuilt list, so loadContentCopy can fill
     * it later and find it again by equality.
     */
    private var promotionalBannersItem: PromotionalBannersItem =
        PromotionalBannersItem(ArrayList())
    /**
     * Stays -1 until updateMaxCartQuantity runs; a negative product limit is stored as
     * Int.MAX_VALUE.
     */
    private var maxCartQuantity: Int = -1

    /**
     * Returns how many units may still be added. It returns 0 when the product is unavailable or
     * both online and store stock are below the out-of-stock threshold. Otherwise it picks a stock
     * count, optionally caps it at maxCartQuantity, subtracts the threshold and rounds down to the
     * unit size. Example: store 30, online 12, threshold 2, max 24, uomNumber 6, empty cart with
     * click and collect: max(30,12)=30, capped to 24, minus 2 is 22, rounded to 18.
     */
    private fun calculateAddableQuantity(
        detailedProductItem: DetailedProductItem, cartQuantity: Int,
        orderTypeCode: OrderTypeCode?
    ): Int {
        if (detailedProductItem.isUnavailable()
            || detailedProductItem.onlineProductQuantity < detailedProductItem.outOfStockThreshold && detailedProductItem
                .storeQuantity < detailedProductItem.outOfStockThreshold
        ) {
            return 0
        }
        // Holds the stock count the cart may draw from before the threshold is taken off.
        var splitOrder = 0
        // An empty cart has no order type yet, so the store's click-and-collect flag and the kill
        // switch decide which stock applies.
        if (cartQuantity == 0) {
            splitOrder = if (storeResult?.isClickAndCollectAvailable == true) 1 else 0
            // The click-and-collect kill switch takes precedence and limits the count to online
            // stock even when the store offers click and collect.
            if (KillSwitchManager.isClickCollectKillSwitchOn()) {
                splitOrder = if (detailedProductItem.maxCartQuantity < 0) {
                    detailedProductItem.onlineProductQuantity
                } else {
                    detailedProductItem.onlineProductQuantity.coerceAtMost(detailedProductItem.maxCartQuantity)
                }
            } else if (splitOrder != 0) {
                splitOrder = if (detailedProductItem.maxCartQuantity < 0) {
                    Math.max(detailedProductItem.storeQuantity, detailedProductItem.onlineProductQuantity)
                } else {
                    val mixed = Math.max(detailedProductItem.storeQuantity, detailedProductItem.onlineProductQuantity)
                    mixed.coerceAtMost(detailedProductItem.maxCartQuantity)
                }
            } else {
                splitOrder = if (detailedProductItem.maxCartQuantity < 0) {
                    detailedProductItem.onlineProductQuantity
                } else {
                    detailedProductItem.onlineProductQuantity.coerceAtMost(detailedProductItem.maxCartQuantity)
                }
            }
        } else {
            // With items already in the cart, the existing order type fixes the source: shipping
            // orders use online stock and same-day pickup uses store stock.
            splitOrder = when (orderTypeCode) {
                OrderTypeCode.SHIP_TO_HOME, OrderTypeCode.SHIP_TO_STORE -> {
                    if (detailedProductItem.maxCartQuantity < 0) {
                        detailedProductItem.onlineProductQuantity
                    } else {
                        detailedProductItem.onlineProductQuantity.coerceAtMost(detailedProductItem.maxCartQuantity)
                    }
                }
                OrderTypeCode.SAME_DAY_PICKUP -> {
                    if (detailedProductItem.maxCartQuantity < 0) {
                        detailedProductItem.storeQuantity
                    } else {
                        detailedProductItem.storeQuantity.coerceAtMost(detailedProductItem.maxCartQuantity)
                    }
                }
                // A null order type leaves splitOrder at 0, so only the threshold subtraction
                // applies.
                null -> splitOrder
            }
        }
        // The out-of-stock threshold is held back from sale, so it is taken off the chosen count.
        var quantity = splitOrder - detailedProductItem.outOfStockThreshold
        // Round down to a whole number of selling units
        if (detailedProductItem.uomNumber > 1) {
            // Integer division truncates, so 22 with uomNumber 6 becomes 3 and then 18.
            quantity /= detailedProductItem.uomNumber
            quantity *= detailedProductItem.uomNumber
        }
        return quantity
    }

    /**
     * Classifies store stock. A product that is not buyable is unavailable. At or below the
     * out-of-stock threshold it is out of stock, and at or below the low threshold it is low. The
     * third test widens the low band by the out-of-stock threshold. Example with out 2 and low 5:
     * store 6 gives 5 >= 4 and 5 <= 6, so LOW_STOCK. Store 10 gives 5 >= 8 false, so IN_STOCK.
     */
    private fun getStoreStockStatus(detailedProductItem: DetailedProductItem): StockLevel {
        return if (!detailedProductItem.isLcboBuyable) {
            StockLevel.PRODUCT_UNAVAILABLE
        } else {
            if (detailedProductItem.storeQuantity <= detailedProductItem.outOfStockThreshold) {
                StockLevel.OUT_OF_STOCK
            } else {
                if (detailedProductItem.storeQuantity <= detailedProductItem.lowStockThreshold) {
                    StockLevel.LOW_STOCK
                } else {
                    if (detailedProductItem.lowStockThreshold >= detailedProductItem.storeQuantity - detailedProductItem.outOfStockThreshold && detailedProductItem.lowStockThreshold <= detailedProductItem.storeQuantity) {
                        StockLevel.LOW_STOCK
                    } else {
                        if (detailedProductItem.storeQuantity > 0) StockLevel.IN_STOCK else StockLevel.PRODUCT_UNAVAILABLE
                    }
                }
            }
        }
    }

    /**
     * Packages name, number, thumbnail, rating and type for showStockInfo; sendProductSummary
     * passes rating 0 and onRatingChanged passes the chosen star value.
     */
    private fun buildProductSummary(
        rating: Float,
        detailedProductItem: DetailedProductItem
    ): ProductRatingItem {
        return ProductRatingItem.create(
            detailedProductItem.itemName,
            detailedProductItem.itemNumber,
            detailedProductItem.imageUrlThumb,
            rating,
            detailedProductItem.liquorType
        )
    }

    /**
     * Rebuilds the row list from productItem: name, optional extra row, optional review summary,
     * favourite, optional wine style, price, banners, optional availability, optional home
     * delivery and, always last, the disclaimer. It then shows the list and starts
     * loadContentCopy, which fills copy text into these rows afterwards.
     */
    private fun buildItems() {
        val detailedProductItem = productItem ?: return
        items.clear()
        items.add(ProductNameItem(detailedProductItem.itemName))
        val dortetro = detailedProductItem.wineDortetro
        if (!dortetro.isNullOrEmpty()) {
            items.add(DortetroItem(dortetro))
        }
        // When reviewData is null, the old reviewSummaryItem reference is kept but is absent from
        // items, so refreshReviewHighlight gets index -1 for it and skips it.
        val reviewData = productInfo
        if (reviewData != null) {
            val item = ReviewSummaryItem(reviewData)
            items.add(item)
            reviewSummaryItem = item
        }
        val item = ProductFavouriteItem(detailedProductItem)
        items.add(item)
        detailsItem = item
        val wineStyle: String = detailedProductItem.wineStyle
        if (wineStyle.isNotEmpty()) {
            items.add(WineStyleItem(wineStyle))
        }
        items.add(ProductPriceItem(detailedProductItem))
        items.add(promotionalBannersItem)
        // The pickup row needs a buyable product not flagged unavailable. When the hide-inventory
        // kill switch is on, it still appears for out-of-stock products.
        if (detailedProductItem.stockStatus != StockStatus.PRODUCT_UNAVAILABLE && detailedProductItem.isLcboBuyable && (!KillSwitchManager.isHideInventoryKillSwitchOn() || detailedProductItem.stockStatus == StockStatus.OUT_OF_STOCK)) {
            availabilityItem = buildAvailabilityItem(detailedProductItem)
            items.add(availabilityItem!!)
        }
        // The delivery row appears when either stock source is above the threshold, or when the
        // product is flagged unavailable.
        if (hasAnyStock(detailedProductItem) || detailedProductItem.stockStatus == StockStatus.PRODUCT_UNAVAILABLE) {
            homeDeliveryItem = buildHomeDeliveryItem(detailedProductItem)
            items.add(homeDeliveryItem!!)
        }
        val disclaimer = DisclaimerItem(detailedProductItem, reviewData, null, false)
        items.add(disclaimer)
        disclaimerItem = disclaimer
        // After this call, row changes are announced to the view by position through
        // refreshProductDetails.
        view?.showRelatedProducts(items)
        loadContentCopy()
    }

    /**
     * Marks the disclaimer expanded and refreshes its single row; does nothing when the disclaimer
     * is not in the current list.
     */
    private fun markDisclaimerExpanded() {
        val disclaimer = disclaimerItem
        if (disclaimer != null) {
            val n = items.indexOf(disclaimer)
            if (n != -1 && disclaimerItem != null) {
                disclaimer.setExpanded(true)
                view?.refreshProductDetails(n, 1)
            }
        }
    }

    /**
     * Stores the cart limit, then asks the cart for this item's quantity and order type. It
     * computes the addable amount and picks the view state, showing the refresh indicator for the
     * request's lifetime. Errors are ignored.
     */
    private fun updateMaxCartQuantity(detailedProductItem: DetailedProductItem) {
        maxCartQuantity = if (detailedProductItem.maxCartQuantity < 0) {
            Int.MAX_VALUE
        } else {
            detailedProductItem.maxCartQuantity
        }
        cartUseCase.getItemQuantityAndOrderType(detailedProductItem.itemNumber).observeOn(schedulerProvider.mainThread())
            .doOnSubscribe {
                view?.setRefreshing(true)
            }
            .doFinally {
                view?.setRefreshing(false)
            }
            .subscribe(
                { cartMaxResponse ->
                    quantity = cartMaxResponse.first
                    val calculateAddableQuantity = calculateAddableQuantity(
                        detailedProductItem,
                        quantity, cartMaxResponse.second
                    )
                    // Out-of-stock is checked before the commerce kill switch, so an out-of-stock
                    // product shows the added-to-cart state even when commerce is switched off.
                    if (isOutOfStockForStore()) {
                        view?.showAddedToCart()
                    } else if (isCommerceKillSwitched()) {
                        view?.showErrorView()
                    } else {
                        view?.showProductDetails(
                            detailedProductItem,
                            quantity, calculateAddableQuantity
                        )
                    }
                }, { }
            )
    }

    /**
     * Runs after the kill switch reply and the row build. It shows the favourite and wishlist
     * controls, then stops at the commerce kill switch or out-of-stock state. Only in the
     * remaining case does it query the cart for quantities.
     */
    private fun applyProductState(detailedProductItem: DetailedProductItem) {
        view?.setFavoriteChecked(true)
        view?.setWishlistVisible(true)
        if (isCommerceKillSwitched()) {
            view?.showErrorView()
            return
        }
        if (isOutOfStockForStore()) {
            view?.hideErrorView()
            view?.showAddedToCart()
            return
        }
        showQuantitySelector(detailedProductItem)
    }

    /**
     * True when the store lacks click and collect (or no store is known) and online stock is 0. It
     * is also true when hasStoreStock is false, when the product is unavailable, or when online
     * stock is 0 under the click-collect kill switch. With no product every test is false.
     */
    private fun isOutOfStockForStore(): Boolean {
        if (storeResult?.isClickAndCollectAvailable != true && productItem?.onlineProductQuantity == 0) {
            return true
        }
        val detailedProductItem = productItem
        return (detailedProductItem != null && !detailedProductItem.hasStoreStock())
            || (detailedProductItem != null && detailedProductItem.isUnavailable())
            || (detailedProductItem?.onlineProductQuantity == 0 && KillSwitchManager.isClickCollectKillSwitchOn())
    }

    /**
     * True for a commerce kill switch in the last reply or a product that is not LCBO-buyable; a
     * missing reply or product counts as false.
     */
    private fun isCommerceKillSwitched(): Boolean {
        return killSwitchResponse?.isCommerceKillswitch == true || productItem?.isLcboBuyable == false
    }

    /**
     * An OUT_OF_STOCK status wins over any counts. Otherwise online stock above 0 and above the
     * threshold counts, and failing that store stock. Example with threshold 2: online 2 and store
     * 3 gives true through the store test.
     */
    private fun hasAnyStock(detailedProductItem: DetailedProductItem): Boolean {
        if (detailedProductItem.stockStatus == StockStatus.OUT_OF_STOCK) {
            return false
        }
        if (detailedProductItem.onlineProductQuantity != null && detailedProductItem.onlineProductQuantity > 0 && detailedProductItem.onlineProductQuantity > detailedProductItem.outOfStockThreshold) {
            return true
        }
        if (detailedProductItem.storeQuantity == null || detailedProductItem.storeQuantity <= 0) {
            return false
        }
        return detailedProductItem.storeQuantity > detailedProductItem.outOfStockThreshold
    }

    /**
     * The list is built only after the kill switch reply, since buildItems and applyProductState
     * read KillSwitchManager flags. On failure showContent is called to show the error.
     */
    @SuppressLint("CheckResult")
    private fun fetchKillSwitchAndLoad(detailedProductItem: DetailedProductItem) {
        // The analytics screen is set before the kill switch request, so it is recorded even when
        // the request fails.
        analyticsProvider.setScreen(
            ProductDetailsAnalyticsState(
                detailedProductItem.itemNumber,
                detailedProductItem.itemName
            )
        )
        getKillSwitchUseCase.execute(true).observeOn(schedulerProvider.mainThread())
            .subscribe(
                { response ->
                    killSwitchResponse = response
                    // Null flags in the reply are passed as false.
                    KillSwitchManager.apply(
                        response.isCommerceKillswitch == true,
                        response.isClickCollectKillSwitch == true,
                        response.isKillswitch == true,
                        response.isLoyaltyKillSwitch == true
                    )
                    view?.hideStatusLayouts()
                    view?.showTitle(detailedProductItem.imageUrl)
                    buildItems()
                    applyProductState(detailedProductItem)
                },
                { view?.showContent() }
            )
    }

    /**
     * Pushes review data into the disclaimer (even when null) and into the summary row (only when
     * non-null), refreshing each row by position. Rows absent from items are skipped.
     */
    private fun refreshReviewHighlight(productDisplayPage: ProductDisplayPageReviewData?) {
        val disclaimer = disclaimerItem
        if (disclaimer != null) {
            val index = items.indexOf(disclaimer)
            if (index != -1) {
                disclaimer.setReviewData(productDisplayPage)
                view?.refreshProductDetails(index, 1)
            }
        }
        val summary = reviewSummaryItem
        if (summary != null) {
            val index = items.indexOf(summary)
            if (index != -1 && productDisplayPage != null) {
                summary.data = productDisplayPage
                view?.refreshProductDetails(index, 1)
            }
        }
    }

    /**
     * A passed-in product goes straight to review loading. Otherwise a non-blank item number is
     * required, and a blank or null one throws IllegalArgumentException.
     */
    private fun handleProductArgs(detailedProductItem: DetailedProductItem?, itemNumber: String?) {
        if (detailedProductItem != null) {
            // Closes the ClickOnProduct event for a passed-in product; the fetched path closes it
            // in onGetProductDetailEvent.
            Analytics2.logEventEnd("ClickOnProduct")
            loadProductInfo(detailedProductItem, ReviewSort.MOST_RECENT)
        } else {
            if (itemNumber.isNullOrBlank()) {
                throw IllegalArgumentException("PRODUCT DATA NOT SPECIFIED")
            }
            val task = ProductDetailTask.Builder(itemNumber)
            // The store id is added only with a store location; the result arrives through
            // onGetProductDetailEvent.
            if (!storeResult?.locationNumber.isNullOrBlank()) {
                task.withStoreId(storeResult?.locationNumber)
            }
            task.build().execute()
        }
    }

    @SuppressLint("CheckResult")
    private fun addToCart(cartQuantity: Int) {
        val detailedProductItem = productItem ?: return
        AnalyticsManager.trackScAdd("PDP")
        Analytics2.logEvent("AddToCart")
        cartUseCase.addItemToCart(
            detailedProductItem.itemNumber, cartQuantity,
            storeResult?.locationNumber
        ).observeOn(schedulerProvider.mainThread())
            .doOnSubscribe {
                view?.setRefreshing(true)
            }.doFinally {
                Analytics2.logEventEnd("AddToCart")
                view?.setRefreshing(false)
            }.subscribe(
                { modifyProductCartResponse ->
                    quantity = modifyProductCartResponse.cartItemQuantity(detailedProductItem.itemNumber)
                    val addModifyCartItemResponse =
                        modifyProductCartResponse.findCartItem(detailedProductItem.itemNumber)
                    val orderType = addModifyCartItemResponse?.orderType
                    view?.onCartUpdated(true)
                    view?.showQuantity(quantity)
                    view?.showProductDetails(
                        detailedProductItem, quantity,
                        calculateAddableQuantity(detailedProductItem, quantity, orderType)
                    )
                    trackAddToCartEvent(detailedProductItem, cartQuantity)
                    // A unit size of 0 or less is treated as 1 to avoid division by zero; 12 units
                    // with uomNumber 6 are reported as 2.
                    val n = if (detailedProductItem.uomNumber <= 0) 1 else detailedProductItem.uomNumber
                    AnalyticsTracker.INSTANCE.trackAddToCart(detailedProductItem.loyaltyPoints, quantity / n)
                }, { throwable ->
                    if (throwable is ApiException && throwable.hasValidCode()) {
                        view?.showStoreMessage(throwable.message)
                    } else {
                        view?.showNoStores()
                    }
                }
            )
    }

    /**
     * The cart query is asynchronous, so showEmptyState runs before the cart reply reaches the
     * view.
     */
    private fun showQuantitySelector(detailedProductItem: DetailedProductItem) {
        updateMaxCartQuantity(detailedProductItem)
        view?.showEmptyState()
    }

    /**
     * Same ladder as getStoreStockStatus but on online stock: with out 2 and low 5, online 6 is
     * LOW_STOCK and online 10 is IN_STOCK.
     */
    private fun getStockStatus(detailedProductItem: DetailedProductItem): StockLevel {
        return if (!detailedProductItem.isLcboBuyable) {
            StockLevel.PRODUCT_UNAVAILABLE
        } else {
            if (detailedProductItem.onlineProductQuantity <= detailedProductItem.outOfStockThreshold) {
                StockLevel.OUT_OF_STOCK
            } else {
                if (detailedProductItem.onlineProductQuantity <= detailedProductItem.lowStockThreshold) {
                    StockLevel.LOW_STOCK
                } else {
                    if (detailedProductItem.lowStockThreshold >= detailedProductItem.onlineProductQuantity - detailedProductItem.outOfStockThreshold && detailedProductItem.lowStockThreshold <= detailedProductItem.onlineProductQuantity) {
                        StockLevel.LOW_STOCK
                    } else {
                        if (detailedProductItem.onlineProductQuantity > 0) StockLevel.IN_STOCK else StockLevel.PRODUCT_UNAVAILABLE
                    }
                }
            }
        }
    }

    /**
     * Quantities shown to the user exclude the threshold, so online 12 with threshold 2 is passed
     * as 10. The location name is null when no store is known.
     */
    private fun buildAvailabilityItem(detailedProductItem: DetailedProductItem): StorePickUpItem {
        val onlineQuantity = detailedProductItem.onlineProductQuantity - detailedProductItem.outOfStockThreshold
        val storeQuantity = detailedProductItem.storeQuantity - detailedProductItem.outOfStockThreshold
        val onlineStatus = getStockStatus(detailedProductItem)
        val storeStatus = getStoreStockStatus(detailedProductItem)
        val locationName = storeResult?.locationName
        val buyable = detailedProductItem.isLcboBuyable && detailedProductItem.stockStatus != StockStatus.PRODUCT_UNAVAILABLE
        val inStock = hasAnyStock(detailedProductItem)
        val clickAndCollect = storeResult?.isClickAndCollectAvailable == true
        return StorePickUpItem(
            locationName, buyable, inStock, clickAndCollect,
            onlineQuantity, onlineStatus, storeQuantity, storeStatus
        )
    }

    /**
     * Uses the same threshold-adjusted online quantity and online status as the pickup row.
     */
    private fun buildHomeDeliveryItem(detailedProductItem: DetailedProductItem): ProductHomeDeliveryItem {
        val onlineQuantity = detailedProductItem.onlineProductQuantity - detailedProductItem.outOfStockThreshold
        val buyable: Boolean = detailedProductItem.isLcboBuyable
        val onlineStatus = getStockStatus(detailedProductItem)
        return ProductHomeDeliveryItem(true, buyable, onlineQuantity, onlineStatus)
    }

    // Loads the store and delivery copy and pushes it into the matching list items
    private fun loadContentCopy() {
        // Without a store location no copy is requested, and the rows keep no SLA or disclaimer
        // copy.
        val locationNumber = storeResult?.locationNumber ?: return
        // buildItems only calls this after productItem is set, which the non-null assertions here
        // depend on.
        getContentManagementUseCase.execute(
            Triple(locationNumber, productItem!!.liquorType, productItem!!.itemNumber)
        ).observeOn(schedulerProvider.mainThread())
            .subscribe(
                { copy ->
                    if (!copy.promotionalBanners.isNullOrEmpty()) {
                        if (copy.promotionalBanners!!.size > 0) {
                            promotionalBannersItem.setBanners(copy.promotionalBanners!!)
                            // Rows are found by equality, so the same banner object added by
                            // buildItems is located again after the copy arrives.
                            val bannersPosition = items.indexOfFirst { it == promotionalBannersItem }
                            if (bannersPosition > -1) {
                                view?.refreshProductDetails(bannersPosition, 1)
                            }
                        }
                    }
                    // Same-day pickup copy is used only when the store offers click and collect
                    // and the product qualifies for same-day pickup; every other case uses
                    // ship-to-store copy.
                    availabilityItem?.slaText = (
                        if (storeResult?.isClickAndCollectAvailable == true) {
                            val item = getProductItem()
                            if (item != null && isAvailableForSameDayPickup(item)) {
                                copy.sameDayPickupSLA
                            } else {
                                copy.shipToStoreSLA
                            }
                        } else {
                            copy.shipToStoreSLA
                        }
                    )
                    // When availabilityItem is null, the search looks for null, which the non-null
                    // list never holds, so the position is -1 and no refresh occurs.
                    val availabilityPosition = items.indexOfFirst { it == availabilityItem }
                    if (availabilityPosition > -1) {
                        view?.refreshProductDetails(availabilityPosition, 1)
                    }
                    homeDeliveryItem?.slaText = copy.homeDeliverySLA
                    val deliveryPosition = items.indexOfFirst { it == homeDeliveryItem }
                    if (deliveryPosition > -1) {
                        view?.refreshProductDetails(deliveryPosition, 1)
                    }
                    disclaimerItem?.setDisclaimerCopy(copy.disclaimerCopy)
                    val disclaimerPosition = items.indexOfFirst { it == disclaimerItem }
                    if (disclaimerPosition > -1) {
                        view?.refreshProductDetails(disclaimerPosition, 1)
                    }
                },
                { }
            )
    }

    /**
     * Receives the reply of the ProductDetailTask started in handleProductArgs. A 200 with a
     * product stores it and continues to review loading. Codes 404 and 500 show the error layout,
     * and other failures show the content state. A 200 without a product changes nothing but still
     * ends the analytics event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetProductDetailEvent(event: ProductEvent) {
        if (event.code == 200) {
            if (event.product != null) {
                productItem = event.product
                view?.hideContent()
                storeResult?.storeQuantity(productItem?.storeQuantity)
                loadProductInfo(event.product, ReviewSort.MOST_RECENT)
            }
        } else {
            if (event.code != 404 && event.code != 500) {
                view?.showContent()
            } else {
                view?.showErrorLayout()
            }
            // Progress is hidden here only on failure; on success loadProductInfo hides it.
            view?.hideProgress()
        }
        Analytics2.logEventEnd("ClickOnProduct")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavourite(event: ItemNumberResult) {
        refreshFavourites()
    }

    /**
     * Comes from the view, so it is null after detach.
     */
    val navigator: Navigator?
        get() = view?.getSelectedStore()

    fun getProductItem(): DetailedProductItem? {
        return productItem
    }

    fun resetImageExpanded() {
        imageExpanded = false
    }

    /**
     * Uses productId, which is an empty string when no product is loaded.
     */
    private fun trackEvent(eventName: String) {
        AnalyticsManager.trackWithPair(eventName, Pair("app.product", productId))
    }

    private fun trackAddToCartEvent(productItem: DetailedProductItem, n: Int) {
        AnalyticsManager.trackProductList(
            "Add To Cart",
            listOf(productItem), AnalyticsManager.getAppStatePair(), null
        )
        AnalyticsManager.trackAddToCartDetailed(productItem, n, "PDP")
    }

    /**
     * Analytics positions are one-based, so position 0 is sent as "1". A null title appears as
     * "null" in the label through string templating.
     */
    private fun trackDiscoverTap(contentId: String, title: String?, position: Int) {
        val page = analyticsProvider.currentPage()
        val label = "$title ($contentId)"
        analyticsProvider.trackEvent(
            "Discover Card Tap", page, listOf(
                Pair("app.discover", label),
                Pair("app.position", (position + 1).toString())
            )
        )
    }

    private fun trackProductView(detailedProductItem: DetailedProductItem) {
        analyticsProvider.setPage(
            WriteReviewLabelClickAction(
                detailedProductItem.itemName,
                detailedProductItem.itemNumber, AnalyticsPage.PDP
            )
        )
    }

    /**
     * Without a review service it builds the page directly, and onResult is not invoked. Otherwise
     * it loads reviews for the item and sort, then either builds the page on the first load or
     * refreshes review rows on later loads. The optional callback runs last with the raw result.
     */
    private fun loadProductInfo(
        detailedProductItem: DetailedProductItem,
        sort: ReviewSort,
        onResult: ((Result<ProductDisplayPageReviewData>) -> Unit)? = null
    ) {
        val reviewService = productService
        if (reviewService == null) {
            view?.hideProgress()
            fetchKillSwitchAndLoad(detailedProductItem)
            return
        }
        reviewService.submitReview(detailedProductItem.itemNumber, sort) { result ->
            view?.hideProgress()
            if (result is Result.Success) {
                val productDisplayPage = result.value
                productInfo = productDisplayPage
                if (sortBy == null) {
                    // First load: the page is built only now so the review summary row can be
                    // included.
                    fetchKillSwitchAndLoad(detailedProductItem)
                } else {
                    refreshReviewHighlight(productDisplayPage)
                }
            } else if (result is Result.Failure) {
                // A failed review load still builds the page, and it does so on later sorts too.
                fetchKillSwitchAndLoad(detailedProductItem)
            }
            // Set after the checks above, so the first result still sees null.
            sortBy = sort
            onResult?.invoke(result)
        }
    }

    override val page: AnalyticsPage get() {
        return AnalyticsPage.PDP
    }

    override val analytics: AnalyticsListener get() {
        return analyticsProvider
    }

    /**
     * Banner taps need an id type, a navigator and a content id. DISCOVER opens the browser and
     * logs analytics, URL calls showToast with the content id, and CATEGORY opens a listing
     * filtered by the content id. Other types do nothing.
     */
    override fun onPromotionalBannerClick(position: Int, item: PromotionalBanner) {
        if (item.idType != null && navigator != null) {
            val contentId = item.contentId
            if (contentId != null) {
                when (item.idType) {
                    PromotionalBanner.IdTypeEnum.DISCOVER -> {
                        AnalyticsManager.setListingType("discover")
                        navigator?.openBrowser(contentId, null)
                        trackDiscoverTap(contentId, item.title, position)
                    }
                    PromotionalBanner.IdTypeEnum.URL -> navigator?.showToast(contentId)
                    PromotionalBanner.IdTypeEnum.CATEGORY -> navigator?.openProductListing(
                        buildCategoryContent(contentId)
                    )
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Builds listing search parameters with only productType set to the given id.
     */
    fun buildCategoryContent(contentId: String?): ProductSearchParams {
        return ProductSearchParams().apply { productType = contentId }
    }

    /**
     * Empty string when no product is loaded.
     */
    override val productId: String get() {
        return productItem?.itemNumber ?: ""
    }

    override val productName: String get() {
        return productItem?.itemName ?: ""
    }

    override fun onReviewStateChanged(reviewId: String, newState: ReviewExpansion) {
    }

    /**
     * Needs a product, review data and a rating distribution; request code 1 passed here is the
     * one onReviewsScreenResult checks.
     */
    override fun onSeeAllClicked() {
        val detailedProductItem = productItem ?: return
        val productDisplayPage = productInfo ?: return
        val reviewsNotRecommendedDistribution = productDisplayPage.ratingDistribution ?: return
        view?.showVariant(
            AllReviewsHeaderData(
                detailedProductItem.itemNumber, detailedProductItem.imageUrlThumb,
                detailedProductItem.itemName, detailedProductItem.liquorType,
                productDisplayPage.averageRating, productDisplayPage.totalReviews,
                reviewsNotRecommendedDistribution, productDisplayPage.recommendedCount,
                productDisplayPage.notRecommendedCount, productDisplayPage.sortOrder
            ), 1
        )
    }

    override fun onRatingChanged(star: Float) {
        val detailedProductItem = productItem ?: return
        trackProductView(detailedProductItem)
        view?.showStockInfo(buildProductSummary(star, detailedProductItem))
    }

    /**
     * The local review list is updated before the default handler runs, so the rows already show
     * the new state.
     */
    override fun onReviewFeedback(reviewData: ReviewItemViewData, feedbackAction: ReviewItemView.FeedbackAction) {
        replaceReviewItem(reviewData)
        super<ReviewFeedbackHandler>.onReviewFeedback(reviewData, feedbackAction)
    }

    /**
     * Swaps the review with the same id at its existing position, builds a new productInfo with
     * copy, and refreshes the review rows.
     */
    private fun replaceReviewItem(reviewItemViewData: ReviewItemViewData) {
        val productDisplayPage = productInfo ?: return
        val list = productDisplayPage.reviewItemViewDataList.toMutableList()
        val i = list.indexOfFirst { it.id == reviewItemViewData.id }
        list.removeAt(i)
        list.add(i, reviewItemViewData)
        productInfo = productDisplayPage.copy(reviewItemViewDataList = list)
        refreshReviewHighlight(productInfo)
    }

    /**
     * Reloads reviews with the new sort and passes the failure message, or null on success, to
     * onSortError.
     */
    override fun onSortSelected(sortBy: ReviewSort) {
        val detailedProductItem = productItem
        if (detailedProductItem != null) {
            loadProductInfo(detailedProductItem, sortBy) { result ->
                val errorMessage = if (result is Result.Failure) result.error.message else null
                onSortError(sortBy, errorMessage)
            }
        }
    }

    fun asPromotionalBannerListener(): PromotionalBannerListener {
        return this
    }

    /**
     * The view must be a ProductDetailsView or the cast throws. Registering on both buses lets
     * product and favourite events reach this presenter. When offline it shows the content state
     * at once.
     */
    override fun attachView(view: BaseView) {
        this.view = view as ProductDetailsView
        BusProvider.getApiBus().register(this)
        BusProvider.getUiBus().register(this)
        if (!NetworkStateReceiver.isConnected()) {
            this.view?.showContent()
        }
    }

    /**
     * Reloads reviews with the last sort after the reviews screen opened by onSeeAllClicked
     * closes. Nothing happens before a first sort exists. On failure the review data is cleared
     * from the rows and the disclaimer is expanded.
     */
    fun onReviewsScreenResult(requestCode: Int) {
        if (requestCode == 1) {
            val sort = sortBy ?: return
            val detailedProductItem = productItem ?: return
            view?.showProgress()
            loadProductInfo(detailedProductItem, sort) { result ->
                if (result is Result.Failure) {
                    productInfo = null
                    refreshReviewHighlight(productInfo)
                    markDisclaimerExpanded()
                }
            }
        }
    }

    /**
     * Opens the product with the second flag true and logs the item number.
     */
    fun onOtherStoreInventoryTap() {
        val detailedProductItem = productItem ?: return
        view?.showProduct(detailedProductItem, true)
        AnalyticsManager.trackWithPair(
            "otherstoreinventorytap",
            Pair("app.otherstoreinventory", detailedProductItem.itemNumber)
        )
    }

    /**
     * Only expanding logs the image-tap event; collapsing only updates the buttons.
     */
    fun toggleImageExpanded() {
        imageExpanded = !imageExpanded
        if (imageExpanded) {
            trackEvent("Product Image Tap")
        }
        view?.setButtonStates(imageExpanded, true)
        view?.setAddToCartEnabled(imageExpanded)
    }

    /**
     * Signed-out users get the retry prompt and an analytics event. Otherwise the item is removed
     * from or added to the wish list depending on whether it is already listed.
     */
    fun onFavouriteTap() {
        if (!StoreSession.isLoggedIn()) {
            trackEvent("Favourite Product - Sign In Required")
            view?.showRetry()
            return
        }
        val detailedProductItem = productItem ?: return
        if (detailedProductItem.isItemNumberListed()) {
            WishListManager.removeItem(detailedProductItem.itemNumber)
        } else {
            WishListManager.addItem(detailedProductItem.itemNumber)
        }
    }

    /**
     * Ignored until a product is loaded.
     */
    fun onAddToCartTap(n: Int) {
        if (productItem == null) {
            return
        }
        addToCart(n)
    }

    fun onFindStoreTap() {
        view?.openStoreFinder()
    }

    @SuppressLint("CheckResult")
    fun loadProduct(detailedProductItem: DetailedProductItem?, itemNumber: String?) {
        productItem = detailedProductItem
        sourceTag = itemNumber
        view?.showProgress()
        // The store is fetched first because handleProductArgs needs its location number. Errors
        // hide progress and show the error view.
        myStoreUseCase.execute(Unit).observeOn(schedulerProvider.mainThread())
            .subscribe(
                { result ->
                    storeResult = result
                    handleProductArgs(detailedProductItem, itemNumber)
                }, {
                    view?.hideProgress()
                    view?.showContent()
                })
    }

    /**
     * Does nothing without a product or a disclaimer row, or when the row is missing or at
     * position 0; buildItems always puts the name row first.
     */
    fun expandDisclaimer() {
        val detailedProductItem = productItem ?: return
        val disclaimerItem = disclaimerItem ?: return
        val position = items.indexOf(disclaimerItem)
        if (position < 1) {
            return
        }
        analyticsProvider.setPage(PdpSummaryStarsClickAction(detailedProductItem.itemName, detailedProductItem.itemNumber))
        markDisclaimerExpanded()
        view?.setQuantityRange(position, 0)
    }

    fun onImageScroll(n: Float, n2: Float) {
        // Collapses the image when it is expanded; otherwise expands it when n is less than n2.
        if (imageExpanded || n < n2) {
            toggleImageExpanded()
        }
    }

    /**
     * Shares a URL built from the item number together with the product name.
     */
    fun onShareTap() {
        val detailedProductItem = productItem ?: return
        trackEvent("Product Details Share Tap")
        view?.showPriceRange(
            FormatUtils.buildProductUrl(detailedProductItem.itemNumber),
            detailedProductItem.itemName
        )
    }

    fun onSweetnessChartTap() {
        trackEvent("Product Details Sweetness Chart")
        view?.clearSelection()
    }

    /**
     * Sends the summary with a rating of 0.
     */
    fun sendProductSummary() {
        val detailedProductItem = productItem ?: return
        trackProductView(detailedProductItem)
        view?.showStockInfo(buildProductSummary(0f, detailedProductItem))
    }

    /**
     * Pending callbacks call the view through safe calls, so after this they change no UI.
     */
    fun detach() {
        view = null
        BusProvider.getApiBus().unregister(this)
        BusProvider.getUiBus().unregister(this)
    }

    /**
     * Clears the cached favourites and re-shows the current rows so favourite state is redrawn.
     */
    fun refreshFavourites() {
        ApiCache.clearFavouriteProductsCache()
        view?.showRelatedProducts(items)
    }

    companion object
}
