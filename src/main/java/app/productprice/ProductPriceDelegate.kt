package app.productprice

import adapter.ItemAdapter as ItemViewDelegate
import price.ProductPriceItem as CartSource
import android.view.View
import com.dalnotra.lcbo.R

/**
 * Binds a product's price, packaging, item number, cart limit, sale and loyalty details into one
 * price row.
 */
class ProductPriceDelegate : ItemViewDelegate<CartSource, ProductPriceViewHolder>(
    CartSource::class.java
) {

    override fun getLayoutId() = R.layout.product_price_viewholder

    override fun bind(item: CartSource, holder: ProductPriceViewHolder) {
        val product = item.product

        val price: String = product.price
        holder.bindPrice(price)
        holder.bindPackaging(product.sellingPackage, product.productSize)
        holder.bindItemNumber(product.stockType?.value, product.itemNumber)
        holder.bindMaxCartQuantity(product.maxCartQuantity)

        // The sale block is shown when the product is flagged as a limited-time offer or carries a
        // regular price to compare against; otherwise a null regular price hides it.
        if (product.isLimitedTimeOffer == true || product.ltoRegularPrice.isNullOrEmpty().not()) {
            holder.bindLtoPrices(price, product.ltoRegularPrice, product.ltoExpiration, product.isLimitedTimeOffer)
        } else {
            holder.bindLtoPrices(price, null, null, null)
        }

        // Points are passed only for loyalty offers; null hides the loyalty group.
        holder.bindLoyalty(if (product.isLoyaltyOffer == true) product.loyaltyPoints else null, product.loyaltyEndDate)
    }

    override fun createViewHolder(view: View) = ProductPriceViewHolder(view)
}
