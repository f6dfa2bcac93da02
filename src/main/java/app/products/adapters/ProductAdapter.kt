/*
 * Shows a mixed product list in a RecyclerView: product cards, headers, banners, sort, suggestion,
 * refine and loading rows. Each row is a list item whose enum type picks both the layout in
 * onCreateViewHolder and the bind step in onBindViewHolder. The adapter keeps its own copy of the
 * rows, and only addItems, replaceItems, refresh and refreshIfNotEmpty tell the view that rows
 * changed. Listeners are held weakly and read when a holder is created or bound. While attached,
 * the adapter listens on the UI bus for the swiped-open card, so that a tap on any card closes
 * that card before anything can be selected.
 */
package app.products.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.PromotionsFilterResult
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.models.ProductItemViewHolder
import com.dalnotra.lcbo.common.models.PromosFilterRecyclerView
import com.dalnotra.lcbo.common.viewholder.ProductItemHeaderViewHolder
import com.dalnotra.lcbo.common.viewholder.ProductItemPromosFilterViewHolder
import com.dalnotra.lcbo.common.views.ValueListener
import com.dalnotra.lcbo.discover.DiscoverBannerViewHolder

import app.listeners2.PromotionsFilterListener
import app.checkout.BusProvider
import app.product.list.SortHeaderItem
import app.holders.ProductHolder
import app.holders.SectionRow as ProductItemSwipeClosedEvent
import refinement.ProductHeaderData
import app.reviews2.AverageRating
import app.reviews2.TotalReviews
import app.listeners.ItemSelectionListener
import app.ui.widgets.EndlessScrollListener
import app.collection.CollectionItemListener
import app.collection.CollectionItemViewHolder
import app.collection.ProductPriceViewHolder
import app.collection.ProductPriceCardViewHolder
import app.collection.SortOptionsViewHolder
import app.listing.ListItem as ProductAdapterItem
import app.listing.ListItem.ListItemType as ProductAdapterItemType
import shop.StockLevel
import app.ribbon.FilterEventListener
import app.ribbon.FilterHeaderItem
import app.ribbon.RibbonViewHolder
import suggestions.SuggestionListener
import app.suggestions.SuggestionsHeaderItem
import app.suggestions.SuggestionsHeaderViewHolder
import app.refinezero.RefineZeroListener
import app.refinezero.RefineZeroItem
import app.refinezero.RefineZeroViewHolder
import org.greenrobot.eventbus.Subscribe

import java.lang.ref.WeakReference

class ProductAdapter(
    items: List<ProductAdapterItem<*>>?,
    private val clickListener: ProductClickListener?
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held weakly so the adapter never keeps the screen's listener alive; once it is collected,
     * productListenerRoot is null and header clicks and card taps do nothing.
     */
    private var productListener: WeakReference<PromotionsFilterListener>? = null
    private val productListenerRoot: PromotionsFilterListener?
        get() = productListener?.get()

    private var sortListener: WeakReference<ItemSelectionListener>? = null
    private var swipeController: EndlessScrollListener? = null
    /**
     * Card last reported as swiped open by onProductItemSwipedOpen; dispatchProductClick checks it
     * before selecting anything.
     */
    private var openSwipedHolder: ProductItemViewHolder? = null

    private var favouriteListener: WeakReference<ValueListener<in DetailedProductItem>>? = null

    private var promotionsFilters: List<PromotionsFilterResult>? = null
    private var cartProducts: List<CartResponseProduct>? = null

    private var sortOptions: List<Int> = ArrayList()

    /**
     * The one loading row instance; removeLoadingItem looks it up with indexOf.
     */
    private val loadingItem = ProductAdapterItem<Any?>(ProductAdapterItemType.LOADING, null)

    /**
     * Adapter-owned copy of the rows; the constructor and setItems copy the caller's list, so
     * later changes to that list only show once it is passed in again.
     */
    private val items = ArrayList<ProductAdapterItem<*>>()

    private var refineListenerRef: WeakReference<FilterEventListener>? = null
    private var refineZeroListenerRef: WeakReference<RefineZeroListener>? = null
    private var suggestionListenerRef: WeakReference<SuggestionListener>? = null

    init {
        items?.let { this.items.addAll(it) }
    }

    /**
     * Forwards the header's query to the promotions listener; does nothing when that listener is
     * gone.
     */
    private fun onHeaderButtonClick(productHeader: ProductHeaderData) {
        productListenerRoot?.onPromotionQueryChanged(productHeader.query)
    }

    /**
     * With a live listener, a tap selects the item only when no card is swiped open; if one is
     * open, the tap just posts the close event so the open card shuts first. Without a listener
     * the tap is dropped.
     */
    private fun dispatchProductClick(item: ProductAdapterItem<*>) {
        productListenerRoot?.apply {
            val mHolder = openSwipedHolder
            if (mHolder == null || !mHolder.isSwipeOpen()) {
                onFilterSelected(item)
            }
            else{

                BusProvider.getUiBus().post(ProductItemSwipeClosedEvent())
            }
        }
    }

    /**
     * Closes the card left swiped open (the same close a tap on another card sends) and forgets it.
     */
    fun clearSelections() {
        openSwipedHolder = null
        BusProvider.getUiBus().post(ProductItemSwipeClosedEvent())
    }

    private var collectionItemListener: WeakReference<CollectionItemListener>? = null

    /**
     * Appends after the current rows and notifies only that range, so existing rows are not
     * rebound; e.g. 10 rows plus 5 new ones notifies positions 10 to 14.
     */
    fun addItems(newItems: List<ProductAdapterItem<*>>) {
        val index = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(index, newItems.size)
    }

    /**
     * indexOf gives -1 when the loading row is absent, and the bounds check then skips both the
     * removal and the notification.
     */
    fun removeLoadingItem() {
        val position = items.indexOf(loadingItem)
        if (position >= 0 && position < items.size) {
            items.remove(loadingItem)
            notifyItemRemoved(position)
        }
        // After any removal, the scroll listener's loading and end-reached flags are both cleared.
        swipeController?.apply {
            swipeController?.setEndReached(false)
            swipeController?.setLoading(false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshIfNotEmpty() {
        if(items.isNotEmpty()) {
            notifyDataSetChanged()
        }
    }

    /**
     * Lets the owner leave the bus without detaching the adapter; onProductItemSwipedOpen stops
     * receiving events until refresh or a new attach registers again.
     */
    fun unregisterFromBus() {
        BusProvider.getUiBus().unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        // The adapter may already be registered (on attach): EventBus refuses a second registration.
        if (!BusProvider.getUiBus().isRegistered(this)) BusProvider.getUiBus().register(this)
        // The loading row is kept only while the scroll listener reports a load in progress; with
        // no listener, isLoading is null, so the row is removed.
        if (swipeController?.isLoading != true) {
            removeLoadingItem()
        }
        notifyDataSetChanged()
    }

    /**
     * Mirrors onAttachedToRecyclerView, so a detached adapter gets no swipe events.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        BusProvider.getUiBus().unregister(this)
    }

    /**
     * Only stored: per-card cart counts change when rows are next bound, e.g. after refresh.
     */
    fun setCartProducts(cartProducts: List<CartResponseProduct>?) {
        this.cartProducts = cartProducts
    }

    fun setPromosListener(collectionItemListener: CollectionItemListener) {
        this.collectionItemListener = WeakReference(collectionItemListener)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(items: List<ProductAdapterItem<*>>?) {
        // setItems does not notify, so the full rebind here is what makes the new rows show.
        setItems(items)
        notifyDataSetChanged()
    }

    fun setFavouriteListener(favouriteListener: ValueListener<in DetailedProductItem>) {
        this.favouriteListener = WeakReference(favouriteListener)
    }

    /**
     * Replaces the rows without notifying, so the caller must notify; a null list leaves the
     * adapter empty.
     */
    fun setItems(items: List<ProductAdapterItem<*>>?) {
        this.items.clear()
        items?.let { this.items.addAll(it) }
    }

    fun setProductListener(productListener: PromotionsFilterListener) {
        this.productListener = WeakReference(productListener)
    }

    /**
     * Read only when a sort header holder is created, so options set afterwards do not reach an
     * existing header.
     */
    fun setSortOptions(sortOptions: List<Int>) {
        this.sortOptions = sortOptions
    }

    /**
     * Like the sort options, this listener is captured only when the sort header holder is
     * created.
     */
    fun setSortListener(sortListener: ItemSelectionListener) {
        this.sortListener = WeakReference(sortListener)
    }

    /**
     * Shared by both card types. The row's payload must be a FavouriteProductItem; otherwise the
     * cast throws and onBindViewHolder's catch skips the row.
     */
    private fun bindProductItem(productAdapterItem: ProductAdapterItem<*>, holder: ProductItemViewHolder) {
        productAdapterItem.item.let { productItem ->
            productItem as FavouriteProductItem

            holder.setFavouriteState(productItem.favouriteToggleState)

            productItem.productItem.let { item ->
                setStockIndicatorUi(holder, item)
                holder.bindProductItem(item)
                // Uses the quantity of the first cart entry with the same item number, or 0 when
                // there is no cart list or no match; e.g. a cart line for this item with quantity
                // 3 shows 3.
                val cartItemQty = cartProducts?.firstOrNull { it.product.itemNumber ==  item.itemNumber}?.cartItemQty ?: 0
                holder.setInCartCount(cartItemQty)
                // The tap goes through dispatchProductClick so that an open swiped card is closed
                // instead of the item being selected.
                holder.productCardSurfaceView
                    .setOnClickListener { dispatchProductClick(productAdapterItem) }

                // setRatings is called only when both the rating and the review count are present.
                item.ratings?.let { ratings ->
                    item.numberOfReviews?.let { numberOfReviews ->
                        holder.setRatings(
                            AverageRating(ratings),
                            TotalReviews(numberOfReviews)
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps the product's stock status to a StockLevel and applies that level's colour and label
     * resources.
     */
    private fun setStockIndicatorUi(holder: ProductItemViewHolder, item: DetailedProductItem) {
        val stockLevel = StockLevel.fromStockStatus(item.stockStatus)
        holder.setStockIndicatorColor(stockLevel.colorRes)
        holder.setStockIndicatorText(stockLevel.labelRes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Read once per holder creation; each price card holder keeps this value, possibly null,
        // for as long as it lives.
        val favouriteListener: ValueListener<in DetailedProductItem>? = this.favouriteListener?.get()

        // viewType is the enum ordinal returned by getItemViewType, turned back into the row type
        // here.
        val viewHolder: RecyclerView.ViewHolder = when (ProductAdapterItemType.values()[viewType]) {
            ProductAdapterItemType.LOADING ->
                LoadingViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_loading, parent, false))

            ProductAdapterItemType.HEADER -> {
                ProductItemHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_product_item_header, parent, false))
            }

            // The layout root must be a PromosFilterRecyclerView. Its listener and
            // promotionsFilters are bound only here, because onBindViewHolder leaves PROMO_FILTER
            // rows untouched.
            ProductAdapterItemType.PROMO_FILTER -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_product_item_promo_filter, parent, false)
               (view as PromosFilterRecyclerView).run {
                   setListener(productListenerRoot)
                   ProductItemPromosFilterViewHolder(this).apply {
                       bind(promotionsFilters)
                   }
               }
            }

            ProductAdapterItemType.PRODUCT_ITEM_SMALL ->
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_product_card_content, parent, false)
                    .let {
                        ProductPriceCardViewHolder(it, favouriteListener,clickListener)
                    }

            ProductAdapterItemType.PRODUCT_ITEM_FAVOURITE ->
                ProductPriceViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_product_card, parent, false), favouriteListener, clickListener)

            ProductAdapterItemType.COLLECTION_HEADER -> {
                CollectionItemViewHolder(
                    LayoutInflater.from(parent.context).inflate( R.layout.collection_edit, parent, false ))
            }
            ProductAdapterItemType.DISCOVER_BANNER ->
                DiscoverBannerViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_discover_banner, parent, false))
            // Options and listener are passed in at creation time and are not rebound in
            // onBindViewHolder.
            ProductAdapterItemType.SORT_HEADER ->
                SortOptionsViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_sort_header, parent, false),
                    sortOptions,
                    sortListener?.get(),
                )
            ProductAdapterItemType.SUGGESTION_HEADER ->
                SuggestionsHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion_list, parent, false)
                )
            ProductAdapterItemType.REFINE_HEADER ->
                RibbonViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_refine_header, parent, false)
                )
            ProductAdapterItemType.REFINE_ZERO ->
                RefineZeroViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_generic_error, parent, false)
                )
        }
        return viewHolder
    }

    override fun onBindViewHolder(holderIn: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val itemData = item.item
        // A failing cast or bind is printed and that row is skipped, so one mismatched row does
        // not stop the list; the holder keeps what it showed before.
        try {
            when (ProductAdapterItemType.values()[getItemViewType(position)]) {
                ProductAdapterItemType.PRODUCT_ITEM_FAVOURITE -> {
                    val holder = holderIn as ProductPriceViewHolder
                    val productAdapterItem = item as ProductAdapterItem<FavouriteProductItem>
                    bindProductItem(productAdapterItem, holder)
                }

                ProductAdapterItemType.PRODUCT_ITEM_SMALL -> {
                    val holder = holderIn as ProductPriceCardViewHolder
                    // Swipe availability is refreshed on every bind, because recycled small cards
                    // are reused for other products.
                    holder.refreshSwipeEnabled()

                    val productAdapterItem = item as ProductAdapterItem<FavouriteProductItem>
                    bindProductItem(productAdapterItem, holder)
                }

                ProductAdapterItemType.HEADER -> {
                    val header = itemData as ProductHeaderData
                    val holder = holderIn as ProductItemHeaderViewHolder
                    holder.bind(header)

                    // The click listener is set again on each bind so that a recycled header sends
                    // the query of the header it now shows.
                    holder.productItemHeaderButton.setOnClickListener {
                        onHeaderButtonClick(header)
                    }
                }

                // Filter rows are bound when their holder is created, and loading rows carry no
                // data.
                ProductAdapterItemType.PROMO_FILTER -> { }

                ProductAdapterItemType.LOADING -> {  }

                ProductAdapterItemType.DISCOVER_BANNER -> {
                    val discoverBannerViewHolder = holderIn as DiscoverBannerViewHolder
                    // For banner rows the payload is the image URL string.
                    val imageUrl = itemData as String
                    discoverBannerViewHolder.bindImage(imageUrl)
                }

                ProductAdapterItemType.SORT_HEADER -> {
                    holderIn as SortOptionsViewHolder
                    val sortingHeaderData = itemData as SortHeaderItem
                    holderIn.bind(sortingHeaderData)
                }

                ProductAdapterItemType.COLLECTION_HEADER -> {
                    val mHolder = holderIn as CollectionItemViewHolder
                    mHolder.bind(itemData as CollectionItem, collectionItemListener?.get())
                }

                ProductAdapterItemType.SUGGESTION_HEADER -> {
                    val dataWrapper = itemData as SuggestionsHeaderItem
                    val mData = dataWrapper.header
                    val mHolder = holderIn as SuggestionsHeaderViewHolder
                    mHolder.bindHeader(mData)
                    // Suggestions are bound only when a listener reference has been set, and the
                    // listener inside that reference may already be null.
                    suggestionListenerRef?.let {
                        val mBody = dataWrapper.suggestions
                        mHolder.bindSuggestions(mBody, it.get())
                    }
                }

                ProductAdapterItemType.REFINE_HEADER -> {
                    val mHolder = holderIn as RibbonViewHolder
                    mHolder.bind(itemData as FilterHeaderItem, refineListenerRef?.get())
                }

                ProductAdapterItemType.REFINE_ZERO -> {
                    val mHolder = holderIn as RefineZeroViewHolder
                    val mZeroItem = itemData as RefineZeroItem
                    val name = mZeroItem.name
                    val refineId = mZeroItem.refineId
                    val refineType = mZeroItem.refineType
                    val refineQuery = mZeroItem.refineQuery
                    // Passes the zero-result item's name, refine id, type and query, with the
                    // weakly held listener, to the holder.
                    mHolder.bind(name, refineId, refineType, refineQuery, refineZeroListenerRef?.get())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers so that swipe-open events reach onProductItemSwipedOpen; the check avoids a second
     * registration when refresh already registered.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (!BusProvider.getUiBus().isRegistered(this)) BusProvider.getUiBus().register(this)
    }

    /**
     * Paired with onViewDetachedFromWindow, so each small price card is on the bus only while its
     * view is attached.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if ( holder is ProductPriceCardViewHolder){
            BusProvider.getUiBus().register(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if ( holder is ProductPriceCardViewHolder){
            BusProvider.getUiBus().unregister(holder)
        }
    }

    override fun getItemCount() = items.size

    /**
     * The row type's ordinal, so the enum's order defines the view type numbers that
     * onCreateViewHolder maps back.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    /**
     * Holder for the loading row, which has nothing to bind.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Bus callback: remembers the card carried by the event so that the next tap closes it instead
     * of selecting.
     */
    @Subscribe
    fun onProductItemSwipedOpen(productItemSwipeOpenedEvent: ProductHolder) {
        openSwipedHolder = productItemSwipeOpenedEvent.product
    }

    /**
     * Passed to the price card holders when they are created.
     */
    interface ProductClickListener {
        fun onProductClick(productItem: DetailedProductItem, position: Int)
    }
}
