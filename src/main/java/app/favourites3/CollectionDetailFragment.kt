/*
 * Shows the products of one collection in a paged list and acts as the view for
 * FavouritesPresenter. The presenter gets this fragment through attachView in onViewCreated and
 * calls back into the CollectionDetailView methods to switch between the list, loading, empty,
 * sign-in and error layouts. The collection arrives serialized in the arguments built by
 * newInstance and is handed to the presenter on every onResume. Scrolling near the end asks the
 * presenter for the next page through ScrollListener, and each page comes back through
 * onProductsLoaded, which clears the scroll listener's loading flag. Editing opens
 * EditCollectionActivity for a result that either pops this screen or renames the collection.
 */
package app.favourites3

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkout.AppPreferences
import app.checkout.Analytics2 as EventLogger
import app.checkout.WishListManager
import app.collection.CollectionItemListener
import app.listeners.ItemSelectionListener
import app.listeners2.PromotionsFilterListener
import app.listing.ListItem
import app.nav.ActivityCasts
import app.nav.ProductNavigator
import app.nav.ProductView
import app.products.adapters.FavouriteProductItem
import app.products.adapters.ProductAdapter
import app.text.DialogFactory
import app.text.Snackbars
import app.databinding.FavouriteProductsBinding
import ui.BaseFragment
import app.ui.widgets.EndlessScrollListener
import app.ui2.ApiCache
import app.ui2.SortOptions
import app.ui2.SortOrder2
import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.ValueListener
import com.dalnotra.lcbo.fancymain.MainActivity
import com.dalnotra.lcbo.products.collections.EditCollectionActivity

class CollectionDetailFragment : BaseFragment(),
        CollectionDetailView, ItemSelectionListener, PromotionsFilterListener,
        CollectionItemListener, ActivityCasts, ValueListener<DetailedProductItem>, ProductAdapter.ProductClickListener {

    /**
     * Must be assigned before onViewCreated runs, because it is dereferenced there and in every
     * lifecycle and click callback; an unassigned value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: FavouritesPresenter

    /**
     * Latest cart contents pushed by the presenter, kept so that an adapter created later in
     * onViewCreated can be seeded with them.
     */
    private var cartProducts: List<CartResponseProduct>? = null

    /**
     * Null until onCreateView inflates it, and every access uses safe calls, so view updates made
     * before that are silently skipped.
     */
    private var binding: FavouriteProductsBinding? = null
    private var adapter: ProductAdapter? = null
    private var collection: CollectionItem? = null

    private var scrollListener: EndlessScrollListener? = null

    /**
     * The error layout is shared with the network error, so whichever setContent ran last decides
     * what it shows; showServerErrorState makes it visible.
     */
    private fun showServerErrorView() {
        binding?.run {
            genericErrorLayout?.apply {
                setContent(
                    R.drawable.ic_generic_error,
                    R.string.favs_server_error_header,
                    R.string.favs_server_error_supporting_1,
                    R.string.favs_server_error_supporting_2,
                    R.string.favs_server_error_cta
                )
                setOnButtonClickListener { view -> onServerErrorRetry(view) }
                styleButton()
            }
        }
    }

    private fun onServerErrorRetry(view: View) {
        presenter.onRetry()
    }

    private fun showNetworkErrorView() {
        binding?.run {
            genericErrorLayout?.apply {
                setContent(
                    R.drawable.img_network_error,
                    R.string.network_error_page_header,
                    R.string.network_error_page_supporting_1,
                    R.string.network_error_page_supporting_2,
                    R.string.network_error_page_cta
                )

                setOnButtonClickListener { view -> onNetworkErrorRetry(view) }
                styleButton()
            }
        }
    }

    private fun onNetworkErrorRetry(view: View) {
        presenter.onRetry()
    }

    /**
     * Results other than RESULT_OK are ignored. A deleted collection pops this fragment off the
     * activity's back stack; otherwise the returned name, or an empty string if the extra is
     * missing, is sent to the presenter.
     */
    private fun handleEditResult(resultCode: Int, data: Intent) {
        if (resultCode == RESULT_OK) {
            val isDeleted = data.getBooleanExtra("result_collection_deleted", false)
            if (isDeleted) {
                requireActivity().supportFragmentManager.popBackStack()
            } else {
                val title = data.getStringExtra("result_collection_name").orEmpty()
                presenter.updateCollectionTitle(title)
            }
        }
    }

    /**
     * The event is always logged, but the product listing opens only when the host resolves
     * through asDetailActivity as a ProductNavigator.
     */
    private fun browseProducts() {
        EventLogger.logEvent("clickOnBrowseProducts")
        val navigator: ProductNavigator? = asDetailActivity()
        navigator?.openProducts()
    }

    private fun onEmptyBrowseClick(view: View) {
        browseProducts()
    }

    private fun onSignInClick(view: View) {
        presenter.openCreateAccount()
    }

    /**
     * Turns scroll position into page requests: the base listener calls onLoadMore with a page
     * number, which is forwarded unchanged to the presenter.
     */
    class ScrollListener(manager: LinearLayoutManager, private val fragment: CollectionDetailFragment) : EndlessScrollListener(manager, 5, 100, 1) {
        override fun onLoadMore(pageNumber: Int) {
            fragment.presenter.reloadProducts(pageNumber)
        }
    }

    private fun attachScrollListener() {
        // Returns without attaching anything when the list has no LinearLayoutManager, which
        // leaves scrollListener null, so the later paging calls do nothing.
        val favItemLayoutManager = binding?.favItemRecyclerView?.layoutManager as? LinearLayoutManager ?: return
        ScrollListener(favItemLayoutManager, this).apply {
            // Kept so that presenter callbacks can reset its loading flag, page limit and item
            // count.
            scrollListener = this
            binding?.favItemRecyclerView?.addOnScrollListener(this)
        }
    }

    private fun onEditClick(view: View) {
        collection?.run { onCollectionItem(this) }
    }

    /**
     * Fills the shared layout with network-error content and hides the list; showProducts undoes
     * both visibility changes.
     */
    override fun showNetworkErrorState() {
        showNetworkErrorView()
        binding?.genericErrorLayout?.visibility = View.VISIBLE
        binding?.favItemRecyclerView?.visibility = View.GONE
    }

    override fun showSignInPrompt() {
        binding?.noAccountZeroState?.visibility = View.VISIBLE
    }

    override fun showProducts() {
        binding?.genericErrorLayout?.visibility = View.GONE
        binding?.favItemRecyclerView?.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FavouriteProductsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The cast assumes the tapped row wraps a FavouriteProductItem and throws ClassCastException
     * for any other item type.
     */
    override fun onFilterSelected(productItemAdapterItem: ListItem<*>) {
        val productItem = (productItemAdapterItem.item as FavouriteProductItem).productItem
        presenter.onProductCardTapped(productItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Caps how many pages the scroll listener will request; this does nothing if no listener was
     * attached.
     */
    override fun setLoadingProgress(maxPages: Int) {
        scrollListener?.setMaxPages(maxPages)
    }

    /**
     * A null page changes nothing and leaves the loading flag untouched; a non-null page is
     * appended and paging is re-enabled.
     */
    override fun onProductsLoaded(count: Int, page: Int, products: List<ListItem<*>>?) {
        products?.run {
            adapter?.addItems(this)
            scrollListener?.setLoading(false)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // The spinner position is mapped straight onto the enum order, which matches the options
        // built from SortOrder2.values() in onViewCreated; position 2 picks the third constant.
        presenter.refineSort(SortOrder2.values()[position])
    }

    /**
     * The edit button shows only when isDefault is exactly true, so a null collection or a null
     * flag hides it; the title also comes from the held collection.
     */
    override fun showEmptyCollection() {
        val emptyLayout = binding?.homeNoFavorites?.apply { visibility = View.VISIBLE }
        emptyLayout?.findViewById<TextView>(R.id.collection_title_text_view)?.text = collection?.title
        emptyLayout?.findViewById<Button>(R.id.collection_edit_button)?.apply {
            isVisible = collection?.isDefault == true
            setOnClickListener { onEditClick(it) }
        }
        binding?.favItemRecyclerView?.visibility = View.GONE
    }

    override fun onProductClick(productItem: DetailedProductItem, position: Int) {
        presenter.onProductClick(productItem, position)
    }

    /**
     * A null or empty list switches to the empty layout without clearing the adapter, so the
     * earlier rows stay in the hidden list.
     */
    override fun updateProducts(products: List<ListItem<*>>?) {
        if (products.isNullOrEmpty()) {
            showEmptyCollection()
        } else {
            adapter?.replaceItems(products)
        }
    }

    /**
     * Unlike updateProducts, this passes a null or empty list straight to the adapter and then
     * removes the trailing loading row.
     */
    override fun replaceProducts(items: List<ListItem<*>>?) {
        adapter?.run {
            replaceItems(items)
            removeLoadingItem()
        }
    }

    /**
     * The adapter is taken off its bus on every pause, and onResume refreshes it and
     * re-initialises the presenter with the collection.
     */
    override fun onPause() {
        super.onPause()
        presenter.onDestroy()
        adapter?.unregisterFromBus()
    }

    override fun onCollectionItem(collection: CollectionItem) {
        // The request code lets onActivityResult send the edit screen's answer to
        // handleEditResult.
        startActivityForResult(EditCollectionActivity.newIntent(requireContext(), collection), EDIT_COLLECTION_REQUEST)
    }

    override fun onResume() {
        super.onResume()
        presenter.init(collection)
        adapter?.refresh()
    }

    /**
     * The collection is read from the arguments here, before onResume passes it to presenter.init.
     * A new adapter is built each time the view is created and is seeded with the cached cart
     * products.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)

        ApiCache.instance.setContext(context)

        arguments?.let {
            this.collection = it.getSerializable(SELECTED_COLLECTION) as CollectionItem?
        }

        // This fragment serves as the sort, product, favourite and promotions listener, so row
        // events come back through its own interface methods.
        adapter = ProductAdapter(ArrayList(), this).apply {
            setSortOptions(SortOptions.create(*SortOrder2.values()))
            setSortListener(this@CollectionDetailFragment)
            setProductListener(this@CollectionDetailFragment)
            setFavouriteListener(this@CollectionDetailFragment)
            setPromosListener(this@CollectionDetailFragment)
            setCartProducts(this@CollectionDetailFragment.getCartProducts())
        }

        binding?.favItemRecyclerView?.adapter = adapter

        binding?.favItemRecyclerView?.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)?.let { setDrawable(it) }
        })

        val settings = AppPreferences.getInstance()
        // The swipe hint plays once: the flag is cleared right after the peek, so later views skip
        // it.
        if (settings.isSwipeDemoShown) {
            binding?.favItemRecyclerView?.peekSwipeHint()
            settings.isSwipeDemoShown = false
        }

        attachScrollListener()

        // The empty-collection content has only an image and a button label, and its button leads
        // to product browsing.
        binding?.noFavoritesZeroStateView?.apply {
            styleButton()
            setContent(
                R.drawable.img_empty_favourites,
                null,
                null,
                null,
                R.string.home_fav_none
            )
            setOnButtonClickListener { view -> onEmptyBrowseClick(view) }
        }

        // The signed-out prompt's button asks the presenter to open account creation.
        binding?.noAccountZeroState?.apply {
            setContent(
                R.drawable.img_arrow_four,
                null,
                R.string.home_fav_products,
                R.string.home_fav_not_signed_in,
                R.string.home_fav_sign_in
            )
            setOnButtonClickListener { view -> onSignInClick(view) }
        }
    }

    override fun showMessage(message: String) {
        context?.run {
            DialogFactory.errorMessageDialog(this, message).show()
        }
    }

    override fun showServerErrorState() {
        showServerErrorView()
        binding?.genericErrorLayout?.visibility = View.VISIBLE
        binding?.favItemRecyclerView?.visibility = View.GONE
    }

    /**
     * The new title is also written into the held CollectionItem, so the empty layout and the next
     * presenter.init on resume see the renamed value; with a null collection the header text
     * becomes null.
     */
    override fun updateTitle(newTitle: String) {
        collection?.title = newTitle
        binding?.collectionTitleLayout?.titleText?.text = collection?.title
    }

    override fun hideSignInPrompt() {
        binding?.noAccountZeroState?.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    override fun showLoadingIndicator() {
        binding?.favLoadingLayout?.visibility = View.VISIBLE
    }

    override fun hideLoadingIndicator() {
        binding?.favLoadingLayout?.visibility = View.GONE
    }

    override fun updateScrollPosition(position: Int) {
        scrollListener?.setTotalItemCount(position)
    }

    override fun showErrorToast() {
        context?.apply {
            DialogFactory.generalErrorDialog(this).show()
        }
    }

    /**
     * Only the field is set when no adapter exists yet; onViewCreated hands the stored list to the
     * adapter when it creates one.
     */
    override fun setCartProducts(items: List<CartResponseProduct>?) {
        cartProducts = items
        adapter?.setCartProducts(getCartProducts())
    }

    override fun hideLoadingMore() {
        scrollListener?.setLoading(false)
    }

    fun getCartProducts(): List<CartResponseProduct>? {
        return cartProducts
    }

    override fun appendProducts(items: List<ListItem<*>>, startPosition: Int) {
        adapter?.apply {
            setItems(items)
            // The rows from startPosition on (the products after the headers) are re-sorted in
            // place: for 30 rows from position 20 the last 10 changed.
            notifyItemRangeChanged(startPosition, items.size - startPosition)
        }
    }

    override fun onProductSelected(productItem: DetailedProductItem) {
        val productView: ProductView? = asDetailActivity()
        productView?.openProduct(productItem)
    }

    /**
     * Both caches are cleared before the toggle so the next load fetches fresh data, and
     * WishListManager's current membership tells the presenter which way to flip.
     */
    override fun accept(item: DetailedProductItem) {
        ApiCache.clearCollectionsCache()
        ApiCache.clearFavouriteProductsCache()
        presenter.toggleFavourite(item, WishListManager.isItemInCollections(item.itemNumber))
    }

    override fun clearSelections() {
        adapter?.clearSelections()
    }

    override fun navigateHome() {
        startActivity(MainActivity.newIntent(context, "RETURN_TO_HOME"))
    }

    override fun showAddedToCart() {
        view?.let {
            Snackbars.showCartAddedSnackbar(it)
        }
    }

    /**
     * Only a non-null result carrying EDIT_COLLECTION_REQUEST reaches handleEditResult; every
     * other combination goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            super.onActivityResult(requestCode, resultCode, null)
        } else {
            if (requestCode == EDIT_COLLECTION_REQUEST) {
                handleEditResult(resultCode, data)
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {

        private const val EDIT_COLLECTION_REQUEST = 1001
        private const val SELECTED_COLLECTION = "SELECTED_COLLECTION"

        /**
         * The collection is stored as a Serializable argument, so it survives fragment recreation
         * and is read back in onViewCreated; a null item gives a fragment with no collection.
         */
        fun newInstance(item: CollectionItem?): CollectionDetailFragment = CollectionDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable(SELECTED_COLLECTION, item)
            }
        }
    }
}
