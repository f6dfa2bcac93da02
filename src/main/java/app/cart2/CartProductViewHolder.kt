/*
 * Holds the views of one cart row and exposes setters that the adapter calls during bind. The
 * quantity stepper is the most involved part. bindStepper sets its range and value, then
 * updateStepperState recomputes the allowed maximum from online or store stock, cart limit, stock
 * threshold and unit of measure. Error and warning messages share one layout, while the limit
 * message has its own text view; clearMessages hides both. The quantity stream comes straight from
 * the stepper, and the adapter owns the subscription kept in disposable.
 */
package app.cart2

import app.databinding.CartItemBinding
import android.graphics.Paint
import android.text.SpannedString
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.api.swagger.models.StockStatus
import com.dalnotra.lcbo.R
import killswitch.KillSwitchManager
import app.text.FormatUtils
import app.extensions.loadImageWithPlaceholder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal

class CartProductViewHolder(
  itemView: View
) : RecyclerView.ViewHolder(itemView) {

  /**
   * View binding for the row layout; every setter writes through it.
   */
  private val binding = CartItemBinding.bind(itemView)

  /**
   * Set and disposed only by the adapter's bind; holds the current quantity subscription.
   */
  var disposable: Disposable? = null

  /**
   * Exposes the stepper's own observable, so the adapter subscribes to stepper changes directly.
   */
  val quantityChanges: Observable<Int>
    get() {
      return binding.productStepper.observable
    }

  init {
    // Adds the underline flag to the text-button links.
    binding.moveToFavouritesButton.paintFlags = binding.moveToFavouritesButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    binding.sameDayPickupButton.paintFlags = binding.moveToFavouritesButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    binding.shipToStoreButton.paintFlags = binding.moveToFavouritesButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    binding.homeDeliveryButton.paintFlags = binding.moveToFavouritesButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
  }

  fun setOnDetailsClickListener(listener: View.OnClickListener) {
    binding.moveToFavouritesButton.setOnClickListener(listener)
  }

  fun setOnSaveClickListener(listener: View.OnClickListener) {
    binding.homeDeliveryButton.setOnClickListener(listener)
  }

  /**
   * Shows points times multiplier, truncating points to an int first; null hides the whole loyalty
   * view.
   */
  fun setLoyaltyPoints(points: BigDecimal?, multiplier: Int) {
    if (points != null) {
      val loyaltyPoints = points.toInt() * multiplier
      val loyalty = binding.loyaltyPointsTextView.context.getString(R.string.loyalty_product_points, loyaltyPoints)

      binding.loyaltyPointsTextView.text = loyalty
      binding.loyaltyView.visibility = View.VISIBLE
    } else {
      binding.loyaltyView.visibility = View.GONE
    }
  }

  /**
   * Null or empty hides both the limit text and its divider from the size text.
   */
  fun setLimitLabel(label: String?) {
    if (label.isNullOrEmpty()) {
      binding.maxCartQuantityText.visibility = View.GONE
      binding.sizeMaxCartQuantityDivider.visibility = View.GONE
    } else {
      binding.maxCartQuantityText.text = label
      binding.maxCartQuantityText.visibility = View.VISIBLE
      binding.sizeMaxCartQuantityDivider.visibility = View.VISIBLE
    }
  }

  fun setPriceText(price: SpannedString) {
    binding.priceText.text = price
  }

  fun setImageUrl(url: String?) {
    binding.productImage.loadImageWithPlaceholder(url)
  }

  fun setImageClickListener(listener: View.OnClickListener) {
    binding.productImage.setOnClickListener(listener)
  }

  fun setSizeText(text: String) {
    binding.sizeText.text = text
  }

  fun setTitle(title: String) {
    binding.titleText.text = title
  }

  fun setTitleClickListener(listener: View.OnClickListener) {
    binding.titleText.setOnClickListener(listener)
  }

  fun setSameDayClickListener(listener: View.OnClickListener) {
    binding.removeButton.setOnClickListener(listener)
  }

  fun setShipToStoreClickListener(listener: View.OnClickListener) {
    binding.sameDayPickupButton.setOnClickListener(listener)
  }

  fun setShipToHomeClickListener(listener: View.OnClickListener) {
    binding.shipToStoreButton.setOnClickListener(listener)
  }

  /**
   * The stepper's delete action, separate from the removeButton wiring.
   */
  fun setOnDeleteClickListener(listener: () -> Unit) {
    binding.productStepper.setOnDeleteClickListener(listener)
  }

  /**
   * Min, max and uom are set before the value, then updateStepperState may lower the max again or
   * reset the stepper.
   */
  fun bindStepper(
    quantity: Int,
    min: Int,
    max: Int,
    uom: Int,
    onlineQuantity: Int,
    storeQuantity: Int,
    inStockThreshold: Int,
    stockStatus: StockStatus?,
    isSdpStore: Boolean,
  ) {
    val stepper = binding.productStepper
    stepper.setMinValue(min)
    stepper.setMaxValue(max)
    stepper.setUom(uom)
    stepper.setValue(quantity)
    stepper.setCart(true)
    updateStepperState(onlineQuantity, storeQuantity, max, quantity, uom, inStockThreshold, stockStatus, isSdpStore)
  }

  fun setFooterVisible(visible: Boolean) {
    binding.divider.visibility = if (visible) View.VISIBLE else View.GONE
  }

  fun setSaveForLaterVisible(visible: Boolean) {
    binding.homeDeliveryButton.visibility = if (visible) View.VISIBLE else View.GONE
  }

  fun setShipToStoreVisible(visible: Boolean) {
    binding.sameDayPickupButton.visibility = if (visible) View.VISIBLE else View.GONE
  }

  fun setShipToHomeVisible(visible: Boolean) {
    binding.shipToStoreButton.visibility = if (visible) View.VISIBLE else View.GONE
  }

  /**
   * Error and warning write to the same errorLayout, so whichever is called last wins the title,
   * body, border and icon.
   */
  fun showErrorMessage(title: String?, body: String?) {
    binding.errorTitleText.text = title
    binding.errorBodyText.text = body
    binding.errorLayout.setBackgroundResource(R.drawable.bg_error_border)
    binding.errorIcon.setImageResource(R.drawable.ic_warning)
    binding.errorLayout.visibility = View.VISIBLE
  }

  fun showWarningMessage(title: String?, body: String?) {
    binding.errorTitleText.text = title
    binding.errorBodyText.text = body
    binding.errorLayout.setBackgroundResource(R.drawable.bg_warning_border)
    binding.errorIcon.setImageResource(R.drawable.ic_alert)
    binding.errorLayout.visibility = View.VISIBLE
  }
  /**
   * Uses its own text view, so it can show alongside an error or warning.
   */
  fun showLimitMessage(title: String?) {
    binding.productLimitedAvailabilityTextView.text = title
    binding.productLimitedAvailabilityTextView.visibility = View.VISIBLE
  }

  /**
   * Zeroes both the max value and the allowed max, and sets the stepper to loading and selectable.
   */
  private fun resetStepper() {
    binding.productStepper.setMaxAllowed(0)
    binding.productStepper.setMaxValue(0)
    binding.productStepper.setLoading(true)
    binding.productStepper.setSelectable(true)
  }

  @Suppress("LocalVariableName")
  private fun updateStepperState(
    onlineQuantity: Int,
    storeQuantity: Int,
    maxQuantity: Int,
    quantity: Int,
    uom: Int,
    inStockThreshold: Int,
    stockStatus: StockStatus?,
    isSdpStore: Boolean,
  ) {
    // Resets when the status is out of stock or unavailable, when neither stock is positive, or
    // when both are below the threshold. With threshold 3, online 2 and store 1, the stepper
    // resets.
    if (stockStatus == StockStatus.OUT_OF_STOCK || stockStatus == StockStatus.PRODUCT_UNAVAILABLE ||
      ((onlineQuantity <= 0) && (storeQuantity <= 0)) ||
      ((onlineQuantity < inStockThreshold) && (storeQuantity < inStockThreshold))
    ) {
      resetStepper()
      return
    }
    // Starts from online stock. Only when isSdpStore is true and the click-collect kill switch is
    // off is the larger store stock used instead.
    var _quantity = onlineQuantity

    if (KillSwitchManager.isClickCollectKillSwitchOn()) {
      // A negative maxQuantity means no limit; from bindStepper it is never negative, because a
      // negative limit arrives as Int.MAX_VALUE.
      if (maxQuantity >= 0) {
        _quantity = _quantity.coerceAtMost(maxQuantity)
      }
    } else {
      if (isSdpStore) {
        _quantity = maxOf(storeQuantity, _quantity)
        if (maxQuantity >= 0) {
          _quantity = _quantity.coerceAtMost(maxQuantity)
        }
      } else if (maxQuantity >= 0) {
        _quantity = _quantity.coerceAtMost(maxQuantity)
      }
    }
    // For example, online 20, store 30, isSdpStore true, max 24, threshold 2 and uom 6 give a
    // _quantity of 24, a maxValue of 22 and a maxAllowed of 18.
    val maxValue = _quantity - inStockThreshold
    binding.productStepper.setMaxValue(maxValue)
    // Round the maximum down to a whole multiple of the unit of measure
    val maxAllowed = if (uom > 1) {
      (maxValue / uom) * uom
    } else {
      maxValue
    }
    binding.productStepper.setMaxAllowed(maxAllowed)
    // Sets loading when FormatUtils.roundDownTo(uom, maxValue - quantity), the headroom left above
    // the current quantity, is below one uom.
    if (maxAllowed >= uom) {
      if (FormatUtils.roundDownTo(uom, maxValue - quantity) < uom) {
        binding.productStepper.setLoading(true)
      }
    } else {
      // If not even one unit of measure fits, the max drops to 0 and the stepper goes to loading.
      binding.productStepper.setMaxValue(0)
      binding.productStepper.setLoading(true)
    }
  }

  /**
   * Hides the error/warning layout and the limit message; their text stays until the next show
   * call.
   */
  fun clearMessages() {
    binding.errorLayout.visibility = View.GONE
    binding.productLimitedAvailabilityTextView.visibility = View.GONE
  }
}
