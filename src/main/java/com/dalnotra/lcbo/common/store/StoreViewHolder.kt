/*
 * Fills one store card in a RecyclerView list from a StoreResult: name, address, today's open or
 * closed state, click-and-collect availability, distance and, where the layout has it, stock
 * quantity. ButterKnife binds the view fields when the holder is built. bind then copies one store
 * into those views. The caller sets selection mode, selected state and click listeners separately.
 * The last bound StoreResult and the selected flag are kept in fields and read by the click
 * listeners when a click happens, not when they are set, so the listeners follow the latest bind.
 */
package com.dalnotra.lcbo.common.store

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.checkout.LocationTracker
import app.extensions.clickCollectLabel
import app.listeners2.StoreResultListener
import app.storeselection2.StoreSelectionItem
import app.text.DateFormats
import app.text.TextUtils2
import butterknife.BindView
import butterknife.ButterKnife
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import java.util.regex.Pattern

class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    @BindView(R.id.store_details)
    var storeDetails: TextView? = null

    @JvmField
    @BindView(R.id.click_collect_availability_text)
    var clickCollectAvailability: TextView? = null

    @JvmField
    @BindView(R.id.sdp_icon)
    var sdpIcon: ImageView? = null

    @JvmField
    @BindView(R.id.store_open_icon)
    var storeOpenIcon: ImageView? = null

    @JvmField
    @BindView(R.id.store_open_time)
    var storeOpenTime: TextView? = null

    @JvmField
    @BindView(R.id.store_open_till)
    var storeOpenTill: TextView? = null

    @JvmField
    @BindView(R.id.store_closed)
    var storeClosed: TextView? = null

    @JvmField
    @BindView(R.id.store_distance)
    var storeDistance: TextView? = null

    @JvmField
    @BindView(R.id.km_label)
    var kmLabel: TextView? = null

    @JvmField
    @BindView(R.id.store_name)
    var storeName: TextView? = null

    @JvmField
    @BindView(R.id.store_address)
    var storeAddress: TextView? = null

    @JvmField
    @BindView(R.id.store_address_line_2)
    var storeAddressLine2: TextView? = null

    @JvmField
    @BindView(R.id.store_card_content_layout)
    var contentLayout: View? = null

    @JvmField
    @BindView(R.id.selection_icon)
    var selectionIcon: ImageView? = null

    /**
     * Store from the latest non-null bind, null until then; the click listeners pass it on as it
     * is.
     */
    private var storeResult: StoreResult? = null

    private var selectable = false
    /**
     * Set by setItemSelected and sent with the onStoreAvailability click.
     */
    private var selected = false

    init {
        // Runs as part of the primary constructor, so the secondary constructor, which delegates
        // to it, gets bound fields too.
        ButterKnife.bind(this, itemView)
    }

    /**
     * Inflates store_card without attaching it to the parent, because RecyclerView adds the item
     * view itself.
     */
    constructor(layoutInflater: LayoutInflater, group: ViewGroup?)
        : this(layoutInflater.inflate(R.layout.store_card, group, false))

    /**
     * A null store changes nothing, so a recycled card keeps the previous store's content.
     */
    fun bind(storeResult: StoreResult?) {
        if (storeResult != null) {
            bindStore(storeResult)
            updateDistance(storeResult)
            updateQuantity(storeResult)
        }
    }

    /**
     * Caches the store for the click listeners before filling the views.
     */
    private fun bindStore(storeResult: StoreResult) {
        this.storeResult = storeResult

        contentLayout?.visibility = View.VISIBLE

        updateHours(storeResult)

        storeName?.text = storeResult.locationName
        storeAddress?.text = storeResult.locationAddress1
        // Joins city and postal code around a fixed province; Kotlin string concatenation writes a
        // null value as the text null.
        storeAddressLine2?.text = storeResult.locationCityName + ", ON " + storeResult.postalCode

        updateClickCollect(storeResult)
    }

    private fun updateHours(storeResult: StoreResult) {
        // A null close time from DateFormats is the only case shown as closed.
        val closeTime = DateFormats.getTodayCloseTimeIfOpen(storeResult)
        if (closeTime != null) {
            val storeClosingTime = DateFormats.formatTime(closeTime)
            showOpenTime(storeClosingTime)
        } else {
            showClosed()
        }
    }

    /**
     * showClosed is the exact mirror of this, so each bind sets the till label, the time, the
     * closed label and the icon.
     */
    private fun showOpenTime(storeClosingTime: String) {
        storeOpenTill?.visibility = View.VISIBLE
        storeOpenTime?.visibility = View.VISIBLE
        storeClosed?.visibility = View.GONE
        storeOpenTime?.text = storeClosingTime
        storeOpenIcon?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.open_circle))
    }

    private fun showClosed() {
        storeOpenTill?.visibility = View.GONE
        storeOpenTime?.visibility = View.GONE
        storeClosed?.visibility = View.VISIBLE
        storeOpenIcon?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.closed_circle))
    }

    private fun updateClickCollect(storeResult: StoreResult) {
        // Layouts without the availability text skip this whole block, leaving sdpIcon as it was.
        if (clickCollectAvailability != null) {
            if (storeResult.isClickAndCollectAvailable) {
                // clickCollectLabel yields a string resource id, resolved here with the item's
                // context.
                val labelRes = storeResult.clickCollectLabel
                clickCollectAvailability?.text = itemView.context.getString(labelRes)
                clickCollectAvailability?.visibility = View.VISIBLE
                sdpIcon?.visibility = View.VISIBLE
            } else {
                clickCollectAvailability?.visibility = View.GONE
                sdpIcon?.visibility = View.GONE
            }
        }
    }

    private fun updateQuantity(storeResult: StoreResult) {
        // Looked up on each bind rather than bound, so it is null in layouts without the view and
        // the block is skipped.
        val storeProductQuantity = itemView.findViewById<View>(R.id.store_product_quantity) as TextView?
        if (storeProductQuantity != null) {
            // A negative quantity hides the view; zero or more keeps whatever visibility
            // setSelectionMode gave it.
            if (storeResult.storeQuantity.toInt() >= 0) {
                val quantity = storeResult.storeQuantity.toInt()
                val quantityText = TextUtils2.fillPlaceholders(itemView.context.getString(R.string.details_available_label), quantity.toString())
                // Colours the first run of digits in the filled label, which is the quantity only
                // if the label has no digits before the placeholder. For a filled text of "12 in
                // stock" the span covers indices 0 to 2. If no digit is found, the text is not set
                // and stays as it was.
                val pattern = Pattern.compile("\\d+")
                val matcher = pattern.matcher(quantityText)
                if (matcher.find()) {
                    val spannable = SpannableString(quantityText)
                    val color = ContextCompat.getColor(itemView.context, R.color.charcoal_grey)
                    spannable.setSpan(ForegroundColorSpan(color), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    storeProductQuantity.text = spannable
                }
            } else {
                storeProductQuantity.visibility = View.GONE
            }
        }
    }

    /**
     * cartMethod true shows the quantity and hides the selection icon and details button; false
     * does the opposite. The views are looked up again here rather than taken from the bound
     * fields.
     */
    fun setSelectionMode(selectable: Boolean, cartMethod: Boolean) {
        val selectionIcon = itemView.findViewById<View>(R.id.selection_icon) as ImageView?
        val storeProductQuantity = itemView.findViewById<View>(R.id.store_product_quantity) as TextView?
        val storeDetails = itemView.findViewById<View>(R.id.store_details) as Button?

        selectionIcon?.visibility = if (cartMethod) View.GONE else View.VISIBLE
        storeProductQuantity?.visibility = if (cartMethod) View.VISIBLE else View.GONE
        storeDetails?.visibility = if (cartMethod) View.GONE else View.VISIBLE
    }

    private fun updateDistance(storeResult: StoreResult) {
        // The distance and km label are shown on every bind that has a distance. A store fetched
        // by its number, without the device's location (the user's own store, fetched at start),
        // comes without one, and then they are hidden.
        val distance = storeResult.distance
        storeDistance?.visibility = if (distance != null) View.VISIBLE else View.GONE
        kmLabel?.visibility = if (distance != null) View.VISIBLE else View.GONE

        // LocationTracker supplies the number format used for the distance text.
        val format = LocationTracker.getDistanceFormat()
        if (distance != null) storeDistance?.text = format.format(distance)
    }

    fun setItemSelected(selected: Boolean) {
        // Kept for the availability click, which reads it at click time.
        this.selected = selected
        // Drawable resource ids for the selected and unselected states
        if (selected) {
            selectionIcon?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_selection_checked))
        } else {
            selectionIcon?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_selection_unchecked))
        }
    }

    /**
     * With details true, a row click reports onStoreResult. With details false, the second
     * setOnClickListener replaces the first, so a row click reports onStoreAvailability with the
     * current store and selected flag. The details button reports onStoreResult in both cases.
     */
    fun setClickListeners(listener: StoreResultListener, details: Boolean) {
        itemView.setOnClickListener { listener.onStoreResult(storeResult) }

        if (!details) {
            itemView.setOnClickListener { listener.onStoreAvailability(StoreSelectionItem(storeResult, selected)) }
        }

        storeDetails?.setOnClickListener { listener.onStoreResult(storeResult) }
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }
}
