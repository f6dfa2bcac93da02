/*
 * Shows a list of on-sale favourite products in a RecyclerView and forwards user actions to an
 * injected FavouritesPresenter. The presenter calls back through the FavouritesOnSaleView methods
 * to fill the list, toggle progress and swap in error or empty states. It is attached in
 * onViewCreated and detached in onDestroyView, and it is subscribed only between onResume and
 * onPause. A product list passed through newInstance's arguments reaches the presenter before the
 * adapter is built. One ProductAdapter, created in setUpAdapter with this fragment as its sort,
 * product, favourite and promotion listener, is reused by every later update.
 */
package app.favourites2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.DividerItemDecoration
import app.collection.CollectionItemListener
import app.databinding.FavouritesOnSaleBinding
import app.listeners.ItemSelectionListener
import app.listeners2.PromotionsFilterListener
import app.listing.ListItem
import app.listing.ProductSortMode
import app.nav.ActivityCasts
import app.nav.ProductListener
import app.nav.ProductNavigator
import app.nav.ProductView
import app.productlist.ItemDividerDecoration as SeparatorItemDecoration
import app.products.adapters.ProductAdapter
import app.products.adapters.FavouriteProductItem as ProductItemFavouriteToggleItem
import app.text.DialogFactory
import app.text.Snackbars
import app.ui2.ApiCache
import app.ui2.SortOptions
import app.ui2.SortOrder2
import app.ui.show
import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.ValueListener
import javax.inject.Inject
import ui.BaseFragment

class FavouritesOnSaleFragment : BaseFragment(), FavouritesOnSaleView, ItemSelectionListener,
    PromotionsFilterListener, ActivityCasts, ValueListener<DetailedProductItem>,
    CollectionItemListener,
    ProductAdapter.ProductClickListener {
    /**
     * Built once in setUpAdapter from onViewCreated; every presenter callback below uses it, so
     * none may arrive before then or the lateinit access throws.
     */
    private lateinit var favouriteProductsAdapter: ProductAdapter

    /**
     * Null until the presenter calls setCartProducts; setUpAdapter passes whatever is held at that
     * moment, which may still be null.
     */
    private var cartProducts: List<CartResponseProduct>? = null

    val favouriteProducts: List<CartResponseProduct>?
        get() = cartProducts

    private lateinit var binding: FavouritesOnSaleBinding

    @Inject
    lateinit var presenter: FavouritesPresenter

    /**
     * The binding set here backs every view method below, so none of them can run before this
     * call.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FavouritesOnSaleBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_favourites_on_sale
    }

    /**
     * Pairs with the attachView call in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * subscribe and unsubscribe bracket the resumed state: each onResume subscribes again after
     * the previous onPause unsubscribed.
     */
    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        ApiCache.instance.setContext(context)
        // The safe cast yields null when the argument is missing or is not an ArrayList, and then
        // the presenter's productList is left as it was.
        val bundleProducts =
            arguments?.getSerializable(BUNDLE_PRODUCT_LIST) as? java.util.ArrayList<DetailedProductItem>

        bundleProducts?.let {
            presenter.productList = it
        }

        // Builds the adapter before any item is pushed; the recycler itself gets no adapter until
        // showProducts runs.
        setUpAdapter()
        // The predicate receives the item count and answers true for any non-empty list, e.g. 3
        // items gives true and 0 gives false.
        binding.recycler.addItemDecoration(
            SeparatorItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            ) { itemCount -> itemCount > 0 })
    }

    private fun setUpAdapter() {
        favouriteProductsAdapter = ProductAdapter(emptyList(), this)
        // Sort options come from SortOrder2.values() in declaration order, and onItemSelected
        // relies on that order to map a picked position back to a sort order.
        favouriteProductsAdapter!!.setSortOptions(SortOptions.create(*SortOrder2.values()))
        favouriteProductsAdapter!!.setSortListener(this)
        favouriteProductsAdapter!!.setProductListener(this)
        favouriteProductsAdapter!!.setFavouriteListener(this)
        favouriteProductsAdapter!!.setPromosListener(this)
        favouriteProductsAdapter!!.setCartProducts(favouriteProducts)
    }


    /**
     * Only this method attaches the adapter to the recycler; showFavouriteProducts just replaces
     * items, so its items reach the screen only after this has run once.
     */
    override fun showProducts(items: List<ListItem<*>>, sourceType: ProductSortMode) {
        favouriteProductsAdapter!!.replaceItems(items)
        binding.recycler.adapter = favouriteProductsAdapter
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position indexes the same values() array used for the sort options, e.g. position 0
        // picks the first declared SortOrder2.
        val orderMode: SortOrder2 = SortOrder2.values()[position]
        presenter.sortProducts(orderMode)
    }

    override fun onProductClicked(productItem: DetailedProductItem) {
        asDetailActivity<ProductNavigator>()?.openAddToCollection(this, productItem)
    }

    /**
     * The item must wrap a ProductItemFavouriteToggleItem; any other type makes the cast throw
     * ClassCastException.
     */
    override fun onFilterSelected(productItemAdapterItem: ListItem<*>) {
        presenter
            .onProductCardTapped(
                (productItemAdapterItem.item as ProductItemFavouriteToggleItem)
                    .productItem.itemNumber
            )
    }

    override fun onProductClick(productItem: DetailedProductItem, position: Int) {
        presenter.onProductClick(productItem, position)
    }

    override fun showFavouriteProducts(items: List<ListItem<*>>) {
        favouriteProductsAdapter!!.replaceItems(items)
    }

    override fun onProductDetailsRequested(itemNumber: String) {
        asDetailActivity<ProductView>()?.openProductDetails(itemNumber)
    }

    /**
     * Clears both the collections and favourite-products caches before the presenter handles the
     * item.
     */
    override fun accept(item: DetailedProductItem) {
        ApiCache.clearCollectionsCache()
        ApiCache.clearFavouriteProductsCache()
        presenter.handleProductClick(item)
    }

    override fun onCollectionItem(collectionItem: CollectionItem) {
    }

    /**
     * Undoes the swap made by showServerErrorState, hiding the error view and showing the list.
     */
    override fun showList() {
        binding.errorStateView.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
    }

    override fun showProgress() {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.loadingLayout.visibility = View.GONE
    }

    override fun showLoadingMessage() {
        context?.run {
            DialogFactory.generalErrorDialog(this).show()
        }
    }

    /**
     * Stores the list so favouriteProducts returns it, then pushes the same list into the adapter,
     * which needs setUpAdapter to have run.
     */
    override fun setCartProducts(cartProducts: List<CartResponseProduct>?) {
        this.cartProducts = cartProducts
        favouriteProductsAdapter!!.setCartProducts(favouriteProducts)
    }

    override fun showMessage(message: String) {
        context?.run {
            DialogFactory.errorMessageDialog(this, message).show()
        }
    }

    /**
     * Fills errorStateView with server-error content and a retry button, then swaps it in for the
     * list; showList reverses the swap.
     */
    override fun showServerErrorState() {
        showServerError()
        binding.errorStateView.visibility = View.VISIBLE
        binding.recycler.visibility = View.GONE
    }

    private fun showServerError() {
        binding.errorStateView.setContent(
            R.drawable.ic_shocked_beer_emoji, R.string.favs_server_error_header,
            R.string.favs_server_error_supporting_1,
            R.string.favs_server_error_supporting_2,
            R.string.favs_server_error_cta
        )

        // Retry reaches presenter.onRefresh through onServerErrorRetryClicked.
        binding.errorStateView.setOnButtonClickListener { view: View ->
            onServerErrorRetryClicked(
                view
            )
        }
        binding.errorStateView.show()
    }

    private fun onServerErrorRetryClicked(view: View) {
        presenter.onRefresh()
    }

    override fun onDataCleared() {
        favouriteProductsAdapter!!.refreshIfNotEmpty()
    }

    override fun refreshAdapter() {
        favouriteProductsAdapter!!.notifyDataSetChanged()
    }

    /**
     * view is null once the fragment's view is destroyed, and then no snackbar is shown.
     */
    override fun showAddedToCart() {
        view?.let { Snackbars.showCartAddedSnackbar(it) }
    }

    /**
     * Reuses errorStateView with the empty-favourites image and only a button text, passing null
     * for the header and both supporting texts; its button opens product shopping.
     */
    override fun showEmptyFavourites() {
        binding.recycler.visibility = View.GONE
        binding.errorStateView.setContent(
            R.drawable.empty_favourites,
            null,
            null,
            null,
            R.string.home_fav_none
        )
        binding.errorStateView.setOnButtonClickListener { view: View ->
            onEmptyStateButtonClicked(
                view
            )
        }
        binding.errorStateView.show()
        binding.errorStateView.visibility = View.VISIBLE
    }

    private fun onEmptyStateButtonClicked(view: View) {
        openShopping()
    }

    private fun openShopping() {
        asDetailActivity<ProductView>()?.openProducts()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Refreshes only when both the request code and the result code match these values; every
        // other result goes to the base class.
        if (requestCode == 2976 && resultCode == 213) {
            presenter.refresh()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val BUNDLE_PRODUCT_LIST = "bundleProductList"

        /**
         * The list is copied into a java.util.ArrayList so it can be stored as a Serializable;
         * onViewCreated reads it back under BUNDLE_PRODUCT_LIST.
         */
        fun newInstance(productList: List<DetailedProductItem>): FavouritesOnSaleFragment {
            val fragment = FavouritesOnSaleFragment()
            val arguments = Bundle()
            arguments.putSerializable(
                BUNDLE_PRODUCT_LIST, java.util.ArrayList(productList)
            )
            fragment.arguments = arguments
            return fragment
        }
    }
}
