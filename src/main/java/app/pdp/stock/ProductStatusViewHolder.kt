/*
 * Binds one product-page row that shows an order type, its store and online stock levels and an
 * optional warning box, all through a view binding made once per holder. Callers set the icon,
 * subtitle, stock rows and warning separately. Each setter sets both content and visibility, so
 * rebinding a recycled row with every setter leaves no stale view showing. renderState is the only
 * path that fills the warning box. For OUT_OF_STOCK it also overwrites both stock indicators, so
 * it must run after the stock bind calls or they will replace the cross.
 */
package app.pdp.stock

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderTypeInfoBinding
import com.dalnotra.lcbo.R
import shop.StockLevel
import app.ui.exhaustive

abstract class ProductStatusViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val binding = OrderTypeInfoBinding.bind(view)
    private var state: WarningState? = null

    private fun hideWarning() {
        binding.warningContainer.visibility = View.GONE
    }

    /**
     * A null title keeps whatever text the title view already had, while a null subtext hides the
     * subtext line. Highlighted warnings get the bordered background, and resource 0 clears the
     * background.
     */
    private fun showWarning(title: Int?, subtext: Int?, highlighted: Boolean) {
        title?.let { binding.warningTitleText.setText(it) }
        subtext?.let { binding.warningSubtextText.setText(it) }
        binding.warningSubtextText.visibility = if (subtext == null) View.GONE else View.VISIBLE
        binding.warningContainer.setBackgroundResource(if (highlighted) R.drawable.bg_warning_border else 0)
        binding.warningContainer.visibility = View.VISIBLE
    }

    /**
     * OUT_OF_STOCK shows only the header, without the body its enum entry defines, and forces both
     * indicators to the cross while leaving their text and row visibility unchanged.
     */
    fun renderState(state: WarningState) {
        when (state) {
            WarningState.OUT_OF_STOCK -> {
                showWarning(state.headerRes, null, false)
                setStockIndicator(StockLevel.OUT_OF_STOCK, binding.storeInventoryLayout.stockIndicatorImage)
                setStockIndicator(StockLevel.OUT_OF_STOCK, binding.onlineInventoryLayout.stockIndicatorImage)
            }
            WarningState.UNAVAILABLE -> showWarning(state.headerRes, state.bodyRes, true)
            WarningState.DISPLAY -> hideWarning()
            WarningState.UNAVAILABLE_FOR_SDP -> showWarning(state.headerRes, state.bodyRes, true)
        }.exhaustive
    }

    /**
     * Out-of-stock gets an untinted cross. Any other level gets a dot tinted with that level's
     * colour, resolved against the row's context.
     */
    private fun setStockIndicator(stockLevel: StockLevel, imageView: ImageView) {
        if (stockLevel == StockLevel.OUT_OF_STOCK) {
            imageView.setImageResource(R.drawable.ic_close_bold)
            // Clearing the tint keeps a dot colour from an earlier bind of a recycled row off the
            // cross.
            ImageViewCompat.setImageTintList(imageView, null)
        }
        else {
            val indicatorColor: Int = itemView.context.getColor(stockLevel.colorRes)
            imageView.setImageResource(R.drawable.ic_dot_indicator)
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(indicatorColor))
        }
    }

    fun setIconResource(@DrawableRes iconResource: Int?) {
        if (iconResource == null) {
            binding.orderTypeIcon.visibility = View.GONE
        }
        else {
            binding.orderTypeIcon.setImageResource(iconResource)
            binding.orderTypeIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Blank text such as "  " hides the subtitle the same way null does.
     */
    fun setSubtitle(text: String?) {
        if (text == null || text.isBlank()) {
            binding.slaText.visibility = View.GONE
        } else {
            binding.slaText.text = text
            binding.slaText.visibility = View.VISIBLE
        }
    }

    fun setState(state: WarningState?) {
        this.state = state
    }

    /**
     * Store row: null hides it. Any level, PRODUCT_UNAVAILABLE included, shows it, unlike
     * bindStockStatus.
     */
    fun bindSecondaryStock(stockLevel: StockLevel?, stockText: String?) {
        if (stockLevel == null) {
            binding.storeInventoryLayout.root.visibility = View.GONE
        }
        else {
            binding.storeInventoryLayout.root.visibility = View.VISIBLE
            setStockIndicator(stockLevel, binding.storeInventoryLayout.stockIndicatorImage)
            binding.storeInventoryLayout.stockIndicatorText.text = stockText
        }
    }

    /**
     * Drives the same divider view as setDividerVisible, so whichever of the two runs last wins.
     */
    fun setBadgeVisible(visible: Boolean) {
        binding.listDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLoadingVisible(visible: Boolean) {
        binding.locationIcon.visibility = if (visible) View.VISIBLE else View.GONE
        binding.locationText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDividerVisible(visible: Boolean) {
        binding.listDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun bindStockStatus(stockLevel: StockLevel?, stockText: String?) {

        // PRODUCT_UNAVAILABLE hides the online row just as an unknown level does.
        if (stockLevel == null || stockLevel == StockLevel.PRODUCT_UNAVAILABLE) {
            binding.onlineInventoryLayout.root.visibility = View.GONE
        }
        else {
            binding.onlineInventoryLayout.root.visibility = View.VISIBLE
            setStockIndicator(stockLevel, binding.onlineInventoryLayout.stockIndicatorImage)
            binding.onlineInventoryLayout.stockIndicatorText.text = stockText
        }
    }

}
