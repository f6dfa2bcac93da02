/*
 * Inflates the pickup row through StorePickUpDelegate, binds a ProductStorePickUpItem to it, and
 * checks its texts, visibilities and navigation click. item() fixes the store name, an online
 * count of 12, a store count of 3 and the pickup message. Each test varies availability, the stock
 * flag and the two stock levels. The delegate's click callback appends the clicked view to clicks,
 * so a test can count the calls.
 */
package availability

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dalnotra.lcbo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shop.StockLevel

/**
 * The pickup-in-store row of the product details page (its stock): the stock online and at the
 * user's store, and the warning when the product can't be had, with the kill switches off.
 */
@RunWith(RobolectricTestRunner::class)
class StorePickUpRowTest {
    private val clicks = mutableListOf<View>()
    private val delegate = StorePickUpDelegate { clicks.add(it) }

    private fun bind(item: ProductStorePickUpItem): View {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val view = LayoutInflater.from(parent.context).inflate(delegate.layoutId, parent, false)
        delegate.bind(item, delegate.createViewHolder(view))
        return view
    }

    private fun item(available: Boolean = true, inStock: Boolean = true, online: StockLevel?, store: StockLevel?) =
        ProductStorePickUpItem("Queen's Quay", available, inStock, true, 12, online, 3, store, "Ready tomorrow")

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun stockOnlineAndAtTheStoreWithTheStoreName() {
        val row = bind(item(online = StockLevel.IN_STOCK, store = StockLevel.LOW_STOCK))

        assertEquals("Pick up in store", row.text(R.id.header_text))
        assertEquals("Queen's Quay", row.text(R.id.location_text))
        // Both stock lines use one layout, so each is reached through its container's id before
        // the shared stock_indicator_text id.
        assertEquals("12 available to ship to your store", row.requireViewById<View>(R.id.online_inventory_layout)
            .requireViewById<TextView>(R.id.stock_indicator_text).text.toString())
        // LOW_STOCK with a store count of 3 reads as only 3 left.
        assertEquals("Only 3 left at your store", row.requireViewById<View>(R.id.store_inventory_layout)
            .requireViewById<TextView>(R.id.stock_indicator_text).text.toString())
        assertTrue(!row.shown(R.id.warning_container))

        // The nav button passes its click to the delegate's callback exactly once.
        row.requireViewById<View>(R.id.nav_button).performClick()
        assertEquals(1, clicks.size)
    }

    @Test
    fun unavailableAndOutOfStockProductsShowTheirWarning() {
        val unavailable = bind(item(available = false, online = StockLevel.PRODUCT_UNAVAILABLE, store = null))
        assertTrue(unavailable.shown(R.id.warning_container))
        assertEquals("Not available", unavailable.text(R.id.warning_title_text))
        assertTrue(unavailable.shown(R.id.warning_subtext_text))
        assertTrue("no online stock line for an unavailable product", !unavailable.shown(R.id.online_inventory_layout))

        val outOfStock = bind(item(inStock = false, online = StockLevel.OUT_OF_STOCK, store = StockLevel.OUT_OF_STOCK))
        assertEquals("Out of stock", outOfStock.text(R.id.warning_title_text))
        assertTrue("out of stock has a title only", !outOfStock.shown(R.id.warning_subtext_text))
        // Out of stock hides the divider but keeps the header layout shown.
        assertTrue(!outOfStock.shown(R.id.list_divider))
        assertTrue("other stores can still be checked", outOfStock.shown(R.id.header_layout))
    }
}
