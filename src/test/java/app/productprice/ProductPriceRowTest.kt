/*
 * Binds DetailedProductItem values parsed by Gson into the price row through ProductPriceDelegate,
 * then checks each view's text and visibility. bind() starts from a fixed item number, price, size
 * and stock type, and merges in each test's extra JSON fields. Passing into rebinds an already
 * bound view, as a recycling list does, which checks that fields shown for one product are hidden
 * again for the next.
 */
package app.productprice

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import price.ProductPriceItem

/**
 * The price row of the product details page: price, size and packaging, item number, cart
 * limit, limited-time offer and loyalty points, as the row delegate binds them.
 */
@RunWith(RobolectricTestRunner::class)
class ProductPriceRowTest {
    private val delegate = ProductPriceDelegate()

    /** Binds the product into a new row, or into the given one as a list reusing it does. */
    private fun bind(json: String, into: View? = null): View {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Inflated without attaching to the parent; the parent only supplies the context and
        // layout params.
        val view = into ?: LayoutInflater.from(parent.context).inflate(delegate.layoutId, parent, false)
        // The extra fields follow a fixed comma, so json must be one or more key:value pairs with
        // no leading or trailing comma.
        val product = Gson().fromJson("""{"itemNumber":"123456","price":"19.95","productSize":"750 mL",
            "stockType":"LCBO",$json}""", DetailedProductItem::class.java)
        delegate.bind(ProductPriceItem(product), delegate.createViewHolder(view))
        return view
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun regularPriceSizeItemNumberAndCartLimit() {
        val row = bind(""""sellingPackage":"bottle","maxCartQuantity":6""")

        // contains rather than equals, so the currency formatting around 19.95 is left out of the
        // check.
        assertTrue(row.text(R.id.product_details_price).contains("19.95"))
        // Packaging is the size and the selling package joined by a space; with no package it is
        // the size alone, as checked below.
        assertEquals("750 mL bottle", row.text(R.id.product_details_packaging_text_view))
        assertEquals("LCBO# 123456", row.text(R.id.product_details_id_text_view))
        assertEquals("Limit of 6 per order", row.text(R.id.product_details_limit_text_view))
        assertTrue(row.shown(R.id.product_details_limit_text_view))
        assertTrue(!row.shown(R.id.product_lto_container))
        assertTrue(!row.shown(R.id.loyalty_group_view))

        val noPackage = bind(""""maxCartQuantity":-1""")
        assertEquals("750 mL", noPackage.text(R.id.product_details_packaging_text_view))
        assertTrue("a negative limit is no limit", !noPackage.shown(R.id.product_details_limit_text_view))
        // The reused row showed a limit of 6, and the new product has no maxCartQuantity, so the
        // limit view must be hidden again.
        val reused = bind(""""sellingPackage":"bottle"""", into = row)
        assertTrue("a row reused for a product with no limit drops the limit", !reused.shown(R.id.product_details_limit_text_view))
    }

    @Test
    fun limitedTimeOfferShowsTheRegularPriceTheSavingAndItsEnd() {
        val row = bind(""""limitedTimeOffer":true,"ltoRegularPrice":"24.95","ltoExpiration":"2027-01-31T00:00:00Z"""")

        assertTrue(row.shown(R.id.product_lto_container))
        val was = row.text(R.id.product_non_sale_price_text_view)
        assertTrue(was, was.startsWith("Was ") && was.contains("24.95"))
        val save = row.text(R.id.product_save_text_view)
        // The saving is the regular price minus the price: 24.95 - 19.95 = 5.00.
        assertTrue(save, save.startsWith("Save ") && save.contains("5.00"))
        assertTrue(row.shown(R.id.product_details_lto_expiry_text_view))
        assertTrue(row.text(R.id.product_details_lto_expiry_text_view).startsWith("Offer ends "))

        val reduced = bind(""""limitedTimeOffer":false,"ltoRegularPrice":"24.95","ltoExpiration":"2027-01-31T00:00:00Z"""")
        assertTrue("a regular price alone still shows the saving", reduced.shown(R.id.product_lto_container))
        assertTrue("only a limited-time offer shows its end", !reduced.shown(R.id.product_details_lto_expiry_text_view))

        // The reused row showed an offer, and the new product has no ltoRegularPrice, so the sale
        // block must be hidden again.
        val regular = bind(""""maxCartQuantity":6""", into = row)
        assertTrue("a row reused for a regular product drops the sale prices", !regular.shown(R.id.product_lto_container))
    }

    @Test
    fun loyaltyPointsOnlyForALoyaltyOffer() {
        val row = bind(""""loyaltyOffer":true,"loyaltyPoints":50,"loyaltyEndDate":"2027-01-31T00:00:00Z"""")
        assertTrue(row.shown(R.id.loyalty_group_view))
        assertTrue(row.text(R.id.loyalty_points_text_view).contains("50"))

        // The points alone are not enough: loyaltyOffer must be true for the loyalty group to
        // show.
        val notOffered = bind(""""loyaltyOffer":false,"loyaltyPoints":50""")
        assertTrue(!notOffered.shown(R.id.loyalty_group_view))
    }
}
