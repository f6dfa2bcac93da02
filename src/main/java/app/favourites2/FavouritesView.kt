/*
 * Lets FavouritesPresenter drive the favourites list: it hands over ready-built rows, sends the
 * cart's contents apart from the rows, and switches the screen between progress, list, empty and
 * error states.
 */
package app.favourites2

import app.listing.ListItem
import app.listing.ProductSortMode
import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.DetailedProductItem
import ui.BaseView

/**
 * The favourites-on-sale list as FavouritesPresenter drives it: the rows, the cart quantities,
 * the loading, empty and error states, and where a tapped product leads.
 */
interface FavouritesView : BaseView {

    /**
     * sourceType says how the store behind these rows was chosen.
     */
    fun showProducts(items: List<ListItem<*>>, sourceType: ProductSortMode)

    fun showFavouriteProducts(items: List<ListItem<*>>)

    fun setCartProducts(cartProducts: List<CartResponseProduct>?)

    fun onDataCleared()

    fun refreshAdapter()

    fun showList()

    fun showProgress()

    fun hideProgress()

    fun showEmptyFavourites()

    fun showServerErrorState()

    fun showMessage(message: String)

    fun showLoadingMessage()

    fun showAddedToCart()

    /**
     * Gets the whole product, whereas onProductDetailsRequested gets only its item number.
     */
    fun onProductClicked(productItem: DetailedProductItem)

    fun onProductDetailsRequested(itemNumber: String)
}

/** The name FavouritesOnSaleFragment gives the same view. */
typealias FavouritesOnSaleView = FavouritesView
