/*
 * Checks ProductAdapter's rows with no app screen around them. Each test builds a list of ListItem
 * rows, hands it to the adapter with a click listener that does nothing, and lays the adapter out
 * in a RecyclerView on a plain AppCompatActivity so rows are created and bound. Cart lines passed
 * to setCartProducts give rows their in-cart counter, and the PromotionsFilterListener set with
 * setProductListener receives the ListItem of a tapped card. Each test calls BusProvider.initBuses
 * before building its adapter, and the last test checks that the adapter is registered on the UI
 * bus. After replaceItems or refresh, a test measures and lays out the list again so the changed
 * rows are bound before its assertions.
 */
package com.dalnotra.lcbo.products.list

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.BusProvider
import app.collection.ProductPriceViewHolder
import app.listeners2.PromotionsFilterListener
import app.listing.ListItem
import app.products.adapters.FavouriteProductItem
import app.products.adapters.ProductAdapter
import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.ToggleState
import com.dalnotra.lcbo.common.viewholder.ProductItemHeaderViewHolder
import com.google.gson.Gson
import com.squareup.picasso.PicassoProvider
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import refinement.ProductHeaderData

/**
 * The product list rows the favourites tab, collections and home lists rest on: a header and
 * product cards bound with their cart count, stock and a tap that reaches the list's listener.
 */
@RunWith(RobolectricTestRunner::class)
class ProductAdapterTest {
    /**
     * JUnit makes a new instance of this class for each test, so each test gets its own activity.
     */
    private val context = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java)
        .setup().get().apply { setTheme(R.style.AppTheme) }

    /**
     * Reads the product from JSON through Gson, as a server reply would be read; only the item
     * number and stock status vary, and the name follows the number, e.g. "Red 111".
     */
    private fun product(itemNumber: String, stock: String) = Gson().fromJson(
        """{"itemNumber":"$itemNumber","itemName":"Red $itemNumber","price":"12.95","productSize":"750 mL bottle","maxCartQuantity":12,"uomNumber":1,"stockStatus":"$stock"}""",
        DetailedProductItem::class.java)

    private fun show(adapter: ProductAdapter): RecyclerView {
        // Picasso finds its context through the provider the manifest declares.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        val root = FrameLayout(context)
        root.addView(list)
        context.setContentView(root)
        // Fixed 1080 x 4000 pixel bounds, enough for the at most three rows these tests use, so
        // findViewHolderForAdapterPosition finds each of them without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Runs work posted to the main looper during layout before the test reads the rows.
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /**
     * Card taps are checked through the PromotionsFilterListener instead.
     */
    private val clicks = object : ProductAdapter.ProductClickListener {
        override fun onProductClick(productItem: DetailedProductItem, position: Int) {}
    }

    @Test
    fun productCardsShowTheirCartCountAndStockAndTapsReachTheListener() {
        BusProvider.initBuses()
        val wine = product("111", "LOW_STOCK")
        val beer = product("222", "IN_STOCK")
        // A separate product object with the wine's item number, so the count of 4 reaches row 1
        // by matching the product rather than by being the same instance; the beer has no line and
        // its counter stays hidden.
        val cartLine = CartResponseProduct().apply { product = product("111", "LOW_STOCK"); cartItemQty = 4 }
        val items = listOf<ListItem<*>>(
            ListItem(ListItem.ListItemType.HEADER, ProductHeaderData("My favourites")),
            ListItem(ListItem.ListItemType.PRODUCT_ITEM_FAVOURITE, FavouriteProductItem(wine, ToggleState.CHECKED)),
            ListItem(ListItem.ListItemType.PRODUCT_ITEM_FAVOURITE, FavouriteProductItem(beer, ToggleState.UNCHECKED)))
        val adapter = ProductAdapter(items, clicks)
        val selected = ArrayList<ListItem<*>>()
        val listener = object : PromotionsFilterListener {
            override fun onFilterSelected(item: ListItem<*>) { selected.add(item) }
        }
        adapter.setProductListener(listener)
        // Cart lines are set before the first layout here, so the first bind already has them;
        // refreshOfAShownListRebindsItsRows covers setting them afterwards.
        adapter.setCartProducts(listOf(cartLine))
        val list = show(adapter)

        val header = list.findViewHolderForAdapterPosition(0) as ProductItemHeaderViewHolder
        assertEquals(View.GONE, header.productItemHeaderButton.visibility)

        val wineRow = list.findViewHolderForAdapterPosition(1) as ProductPriceViewHolder
        val beerRow = list.findViewHolderForAdapterPosition(2) as ProductPriceViewHolder
        assertEquals("4", wineRow.inCartCounterView.text.toString())
        assertEquals(View.VISIBLE, wineRow.inCartCounterView.visibility)
        assertEquals(View.GONE, beerRow.inCartCounterView.visibility)
        assertEquals(context.getString(R.string.low_stock_label), wineRow.stockIndicatorText.text.toString())
        assertEquals(context.getString(R.string.in_stock_label), beerRow.stockIndicatorText.text.toString())

        // The listener must receive the very ListItem at position 2, not a copy, and only once.
        beerRow.productCardSurfaceView.performClick()
        assertEquals(1, selected.size)
        assertSame(items[2], selected[0])
    }

    @Test
    fun aRowReusedForAProductWithoutRatingsShowsNone() {
        BusProvider.initBuses()
        val rated = Gson().fromJson("""{"itemNumber":"111","itemName":"Red 111","price":"12.95","productSize":"750 mL bottle",
            "maxCartQuantity":12,"uomNumber":1,"stockStatus":"IN_STOCK","ratings":4.5,"numberOfReviews":12}""", DetailedProductItem::class.java)
        val adapter = ProductAdapter(listOf(ListItem(ListItem.ListItemType.PRODUCT_ITEM_FAVOURITE,
            FavouriteProductItem(rated, ToggleState.CHECKED))), clicks)
        val list = show(adapter)
        val row = list.findViewHolderForAdapterPosition(0) as ProductPriceViewHolder
        assertEquals(View.VISIBLE, row.ratingBar.visibility)

        // One row of the same type replaces the rated one, so the RecyclerView binds the existing
        // holder again (checked with assertSame below); the product's JSON has no ratings, and the
        // check is that binding hides the rating views left visible by the rated product.
        adapter.replaceItems(listOf(ListItem(ListItem.ListItemType.PRODUCT_ITEM_FAVOURITE,
            FavouriteProductItem(product("222", "IN_STOCK"), ToggleState.UNCHECKED))))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        assertSame(row, list.findViewHolderForAdapterPosition(0))
        assertEquals(View.GONE, row.ratingBar.visibility)
        assertEquals(View.GONE, row.totalRatingsCount.visibility)
    }

    @Test
    fun refreshOfAShownListRebindsItsRows() {
        BusProvider.initBuses()
        val items = listOf<ListItem<*>>(
            ListItem(ListItem.ListItemType.PRODUCT_ITEM_FAVOURITE, FavouriteProductItem(product("111", "IN_STOCK"), ToggleState.CHECKED)))
        val adapter = ProductAdapter(items, clicks)
        val cartLine = CartResponseProduct().apply { product = product("111", "IN_STOCK"); cartItemQty = 2 }
        val list = show(adapter)

        // Cart lines arrive only after the row is shown; refresh makes the shown row bind again,
        // so its counter reads 2.
        adapter.setCartProducts(listOf(cartLine))
        adapter.refresh()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        val row = list.findViewHolderForAdapterPosition(0) as ProductPriceViewHolder
        assertEquals("2", row.inCartCounterView.text.toString())
        // refresh leaves the adapter registered on the UI bus.
        assertTrue(BusProvider.getUiBus().isRegistered(adapter))
    }
}
