/*
 * Binds one product into a swipeable list row, showing its image, title, size, ratings, loyalty
 * points and an add-to-cart stepper that sits behind the swipe. bindProductItem stores the product
 * and ends by resetting the stepper through bindCartControls and updateStepperLimits.
 * setInCartCount and setRatings can arrive separately and reuse that stored product or their
 * cached values. Rows coordinate over the UI bus: a row that starts opening posts its item number,
 * and rows subscribed to that event whose product differs collapse. Swiping starts disabled and
 * only refreshSwipeEnabled turns it on, depending on the click-and-collect kill switch.
 */
package com.dalnotra.lcbo.common.models

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.SpannedString
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.widget.ImageViewCompat

import butterknife.BindView
import butterknife.OnClick

import listing.CreateCollectionView
import app.products.adapters.ProductAdapter
import app.reviews2.AverageRating
import app.reviews2.TotalReviews
import app.holders.ProductHolder
import app.holders.SectionRow
import app.holders.StringHolder
import app.checkout.BusProvider
import app.text.FormatUtils
import app.text.TextUtils2
import app.extensions.hasMaxCartLimit
import app.extensions.isMultiUnit
import app.extensions.isPriceZero
import app.extensions.loadImageWithPlaceholder

import com.daimajia.swipe.SwipeLayout
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.StockStatus
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.CustomNumberStepper
import com.dalnotra.lcbo.common.views.FavouriteToggleView
import com.dalnotra.lcbo.common.views.ToggleState
import com.dalnotra.lcbo.common.views.ValueListener

import killswitch.KillSwitchManager

import org.greenrobot.eventbus.Subscribe

import java.math.BigDecimal
import java.util.Locale

/**
 * listener receives the bound product when the favourite toggle fires; addToCartListener receives
 * the product together with the stepper amount when the add button is clicked. Either may be null,
 * and then that action does nothing.
 */
abstract class ProductItemViewHolder(
    itemView: View,
    private val listener: ValueListener<in DetailedProductItem>?,
    private val addToCartListener: ProductAdapter.ProductClickListener?
) : CreateCollectionView(itemView) {

    @BindView(R.id.product_card_rating_bar)
    @SuppressLint("NonConstantResourceId")
    lateinit var ratingBar: RatingBar

    @BindView(R.id.product_card_rating_count)
    @SuppressLint("NonConstantResourceId")
    lateinit var totalRatingsCount: TextView

    @BindView(R.id.product_card_in_cart_counter)
    @SuppressLint("NonConstantResourceId")
    lateinit var inCartCounterView: TextView

    @BindView(R.id.product_card_image)
    @SuppressLint("NonConstantResourceId")
    lateinit var productImg: ImageView

    @BindView(R.id.loyalty_view)
    @SuppressLint("NonConstantResourceId")
    lateinit var loyaltyView: LinearLayout

    @BindView(R.id.product_card_title)
    @SuppressLint("NonConstantResourceId")
    lateinit var productTitle: TextView

    @BindView(R.id.product_card_fav_toggle)
    @SuppressLint("NonConstantResourceId")
    lateinit var favouriteSelectToggle: FavouriteToggleView

    @BindView(R.id.stock_indicator_layout)
    @SuppressLint("NonConstantResourceId")
    lateinit var stockIndicatorLayout: LinearLayout

    @BindView(R.id.stock_indicator_image)
    @SuppressLint("NonConstantResourceId")
    lateinit var stockIndicatorImage: ImageView

    @BindView(R.id.stock_indicator_text)
    @SuppressLint("NonConstantResourceId")
    lateinit var stockIndicatorText: TextView

    @BindView(R.id.product_card_price)
    @SuppressLint("NonConstantResourceId")
    lateinit var productPrice: TextView

    @BindView(R.id.loyalty_points_text_view)
    @SuppressLint("NonConstantResourceId")
    lateinit var loyaltyPointsTextView: TextView

    @BindView(R.id.product_card_size)
    @SuppressLint("NonConstantResourceId")
    lateinit var productSize: TextView

    @BindView(R.id.product_card_multiples_text_view)
    @SuppressLint("NonConstantResourceId")
    lateinit var multipleProductTextVIew: TextView

    @BindView(R.id.product_card_limit)
    @SuppressLint("NonConstantResourceId")
    lateinit var productLimit: TextView

    @BindView(R.id.product_card_add_to_cart_stepper)
    @SuppressLint("NonConstantResourceId")
    lateinit var customNumberStepper: CustomNumberStepper

    @BindView(R.id.product_card_add_to_cart_button)
    @SuppressLint("NonConstantResourceId")
    lateinit var addToCartButton: Button

    @BindView(R.id.product_card_stepper_error)
    @SuppressLint("NonConstantResourceId")
    lateinit var stepperErrorMessage: TextView

    @BindView(R.id.product_card_discontinued_text_view)
    @SuppressLint("NonConstantResourceId")
    lateinit var discontinuedText: TextView

    /**
     * Cached so that binding the same product into this row again can draw the ratings without a
     * new call to setRatings.
     */
    private var averageRating: AverageRating? = null
    private var totalReviews: TotalReviews? = null
    /**
     * Units of this product already in the cart, subtracted from the max cart quantity when the
     * stepper limits are computed; 0 when unknown.
     */
    private var inCartCount = 0
    /**
     * Reads the lateinit favouriteSelectToggle during construction, so that view must already be
     * bound when this initializer runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    private val nearestStoreMessage: String = favouriteSelectToggle.context.getString(R.string.products_showing_getting_nearest_store_label)
    private val swipeLayout: SwipeLayout = itemView.findViewById<View>(R.id.product_item_swipe_view) as SwipeLayout
    private var productItem: DetailedProductItem? = null

    init {
        swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onStartClose(swipeLayout: SwipeLayout) {}
            override fun onStartOpen(swipeLayout: SwipeLayout) {
                // Tell the other rows which item is being swiped so they can close
                BusProvider.getUiBus().post(StringHolder(productItem?.getItemNumber()))
            }

            override fun onHandRelease(swipeLayout: SwipeLayout, dx: Float, dy: Float) {}
            override fun onUpdate(swipeLayout: SwipeLayout, left: Int, top: Int) {}
            // Posted once the row is fully open, carrying this holder itself, unlike onStartOpen
            // which posts only the item number.
            override fun onOpen(swipeLayout: SwipeLayout) {
                BusProvider.getUiBus().post(ProductHolder(this@ProductItemViewHolder))
            }

            // Closing puts the stepper back to one unit of measure (0 with no product), so a
            // quantity chosen but not added is dropped.
            override fun onClose(swipeLayout: SwipeLayout) {
                customNumberStepper.setValue((productItem?.getUomNumber() ?: 0).toInt())
            }
        })
        // Swipe stays off until refreshSwipeEnabled is called after construction.
        disableSwipe()
        favouriteSelectToggle.setFavouriteToggleListener { view -> notifyFavouriteToggled(view) }
    }

    private fun hideStockIndicator() {
        stockIndicatorLayout.setVisibility(View.GONE)
    }

    /**
     * Resets the stepper to one unit of measure and enables everything, then calls
     * updateStepperLimits last so that its disabling for unbuyable or capped products wins over
     * the defaults set here.
     */
    private fun bindCartControls() {
        val productItem = productItem
        if (productItem != null) {
            customNumberStepper.setItemNumber(productItem.getItemNumber())
            val uomNumber = productItem.getUomNumber()
            customNumberStepper.setUom(uomNumber)
            customNumberStepper.setValue(uomNumber)
            customNumberStepper.setSelectable(true)
            customNumberStepper.setLoading(false)
            setAddToCartEnabled(true)
            hideStepperError()
            updateStepperLimits(productItem)
        }
    }

    private fun showRatings(averageRating: AverageRating, totalReviews: TotalReviews) {
        ratingBar.setVisibility(View.VISIBLE)
        totalRatingsCount.setVisibility(View.VISIBLE)
        ratingBar.setRating(averageRating.roundedValue)
        totalRatingsCount.text = totalReviews.formatCountLabel(itemView.context)
    }

    private fun notifyFavouriteToggled(view: View) {
        productItem?.let { product ->
            listener?.accept(product)
        }
    }

    private fun collapseSwipe() {
        swipeLayout.close(true)
    }

    private fun disableSwipe() {
        swipeLayout.isSwipeEnabled = false
    }

    /**
     * A disabled button is dimmed to 30% opacity as well as made unclickable.
     */
    private fun setAddToCartEnabled(enabled: Boolean) {
        addToCartButton.setAlpha(if (enabled) 1f else 0.3f)
        addToCartButton.isClickable = enabled
        addToCartButton.isEnabled = enabled
    }

    private fun hideStepperError() {
        stepperErrorMessage.setVisibility(View.GONE)
    }

    /**
     * BigDecimal.toInt drops the fraction, so 12.7 points shows as 12; a null value hides the
     * whole loyalty row.
     */
    private fun showLoyaltyPoints(loyaltyPoints: BigDecimal?) {
        var shown = false
        loyaltyPoints?.let {
            loyaltyPointsTextView.text = loyaltyPointsTextView.context.getString(R.string.loyalty_product_points, it.toInt())
            loyaltyView.setVisibility(View.VISIBLE)
            shown = true
        }
        if (!shown) {
            loyaltyView.setVisibility(View.GONE)
        }
    }

    /**
     * maxLines is reset to unlimited on every bind, so a limit set through setTitleMaxLines lasts
     * only until the next bind.
     */
    private fun bindTitle(productItem: DetailedProductItem) {
        productTitle.maxLines = Int.MAX_VALUE
        productTitle.text = productItem.getItemName()
    }

    /**
     * Unbuyable cases (zero price, not LCBO-buyable, or unavailable stock) disable the button and
     * zero the stepper. Otherwise a negative max cart quantity means no cap. Example: cap 12, 5 in
     * cart, uom 6 gives 7 left; 7 >= 6, so it is rounded down to 6 and becomes the stepper max.
     * With 3 left and uom 6, the else branch sets max 0 and disables adding.
     */
    private fun updateStepperLimits(productItem: DetailedProductItem) {
        if (productItem.isPriceZero() || !productItem.isLcboBuyable || productItem.getStockStatus() == StockStatus.PRODUCT_UNAVAILABLE) {
            setAddToCartEnabled(false)
            resetStepper()
        } else {
            val limit =
                if (productItem.getMaxCartQuantity().toInt() < 0) Int.MAX_VALUE else productItem.getMaxCartQuantity().toInt()
            var limitMinusInCart = limit - inCartCount
            val uomNumber = productItem.getUomNumber()
            if (limitMinusInCart >= uomNumber) {
                customNumberStepper.setLoading(false)
                setAddToCartEnabled(true)
                if (uomNumber.toInt() > 1) {
                    // Round the remaining quantity down to a whole number of units
                    val quotient = limitMinusInCart / uomNumber.toInt()
                    limitMinusInCart = uomNumber.toInt() * quotient
                }
                customNumberStepper.setMaxValue(limitMinusInCart)
                // When FormatUtils.roundDownTo gives a value no larger than one unit of measure,
                // the stepper is also put into its loading state.
                val maxClosestUom = FormatUtils.roundDownTo(uomNumber, limitMinusInCart)
                if (maxClosestUom <= uomNumber) {
                    customNumberStepper.setLoading(true)
                }
            } else {
                customNumberStepper.setMaxValue(0)
                customNumberStepper.setLoading(true)
                setAddToCartEnabled(false)
            }
        }
    }

    /**
     * Used only for products that cannot be bought: both max allowed and max value drop to 0.
     */
    private fun resetStepper() {
        customNumberStepper.setMaxAllowed(0)
        customNumberStepper.setMaxValue(0)
        customNumberStepper.setLoading(true)
        customNumberStepper.setSelectable(true)
    }

    /**
     * color is a color resource id, resolved through the image's context, not a packed ARGB value.
     */
    fun setStockIndicatorColor(color: Int) {
        ImageViewCompat.setImageTintList(stockIndicatorImage, ColorStateList.valueOf(stockIndicatorImage.context.getColor(color)))
    }

    fun setStockIndicatorText(@StringRes stringId: Int) {
        stockIndicatorText.setText(stringId)
    }

    protected fun setTitleMaxLines(lines: Int) {
        productTitle.maxLines = lines
    }

    /**
     * This is the only member shown that can turn swiping back on after init disables it.
     */
    fun refreshSwipeEnabled() {
        // Swiping is enabled only when isClickCollectKillSwitchOn() returns false.
        swipeLayout.isSwipeEnabled = !KillSwitchManager.isClickCollectKillSwitchOn()
    }

    @OnClick(R.id.product_card_add_to_cart_button)
    @SuppressLint("NonConstantResourceId")
    fun onAddToCartButtonClick() {
        // The amount is read before the swipe closes because onClose resets the stepper value to
        // one unit of measure.
        val amount = customNumberStepper.value
        addToCartButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        swipeLayout.close(true)
        productItem?.let { product ->
            addToCartListener?.onProductClick(product, amount)
        }
    }

    @Subscribe
    fun onCloseAllViews(sectionRow: SectionRow?) {
        // Any SectionRow event collapses this row, whatever its content, even null.
        collapseSwipe()
    }

    @Subscribe
    fun onNewSwipeViewOpened(newSwipeOpenedEvent: StringHolder) {
        // TextUtils.equals treats two nulls as equal, so the posting row itself, rows with the
        // same item number, and a row with no product receiving a null number all stay open.
        if (!TextUtils.equals(newSwipeOpenedEvent.value, productItem?.getItemNumber())) {
            collapseSwipe()
        }
    }

    fun isSwipeOpen(): Boolean {
        val status: SwipeLayout.Status? = swipeLayout.getOpenStatus()
        // Only a fully open layout counts; a partly dragged one returns false.
        return status == SwipeLayout.Status.Open
    }

    fun setFavouriteState(favouriteState: ToggleState) {
        favouriteSelectToggle.setState(favouriteState, false)
    }

    /**
     * A null count is stored as 0. Limits are recomputed for every count; a zero or null
     * count hides the counter.
     */
    fun setInCartCount(count: Int?) {
        inCartCount = count ?: 0
        if (count != null && count != 0) {
            inCartCounterView.text = String.format(Locale.getDefault(), "%d", inCartCount)
            inCartCounterView.setVisibility(View.VISIBLE)
        } else {
            inCartCounterView.setVisibility(View.GONE)
        }
        // Before any product is bound only the count is stored; bindProductItem later applies it
        // through bindCartControls.
        productItem?.let { product ->
            updateStepperLimits(product)
        }
    }

    open fun bindProductItem(productItem: DetailedProductItem) {
        // A row reused for another product drops the last one's ratings until setRatings brings its own.
        if (productItem.itemNumber != this.productItem?.itemNumber) {
            this.averageRating = null
            this.totalReviews = null
            ratingBar.setVisibility(View.GONE)
            totalRatingsCount.setVisibility(View.GONE)
        }
        this.productItem = productItem
        // Read after the reset above, so a different product sees null here and keeps its rating
        // views hidden.
        val averageRating = averageRating
        val totalReviews = totalReviews
        productImg.loadImageWithPlaceholder(productItem.getImageUrlThumb())
        bindTitle(productItem)

        // Ratings are drawn only once setRatings has cached both values for this product; until
        // then the rating views stay hidden.
        averageRating?.let { rating ->
            totalReviews?.let { reviews ->
                showRatings(rating, reviews)
            }
        }

        val resources = itemView.getResources()
        // The stock indicator is hidden on every bind; nothing in this class makes it visible
        // again.
        hideStockIndicator()
        val sizeString = resources.getString(R.string.product_results_productsize_sellingpackage)
        productSize.text = TextUtils2.fillPlaceholders(sizeString, productItem.getProductSize(), productItem.getItemNumber())
        productLimit.setVisibility(if (productItem.hasMaxCartLimit()) View.VISIBLE else View.GONE)
        // The limit text is filled even when the label is hidden, including with a negative max
        // quantity.
        productLimit.text = TextUtils2.fillPlaceholders(productLimit.resources.getString(R.string.product_limited_quantity), productItem.getMaxCartQuantity().toString())
        // A null isLoyaltyOffer counts as false, so points show only when it is exactly true.
        showLoyaltyPoints(if (productItem.isLoyaltyOffer == true) productItem.getLoyaltyPoints() else null)

        if (productItem.isMultiUnit()) {
            val multiSizeText = resources.getString(R.string.mcomm_multiples_of_6_text)
            // The unit-of-measure number fills the multiples label's placeholder.
            val filledSizeText = TextUtils2.fillPlaceholders(multiSizeText, productItem.getUomNumber().toString())
            if (!TextUtils.isEmpty(filledSizeText)) {
                multipleProductTextVIew.setVisibility(View.VISIBLE)
                multipleProductTextVIew.text = filledSizeText
            }
        } else {
            multipleProductTextVIew.setVisibility(View.GONE)
        }

        // Runs last because bindCartControls reads the productItem field assigned above.
        bindCartControls()
    }

    protected fun setPriceText(priceString: SpannedString?) {
        productPrice.text = priceString
    }

    /**
     * Caches both values so a later bind of the same item number can redraw them without a new
     * call.
     */
    fun setRatings(averageRating: AverageRating, totalReviews: TotalReviews) {
        this.averageRating = averageRating
        this.totalReviews = totalReviews
        showRatings(averageRating, totalReviews)
    }

    val productCardSurfaceView: View
        get() = swipeLayout.findViewById<View>(R.id.product_card_surface_view) as View

    companion object
}
