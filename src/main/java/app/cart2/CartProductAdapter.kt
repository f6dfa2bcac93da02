/*
 * Builds each cart row: CartProductAdapter turns a CartProductViewModel into price text, labels,
 * visible buttons, messages and stepper limits, and pushes them into a CartProductViewHolder. User
 * actions go back out through the CartListView listener. The adapter and holder share one piece of
 * per-row state: the holder's disposable, which the adapter replaces on every bind. bind relies on
 * the holder's reset calls (hide all order-type buttons, clearMessages) running before the
 * per-item loops. Only then does a recycled row show nothing left over from its previous item.
 */
package app.cart2

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import com.dalnotra.api.swagger.models.CartItemError
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.lcbo.R
import app.listeners.LabelProvider
import app.listeners.ResourcesProvider
import killswitch.KillSwitchManager
import app.text.TextUtils2.formatCurrencyString
import app.extensions.formatPrice
import app.extensions.hasMaxCartLimit
import app.extensions.toBigDecimalPrice
import app.ui.exhaustive
import app.ui.replaceBraces
import adapter.ItemAdapter as BaseAdapter
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Row adapter registered for CartProductViewModel; the base ItemAdapter drives createViewHolder,
 * getLayoutId and bind.
 */
class CartProductAdapter(
  private val stringProvider: LabelProvider,
  private val resourcesProvider: ResourcesProvider,
  private val listener: CartListView,
) : BaseAdapter<CartProductViewModel, CartProductViewHolder>(CartProductViewModel::class.java) {

  /**
   * Builds "label total (old-total label savings)" with the total bold and wine-coloured and the
   * old total struck through. All three amounts pass through formatCurrencyString.
   */
  private fun buildSavingsPrice(total: String, saveTotal: String, savings: String): SpannedString {
    val totalLabel = stringProvider.getLabel(R.string.total_price_label)
    val oldPriceLabel = stringProvider.getLabel(R.string.old_price_savings_label)

    val sb = SpannableStringBuilder()
    sb.append(totalLabel)
    sb.append(" ")

    val wine = resourcesProvider.resources.getColor(R.color.wine, null)
    val colorWine = ForegroundColorSpan(wine)

    // Bold and colour spans share the start offset and cover exactly the appended total.
    val startBold = sb.length
    val bold = StyleSpan(Typeface.BOLD)
    sb.append(formatCurrencyString(total))
    sb.setSpan(bold, startBold, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    sb.setSpan(colorWine, startBold, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    sb.append(" (")
    val strike = StrikethroughSpan()
    val startStrike = sb.length
    sb.append(formatCurrencyString(saveTotal))
    sb.setSpan(strike, startStrike, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    sb.append(" ")
    sb.append(oldPriceLabel)
    sb.append(" ")

    sb.append(formatCurrencyString(savings))
    sb.append(")")
    return SpannedString(sb)
  }

  /**
   * Line total is unit price times quantity. For example, price 10.00, ltoPrice 12.50 and quantity
   * 2 give total 20.00, ltoTotal 25.00 and savings 5.00.
   */
  private fun buildTotalPrice(price: String, ltoPrice: String?, quantity: Int): SpannedString {
    val total = price.toBigDecimalPrice().multiply(BigDecimal.valueOf(quantity.toLong()))
    // A null or blank ltoPrice skips the savings layout and falls through to the plain bold total.
    val ltoTotal = if (ltoPrice.isNullOrBlank()) {
      null
    } else {
      ltoPrice.toBigDecimalPrice().multiply(BigDecimal.valueOf(quantity.toLong()))
    }

    return if (ltoTotal != null) {
      // Savings is ltoTotal minus total, so it is positive only when the ltoPrice total exceeds
      // the current total.
      buildSavingsPrice(total.toString(), ltoTotal.toString(), ltoTotal.subtract(total).toString())
    } else {
      val totalLabel = stringProvider.getLabel(R.string.total_price_label)
      val sb = SpannableStringBuilder()
      sb.append(totalLabel)
      sb.append(" ")
      val startBold = sb.length
      val bold = StyleSpan(Typeface.BOLD)
      sb.append(total.formatPrice())
      sb.setSpan(bold, startBold, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      SpannedString(sb)
    }
  }

  override fun createViewHolder(view: View): CartProductViewHolder {
    return CartProductViewHolder(view)
  }

  override fun getLayoutId(): Int {
    return R.layout.item_cart_product_item
  }

  /**
   * Every setter and listener is reapplied on each call, because holders are recycled between
   * items.
   */
  override fun bind(viewModel: CartProductViewModel, viewHolder: CartProductViewHolder) {
    val item = viewModel.cartProduct
    val product = item.product
    val isSdpStore = viewModel.isSdpStore
    viewHolder.setTitle(product.itemName)
    viewHolder.setTitleClickListener { listener.onTitleClicked(product) }
    viewHolder.setImageUrl(product.imageUrl)
    viewHolder.setImageClickListener { listener.showProductDetails(product) }
    viewHolder.setSizeText(product.getProductSize())
    viewHolder.setPriceText(buildTotalPrice(product.price, product.ltoRegularPrice, item.cartItemQty.toInt()))
    // A uomNumber of zero or less is treated as 1, so the division below never divides by zero.
    val uomNumber = if (product.uomNumber.toInt() > 0) {
      product.uomNumber.toInt()
    } else {
      1
    }
    // Points scale by whole units of measure; quantity 12 with uomNumber 6 and 5 points shows 10.
    // Points are shown only when isLoyaltyOffer is true.
    viewHolder.setLoyaltyPoints(if (product.isLoyaltyOffer == true) product.loyaltyPoints else null, item.cartItemQty.toInt() / uomNumber)
    viewHolder.setLimitLabel(if (product.hasMaxCartLimit()) stringProvider.getLabel(R.string.product_limit_label).replaceBraces(product.maxCartQuantity.toInt().toString()) else null)
    // The removeButton, via setSameDayClickListener, removes the item.
    viewHolder.setSameDayClickListener { listener.removeProduct(item) }
    viewHolder.setOnDetailsClickListener { listener.moveToFavourites(item) }
    // sameDayPickupButton requests SAME_DAY_PICKUP, shipToStoreButton requests SHIP_TO_STORE and
    // homeDeliveryButton requests SHIP_TO_HOME.
    viewHolder.setShipToStoreClickListener { listener.changeOrderType(item, OrderTypeCode.SAME_DAY_PICKUP) }
    viewHolder.setShipToHomeClickListener { listener.changeOrderType(item, OrderTypeCode.SHIP_TO_STORE) }
    viewHolder.setOnSaveClickListener { listener.changeOrderType(item, OrderTypeCode.SHIP_TO_HOME) }
    // All three order-type buttons start hidden; the loop below shows only those in
    // availableOrderTypes that differ from the current orderType.
    viewHolder.setShipToStoreVisible(false)
    viewHolder.setShipToHomeVisible(false)
    viewHolder.setSaveForLaterVisible(false)
    // A null availableOrderTypes leaves all three hidden.
    item.availableOrderTypes?.forEach {
      if (it != item.orderType) {
        when (it) {
          // These two buttons show only while isClickCollectKillSwitchOn() is false.
          OrderTypeCode.SAME_DAY_PICKUP -> viewHolder.setShipToStoreVisible(!KillSwitchManager.isClickCollectKillSwitchOn())
          OrderTypeCode.SHIP_TO_STORE -> viewHolder.setShipToHomeVisible(!KillSwitchManager.isClickCollectKillSwitchOn())
          OrderTypeCode.SHIP_TO_HOME -> viewHolder.setSaveForLaterVisible(true)
        }.exhaustive
      }
    }
    // Messages are cleared first, then applied in list order.
    viewHolder.clearMessages()
    item.cartItemError?.forEach {
      when (it?.type) {
        CartItemError.TypeEnum.ERROR -> viewHolder.showErrorMessage(it.messageTitle, it.messageDescription)
        CartItemError.TypeEnum.WARNING -> viewHolder.showWarningMessage(it.messageTitle, it.messageDescription)
        CartItemError.TypeEnum.LIMIT_ERROR -> viewHolder.showLimitMessage(it.messageTitle)
        // A SUCCESS or null-typed entry clears everything shown by earlier entries, so a later
        // SUCCESS hides an earlier ERROR.
        CartItemError.TypeEnum.SUCCESS -> viewHolder.clearMessages()
        null -> viewHolder.clearMessages()
      }.exhaustive
    }
    viewHolder.bindStepper(
      quantity = item.cartItemQty.toInt(),
      min = product.uomNumber.toInt(),
      max = if (product.maxCartQuantity.toInt() < 0) Int.MAX_VALUE else product.maxCartQuantity.toInt(),
      uom = product.uomNumber.toInt(),
      onlineQuantity = product.onlineProductQuantity.toInt(),
      storeQuantity = product.storeQuantity.toInt(),
      inStockThreshold = product.outOfStockThreshold.toInt(),
      stockStatus = product.stockStatus,
      isSdpStore = isSdpStore,
    )
    viewHolder.setOnDeleteClickListener { listener.removeProduct(item) }
    // Disposes the subscription from this holder's previous bind, so stepper changes cannot reach
    // the listener with a stale item.
    viewHolder.disposable?.dispose()
    // Waits for 2 seconds without further stepper changes, then delivers only that first settled
    // value and completes. Later changes are not delivered until bind runs again; errors go to an
    // empty consumer.
    viewHolder.disposable = viewHolder.quantityChanges.debounce(2, TimeUnit.SECONDS).firstElement().subscribe({
        listener.changeQuantity(item, it)
    }, {})

    // The divider footer follows the view model's showDivider flag.
    viewHolder.setFooterVisible(viewModel.showDivider)
  }
}
