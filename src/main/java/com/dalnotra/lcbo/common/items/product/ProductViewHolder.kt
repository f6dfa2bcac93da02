/*
 * Binds one product card in a RecyclerView list. ButterKnife injects the child views when the
 * holder is built, then the adapter pushes the title, image, price, rating, stock and cart state
 * through the public setters. bind is the central step: for an expanded item it resets the
 * quantity stepper and the add-to-cart button, then bindStepperLimits works out the stepper
 * maximum from inventory, cart quantity and order type. That calculation reads cartCount and
 * orderType, so setInCartCount must run before bind for the limit to match the current cart. Taps
 * on the card surface first close an open swipe row; add-to-cart taps close it and pass the
 * stepper value to the cart listener.
 */
package com.dalnotra.lcbo.common.items.product

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.SpannedString
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.hasZeroPrice
import app.extensions.isSoldOut
import app.extensions.loadImageWithPlaceholder
import app.product.list.ProductItemListener
import app.product.list.ProductViewModel
import app.product.list.SwipeActionListener
import app.reviews2.AverageRating
import app.reviews2.TotalReviews
import app.text.FormatUtils
import app.text.TextUtils2
import butterknife.BindView
import butterknife.ButterKnife
import com.daimajia.swipe.SwipeLayout
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.api.swagger.models.ProductItem
import com.dalnotra.api.swagger.models.StockStatus
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.CustomNumberStepper
import com.dalnotra.lcbo.common.views.FavouriteToggleView
import com.dalnotra.lcbo.common.views.ToggleState
import java.math.BigDecimal
import java.util.Locale
import killswitch.KillSwitchManager

class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(
    itemView
) {
    /**
     * Quantity chooser whose current value is what addToCart passes to the cart listener;
     * bindStepperLimits sets its maximum.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_card_add_to_cart_stepper)
    lateinit var customNumberStepper: CustomNumberStepper

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_card_add_to_cart_button)
    lateinit var addToCartButton: Button

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_card_stepper_error)
    lateinit var stepperErrorMessage: TextView

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_card_title)
    lateinit var productTitle: TextView

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_card_image)
    lateinit var productImg: ImageView

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_card_in_cart_counter)
    lateinit var inCartCounterView: TextView

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_card_fav_toggle)
    lateinit var favouriteSelectToggle: FavouriteToggleView

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.loyalty_view)
    lateinit var loyaltyView: LinearLayout

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.loyalty_points_text_view)
    lateinit var loyaltyPointsTextView: TextView

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_card_multiples_text_view)
    lateinit var multipleProductTextView: TextView

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_card_discontinued_text_view)
    lateinit var discontinuedText: TextView

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_card_surface_view)
    lateinit var surfaceView: ConstraintLayout

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.stock_indicator_image)
    lateinit var stockIndicatorImage: ImageView

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.stock_indicator_text)
    lateinit var stockIndicatorText: TextView

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.stock_indicator_layout)
    lateinit var stockIndicatorLayout: LinearLayout

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_item_swipe_view)
    lateinit var swipeLayout: SwipeLayout

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_card_limit)
    lateinit var productLimit: TextView

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_card_rating_bar)
    lateinit var ratingBar: RatingBar

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_card_rating_count)
    lateinit var totalRatingsCount: TextView

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_card_size)
    lateinit var productSize: TextView

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.product_card_price)
    lateinit var productPrice: TextView

    /**
     * Set through setCartListener; while it is null, an add-to-cart tap still gives haptic
     * feedback and closes the swipe but reports nothing.
     */
    private var cartListener: ProductItemListener? = null
    /**
     * Units of this product already in the cart. A value of 0 sends bindStepperLimits down its
     * empty-cart branch; any other value is subtracted from the chosen inventory pool.
     */
    private var cartCount = 0
    /**
     * Chooses which inventory pool applies once the cart is non-empty; null makes that pool 0.
     */
    private var orderType: OrderTypeCode? = null
    
    init {
            // Must run before any view field is used, because the lateinit views are only assigned
            // by this call.
            ButterKnife.bind(this, itemView)
            // The favourite toggle starts hidden until setFavouriteState supplies a state.
            favouriteSelectToggle.setState(ToggleState.HIDDEN, false)
        }

        /**
         * Puts the stepper into a zero-limit state: both maximums become 0, it enters its loading
         * state, and the add button is disabled.
         */
        private fun clearStepper() {
            customNumberStepper.setMaxAllowed(0)
            customNumberStepper.setMaxValue(0)
            customNumberStepper.setLoading(true)
            customNumberStepper.setSelectable(true)
            setAddToCartEnabled(false)
        }

        /**
         * Blank input hides the view as well as null, so "  " is treated like null. Clearing the
         * text keeps a recycled holder from showing an old value.
         */
        private fun setTextOrHide(view: TextView, value: String?) {
            if (value == null || value.isBlank()) {
                view.visibility = View.GONE
                view.text = ""
            } else {
                view.visibility = View.VISIBLE
                view.text = value
            }
        }

        private fun handleAddToCartClick(viewHolder: ProductViewHolder, productItem: ProductItem, ignored: View) {
            viewHolder.addToCart(productItem)
        }

        /**
         * Caps the stepper at what can still be added. Any out-of-stock condition ends in
         * clearStepper. Otherwise it picks an inventory figure, reserves the out-of-stock
         * threshold, and rounds down to whole quantity increments.
         */
        private fun bindStepperLimits(productItem: ProductItem, storeResult: StoreResult?) {
            val increment = productItem.qtyIncrement.toInt()
            val onlineInventory = productItem.onlineInventory.toInt()
            // A missing store count becomes -1, so it loses to any non-negative online count in
            // Math.max.
            val storeInventory = productItem.storeInventory?.toInt() ?: -1

            // Treated as unorderable when any of these holds: sold out; both online and store
            // stock below the threshold; online stock is zero and the store has no
            // click-and-collect (a null store counts as none); or a zero price.
            if (productItem.isSoldOut() ||
                (onlineInventory < productItem.outOfStockThreshold.toInt() && storeInventory < productItem.getOutOfStockThreshold().toInt()) ||
                (!(storeResult?.isClickAndCollectAvailable == true) &&
                        productItem.onlineInventory?.toInt() == 0) ||
                productItem.hasZeroPrice()
            ) {
                // Only show out of stock if the product is not just unavailable
                if (productItem.getStockStatus() != StockStatus.PRODUCT_UNAVAILABLE) {
                    showOutOfStock(R.string.product_out)
                }
                clearStepper()
                return
            }

            // With an empty cart the figure depends on click-and-collect and the kill switch.
            // Otherwise it depends on the order type already in the cart, minus what is already
            // there.
            val availableInventory: Int = if (cartCount == 0) {
                val isClickAndCollectAvailable = storeResult?.isClickAndCollectAvailable == true

                // While the kill switch is on, store stock is ignored even when the store offers
                // click-and-collect.
                if (KillSwitchManager.isClickCollectKillSwitchOn()) {
                    // A negative max cart quantity means there is no cap, so the inventory is used
                    // as is.
                    if (productItem.getMaxCartQuantity().toInt() < 0)
                        productItem.onlineInventory.toInt()
                    else
                        productItem.onlineInventory.toInt().coerceAtMost(
                            productItem.getMaxCartQuantity().toInt()
                        )
                } else {
                    if (isClickAndCollectAvailable) {
                        if (productItem.getMaxCartQuantity().toInt() < 0)
                            // Either pool can serve the order, so the larger is taken. For
                            // example, store 5 and online 12 give 12, which a max cart quantity of
                            // 10 caps to 10.
                            Math.max(
                                storeInventory,
                                productItem.onlineInventory.toInt()
                            )
                        else
                            Math.max(
                                storeInventory,
                                productItem.onlineInventory.toInt()
                            ).coerceAtMost(productItem.getMaxCartQuantity().toInt())
                    } else {
                        if (productItem.getMaxCartQuantity().toInt() < 0)
                            productItem.onlineInventory.toInt()
                        else
                            productItem.onlineInventory.toInt().coerceAtMost(
                                productItem.getMaxCartQuantity().toInt()
                            )
                    }
                }

            } else {
                // Example: SAME_DAY_PICKUP, store 9, no cap and 4 in the cart gives 9 - 4 = 5.
                when (orderType) {
                    // With no order type and a non-empty cart this gives 0 - cartCount, a negative
                    // figure.
                    null -> 0
                    OrderTypeCode.SHIP_TO_HOME, OrderTypeCode.SHIP_TO_STORE -> {
                        if (productItem.getMaxCartQuantity().toInt() < 0)
                            productItem.onlineInventory.toInt()
                        else
                            productItem.onlineInventory.toInt().coerceAtMost(
                                productItem.getMaxCartQuantity().toInt()
                            )
                    }
                    OrderTypeCode.SAME_DAY_PICKUP -> {
                        if (productItem.getMaxCartQuantity().toInt() < 0)
                            storeInventory
                        else
                            storeInventory.coerceAtMost(
                                productItem.getMaxCartQuantity().toInt()
                            )
                    }
                } - cartCount
            }

            // The threshold is held back from sale. For example, 10 available with a threshold of
            // 2 leaves 8.
            var maxStock = availableInventory - productItem.getOutOfStockThreshold().toInt()
            // Less than one increment remains, so the stepper is zeroed and adding is disabled,
            // with no error message.
            if (maxStock < increment) {
                customNumberStepper.setMaxValue(0)
                customNumberStepper.setLoading(true)
                setAddToCartEnabled(false)
                return
            }

            if (increment > 1) {
                // Integer division rounds down to a whole number of increments. For example, 8
                // with an increment of 3 gives 8 / 3 * 3 = 6.
                maxStock = maxStock / increment * increment
            }

            customNumberStepper.setMaxValue(maxStock)
            // When FormatUtils.roundDownTo of the maximum is no more than one increment, the
            // stepper is put into its loading state, though its maximum stays set.
            if (FormatUtils.roundDownTo(increment, maxStock) <= increment) {
                customNumberStepper.setLoading(true)
            }
        }

        /**
         * Shows the given string resource under the stepper and disables the add button;
         * hideStepperError undoes only the message.
         */
        private fun showOutOfStock(messageResId: Int) {
            stepperErrorMessage.setText(messageResId)
            stepperErrorMessage.visibility = View.VISIBLE
            setAddToCartEnabled(false)
        }

        private fun setAddToCartEnabled(enabled: Boolean) {
            // The button is dimmed to 30% opacity as well as being disabled, so the state shows
            // visually.
            addToCartButton.alpha = if (enabled) 1f else .3f
            addToCartButton.setClickable(enabled)
            addToCartButton.setEnabled(enabled)
        }

        private fun hideStepperError() {
            stepperErrorMessage.visibility = View.GONE
        }

        /**
         * Gives haptic feedback and closes any open swipe row, then reports the item and the
         * stepper's current value to the listener.
         */
        private fun addToCart(productItem: ProductItem?) {
            addToCartButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            swipeLayout.close(true)
            if (cartListener != null) {
                cartListener!!.onProductClick(productItem, customNumberStepper.value)
            }
        }

        fun setProductSize(productSize: String) {
            this.productSize.text = productSize
        }

        fun setProductTitle(productTitle: String) {
            this.productTitle.text = productTitle
        }

        fun setStepperValue(value: Int) {
            customNumberStepper.setValue(value)
        }


        /**
         * The parameter is a color resource id, resolved through the context before it tints the
         * indicator image.
         */
        fun setStockIndicatorColor(hexColor: Int) {
            val neutralColor = stockIndicatorImage.context.getColor(hexColor)
            ImageViewCompat.setImageTintList(
                stockIndicatorImage,
                ColorStateList.valueOf(neutralColor)
            )
        }

        fun setStockIndicatorText(stockIndicatorText: Int) {
            this.stockIndicatorText.setText(stockIndicatorText)
        }

        fun setSwipeEnabled2(value: Boolean) {
            swipeLayout.setSwipeEnabled(value)
        }

        /**
         * Collapsed items only get a cleared stepper. Expanded items are fully reset, because
         * holders are recycled, and only then limited. The steps run in order: enable, hide the
         * error, apply the limits (which may disable again), then the zero-price check.
         */
        fun bind(productViewModel: ProductViewModel) {
            val productItem = productViewModel.item

            if (!productViewModel.expanded) {
                // Configure for 'No Stock'
                clearStepper()
            } else {
                customNumberStepper.setItemNumber(productItem.itemNumber)

                // The quantity increment is both the stepper's unit and its starting value. For
                // example, an increment of 6 starts the stepper at 6.
                val minStoreValue = productItem.qtyIncrement.toInt()
                customNumberStepper.setUom(minStoreValue)
                customNumberStepper.setValue(minStoreValue)
                customNumberStepper.setCart(false)
                customNumberStepper.setSelectable(true)
                customNumberStepper.setLoading(false)

                setAddToCartEnabled(true)
                hideStepperError()
                // A null store is handled inside as click-and-collect being unavailable.
                bindStepperLimits(productItem, productViewModel.store)

                if (productItem.hasZeroPrice()) {
                    setAddToCartEnabled(false)
                }

                // Replaced on every bind, so each tap uses the item from the latest bind rather
                // than from an earlier use of this holder.
                addToCartButton.setOnClickListener { view: View ->
                    handleAddToCartClick(
                        this,
                        productItem,
                        view
                    )
                }
            }
        }

        fun bindRating(rating: AverageRating, total: TotalReviews) {
            ratingBar.visibility = View.VISIBLE
            ratingBar.setRating(rating.roundedValue)
            totalRatingsCount.visibility = View.VISIBLE
            totalRatingsCount.setText(total.formatCountLabel(itemView.context))
        }

        fun setFavouriteState(state: ToggleState?) {
            favouriteSelectToggle.setState(state ?: ToggleState.HIDDEN, false)
        }

        /**
         * A null count is stored as 0, and both null and 0 hide the counter. The order type is
         * stored for the next bindStepperLimits run.
         */
        fun setInCartCount(count: Int?, orderType: OrderTypeCode?) {
            cartCount = count ?: 0
            this.orderType = orderType
            if (count == null || count == 0) {
                inCartCounterView.visibility = View.GONE
            } else {
                // Formatted with the default locale, so the digits follow the device settings.
                inCartCounterView.text = String.format(Locale.getDefault(), "%d", cartCount)
                inCartCounterView.visibility = View.VISIBLE
            }
        }

        /**
         * A null value hides the loyalty row. toInt drops any fraction, so 12.7 points show as 12.
         */
        fun setLoyaltyPoints(loyaltyPoints: BigDecimal?) {
            var hasLoyaltyPoints = false
            if (loyaltyPoints != null) {
                loyaltyPointsTextView.text = loyaltyPointsTextView.context.getString(
                    R.string.loyalty_product_points,
                    loyaltyPoints.toInt()
                )
                loyaltyView.visibility = View.VISIBLE
                hasLoyaltyPoints = true
            }
            if (!hasLoyaltyPoints) {
                loyaltyView.visibility = View.GONE
            }
        }

        fun setMultipleProductText(multipleProductText: String?) {
            setTextOrHide(multipleProductTextView, multipleProductText)
        }

        fun setSurfaceClickListener(onClickListener: View.OnClickListener) {
            surfaceView.setOnClickListener { view ->
                handleSurfaceClick(
                    this,
                    onClickListener,
                    view
                )
            }
        }

        fun setFavouriteListener(onClickListener: View.OnClickListener) {
            favouriteSelectToggle.setFavouriteToggleListener(onClickListener)
        }

        fun setSwipeListener(listener: SwipeActionListener) {
            swipeLayout.addSwipeListener(listener)
        }

        fun setProductImage(productImagePath: String) {
            productImg.loadImageWithPlaceholder(productImagePath)
        }

        fun setProductLimitText(maxPurchaseQuantity: Int?) {
            // Only a positive limit produces a message; null, 0 or negative values leave it null,
            // and setTextOrHide then hides the label.
            val message: String? = maxPurchaseQuantity?.takeIf { it > 0 }?.let {
                TextUtils2.fillPlaceholders(
                    itemView.context.getString(R.string.product_limited_quantity),
                    maxPurchaseQuantity.toString()
                )
            }
            setTextOrHide(productLimit, message)
        }

        fun setCartListener(listener: ProductItemListener?) {
            cartListener = listener
        }

        fun setProductPrice(productPrice: SpannedString?) {
            this.productPrice.text = productPrice
        }

        fun closeSwipe() {
            swipeLayout.close(true)
        }

        /**
         * While the swipe row is open, a tap only closes it and is not passed to the listener; a
         * second tap then opens the product.
         */
        private fun handleSurfaceClick(viewHolder: ProductViewHolder, listener: View.OnClickListener, view: View) {
            if (viewHolder.swipeLayout.getOpenStatus() === SwipeLayout.Status.Open) {
                viewHolder.closeSwipe()
            } else {
                listener.onClick(view)
            }
        }

    companion object
}
