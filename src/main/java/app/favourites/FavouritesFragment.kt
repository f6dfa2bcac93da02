/*
 * Shows the user's collections and on-sale favourite products, along with overlay views for
 * loading, server error and signed-out states. Each tap is forwarded to a FavouritesPresenter. The
 * presenter calls back through the FavouritesView methods to toggle those views, fill the adapters
 * or navigate through the host activity when it is a ProductNavigator. onCreateView must inflate
 * the binding before onViewCreated wires the views and creates a fresh presenter. The presenter is
 * started in onResume, has its events unregistered in onPause and is detached in onDestroyView.
 */
package app.favourites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.collections.CollectionListAdapter
import app.databinding.FancyFavouritesBinding
import app.listeners2.PromotionsFilterListener
import app.listing.ListItem
import app.nav.ActivityCasts
import app.nav.ProductNavigator
import app.products.adapters.ProductAdapter
import app.products.adapters.TextHolder
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.fancymain.MainActivity
import com.dalnotra.lcbo.products.collections.AddCollectionActivity
import ui.BaseFragment

class FavouritesFragment : BaseFragment(), FavouritesView, ActivityCasts, PromotionsFilterListener {

    /**
     * Assigned in onViewCreated, so any presenter call made before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: FavouritesPresenter
    private lateinit var collectionAdapter: CollectionListAdapter
    /**
     * Stays null until showSaleProducts first runs, so refreshSaleProducts does nothing before
     * then.
     */
    private var productAdapter: ProductAdapter? = null

    /**
     * Set in onCreateView, which runs before onViewCreated and every view callback that reads it.
     */
    private lateinit var binding: FancyFavouritesBinding

    override fun showTitle(itemNumber: String) {
        // The safe call skips navigation when asDetailActivity gives null, so nothing opens under
        // a host that cannot act as a ProductNavigator.
        asDetailActivity<ProductNavigator>()?.openProductDetails(itemNumber)

    }

    override fun onProductsLoaded(list: List<DetailedProductItem>) {
        asDetailActivity<ProductNavigator>()?.showProductList(list)
    }

    override fun onCollectionSelected(item: CollectionItem) {
        asDetailActivity<ProductNavigator>()?.openCollection(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter = FavouritesPresenter()
        presenter.attachView(this)

        // Starts empty and is filled later by showCollections; a tapped card goes to
        // presenter.onListCardTap.
        collectionAdapter = CollectionListAdapter(emptyList()) { collectionItem -> notifyPresenterCollection(collectionItem) }
        binding.favouritesRecycler.adapter = collectionAdapter

        binding.createCollectionButton.setOnClickListener { onFirstButtonClicked(it) }

        binding.serverErrorState.setContent(
            R.drawable.img_server_error,
            R.string.favs_server_error_header,
            R.string.favs_server_error_supporting_1,
            R.string.favs_server_error_supporting_2,
            R.string.favs_server_error_cta
        )
        binding.serverErrorState.setOnButtonClickListener { onServerErrorRetryClicked(it) }
        // The error state is visible from creation until the presenter calls hideServerError.
        binding.serverErrorState.show()

        binding.noAccountZeroState.setContent(
            R.drawable.img_arrow_four,
            null,
            R.string.home_fav_products,
            R.string.home_fav_not_signed_in,
            R.string.home_fav_sign_in
        )
        // The sign-in button reaches the presenter as onCreateAccountTap.
        binding.noAccountZeroState.setOnButtonClickListener { onSignInClicked(it) }

        // Despite its handler's name, this button calls presenter.onViewAllTap, and
        // showSaleProducts decides whether it is visible.
        binding.favouritesOnSaleButton.setOnClickListener { onEditClicked(it) }
    }

    private fun onFirstButtonClicked(view: View) {
        presenter.onAddListTap()
    }

    override fun refreshSaleProducts() {
        productAdapter?.refreshIfNotEmpty()
    }

    override fun showCollections(list: List<CollectionItem>) {
        collectionAdapter.setItems(list)
        // The whole list is redrawn, since no item-level change is reported.
        collectionAdapter.notifyDataSetChanged()
    }

    override fun hideSaleSection() {
        binding.favoritesOnSaleHeader.isVisible = false
        binding.favouritesOnSaleRecycler.isVisible = false
    }

    override fun showSaleProducts(items: List<ListItem<*>>, showButton: Boolean) {
        binding.favouritesOnSaleRecycler.isVisible = true
        binding.favouritesOnSaleButton.isVisible = showButton
        // Each call builds a new adapter that replaces the previous one. The fragment handles item
        // taps through onFilterSelected, and favourite toggles go to onProductClicked.
        productAdapter = ProductAdapter(items, null).apply {
            setProductListener(this@FavouritesFragment)
            setFavouriteListener { onProductClicked(it) }
            removeLoadingItem()
        }
        binding.favouritesOnSaleRecycler.adapter = productAdapter
    }

    override fun showNoAccountState() {
        binding.noAccountZeroState.isVisible = true
    }

    override fun hideNoAccountState() {
        binding.noAccountZeroState.isVisible = false
    }

    override fun showServerError() {
        binding.serverErrorState.isVisible = true
    }

    override fun hideServerError() {
        binding.serverErrorState.isVisible = false
    }

    override fun openAddCollection() {
        // When the fragment is detached, context is null and no activity is started.
        context?.let { startActivity(AddCollectionActivity.newIntent(it)) }
    }

    override fun navigateToHome() {
        val intent = Intent(context, MainActivity::class.java).apply {
            // If MainActivity is already in the task, the activities above it are finished and the
            // existing instance receives this intent instead of a new one being created.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("RESTART_TYPE", "RETURN_TO_HOME")
        }
        startActivity(intent)
    }

    override fun showLoading() {
        binding.favouritesLoadingLayout.isVisible = true
    }

    override fun hideLoading() {
        binding.favouritesLoadingLayout.isVisible = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this exact request and result code pair reloads the presenter; every other result
        // goes to the superclass.
        if (requestCode == 2976 &&
            resultCode == 213
        ) {
            presenter.reload()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here because the fragment manager adds the returned root
        // itself.
        binding = FancyFavouritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getLayoutId(): Int = R.layout.fragment_fancy_favourites

    override fun onFilterSelected(productItemAdapterItem: ListItem<*>) {
        // The cast assumes every item from this listener holds a TextHolder; any other item type
        // throws ClassCastException.
        presenter.onProductTap((productItemAdapterItem.item as TextHolder).text)
    }

    override fun onResume() {
        super.onResume()
        // Starting on each resume and unregistering on each pause keeps presenter events limited
        // to the time the fragment is resumed.
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.unregisterEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached once the views it drives are destroyed, so later callbacks
        // cannot touch a dead binding.
        presenter.detachView()
    }

    private fun onProductClicked(item: DetailedProductItem) {
        // A favourite tap on a sale product is passed to the presenter to toggle it.
        presenter.onFavouriteToggle(item)
    }

    private fun notifyPresenterCollection(item: CollectionItem) {
        presenter.onListCardTap(item)
    }

    private fun onServerErrorRetryClicked(view: View) {
        presenter.refresh()
    }

    private fun onSignInClicked(view: View) {
        presenter.onCreateAccountTap()
    }

    private fun onEditClicked(view: View) {
        presenter.onViewAllTap()
    }

    companion object
}
