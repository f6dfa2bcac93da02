/*
 * Lets FavouritesPresenter drive one favourite list's screen: rows can be updated, replaced or
 * appended, and the screen switches between products, empty, sign-in and error states while the
 * paging and loading indicators run alongside.
 */
package app.favourites3

import app.listing.ListItem
import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.DetailedProductItem
import ui.BaseView

/**
 * The products of one favourite list, as FavouritesPresenter drives them: the rows, the
 * loading, empty, signed-out and error states, and paging.
 */
interface CollectionDetailView : BaseView {

    fun updateProducts(products: List<ListItem<*>>?)

    fun replaceProducts(items: List<ListItem<*>>?)

    /**
     * Unlike updateProducts and replaceProducts, this also takes the position where the new rows
     * start.
     */
    fun appendProducts(items: List<ListItem<*>>, startPosition: Int)

    /**
     * Reports a finished page with the total count and the page number alongside its rows.
     */
    fun onProductsLoaded(count: Int, page: Int, products: List<ListItem<*>>?)

    fun refreshAdapter()

    fun clearSelections()

    fun setCartProducts(items: List<CartResponseProduct>?)

    fun updateTitle(newTitle: String)

    fun onProductSelected(productItem: DetailedProductItem)

    fun showProducts()

    fun showEmptyCollection()

    fun showLoadingIndicator()

    fun hideLoadingIndicator()

    fun hideLoadingMore()

    fun setLoadingProgress(maxPages: Int)

    fun updateScrollPosition(position: Int)

    fun showSignInPrompt()

    fun hideSignInPrompt()

    fun showNetworkErrorState()

    fun showServerErrorState()

    fun showMessage(message: String)

    fun showErrorToast()

    fun showAddedToCart()

    fun navigateHome()
}
