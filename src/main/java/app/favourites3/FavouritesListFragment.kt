/*
 * Hosts a CollectionDetailFragment as its content and adds a toolbar share action for the
 * favourites shown there. The share item is revealed only after a FavouriteProductsEvent arrives
 * on the UI bus, which this fragment listens to between onResume and onPause. The product list
 * from the event is kept and later turned into a plain-text share intent.
 */
package app.favourites3

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import app.checkout.AnalyticsManager
import app.checkout.BusProvider
import app.listing.ListItem
import app.nav.LoadingView
import app.text.ProductLinks
import app.ui2.BaseToolbarFragment
import app.ui2.FavouriteProductsEvent
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.lcbo.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavouritesListFragment : BaseToolbarFragment() {

    /**
     * Held from onCreateOptionsMenu so the bus event can reveal it; an event that arrives before
     * the menu exists stores the products but leaves the item as inflated.
     */
    private var shareItem: MenuItem? = null

    private var favouriteProducts: List<ListItem<*>>? = null

    /**
     * If no app can receive the share, launching the chooser throws ActivityNotFoundException and
     * a short toast appears instead.
     */
    private fun startShareChooser(intent: Intent) {
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.favourites_share_intent_title)))
        } catch (noActivityFound: ActivityNotFoundException) {
            Toast.makeText(context, getString(R.string.favourites_share_no_email_client), Toast.LENGTH_SHORT)
                 .show()
        }
    }

    /**
     * Builds a plain-text share with a fixed subject and a body of product links, and logs the
     * analytics event after the chooser has been started.
     */
    private fun shareFavourites(products: List<ListItem<*>>?) {
        products ?: return

        val share = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
        }
        val favouriteProductsMessage = ProductLinks.buildProductLinks(products)

        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.favourites_share_email_subject))
        share.putExtra(Intent.EXTRA_TEXT, favouriteProductsMessage)
        startShareChooser(share)

        AnalyticsManager.trackEvent("Product Favourites Share")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_favourites_list, menu)
        shareItem = menu.findItem(R.id.menu_share)
    }

    /**
     * Share is consumed only once products have been received; before any event it falls through
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_share -> {
                favouriteProducts?.let { products ->
                    shareFavourites(products)
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        BusProvider.getUiBus().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        BusProvider.getUiBus().register(this)
    }

    override fun onToolbarReady(actionBar: ActionBar) {
        actionBar.apply {
            setTitle(R.string.bottom_nav_favourites)
            setHomeAsUpIndicator(R.drawable.ic_menu)
        }
    }

    override fun onNavigateUp() {
        (activity as? LoadingView)?.setAccountMenuOpen(true)
    }

    /**
     * Delivered on the main thread because it changes a menu item's visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavouriteListProductsDisplayed(event: FavouriteProductsEvent) {
        this.favouriteProducts = event.products

        shareItem?.let { item ->
            item.isVisible = true
        }
    }

    companion object {

        private fun createFragment(item: CollectionItem?): Fragment =
            CollectionDetailFragment.newInstance(item)

        /**
         * The content provider lambda delays building the detail fragment and captures the
         * collection, which is null by default.
         */
        fun newInstance(item: CollectionItem? = null) = FavouritesListFragment().apply {
            setContentProvider { createFragment(item) }
        }
    }
}
